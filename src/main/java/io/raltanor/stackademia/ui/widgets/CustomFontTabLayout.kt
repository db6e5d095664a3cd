/*
 * Each tab's view is walked recursively as the tab is added, and every TextView found gets
 * FontManager's medium typeface, whatever the nesting of the tab layout.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import io.raltanor.stackademia.util.FontManager

/**
 * A TabLayout whose tab titles use the app's medium font, including tabs made by
 * setupWithViewPager.
 */
class CustomFontTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every other addTab overload ends here.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // The font is set after super.addTab, once the tab's view and its title exist.
        applyFont(tab.view)
    }

    private fun applyFont(view: View) {
        if (view is TextView) {
            // FontManager.getFontManager() is null until initFonts has run, so initFonts must come
            // before any tab is added.
            view.typeface = FontManager.getFontManager().mediumFont
        } else if (view is ViewGroup) {
            // Only TextViews change; other leaf views are skipped.
            for (i in 0 until view.childCount) {
                applyFont(view.getChildAt(i))
            }
        }
    }
}
