/*
 * Logs a bookmark search event through AloomaEvents with the fragment's context whenever the
 * search field gains focus, and does nothing when focus is lost.
 */
package io.raltanor.stackademia.ui.fragments

import android.view.View
import io.raltanor.stackademia.data.AloomaEvents

internal class BookmarkSearchFocusListener(private val setup: BookmarkSearchSetup) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            AloomaEvents.logBookmarkSearch(this.setup.fragment.context)
        }
    }
}
