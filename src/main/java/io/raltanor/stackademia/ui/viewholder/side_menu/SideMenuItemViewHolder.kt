/*
 * Renders one side-menu row from either a plain UI component or a feed item. The item type and the
 * editing state decide which connector lines, journal image, edit and delete icons, badge and
 * unfollow button are shown. The feed-item bind works in stages, and later checks override earlier
 * ones: type-specific controls first, then connectors and height, then the type 13 logo, and last
 * the inner-menu flag. Click callbacks capture the item id and the position passed at bind time.
 */
package io.raltanor.stackademia.ui.viewholder.side_menu

import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.databinding.ListItemSideMenuItemBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.Utils

class SideMenuItemViewHolder(val binding: ListItemSideMenuItemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SideMenuUIComponent, listener: SideMenuItemListener?) {
        // Component rows always drop the minimum height; only the feed-item bind restores it to
        // 120.
        binding.mainLayout.minHeight = 0
        // Type 4 is the "show more" entry
        if (item.type == 4) {
            // INVISIBLE keeps the connector and image space, while other component rows collapse
            // it with GONE.
            manageIcons(View.INVISIBLE)
            binding.journalImage.visibility = View.INVISIBLE
            binding.name.setText(context.getResources().getString(R.string.show_more))
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.name.paintFlags = binding.name.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        } else {
            manageIcons(View.GONE)
            binding.journalImage.visibility = View.GONE
            binding.name.setText(item.name)
        }
        binding.editableLayout.visibility = View.GONE
    }

    /**
     * position is handed to the delete and unfollow callbacks, lastItemInTheGroup halves the
     * vertical connector, and innerMenu true hides the connectors whatever the type.
     */
    fun bind(
        item: SideMenuFeedItem,
        editing: Boolean,
        position: Int,
        listener: SideMenuItemListener?,
        lastItemInTheGroup: Boolean,
        innerMenu: Boolean = false
    ) {
        binding.name.setText(item.name)
        // Hidden by default; types 6 and 13 turn it back on below.
        binding.journalImage.visibility = View.GONE
        // Edit and delete show only for an editable item while editing; otherwise the badge
        // follows item.indicator.
        if (item.type == 5) {
            binding.editableLayout.visibility = View.VISIBLE
            if (item.editable) {
                // Each callback does nothing when item.id is null.
                binding.iconEdit.setOnClickListener { it ->
                    item.id?.let { id ->
                        listener?.onEditFeedClick(it, id)
                    }
                }
                binding.iconDelete.setOnClickListener {
                    item.id?.let { id ->
                        listener?.onDeleteFeedClick(id, position)
                    }
                }
                if (editing) {
                    binding.iconEdit.visibility = View.VISIBLE
                    binding.iconDelete.visibility = View.VISIBLE
                    binding.badge.visibility = View.GONE
                } else {
                    binding.iconEdit.visibility = View.GONE
                    binding.iconDelete.visibility = View.GONE
                    binding.badge.visibility = if (item.indicator) View.VISIBLE else View.GONE
                }
            } else {
                binding.iconEdit.visibility = View.GONE
                binding.iconDelete.visibility = View.GONE
                binding.badge.visibility = if (item.indicator) View.VISIBLE else View.GONE
            }
        } else if (item.type == 6) {
            binding.journalImage.visibility = View.VISIBLE
            Utils.loadImageFromURL(item.image, binding.journalImage)
            binding.editableLayout.visibility = View.GONE
            // Unfollow is offered only for an editable item while editing, and the tap reports the
            // id converted with toLong.
            if (item.editable && editing) {
                binding.unfollowButton.visibility = View.VISIBLE
                binding.unfollowButton.setOnClickListener {
                    item.id?.let { id ->
                        listener?.onUnFollowPublication(id.toLong(), position)
                    }
                }
            } else {
                binding.unfollowButton.visibility = View.GONE
            }
        } else {
            binding.editableLayout.visibility = View.GONE
            binding.unfollowButton.visibility = View.GONE
        }
        // Types 12 and 13 are shown without the tree connector icons
        if (item.type == 12 ||
            item.type == 13
        ) {
            binding.mainLayout.minHeight = 0
            manageIcons(View.GONE)
            binding.journalImage.visibility = View.GONE
            binding.editableLayout.visibility = View.GONE
        } else {
            manageIcons(View.VISIBLE)
            // minHeight takes pixels, so rows with connectors are at least 120 px tall.
            binding.mainLayout.minHeight = 120;
            // The last row of a group draws the vertical connector at 0.5 of its constrained
            // height and other rows at 1.0. Assigning the params back is what applies the change.
            if (lastItemInTheGroup) {
                val param = binding.verticalIcon.layoutParams as ConstraintLayout.LayoutParams
                param.matchConstraintPercentHeight = 0.5f
                binding.verticalIcon.layoutParams = param
            } else {
                val param = binding.verticalIcon.layoutParams as ConstraintLayout.LayoutParams
                param.matchConstraintPercentHeight = 1f
                binding.verticalIcon.layoutParams = param
            }
        }

        // Overrides the earlier GONE with the bundled researcher logo and sets the connectors
        // INVISIBLE, keeping their space.
        if (item.type == 13) {
            binding.journalImage.visibility = View.VISIBLE
            binding.journalImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_researcher_small_logo
                )
            )
            manageIcons(View.INVISIBLE)
        }
        // Runs last, so it wins over every earlier connector setting, including type 13's
        // INVISIBLE.
        if (innerMenu) {
            manageIcons(View.GONE)
        }
    }

    /**
     * Both connectors always share one visibility.
     */
    private fun manageIcons(visibility: Int) {
        binding.verticalIcon.visibility = visibility
        binding.horizontalIcon.visibility = visibility
    }

}
