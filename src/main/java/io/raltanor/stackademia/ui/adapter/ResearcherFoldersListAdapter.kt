package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.ResearcherAnnotations
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.databinding.ListItemBookmarksFolderBinding
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Utils

/**
 * The bookmark folders a paper can be moved to. Row 0 is the default folder, which has no menu;
 * every other row has a menu to rename or delete the folder. A tap on a row picks that folder for
 * the paper at papersPosition, which sits in the folder at currentFoldersPosition.
 */
class ResearcherFoldersListAdapter(
    private val context: Context?,
    private val papersPosition: Int?,
    private val currentFoldersPosition: Int?,
    private val folders: ArrayList<BookmarksFolder>,
    private val recyclerView: RecyclerView,
    private val listener: BookmarksFoldersFragmentListener
) : RecyclerView.Adapter<ResearcherFoldersListAdapter.ViewHolder>(), ResearcherContextMenuListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBookmarksFolderBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_bookmarks_folder, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]
        // Each bind makes the title read-only again, so a recycled row that was in the middle of a
        // rename does not stay editable.
        holder.setEditable(false)
        holder.binding.title.setText(folder.name)

        // While the name is being edited, taps on it place the cursor instead.
        val select = View.OnClickListener {
            if (holder.binding.title.isFocusable) return@OnClickListener
            dismissContextMenu()
            // The listener uses the holder's current position, not the bound one, because rows can
            // move without being bound again.
            listener.select(folder.id, papersPosition, currentFoldersPosition, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener(select)
        holder.binding.title.setOnClickListener(select)

        if (position == 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the default row lines up
            // with the rest.
            holder.binding.menuButton.visibility = View.INVISIBLE
        } else {
            holder.binding.menuButton.visibility = View.VISIBLE
            holder.binding.menuButton.setOnClickListener { view ->
                ResearcherContextMenuManager.showContextMenuFromView(view, holder.adapterPosition, this, false,
                    ResearcherAnnotations.ResearcherContextMenu.FolderMenu)
            }
        }

        // Done on the keyboard ends a rename; an empty name is not sent.
        holder.binding.title.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The name is trimmed, so a name of only spaces counts as empty and is dropped.
                val name = holder.binding.title.text?.toString()?.trim() ?: ""
                holder.setEditable(false)
                hideKeyboard(holder.binding.title)
                if (name.isNotEmpty()) {
                    listener.rename(name, holder.adapterPosition)
                }
                // Returning true consumes Done, so the keyboard takes no further action of its
                // own.
                true
            } else false
        }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int = folders.size

    /**
     * The folder's id; the default row reports 0.
     */
    override fun getItemId(position: Int): Long = folders[position].id ?: 0

    /**
     * The menu is up for this row; the list scrolls so the row stays in view.
     */
    override fun onCreated(position: Int) {
        listener.create(position)
    }

    /**
     * The folder name becomes editable in place with the keyboard up.
     */
    override fun onRenameClick(feedItem: Int) {
        dismissContextMenu()
        // When the row is not laid out, for example after scrolling off screen, there is no holder
        // and the rename does not start.
        val holder = recyclerView.findViewHolderForAdapterPosition(feedItem) as? ViewHolder ?: return
        holder.setEditable(true)
        holder.binding.title.requestFocus()
        // This puts the cursor after the current name.
        holder.binding.title.text?.let { holder.binding.title.setSelection(it.length) }
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(holder.binding.title, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onDeleteClick(feedItem: Int) {
        dismissContextMenu()
        listener.delete(feedItem)
    }

    override fun onCancelClick(feedItem: Int) {
        dismissContextMenu()
    }

    private fun dismissContextMenu() {
        // The menu is hidden only when it is showing. The row taps, menu choices and rename all go
        // through this check.
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(false)
        }
    }

    private fun hideKeyboard(view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    class ViewHolder(val binding: ListItemBookmarksFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Outside a rename the title is plain text, so a tap on it picks the folder.
         */
        fun setEditable(editable: Boolean) {
            // Both focus flags are needed for the field to take focus from a touch. The select
            // listener treats isFocusable as the sign that a rename is in progress.
            binding.title.isFocusable = editable
            binding.title.isFocusableInTouchMode = editable
            binding.title.isCursorVisible = editable
        }
    }
}
