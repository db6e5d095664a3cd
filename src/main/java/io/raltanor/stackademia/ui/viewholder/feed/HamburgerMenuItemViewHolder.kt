package io.raltanor.stackademia.ui.viewholder.feed

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemHamburgerMenuBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener

/**
 * The "my feeds" header of the hamburger menu, with the edit toggle for the feed rows below it.
 */
class HamburgerMenuItemViewHolder(val binding: ListItemHamburgerMenuBinding) : RecyclerView.ViewHolder(binding.root) {

    private var editing = false

    /**
     * The menu's editing state is taken on every bind. A tap flips it here at once, since the menu
     * redraws only the feed rows, and reports the new state with type 5, the type of the feed
     * rows, as the side menu header does.
     */
    fun bindFeedHeader(editingMenu: Boolean, listener: SideMenuItemListener) {
        binding.title.setText(R.string.my_feeds)
        // The local state is overwritten on every bind, so a recycled header never keeps a stale
        // editing state.
        editing = editingMenu
        showEditing()
        // Each bind replaces the click handler, so only the latest listener is told.
        binding.editButton.setOnClickListener {
            editing = !editing
            showEditing()
            listener.onEditClick(editing, 5)
        }
    }

    private fun showEditing() {
        binding.editButton.text = if (editing) "Done" else "Edit"
    }
}
