/*
 * Swiping is gated by a single flag that both touch entry points of the pager check before handing
 * the event to ViewPager.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
class LockableViewPager : ViewPager {

    private var pagingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While paging is off, false is returned without calling super, so no drag starts or
        // continues; setCurrentItem still works.
        return pagingEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting leaves touches to the page's own children.
        return pagingEnabled && super.onInterceptTouchEvent(ev)
    }
}
