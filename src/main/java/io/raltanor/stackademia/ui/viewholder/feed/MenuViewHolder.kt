/*
 * Binds a side-menu row as either a section header or a normal entry, choosing between the two by
 * the item's filter id.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.databinding.MenuItemBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener

class MenuViewHolder(
    var binding: MenuItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var originalBounds: Rect = Rect()

    fun bind(item: FeedMenuItem, editing: Boolean = false, listener: SideMenuItemListener?) {

        // A filter id of "-1" marks a header, so only headerTitle is shown; the else branch hides
        // it again when the view is recycled for a normal entry.
        if (item.filterID == "-1") {
            binding.headerTitle.visibility = View.VISIBLE
            binding.title.visibility = View.GONE

            binding.headerTitle.text = item.title
        } else {
            binding.headerTitle.visibility = View.GONE
            binding.title.visibility = View.VISIBLE

            binding.title.text = item.title
        }
    }
}
