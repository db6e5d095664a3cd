/*
 * Runnable that makes the dialog's text field focusable, moves focus into it, puts the cursor at
 * the end and opens the keyboard through the fragment.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.widget.EditText

internal class BookmarkAddItemFocusRunnable(private val taskEditText: EditText, private val fragment: BookmarkFragment, private val context: Context, private val paperId: Int?, private val papersPosition: Int?, private val currentFolderPosition: Int?) : Runnable {
    override fun run() {
        this.taskEditText.isFocusable = true
        this.taskEditText.requestFocusFromTouch()
        // For the text "Notes" the selection goes to 5, after the last character.
        this.taskEditText.text?.let { this.taskEditText.setSelection(it.length) }
        this.fragment.showKeyboard()
    }
}
