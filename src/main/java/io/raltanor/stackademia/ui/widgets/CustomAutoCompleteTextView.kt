package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import io.raltanor.stackademia.util.SimpleLogger

class CustomAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
        AppCompatAutoCompleteTextView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The base handling still runs, so text entry and the dropdown keep working.
        super.onTouchEvent(event)
        if (event == null) {
            return false
        }
        // Down is consumed so the up arrives here; the base handling clicks on up when the view is
        // clickable, otherwise up goes through performClick so accessibility clicks take the same path.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_UP -> if (!isClickable) performClick()
            else -> return false
        }
        return true
    }

    override fun performClick(): Boolean {
        SimpleLogger.logDebug("Researcher", "performClick")
        return super.performClick()
    }

}
