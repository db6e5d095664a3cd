/*
 * Keeps the dialog's positive button enabled only while the text field holds at least one
 * character, checking again on every text change.
 */
package io.raltanor.stackademia.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class BookmarkDialogTextWatcher(private val dialog: Ref.ObjectRef<*>, private val taskEditText: EditText) : TextWatcher {
    override fun afterTextChanged(p0: Editable) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The dialog is read from the shared ObjectRef on every change, so the ref may be filled
        // after this watcher is built, and the safe call skips a missing button.
        val okButton: Button? = (this.dialog.element as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        // Length counts spaces, so a single space enables the button.
        okButton?.isEnabled = this.taskEditText.length() != 0
    }
}
