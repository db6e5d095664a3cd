/*
 * Keeps an add-item dialog's positive button enabled only while the text field holds text, and
 * turns an Enter press into a focus clear.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

internal class BookmarkFragmentShowAddItemDialogKeyListener(private val dialog: Ref.ObjectRef<*>, private val taskEditText: EditText) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // The dialog is read from the holder on each key event, so it can be set after
        // construction, but it must be an AlertDialog by then.
        val button = (dialog.element as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button?.isEnabled = taskEditText.length() != 0
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                taskEditText.clearFocus()
                return true
            }
        }

        return false
    }
}
