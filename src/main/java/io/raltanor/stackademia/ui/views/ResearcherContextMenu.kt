package io.raltanor.stackademia.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import io.raltanor.stackademia.R
import io.raltanor.stackademia.ResearcherAnnotations
import io.raltanor.stackademia.databinding.BookmarkContextMenuBinding
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener

/**
 * The popup menu that ResearcherContextMenuManager shows next to a list item. menuVersion picks
 * the rows, by the ResearcherAnnotations.ResearcherContextMenu values: the bookmark menu (move to
 * folder, delete, cancel), the folder menu (rename, delete, cancel) or the search sort menu (most
 * relevant, most recent).
 */
class ResearcherContextMenu(context: Context, menuVersion: Int) : LinearLayout(context) {

    private val binding: BookmarkContextMenuBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bookmark_context_menu, this, true)

    /**
     * Stays 0 until bindToItem is called; every row reports whichever position was bound last.
     */
    private var itemPosition = 0
    /**
     * Until a listener is added, tapping a row does nothing.
     */
    private var listener: ResearcherContextMenuListener? = null

    init {
        // Added to the content frame without parameters, the menu would fill the screen.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A menuVersion matching none of the three hides every row, including cancel.
        val bookmarkMenu = menuVersion == ResearcherAnnotations.ResearcherContextMenu.BookmarkMenu
        val folderMenu = menuVersion == ResearcherAnnotations.ResearcherContextMenu.FolderMenu
        val sortMenu = menuVersion == ResearcherAnnotations.ResearcherContextMenu.SearchSortMenu
        show(binding.moveTo, bookmarkMenu)
        show(binding.rename, folderMenu)
        // Delete and cancel are shared by the bookmark and folder menus.
        show(binding.delete, bookmarkMenu || folderMenu)
        show(binding.cancel, bookmarkMenu || folderMenu)
        show(binding.mostRelevant, sortMenu)
        show(binding.mostRecent, sortMenu)

        // These read itemPosition at tap time, so a bindToItem call made after construction still
        // applies.
        binding.moveTo.setOnClickListener { listener?.onMoveToClick(itemPosition) }
        binding.rename.setOnClickListener { listener?.onRenameClick(itemPosition) }
        binding.delete.setOnClickListener { listener?.onDeleteClick(itemPosition) }
        binding.cancel.setOnClickListener { listener?.onCancelClick(itemPosition) }
        binding.mostRelevant.setOnClickListener { listener?.onMostRelevant() }
        binding.mostRecent.setOnClickListener { listener?.onMostRecent() }
    }

    /**
     * The adapter position of the item the menu acts on; every row reports it.
     */
    fun bindToItem(position: Int) {
        itemPosition = position
    }

    fun addOnMenuItemClickListener(menuItemClickListener: ResearcherContextMenuListener) {
        listener = menuItemClickListener
    }

    /**
     * Tells the listener the menu is up for its item, so a list can scroll the item into view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires on every attach. A listener added after the menu is on screen misses this call.
        listener?.onCreated(itemPosition)
    }

    /**
     * Takes the menu off the screen; the manager drops its reference when the view detaches.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun show(row: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden rows take no space and the popup wraps only the
        // shown ones.
        row.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
