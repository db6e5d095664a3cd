// Stand-in for simple-chrome-custom-tabs: opens a URL in a custom tab through androidx.browser, or hands it to the fallback when no browser handles it.
package com.novoda.simplechromecustomtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.novoda.simplechromecustomtabs.navigation.IntentCustomizer;
import com.novoda.simplechromecustomtabs.navigation.NavigationFallback;
import com.novoda.simplechromecustomtabs.navigation.SimpleChromeCustomTabsIntentBuilder;

public final class SimpleChromeCustomTabs {
    private static final SimpleChromeCustomTabs INSTANCE = new SimpleChromeCustomTabs();

    private NavigationFallback fallback;
    private IntentCustomizer intentCustomizer;

    private SimpleChromeCustomTabs() {}

    public static void initialize(Context context) {}

    public static SimpleChromeCustomTabs getInstance() {
        return INSTANCE;
    }

    /** No custom tabs service is bound ahead of navigation, so there is nothing to connect. */
    public void connectTo(Activity activity) {}

    public void disconnectFrom(Activity activity) {}

    public synchronized SimpleChromeCustomTabs withFallback(NavigationFallback fallback) {
        this.fallback = fallback;
        return this;
    }

    public synchronized SimpleChromeCustomTabs withIntentCustomizer(IntentCustomizer intentCustomizer) {
        this.intentCustomizer = intentCustomizer;
        return this;
    }

    public void navigateTo(Uri uri, Activity activity) {
        NavigationFallback fallback;
        IntentCustomizer customizer;
        synchronized (this) {
            fallback = this.fallback;
            customizer = this.intentCustomizer;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        // Falls back only when no app resolves ACTION_VIEW for the URI, not when no custom-tabs
        // service is bound as in the library; with no fallback set, nothing opens.
        if (view.resolveActivity(activity.getPackageManager()) == null) {
            if (fallback != null) fallback.onFallbackNavigateTo(uri);
            return;
        }
        SimpleChromeCustomTabsIntentBuilder builder = new SimpleChromeCustomTabsIntentBuilder();
        if (customizer != null) builder = customizer.onCustomiseIntent(builder);
        builder.build().launchUrl(activity, uri);
    }
}
