package io.raltanor.stackademia.ui.views

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import io.raltanor.stackademia.R

/**
 * One page of the intro pager on the old login screen. Pages 0 to 2 each show the icon of a part
 * of the app (feed, journals, bookmarks); the last page is left empty for the login buttons the
 * screen lays over it. The icon is centred in the space above the page dots, whose top is tabTop
 * in window coordinates.
 */
class Onboard(context: Context, position: Int, private val tabTop: Int) : FrameLayout(context) {

    /**
     * Positions past the icon list, such as the last page, get no icon and stay empty.
     */
    private val icon: ImageView? = PAGE_ICONS.getOrNull(position)?.let { iconRes ->
        ImageView(context).apply { setImageResource(iconRes) }
    }

    init {
        icon?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    }

    /**
     * Once the page knows where it sits, the icon's area stops at the dots. The height is only
     * changed when it differs, so the relayout it causes ends here.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val view = icon ?: return
        val location = IntArray(2)
        // Window coordinates, the same frame as tabTop.
        getLocationInWindow(location)
        // For example, dots at 1500 and a page top at 200 leave 1300px for the icon.
        val spaceAboveDots = tabTop - location[1]
        val params = view.layoutParams as LayoutParams
        // Applied only when the dots fall inside the page; otherwise the icon stays centred in the
        // whole page.
        if (spaceAboveDots in 1 until height && params.height != spaceAboveDots) {
            params.height = spaceAboveDots
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // The icon keeps its own size, centred in the shortened area.
            view.scaleType = ImageView.ScaleType.CENTER
            view.layoutParams = params
        }
    }

    companion object {
        private val PAGE_ICONS = intArrayOf(R.drawable.tab_bar_home, R.drawable.tab_bar_journals, R.drawable.tab_bar_bookmarks)
    }
}
