package io.raltanor.stackademia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A plain view laid over content. While shown it takes every touch, so nothing under it reacts;
 * screens use it to block input during loading and cards use it to catch the tap on the whole card
 * through a touch or click listener.
 */
class Overlay : View {

    constructor(context: Context) : super(context)

    /**
     * Used when the overlay is inflated from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The base handling still runs, so a click listener set on the overlay fires.
        super.onTouchEvent(event)
        // Claims every touch, even with no listener set, so views underneath never receive it.
        return true
    }
}
