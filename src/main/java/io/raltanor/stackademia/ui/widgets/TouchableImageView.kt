/*
 * An image view that treats every non-null touch event as consumed. It still lets the base class
 * handle each event, and on release it calls performClick itself when the base class did not
 * handle the event. Each click that goes through performClick is logged at debug level.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import io.raltanor.stackademia.util.SimpleLogger

class TouchableImageView(context: Context, attrs: AttributeSet?) :
        AppCompatImageView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = super.onTouchEvent(event)
        if(event == null) {
            return false
        }
        when (event.action) {
            // If super already handled the up it has performed any click, so performClick runs
            // here only when super reported the event unhandled, for example when the view is not
            // clickable.
            MotionEvent.ACTION_UP -> if (!handled) performClick()
        }

        // Returning true keeps later events of this gesture arriving; only the up triggers
        // performClick.
        return true
    }

    override fun performClick(): Boolean {
        SimpleLogger.logDebug("Researcher", "performClick")
        return super.performClick()
    }
}
