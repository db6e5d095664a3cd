/*
 * Drives the side menu list, which mixes item kinds in one ObservableArrayList. Each item's type
 * field picks its layout: 0 and 7 become hamburger rows, 5 feed rows and 8 separators, and
 * anything else a plain text row. A shared editing flag is set by onEditClick and cleared by
 * onDrawerClosed, and both then rebind rows so they show the flag. The contents change through
 * refreshDataSet, which runs a DiffUtil pass, and through removeItem. updateMyPublicationsFeed
 * edits the first item in place.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.interfaces.SideMenuItem
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.databinding.ListItemHamburgerMenuBinding
import io.raltanor.stackademia.databinding.ListItemSeparatorBinding
import io.raltanor.stackademia.databinding.MenuItemBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.SeparatorViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.HamburgerMenuItemViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.MenuViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.MenuItemDiffUtil

class MenuAdapter(data: ArrayList<SideMenuItem>?, val context: Context?, private val listener: SideMenuItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, SideMenuItemListener {
    private var editing: Boolean = false
    /**
     * Holds items of mixed kinds. getItemViewType reads the type only from SideMenuUIComponent and
     * SideMenuFeedItem, and maps every other kind to -1.
     */
    val items: ArrayList<Any> = ObservableArrayList<Any>()

    init {
        // A null data list throws NullPointerException here, so the constructor needs a non-null
        // list.
        items.addAll(data!!)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Types 0 and 7 share one layout, but onBindViewHolder binds only type 0. A type 7 row
            // gets the font and nothing else.
            0, 7 -> {
                val binding = DataBindingUtil.inflate<ListItemHamburgerMenuBinding>(
                    inflater, R.layout.list_item_hamburger_menu, parent, false
                )
                Utils.applyFont(binding.root)
                HamburgerMenuItemViewHolder(binding)
            }

            5 -> {
                val binding = DataBindingUtil.inflate<MenuItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.menu_item,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                MenuViewHolder(binding)
            }
            8 -> {
                val binding = DataBindingUtil.inflate<ListItemSeparatorBinding>(inflater,
                    R.layout.list_item_separator, parent, false)
                SeparatorViewHolder(binding)
            }

            else -> {
                // This covers -1 and any other unlisted type.
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            5 -> {
                // Expects every type 5 item to be a FeedMenuItem; any other kind throws
                // ClassCastException.
                val item = (items[position] as FeedMenuItem)
                (holder as MenuViewHolder).bind(item, editing, listener)
                // The listener is set again on each bind, so the click always acts on the item
                // currently bound to this holder.
                holder.itemView.setOnClickListener {
                    listener?.let {
                        item.let {
                            // The indicator is read before the badge is hidden and the dot is
                            // cleared, and it is passed on as it was.
                            val indicator = it.indicator
                            holder.binding.badge.visibility = View.GONE
                            // Clear the unread dot for this feed in the database
                            FiltersQueries.updatePinkDotStatus(item.filterID.toInt(), object : RealmCallbackListener {
                                override fun onComplete(message: String?) {}

                                override fun onFailure(message: String?) {}
                            })
                            listener.onFeedMenuItemClick(it, indicator)
                        }
                    }
                }
            }

            8 -> {
                (holder as SeparatorViewHolder).updateForHamburgerMenu(context)
            }

            // The header gets this adapter as its SideMenuItemListener, together with the current
            // editing flag.
            0 -> {
                (holder as HamburgerMenuItemViewHolder).bindFeedHeader(editing, this)
            }
        }
        // Runs after the type-specific binding for every row kind, the plain text rows included.
        Utils.applyFont(holder.itemView)

    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is SideMenuUIComponent -> {
                item.type
            }
            is SideMenuFeedItem->{
                item.type
            }
            else -> {
                -1
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getFeed(feedId: String): Any? {
        // Only FeedMenuItem entries can match. If several share the feedId, the first one in list
        // order is returned, and null if none match.
        val filtered = items.filter { it is FeedMenuItem && it.filterID == feedId }
        return if (filtered.isNotEmpty()) filtered.first() else null

    }

    override fun onClick(v: View) {

    }


    override fun onEditClick(editing: Boolean, type: Int) {
        // The flag is stored before the notifications, so the rebound feed rows read the new
        // value. Header and separator rows are not notified here.
        this.editing = editing
        for (i in 0 until items.size) {

            if (items[i] is FeedMenuItem) {
                notifyItemChanged(i)
            }
        }
    }

    fun refreshDataSet(newItems: ArrayList<Any>) {
        // The diff compares the old contents of items with newItems, so it must run before items
        // is cleared.
        val diff = DiffUtil.calculateDiff(MenuItemDiffUtil(items, newItems))
        diff.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward, because each of them has moved up by
        // one position.
        notifyItemRangeChanged(position, itemCount)
    }

    fun updateMyPublicationsFeed() {
        // Clears publicationId only when the first item is a FeedMenuItem whose filterID is "-1".
        // Nothing is notified, so that row shows the change only when it is next rebound.
        if (items.isNotEmpty() && items[0] is FeedMenuItem) {
            (items[0] as FeedMenuItem).apply {
                if (filterID == "-1") {
                    publicationId = null
                }
            }
        }
    }

    fun onDrawerClosed() {
        // Resets editing mode, then rebinds the feed rows and any entry stored as the Int 0 so
        // they drop their editing state.
        editing = false
        for (i in 0 until items.size) {
            if (items[i] is FeedMenuItem || (items[i] is Int && items[i] == 0)) {
                notifyItemChanged(i)
            }
        }
    }
}
