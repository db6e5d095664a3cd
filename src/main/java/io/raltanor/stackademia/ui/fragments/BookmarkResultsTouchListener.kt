/*
 * Sets the fragment's userIntercept flag whenever a finger moves on the list.
 */
package io.raltanor.stackademia.ui.fragments

import android.view.MotionEvent
import android.view.View

internal class BookmarkResultsTouchListener(private val setup: BookmarkSearchViewSetup) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            this.setup.fragment.userIntercept = true
        }
        // Returning false leaves the event unconsumed, so the list still handles it.
        return false
    }
}
