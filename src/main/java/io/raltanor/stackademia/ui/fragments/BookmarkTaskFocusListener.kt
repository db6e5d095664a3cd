/*
 * When the dialog's text field loses focus, this posts BookmarkFocusPostRunnable to the field's
 * queue, which then schedules an empty runnable 200 ms later.
 */
package io.raltanor.stackademia.ui.fragments

import android.view.View
import android.widget.EditText

internal class BookmarkTaskFocusListener(private val taskEditText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            this.taskEditText.post(BookmarkFocusPostRunnable)
        }
    }
}
