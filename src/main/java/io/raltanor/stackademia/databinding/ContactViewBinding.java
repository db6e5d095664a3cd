/*
 * Gives typed access to the four views of the contact_view layout and builds instances in two
 * ways: by inflating that layout, or by wrapping a view already inflated from it. Every inflate
 * overload ends in inflateInternal and every bind overload ends in the base bind, both with
 * R.layout.contact_view. The shorter forms only add DataBindingUtil's default component, which may
 * be null. The constructor stores what it is handed, so the subclass must find the views and pass
 * them in order.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

public abstract class ContactViewBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView contactImage;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final ImageView removeContactImage;

    /**
     * Views arrive in field-name order, not layout order, so a subclass must match each argument
     * to its position.
     */
    protected ContactViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView contactImage, TextView contactName, RelativeLayout mainView,
        ImageView removeContactImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactImage = contactImage;
        this.contactName = contactName;
        this.mainView = mainView;
        this.removeContactImage = removeContactImage;
    }

    @NonNull
    public static ContactViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // lends layout parameters.
        return ViewDataBinding.<ContactViewBinding>inflateInternal(inflater, R.layout.contact_view, parent, attachToParent, component);
    }
    @NonNull
    public static ContactViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a detached root with no container layout
        // parameters.
        return ViewDataBinding.<ContactViewBinding>inflateInternal(inflater, R.layout.contact_view, null, false, component);
    }
    public static ContactViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast to this type, so view is expected to be the root of a
        // contact_view layout.
        return (ContactViewBinding)bind(component, view, R.layout.contact_view);
    }
}
