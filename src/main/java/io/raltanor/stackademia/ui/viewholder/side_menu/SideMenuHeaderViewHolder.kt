/*
 * Renders a side-menu section header from either a UI component or a feed item. Each public
 * overload sets the arrow icons and then delegates to the private bind, which fills in the icon,
 * name, font and edit controls. An editing flag is seeded from the menu state on each bind and
 * flipped by taps on the edit area, and each flip is reported to the listener.
 */
package io.raltanor.stackademia.ui.viewholder.side_menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.databinding.ListItemSideMenuHeaderBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.FontManager

class SideMenuHeaderViewHolder(val binding: ListItemSideMenuHeaderBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * After a tap this can differ from the menu's editing state, until the next bind resets it.
     */
    private var editing = false;
    /**
     * Leaves the up and down arrows as the layout or an earlier bind set them.
     */
    fun bind(item: SideMenuUIComponent, editingMenu: Boolean, listener: SideMenuItemListener?) {
        binding.arrowIconOpen.visibility = View.GONE
        bind(item.image, item.name, item.editable, editingMenu, item.selected, listener)
    }

    /**
     * Feed headers show only the open arrow and use headerImage as the icon.
     */
    fun bind(item: SideMenuFeedItem, editingMenu: Boolean, listener: SideMenuItemListener?) {
        binding.arrowIconUp.visibility = View.GONE
        binding.arrowIconDown.visibility = View.GONE
        binding.arrowIconOpen.visibility = View.VISIBLE
        bind(item.headerImage, item.name, item.editable, editingMenu, item.selected, listener)
    }

    private fun bind(
        image: Drawable?,
        name: String,
        itemEditable: Boolean,
        editingMenu: Boolean,
        selected: Boolean,
        listener: SideMenuItemListener?
    ) {
        editing = editingMenu
        if (image != null) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageDrawable(image)
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            binding.icon.visibility = View.INVISIBLE
        }
        binding.name.setText(name)
        if (selected) {
            binding.name.setTypeface(FontManager.getFontManager().getBoldFont())
        } else {
            binding.name.setTypeface(FontManager.getFontManager().getLightFont())
        }
        binding.editTextView.visibility = View.GONE
        if (itemEditable) {
            if (editing) {
                binding.editIcon.visibility = View.GONE
                binding.editTextView.visibility = View.VISIBLE
            } else {
                binding.editIcon.visibility = View.VISIBLE
                binding.editTextView.visibility = View.GONE
            }
            // The tap flips the field without redrawing the icons. For example, bound with
            // editingMenu false, the first tap reports true and the second reports false.
            binding.editLayout.setOnClickListener({
                editing = !editing
                // 5 is the item type reported for the header being edited
                listener?.onEditClick(
                    editing,
                    5
                )
            })
        } else {
            binding.editIcon.visibility = View.GONE
            binding.editTextView.visibility = View.GONE
        }
    }
}
