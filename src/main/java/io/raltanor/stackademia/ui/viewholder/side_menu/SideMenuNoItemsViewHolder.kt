/*
 * Shows the empty-state message of a side-menu section, one of two chosen by item type.
 */
package io.raltanor.stackademia.ui.viewholder.side_menu

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.databinding.ListItemSideMenuNoItemsBinding

class SideMenuNoItemsViewHolder(val binding: ListItemSideMenuNoItemsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Any type other than 9 or 10 changes neither message, so a reused holder keeps whatever its
     * previous bind showed.
     */
    fun bind(item: SideMenuUIComponent) {
        // Type 9 shows the "no feeds" message, type 10 the "no publications" one
        if (item.type == 9) {
            binding.noFeedsMessage.visibility = View.VISIBLE
            binding.noPublicationsMessage.visibility = View.GONE
        } else if (item.type == 10) {
            binding.noFeedsMessage.visibility = View.GONE
            binding.noPublicationsMessage.visibility = View.VISIBLE
        }
    }
}
