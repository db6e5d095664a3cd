// Stand-in for simple-chrome-custom-tabs' IntentCustomizer.
package com.novoda.simplechromecustomtabs.navigation;

public interface IntentCustomizer {
    SimpleChromeCustomTabsIntentBuilder onCustomiseIntent(SimpleChromeCustomTabsIntentBuilder builder);
}
