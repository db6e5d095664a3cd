/*
 * Handles the confirm button of the add-folder dialog by reading the typed name and trimming it.
 * It asks the fragment to create a folder only when the name is non-empty, differs from the main
 * folder name and matches no stored folder. In every other case it only closes the keyboard or
 * shows a short snackbar.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder

internal class BookmarkAddItemClickListener(private val taskEditText: EditText, private val fragment: BookmarkFragment, private val context: Context, private val paperId: Int?, private val papersPosition: Int?, private val currentFolderPosition: Int?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val bookmarksFolder: BookmarksFolder?
        val taskEditTextContent: String? = this.taskEditText.text?.toString()
        // Null or empty text only closes the keyboard, while whitespace-only text counts as
        // non-empty and goes on to the trimmed checks.
        val add: Boolean = taskEditTextContent.isNullOrEmpty()
        if (add) {
            this.fragment.closeKeyboard()
        } else {
            val taskEditTextContentFriendly: String = taskEditTextContent.toString().trim()
            // The comparison ignores case, so "main" typed while mainFolderName is "Main" closes
            // the keyboard and creates nothing.
            if (taskEditTextContentFriendly.equals(this.fragment.mainFolderName, true)) {
                this.fragment.closeKeyboard()
            } else {
                bookmarksFolder = BookmarksFolderQueries.getBookmarksFolderByName(taskEditTextContentFriendly)
                if (bookmarksFolder == null) {
                    this.fragment.showLoading()
                    // Loading is shown before the create call, and paperId and both positions pass
                    // through unchanged, possibly null.
                    this.fragment.createFolder(taskEditTextContentFriendly, this.paperId, this.papersPosition, this.currentFolderPosition)
                } else {
                    Snackbar.make(this.fragment.binding.root, "Folder already exists", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
