package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.SearchHistory
import io.raltanor.stackademia.databinding.SearchHistoryBinding
import io.raltanor.stackademia.databinding.SearchPaperBinding
import io.raltanor.stackademia.ui.listeners.search.SearchListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.search.SearchHistoryViewHolder
import io.raltanor.stackademia.ui.viewholder.search.SearchResultViewHolder
import io.raltanor.stackademia.util.Utils

/**
 * The paper search list: either the results (Paper items, view type 0) or the stored search terms
 * (SearchHistory items, view type 1), depending on what the screen last passed to updateItems.
 */
class SearchPapersAdapter(private val context: Context, private val listener: SearchListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public. Code that changes it directly has to send the change notifications
     * itself.
     */
    val items = ArrayList<Any>()
    private var searchQuery: String? = null

    /**
     * The query whose words are highlighted in the results.
     */
    fun setSearchQuery(query: String?) {
        // Nothing is rebound here, so the new query shows only on the next bind. Set it before
        // updateItems.
        searchQuery = query
    }

    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Positions outside the list are ignored, since the delete callback may arrive after the list
     * changed.
     */
    fun deleteSearchHistoryItem(position: Int) {
        if (position < 0 || position >= items.size) return
        // For example, with 5 items and position 2, four remain and rows 2 and 3 are rebound.
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rows below shift up, and their bound positions go with them.
        notifyItemRangeChanged(position, items.size - position)
    }

    /**
     * Any other item gets -1. It shows as a plain text row, and binding leaves it empty apart from
     * the font.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Paper -> 0
            is SearchHistory -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SearchResultViewHolder(context,
                DataBindingUtil.inflate<SearchPaperBinding>(inflater, R.layout.search_paper, parent, false))
            1 -> SearchHistoryViewHolder(
                DataBindingUtil.inflate<SearchHistoryBinding>(inflater, R.layout.search_history, parent, false))
            else -> RecyclerViewSimpleTextViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because getItemViewType picks the holder from the same item class.
        when (val item = items[position]) {
            is Paper -> (holder as SearchResultViewHolder).bind(item, searchQuery, position, listener)
            is SearchHistory -> (holder as SearchHistoryViewHolder).bind(item, position, listener)
        }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int = items.size
}
