/*
 * Exposes the three buttons and the caption text of the dialog_progess_lost layout as typed
 * fields, and creates instances by inflating that layout or by wrapping an inflated view. The
 * deprecated overloads take an explicit component; the others pass DataBindingUtil's default one
 * and delegate. Unlike the contact binding, no field holds the root, so callers reach it through
 * getRoot.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class DialogProgessLostBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView caption;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button okButton;

    /**
     * Buttons are taken in name order (cancel, close, ok), so the three same-typed arguments can
     * be swapped without any compile error and would then bind the wrong buttons.
     */
    protected DialogProgessLostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, TextView caption, Button closeButton, Button okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.caption = caption;
        this.closeButton = closeButton;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogProgessLostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogProgessLostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true the root is added to parent at once; with false, parent is used
        // only for layout parameters and attaching is left to the caller.
        return ViewDataBinding.<DialogProgessLostBinding>inflateInternal(inflater, R.layout.dialog_progess_lost, parent, attachToParent, component);
    }
    @NonNull
    public static DialogProgessLostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogProgessLostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root comes back detached and without container layout parameters.
        return ViewDataBinding.<DialogProgessLostBinding>inflateInternal(inflater, R.layout.dialog_progess_lost, null, false, component);
    }
    public static DialogProgessLostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogProgessLostBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProgessLostBinding)bind(component, view, R.layout.dialog_progess_lost);
    }
}
