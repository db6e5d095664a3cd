/*
 * Dialog click handler that does nothing, so pressing its button only lets the dialog close.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.DialogInterface

internal object BookmarksFoldersFragmentNoDeleteClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        //just cancel dialog
    }
}
