/*
 * Drives the outer list of the create-feed screen, where each entry in items is an Int naming its
 * row's view type: 0 for add buttons, 1 for the created-terms panel and 2 for help. Any non-Int
 * entry gives a plain text row. Rows get Utils.applyFont both when created and when bound, and
 * each bind passes the listener on, with the filter id and firstTerm also going to the
 * created-terms row. updateItems swaps the help row for the terms row or back, and stores the term
 * the terms row shows.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.databinding.ListItemCreateFeedAddButtonsBinding
import io.raltanor.stackademia.databinding.ListItemCreateFeedHelpBinding
import io.raltanor.stackademia.databinding.ListItemCreatedTermsBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.create_feed.AddButtonsViewHolder
import io.raltanor.stackademia.ui.viewholder.create_feed.CreatedTermsViewHolder
import io.raltanor.stackademia.ui.viewholder.create_feed.HelpViewHolder
import io.raltanor.stackademia.util.Utils

class CreateFeedUIAdapter(
    var items: ArrayList<Any>,
    val context: Context,
    val filterId: Int?,
    private val listener: FeedCreationListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by updateItems and handed to the created-terms row on each bind.
     */
    var firstTerm: FilterCreationContext? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ListItemCreateFeedAddButtonsBinding>(
                    inflater,
                    R.layout.list_item_create_feed_add_buttons,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return AddButtonsViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ListItemCreatedTermsBinding>(
                    inflater,
                    R.layout.list_item_created_terms,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return CreatedTermsViewHolder(binding, context)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ListItemCreateFeedHelpBinding>(
                    inflater,
                    R.layout.list_item_create_feed_help,
                    parent,
                    false
                )
                Utils.applyFont(binding.root)
                return HelpViewHolder(binding, context)
            }
            else -> {
                val itemView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                return RecyclerViewSimpleTextViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        when (holder.itemViewType) {
            0 -> {
                (holder as AddButtonsViewHolder).bind(listener)
            }
            1 -> {
                (holder as CreatedTermsViewHolder).bind(filterId, listener, firstTerm)
            }
            2 -> {
                (holder as HelpViewHolder).bind(listener)
            }
        }
        // Runs on every bind as well as at creation, so a recycled row also gets the font.
        Utils.applyFont(holder.itemView)
    }

    /**
     * The item itself is the view type, so an Int other than 0, 1 or 2 also ends up as a plain
     * text row with nothing bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Int -> items[position] as Int
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Needs at least two entries. It removes the entry at index 1, appends 2 when showHelp is set
     * or 1 otherwise, then stores addedFirstTerm whichever branch ran. Example: [0, 2] with
     * showHelp false becomes [0, 1], and only position 1 is notified as changed, now as the
     * created-terms row.
     */
    fun updateItems(showHelp: Boolean, addedFirstTerm: FilterCreationContext?) {
        if (itemCount < 2) {
            return
        }

        items.removeAt(1)

        if (showHelp) {
            items.add(2)
            firstTerm = null
        } else {
            items.add(1)
        }
        firstTerm = addedFirstTerm
        notifyItemChanged(1)
    }

}
