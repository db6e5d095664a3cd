/*
 * Renders a mixed side-menu list of SideMenuUIComponent and SideMenuFeedItem rows, where each
 * item's integer type picks both the row layout and how it is bound. getItemViewType reads that
 * type, onCreateViewHolder maps it to one of four layouts, and onBindViewHolder binds the row and
 * wires clicks that report to the outer listener. Two pieces of adapter state, the editing flag
 * and selectedPosition, change how feed rows are drawn. The adapter also acts as its own listener,
 * so header rows send edit toggles back here to be forwarded or redrawn.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.databinding.ListItemSideMenuButtonBinding
import io.raltanor.stackademia.databinding.ListItemSideMenuHeaderBinding
import io.raltanor.stackademia.databinding.ListItemSideMenuItemBinding
import io.raltanor.stackademia.databinding.ListItemSideMenuNoItemsBinding
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.ui.viewholder.side_menu.SideMenuButtonViewHolder
import io.raltanor.stackademia.ui.viewholder.side_menu.SideMenuHeaderViewHolder
import io.raltanor.stackademia.ui.viewholder.side_menu.SideMenuItemViewHolder
import io.raltanor.stackademia.ui.viewholder.side_menu.SideMenuNoItemsViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.MenuItemDiffUtil

/**
 * items is the caller's ArrayList itself, so refreshDataSet, addNew and removeItem change that
 * same list in place. innerMenu hands feed-row selection to the listener instead of tracking it
 * here.
 */
class SideMenuAdapter(
    var items: ArrayList<Any>,
    val context: Context,
    val listener: SideMenuItemListener?,
    private val innerMenu: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SideMenuItemListener {

    /**
     * Shared by every row; binding any collapsed header of type 0 or 1 resets it to false, so
     * collapsing a section ends edit mode.
     */
    private var editing = false
    /**
     * Adapter position of the bold feed row, or null for none; it is stored by position, not by
     * item.
     */
    var selectedPosition: Int? = null

    /**
     * The diff is taken between the current and new lists, the updates are dispatched, and then
     * the new contents are copied into the existing list.
     */
    fun refreshDataSet(newItems: ArrayList<Any>) {
        val diffUtil = MenuItemDiffUtil(items, newItems)
        val diffResults = DiffUtil.calculateDiff(diffUtil)
        diffResults.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newItems)
    }

    /**
     * Appends new after the current rows. to is a separate copy, so adding to items later does not
     * change the diff's old list. Example: with 3 rows and 2 new, the diff compares a 3-item list
     * with a 5-item list whose first 3 are the same objects.
     */
    fun addNew(new: ArrayList<Any>) {
        val collapseModels = ArrayList<Any>()
        val to = ArrayList<Any>()

        if (items.isNotEmpty()) {
            to.addAll(items)
        }
        collapseModels.addAll(to)
        collapseModels.addAll(new)
        val callback = MenuItemDiffUtil(to, collapseModels)
        val results = DiffUtil.calculateDiff(callback)
        items.addAll(new)
        results.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every branch reads the row through absoluteAdapterPosition rather than the currentPosition
     * argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentPosition: Int) {
        when (holder.itemViewType) {
            // The click only reports the opposite of item.collapsed; the adapter never flips
            // collapsed here, so the arrows change only after the list is refreshed or rebound.
            0 -> {
                Utils.applyFont(holder.itemView)
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuUIComponent

                if (item.collapsed)
                    editing = false

                (holder as SideMenuHeaderViewHolder).bind(item, editing, this)

                collapseItem(holder.itemViewType, item.collapsed, holder)

                holder.itemView.setOnClickListener {
                    val collapsed = item.collapsed.not()
                    listener?.onHeaderCollapsed(holder.itemViewType, collapsed)
                }
            }
            // Same as type 0: a collapsed header resets editing, arrows follow collapsed, and a
            // click reports the toggled state.
            1 -> {
                Utils.applyFont(holder.itemView)
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuUIComponent

                if (item.collapsed)
                    editing = false

                (holder as SideMenuHeaderViewHolder).bind(item, editing, this)

                collapseItem(holder.itemViewType, item.collapsed, holder)

                holder.itemView.setOnClickListener {
                    listener?.onHeaderCollapsed(holder.itemViewType, item.collapsed.not())
                }
            }
            // Button rows get the outer listener directly, so their clicks bypass this adapter.
            2, 3 -> {
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuUIComponent
                (holder as SideMenuButtonViewHolder).bind(item, listener)
                Utils.applyFont(holder.itemView)
            }
            // Content-type rows report a click as onContentTypeClick with the bound item.
            4, 7 -> {
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuUIComponent
                val viewHolder = holder as SideMenuItemViewHolder
                // bind item component
                viewHolder.bind(item, listener)
                // handle on item click
                viewHolder.itemView.setOnClickListener {
                    listener?.onContentTypeClick(item)
                }
                Utils.applyFont(holder.itemView)
            }

            // Feed rows: these are the only rows that show bold selection, edit state and the
            // end-of-group flag.
            5, 6, 12, 13 -> {
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuFeedItem
                val viewHolder = holder as SideMenuItemViewHolder

                // True when the next row is also a feed item; it is passed negated, so the final
                // feed row of a run gets true. Example: feed rows at 5 and 6 followed by a header
                // at 7 give row 6 true.
                val lastItem =
                    items.size > position + 1 && items[position + 1] is SideMenuFeedItem
                viewHolder.bind(item, editing, position, listener, !lastItem, innerMenu)

                // Bold marks the selected row; every other feed row is reset to the default
                // typeface, because view holders are reused.
                if (selectedPosition != null && position == selectedPosition) {
                    viewHolder.binding.name.typeface =
                        Typeface.DEFAULT_BOLD
                } else {
                    viewHolder.binding.name.typeface =
                        Typeface.DEFAULT
                }

                viewHolder.itemView.setOnClickListener {
                    FeedViewManager.setCurrentSelectedFilterType(item.type)
                    // The position is read again at click time, because the row may have moved
                    // since it was bound.
                    val position = viewHolder.absoluteAdapterPosition
                    // A type 5 row with an id clears its indicator and redraws before the database
                    // update runs. Both callbacks ignore the result, so a failed write still
                    // leaves the indicator cleared on screen.
                    if (item.type == 5) {
                        if (item.id != null) {
                            item.indicator = false
                            notifyItemChanged(position)
                            FiltersQueries.updatePinkDotStatus(filterId = item.id, listener = object :
                                RealmCallbackListener {
                                override fun onComplete(message: String) {
                                    //all good
                                }

                                override fun onFailure(message: String) {
                                    //bad luck
                                }

                            })
                        }
                    }
                    // In the main menu the adapter moves the bold selection itself; in an inner
                    // menu only the listener learns the position and id.
                    if (!innerMenu) {
                        updateSelection(position)
                    } else {
                        listener?.innerItemSelected(position, item.id)
                    }
                    // Reported in both menus, after the selection step.
                    listener?.onSideMenuItemClick(item, position)
                }
                Utils.applyFont(holder.itemView)
            }
            // Empty-state rows bind only the item, with no click handling.
            9, 10 -> {
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuUIComponent
                (holder as SideMenuNoItemsViewHolder).bind(item)
                Utils.applyFont(holder.itemView)
            }
            // Type 14 uses the header layout but binds a SideMenuFeedItem. It sets no collapse
            // arrows, and its click reports the item without changing selectedPosition.
            14 -> {
                Utils.applyFont(holder.itemView)
                val position = holder.absoluteAdapterPosition
                val item = items[position] as SideMenuFeedItem
                (holder as SideMenuHeaderViewHolder).bind(item, editing, this)

                holder.itemView.setOnClickListener {
                    FeedViewManager.setCurrentSelectedFilterType(item.type)
                    val position = holder.absoluteAdapterPosition
                    listener?.onSideMenuItemClick(item, position)
                }
            }
        }
    }


    /**
     * An expanded header shows the up arrow and a collapsed one the down arrow; any type other
     * than 0 or 1 is left untouched.
     */
    private fun collapseItem(type: Int, collapsed: Boolean, viewHolder: SideMenuHeaderViewHolder) {
        when (type) {
            0 -> {
                if (collapsed) {
                    viewHolder.binding.arrowIconUp.visibility = View.GONE
                    viewHolder.binding.arrowIconDown.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.arrowIconUp.visibility = View.VISIBLE
                    viewHolder.binding.arrowIconDown.visibility = View.GONE
                }
            }

            1 -> {
                if (collapsed) {
                    viewHolder.binding.arrowIconUp.visibility = View.GONE
                    viewHolder.binding.arrowIconDown.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.arrowIconUp.visibility = View.VISIBLE
                    viewHolder.binding.arrowIconDown.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebinds both the new and the old row so the bold moves; passing null clears the selection
     * and redraws only the old row.
     */
    fun updateSelection(newPosition: Int?) {
        val oldSelected = selectedPosition
        selectedPosition = newPosition

        newPosition?.let {
            notifyItemChanged(newPosition)
        }
        oldSelected?.let {
            notifyItemChanged(oldSelected)
        }
    }

    /**
     * Types 0, 1 and 14 share the header layout. The else branch covers 4 to 7, 12, 13 and
     * anything else, including -1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0, 1 -> {
                val binding = DataBindingUtil.inflate<ListItemSideMenuHeaderBinding>(
                    inflater,
                    R.layout.list_item_side_menu_header,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return SideMenuHeaderViewHolder(binding, context)
            }
            2, 3 -> {
                val binding = DataBindingUtil.inflate<ListItemSideMenuButtonBinding>(
                    inflater, R.layout.list_item_side_menu_button, parent, false
                )
                Utils.applyFont(binding.root)
                return SideMenuButtonViewHolder(binding, context)
            }
            9, 10 -> {
                val binding = DataBindingUtil.inflate<ListItemSideMenuNoItemsBinding>(
                    inflater, R.layout.list_item_side_menu_no_items, parent, false
                )
                Utils.applyFont(binding.root)
                return SideMenuNoItemsViewHolder(binding)
            }
            14 -> {
                val binding = DataBindingUtil.inflate<ListItemSideMenuHeaderBinding>(
                    inflater,
                    R.layout.list_item_side_menu_header,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return SideMenuHeaderViewHolder(binding, context)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ListItemSideMenuItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_side_menu_item,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return SideMenuItemViewHolder(binding, context)
            }
        }
    }

    /**
     * Rows that are neither SideMenuUIComponent nor SideMenuFeedItem return -1. They get the item
     * layout, but no bind branch matches them.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is SideMenuUIComponent) {
            item.type
        } else if (item is SideMenuFeedItem) {
            item.type
        } else -1
    }

    /**
     * Positions at or past the end are ignored. The range change starts at the removed position
     * and uses the new item count, so the following rows rebind with fresh positions and
     * end-of-group flags.
     */
    fun removeItem(position: Int) {
        if (items.size <= position) return
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    /**
     * Checks only the first row: a FeedMenuItem whose filterID is "-1" loses its publicationId.
     * Nothing is notified, so the change shows only on the next bind.
     */
    fun updateMyPublicationsFeed() {
        if (items.isEmpty()) return
        val item = items[0]
        if (item is FeedMenuItem) {
            if (item.filterID == "-1") {
                item.publicationId = null
            }
        }
    }

    /**
     * Header view holders call this because bind receives the adapter. For type 5 the flag is
     * stored and forwarded to the outer listener without a local redraw; other types are redrawn
     * here.
     */
    override fun onEditClick(editing: Boolean, type: Int) {
        if (type == 5) {
            this.editing = editing
            listener?.onEditClick(editing, type)
        } else
            editClicked(editing, type)

    }

    /**
     * Rebinds the feed rows of the given type and every type 0 header, so both pick up the new
     * flag. Example: type 6 redraws each SideMenuFeedItem of type 6 plus the type 0 headers.
     */
    fun editClicked(editing: Boolean, type: Int) {
        this.editing = editing
        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            if (item is SideMenuFeedItem && item.type == type) {
                notifyItemChanged(i)
            }
            else if(item is SideMenuUIComponent && item.type == 0) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Returns null for positions at or past the end.
     */
    fun getItem(position: Int): Any? {
        return if (items.size > position) items[position] else null
    }

    /**
     * True only if a type 5 feed row has a non-null id.
     */
    fun hasFeeds(): Boolean {
        items.forEach { item ->
            if (item is SideMenuFeedItem && item.type == 5 && item.id != null) {
                return true
            }
        }
        return false
    }

    /**
     * Index of the first type 13 feed row, or null when there is none.
     */
    fun getMyPublicationsPosition(): Int? {
        items.forEachIndexed { index, item ->
            if (item is SideMenuFeedItem && item.type == 13) {
                return index
            }
        }
        return null
    }
}
