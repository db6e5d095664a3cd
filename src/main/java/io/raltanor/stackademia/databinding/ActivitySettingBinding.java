/*
 * Declares the typed handle for the settings screen layout, with one public final reference for
 * each view the screen code uses. Each reference is set once in the constructor and read directly
 * by callers. A concrete subclass locates the views and passes them in. The static inflate and
 * bind methods create or attach a binding for R.layout.activity_setting, using the default binding
 * component unless one is supplied.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Abstract because slot lookup, dirty tracking and rebinding live in the subclass; this type only
 * holds the view references.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final RadioButton biggerVersion;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView emailPassword;
    @NonNull
    public final LinearLayout emailPasswordLayout;
    /**
     * The layout's root RelativeLayout; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout fragmentSettings;
    @NonNull
    public final RadioButton freeScroll;
    @NonNull
    public final LinearLayout guidanceLayout;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView instAccessSubtext;
    /**
     * This field, nightmodeSwitch and seenPapersSwitch are the three SwitchCompat toggles. This
     * class keeps no state for them, so callers read and set them directly.
     */
    @NonNull
    public final SwitchCompat instAccessSwitch;
    @NonNull
    public final TextView instAccessText;
    @NonNull
    public final TextView manageData;
    @NonNull
    public final LinearLayout manageDataLayout;
    @NonNull
    public final LinearLayout nightModeLayout;
    @NonNull
    public final TextView nightModeText;
    @NonNull
    public final SwitchCompat nightmodeSwitch;
    @NonNull
    public final LinearLayout notificationsLayout;
    @NonNull
    public final TextView notificationsText;
    @NonNull
    public final LinearLayout orcidLayout;
    @NonNull
    public final TextView orcidText;
    /**
     * Declared beside the RadioButton fields biggerVersion, freeScroll and smallerVersion. This
     * class does not decide which buttons belong to the group; the layout does.
     */
    @NonNull
    public final RadioGroup radioGroupMainView;
    @NonNull
    public final LinearLayout referenceManagersLayout;
    @NonNull
    public final TextView referenceManagersText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout seenPapersLayout;
    @NonNull
    public final SwitchCompat seenPapersSwitch;
    @NonNull
    public final TextView seenPapersText;
    @NonNull
    public final TextView settingLogout;
    @NonNull
    public final TextView settingToptext;
    @NonNull
    public final RadioButton smallerVersion;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView versionNumber;
    /**
     * Parameters follow the alphabetical order of the fields, and the subclass passes casts of its
     * array slots in exactly that order. Adding or removing a view means changing both lists
     * together, because a shift would put a view into the wrong field or make a cast fail.
     */
    protected ActivitySettingBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                     int localFieldCount, @NonNull Button backButton, @NonNull RadioButton biggerVersion,
                                     @NonNull LinearLayout bottomLayout, @NonNull TextView emailPassword,
                                     @NonNull LinearLayout emailPasswordLayout, @NonNull RelativeLayout fragmentSettings,
                                     @NonNull RadioButton freeScroll, @NonNull LinearLayout guidanceLayout,
                                     @NonNull TextView helpText, @NonNull TextView instAccessSubtext,
                                     @NonNull SwitchCompat instAccessSwitch, @NonNull TextView instAccessText,
                                     @NonNull TextView manageData, @NonNull LinearLayout manageDataLayout,
                                     @NonNull LinearLayout nightModeLayout, @NonNull TextView nightModeText,
                                     @NonNull SwitchCompat nightmodeSwitch, @NonNull LinearLayout notificationsLayout,
                                     @NonNull TextView notificationsText, @NonNull LinearLayout orcidLayout,
                                     @NonNull TextView orcidText, @NonNull RadioGroup radioGroupMainView,
                                     @NonNull LinearLayout referenceManagersLayout, @NonNull TextView referenceManagersText,
                                     @NonNull ScrollView scrollView, @NonNull LinearLayout seenPapersLayout,
                                     @NonNull SwitchCompat seenPapersSwitch, @NonNull TextView seenPapersText,
                                     @NonNull TextView settingLogout, @NonNull TextView settingToptext,
                                     @NonNull RadioButton smallerVersion, @NonNull LinearLayout topLayout,
                                     @NonNull TextView versionNumber) {
        // localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, localFieldCount);
        this.backButton = backButton;
        this.biggerVersion = biggerVersion;
        this.bottomLayout = bottomLayout;
        this.emailPassword = emailPassword;
        this.emailPasswordLayout = emailPasswordLayout;
        this.fragmentSettings = fragmentSettings;
        this.freeScroll = freeScroll;
        this.guidanceLayout = guidanceLayout;
        this.helpText = helpText;
        this.instAccessSubtext = instAccessSubtext;
        this.instAccessSwitch = instAccessSwitch;
        this.instAccessText = instAccessText;
        this.manageData = manageData;
        this.manageDataLayout = manageDataLayout;
        this.nightModeLayout = nightModeLayout;
        this.nightModeText = nightModeText;
        this.nightmodeSwitch = nightmodeSwitch;
        this.notificationsLayout = notificationsLayout;
        this.notificationsText = notificationsText;
        this.orcidLayout = orcidLayout;
        this.orcidText = orcidText;
        this.radioGroupMainView = radioGroupMainView;
        this.referenceManagersLayout = referenceManagersLayout;
        this.referenceManagersText = referenceManagersText;
        this.scrollView = scrollView;
        this.seenPapersLayout = seenPapersLayout;
        this.seenPapersSwitch = seenPapersSwitch;
        this.seenPapersText = seenPapersText;
        this.settingLogout = settingLogout;
        this.settingToptext = settingToptext;
        this.smallerVersion = smallerVersion;
        this.topLayout = topLayout;
        this.versionNumber = versionNumber;
    }

    /**
     * Inflates with the default component. Under LayoutInflater rules, root still supplies layout
     * params when attachToRoot is false.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload and the two-argument one are where every inflate path ends. Both hand the
     * layout id to inflateInternal, which inflates the layout and builds the matching binding.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    /**
     * No parent and not attached, so the caller must place the root view itself, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form with a null parent and attachToRoot set to false.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_setting, using the default component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind looks up the binding for the given view and layout id; the cast holds only
     * when the view is the root of this layout.
     */
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
