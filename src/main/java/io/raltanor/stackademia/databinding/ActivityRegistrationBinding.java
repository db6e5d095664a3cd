/*
 * Declares the typed handles of the activity_registration layout, plus static ways to inflate that
 * layout or bind a view that already holds it. Each handle is assigned once by the protected
 * constructor from views the concrete binding looks up, and being final is never reassigned.
 * Overloads without a component argument insert the default binding component and forward to their
 * deprecated counterparts, which pass the layout id to ViewDataBinding and cast the returned
 * binding to this type.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for activity_registration, with the nineteen views the screen reaches by id; all are
 * final and non-null.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    /**
     * In the concrete binding this comes from slot 1, a child of the root; the root itself arrives
     * as scrollView.
     */
    @NonNull
    public final LinearLayout activityRegistrationMain;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button clickHereButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final EditText emailAddress;

    /**
     * The three separators are plain View fields, so only View methods are available on them.
     */
    @NonNull
    public final View emailSeparator;

    @NonNull
    public final EditText fullName;

    @NonNull
    public final View fullNameSeparator;

    @NonNull
    public final TextView invalidEmail;

    /**
     * loader and progressBar are two separate ProgressBars, looked up from the ids loader and
     * progress_bar.
     */
    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Overlay mainOverlay;

    @NonNull
    public final TextView minCharacters;

    @NonNull
    public final EditText password;

    @NonNull
    public final View passwordSeparator;

    @NonNull
    public final ImageView passwordTick;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button register;

    @NonNull
    public final TextView registerText;

    /**
     * The layout root, slot 0 in the concrete binding, even though it is the last argument here.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The constructor takes nineteen views in alphabetical order; the subclass must pass its casts
     * in exactly this order, because same-typed neighbours such as the two Buttons would be
     * swapped silently.
     */
    protected ActivityRegistrationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout activityRegistrationMain, Button backButton,
        Button clickHereButton, Button closeButton, EditText emailAddress, View emailSeparator,
        EditText fullName, View fullNameSeparator, TextView invalidEmail, ProgressBar loader,
        Overlay mainOverlay, TextView minCharacters, EditText password, View passwordSeparator,
        ImageView passwordTick, ProgressBar progressBar, Button register, TextView registerText,
        ScrollView scrollView) {
        // The concrete binding passes 0 here, so no observable fields are registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRegistrationMain = activityRegistrationMain;
        this.backButton = backButton;
        this.clickHereButton = clickHereButton;
        this.closeButton = closeButton;
        this.emailAddress = emailAddress;
        this.emailSeparator = emailSeparator;
        this.fullName = fullName;
        this.fullNameSeparator = fullNameSeparator;
        this.invalidEmail = invalidEmail;
        this.loader = loader;
        this.mainOverlay = mainOverlay;
        this.minCharacters = minCharacters;
        this.password = password;
        this.passwordSeparator = passwordSeparator;
        this.passwordTick = passwordTick;
        this.progressBar = progressBar;
        this.register = register;
        this.registerText = registerText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
        ) {
        // attachToRoot true adds the tree to root; false only uses root for layout parameters.
        return (ActivityRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the result stays detached until the caller adds it.
        return (ActivityRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, null, false, component);
    }

    public static ActivityRegistrationBinding bind(@NonNull View view) {
        // Fetches the default component, then binds the view, which must already hold
        // activity_registration.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegistrationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class, and the cast narrows it to this type.
        return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
    }
}
