/*
 * Binds a side-menu button row: the label comes from the item name, and a click listener installed
 * on each bind forwards taps to the listener by item type.
 */
package io.raltanor.stackademia.ui.viewholder.side_menu

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.databinding.ListItemSideMenuButtonBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener

class SideMenuButtonViewHolder(val binding: ListItemSideMenuButtonBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SideMenuUIComponent, listener: SideMenuItemListener?) {
        binding.button.setText(item.name)
        binding.button.setOnClickListener {
            // The item type decides which action the button triggers
            when (item.type) {
                // Types other than 2 and 3 leave the button inert, as does a null listener.
                2 -> {
                    listener?.onCreateFeedsClick()
                }
                3 -> {
                    listener?.onAddPublicationClick()
                }
            }
        }
    }
}
