/*
 * Replaces each tab's content with the badge_layout custom view, so every tab can show an icon and
 * a badge container. Tabs added through the two-argument addTab start with their badge hidden.
 * Callers then set icons and show or hide badges by tab position. Any position without a tab, or a
 * tab without a custom view, is ignored silently.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents

class CustomBadgeTabLayout : TabLayout {

    /**
     * Gates the badge-number branches in showIndicator and hide; it starts false and no shown code
     * sets it.
     */
    private var showBadgeNumber: Boolean = false

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        //inflate a custom view holding badge info container and tab view
        tab.setCustomView(R.layout.badge_layout)
    }

    /**
     * This is first time custom view it's created hence why the additional function hide()
     */
    override fun addTab(tab: Tab, selected: Boolean) {
        super.addTab(tab, selected)
        //inflate a custom view holding badge info container and tab view
        tab.setCustomView(R.layout.badge_layout)
        // The custom view must exist before the badge inside it can be hidden, so hiding comes
        // after setCustomView.
        hide(tab.position)
    }

    fun setupIcon(position: Int, icon: Int) {
        // Returns quietly if there is no tab at that position or the tab has no custom view.
        val tab = getTabAt(position) ?: return
        val customView = tab.customView ?: return
        val tabIcon = customView.findViewById<AppCompatImageView>(R.id.tab_icon)
        val drawable = AppCompatResources.getDrawable(context, icon)

        if(drawable != null){
            // The drawable is wrapped with DrawableCompat before it is set, which makes it
            // tintable on older platform versions.
            val wrapped = DrawableCompat.wrap(drawable)
            tabIcon.setImageDrawable(wrapped)
        }

    }

    fun showIndicator(position: Int, count: Int, eventPage: String?) {
        // The analytics event is sent before the tab lookup, so it is sent even when the position
        // has no tab.
        SegmentEvents.getInstance(context).logNavMainIndicator(eventPage, "add_indicator");

        val tab = getTabAt(position)
        val customView = tab?.customView ?: return
        val badgeContainer = customView.findViewById<View>(R.id.badgeContainer)
        // Here the badge container is made visible. The count is written as text only when
        // showBadgeNumber is true.
        badgeContainer.visibility = View.VISIBLE

        if (showBadgeNumber){
            badgeContainer.visibility = View.VISIBLE
            val badgeNumber = badgeContainer as TextView
            badgeNumber.text = count.toString()
        }
    }

    fun hideIndicator(position: Int) {
        hide(position)
    }

    private fun hide(position: Int) {
        val tab = getTabAt(position)
        val customView = tab?.customView ?: return
        val badgeContainer = customView.findViewById<View>(R.id.badgeContainer)
        // INVISIBLE rather than GONE keeps the badge's space in the tab, so the tab does not shift
        // when a badge appears or disappears.
        badgeContainer.visibility = View.INVISIBLE

        if (showBadgeNumber) {
            val badgeNumber = customView.findViewById<View>(R.id.badgeNumber)
            badgeNumber.visibility = View.INVISIBLE
        }
    }
}
