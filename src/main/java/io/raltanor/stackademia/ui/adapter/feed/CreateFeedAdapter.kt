/*
 * Backs the list of search terms on the feed-building screen. A flat items list alternates
 * FilterCreationContext terms with the String connective that joins each term to the one before
 * it, for example [term, "OR", term, "AND", term], and the first term has no connective. Terms
 * come from an existing PaperFilter in the init block and later from updateTextFields;
 * updateLogicFlow and removeTerm edit them. Each structural change ends in updateBrackets, which
 * re-marks every term's bracket_type from where the "OR" connectives fall. Row view types are
 * chosen from the class of each item.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ListItemFeedTermBinding
import io.raltanor.stackademia.databinding.ListItemFeedTermLogicFlowBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.TermBracketViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.TermLogicFlowViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.TermViewHolder

/**
 * recyclerView is read in getItemCount to measure the rows already laid out; paperFilter, when
 * given, seeds the items and makes isUpdate true.
 */
class CreateFeedAdapter(
    val context: Context,
    private val feedCreationListener: FeedCreationListener?,
    val recyclerView: RecyclerView,
    val paperFilter: PaperFilter? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Terms sit at even indices and connective Strings at odd ones, as long as changes go through
     * addTerm and removeTerm.
     */
    var items = arrayListOf<Any>()

    /**
     * True when editing an existing filter rather than creating a new one.
     */
    val isUpdate: Boolean
        get() {
            return paperFilter != null
        }

    init {
        // Rebuilds the term list from the stored filter; each term's index decides whether addTerm
        // puts a connective before it, so the first term gets none.
        if (paperFilter != null && paperFilter.terms.size > 0) {
            for ((index, term) in paperFilter.terms.withIndex()) {
                val feedCreationContext = FilterCreationContext()

                if (term != null && term is Terms) {
                    // Missing fields fall back to "abstract", "OR" and "default", so a partly
                    // filled stored term still yields a complete context.
                    val matchField = if (term.match_field != null) {
                        term.match_field!!
                    } else {
                        "abstract"
                    }
                    feedCreationContext.match_field = matchField
                    val logicFlow = if (term.logic_flow != null) {
                        term.logic_flow!!
                    } else {
                        "OR"
                    }
                    feedCreationContext.logic_flow = logicFlow

                    val matchType = if (term.match_type != null) {
                        term.match_type!!
                    } else {
                        "default"
                    }
                    feedCreationContext.match_type = matchType

                    if (term.terms != null) {
                        // Copied into a new ArrayList so that adding or removing entries on the
                        // context leaves term.terms untouched.
                        feedCreationContext.terms = ArrayList(term.terms!!)
                    }

                    addTerm(feedCreationContext, index)
                } else {
                    addTerm(feedCreationContext, index)
                    break
                }
            }
        }
    }

    /**
     * View type 0 builds a term row and 1 a connective row, both wired to the listener; any other
     * type, including the -1 given to filler positions, gets a plain text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ListItemFeedTermBinding>(
                    inflater, R.layout.list_item_feed_term, parent, false
                )
                return TermViewHolder(binding, feedCreationListener)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ListItemFeedTermLogicFlowBinding>(
                    inflater,
                    R.layout.list_item_feed_term_logic_flow,
                    parent,
                    false
                )
                return TermLogicFlowViewHolder(binding, feedCreationListener)
            }
            else -> {
                val itemView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                val lp = itemView.layoutParams
                // Filler rows get a fixed height of 200 pixels.
                lp.height = 200
                itemView.layoutParams = lp

                RecyclerViewSimpleTextViewHolder(itemView)

            }
        }
    }

    /**
     * Reports more rows than there are items, so blank filler rows follow the terms; how many
     * depends on the rows already laid out in recyclerView.
     */
    override fun getItemCount(): Int {
        // With no connective yet there are two filler rows, so one term gives a count of 3.
        if (items.size < 2) {
            return 3
        }

        // Counts distinct y positions among the non-text children, walking them in order and
        // adding one each time y changes; starting from 0f means a first row at y 0 adds nothing.
        var bracketCount = 1
        var bracketYPosition = 0f
        for (i in 0 until recyclerView.childCount) {
            if (recyclerView.getChildAt(i) !is AppCompatTextView) {
                val itemY = recyclerView.getChildAt(i).y
                if (itemY != bracketYPosition) {
                    bracketCount++
                    bracketYPosition = itemY
                }
            }
        }

        // Example with 5 items: children all at y 0 leave the count at 1 and give 7; one more row
        // at another y gives 2 and 6; any more rows give 5, with no filler.
        return when (bracketCount) {
            1 -> items.size + 2
            2 -> items.size + 1
            else -> {
                items.size
            }
        }
    }

    /**
     * Binds only when the item's class matches the holder's type; filler positions have no item
     * and stay as created.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        when (holder.itemViewType) {
            0 -> {
                val item = getItem(position)
                if (item is FilterCreationContext) {
                    (holder as TermViewHolder).bind(
                        context, item, position
                    )
                }
            }
            1 -> {
                val item = getItem(position)
                if (item is String) {
                    (holder as TermLogicFlowViewHolder).bind(
                        item, position
                    )
                }
            }
            2 -> {
                val item = getItem(position)
                if (item is Int) {
                    (holder as TermBracketViewHolder).bind(
                        item == 1, position
                    )
                }
            }
        }
    }

    /**
     * Terms map to 0 and connectives to 1; anything else, including the null returned for
     * positions past the end of items, maps to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FilterCreationContext -> 0
            is String -> 1
            else -> -1
        }
    }

    /**
     * Returns null instead of throwing for the filler positions that getItemCount adds past the
     * end.
     */
    fun getItem(position: Int): Any? {
        return if (items.size > position) items[position] else null
    }

    /**
     * A null position means append. An existing term is edited in place, taking terms, match_field
     * and match_type but not logic_flow. When the position is past the end or holds a connective,
     * newContext is appended instead, with a connective before it unless the position is 0.
     * Example: items [t0, "OR", t1] with position null give editPosition 3, so
     * newContext.logic_flow and newContext are appended, making 5 items.
     */
    fun updateTextFields(position: Int?, newContext: FilterCreationContext) {
        val editPosition = position ?: items.size
        if (items.size == 0 || items.size <= editPosition) {
            addTerm(newContext, editPosition)
        } else {
            val feedCreationContext = items[editPosition]
            if (feedCreationContext is FilterCreationContext) {
                feedCreationContext.terms = ArrayList(newContext.terms)
                feedCreationContext.match_field = newContext.match_field
                feedCreationContext.match_type = newContext.match_type
            } else {
                addTerm(newContext, editPosition)
            }
        }

        // Redraws the whole list, since an append can add two rows.
        notifyDataSetChanged()
    }

    /**
     * position is the index of a connective. Index 0 holds the first term, which has no
     * connective, so it is ignored. The new value is written to the String at position and to the
     * logic_flow of the term after it, and brackets are recomputed because moving an "OR" changes
     * the groups.
     */
    fun updateLogicFlow(position: Int?, logicFlow: String) {
        if (position != null && position == 0) {
            return
        }
        if (position != null && items.size > position) {
            val feedCreationContext = items[position + 1]
            if (feedCreationContext is FilterCreationContext) {
                feedCreationContext.logic_flow = logicFlow
            }
            items[position] = logicFlow
            updateBrackets()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes a term along with one connective, so terms and connectives keep alternating. For a
     * later term the connective before it goes: [t0, "OR", t1, "AND", t2] with position 2 becomes
     * [t0, "AND", t2], and "AND" still sits before t2, matching its logic_flow. If position holds
     * a connective nothing is removed, but brackets and the view are still refreshed.
     */
    fun removeTerm(position: Int?) {
        if (position != null && position < items.size) {
            val feedCreationContext = items[position]
            if (feedCreationContext is FilterCreationContext) {
                // Removing the first term also drops the connective after it, and the term that
                // moves to index 0 has its logic_flow set to "AND".
                if (position == 0) {
                    items.remove(feedCreationContext)

                    if (items.size > 0) {
                        items.removeAt(0)

                        val removedContext = items[position]
                        if (removedContext is FilterCreationContext) {
                            removedContext.logic_flow = "AND"
                        }
                    }
                } else {
                    items.remove(feedCreationContext)

                    items.removeAt(position - 1)
                }
            }

            updateBrackets()

            notifyDataSetChanged()
        }
    }

    /**
     * Sets bracket_type so that runs of terms split by "OR" (any case) form groups: 1 opens a
     * group, 2 closes one, 3 does both for a one-term group, and 0 means no group. With no "OR",
     * every term keeps 0.
     */
    private fun updateBrackets() {
        for (item in items) {
            if (item is FilterCreationContext) {
                item.bracket_type = 0
            }
        }

        val orIndexMutableList = mutableListOf<Int>()
        for ((index, item) in items.withIndex()) {
            if (item is String) {
                if (item.equals("OR", true)) {
                    orIndexMutableList.add(index)
                }
            }
        }

        if (orIndexMutableList.size == 0) {
            return
        }

        // Once any "OR" exists, the first term opens the first group; each "OR" then closes the
        // group before it and opens the one after it.
        val firstItem = items.first()
        if (firstItem is FilterCreationContext) {
            firstItem.bracket_type = 1
        }

        for (orIndex in orIndexMutableList) {
            val beginningInGroupItem = items[orIndex - 1]
            if (beginningInGroupItem is FilterCreationContext) {
                if (beginningInGroupItem.bracket_type == 1) {
                    beginningInGroupItem.bracket_type = 3
                } else {
                    beginningInGroupItem.bracket_type = 2
                }
            }

            val endOfGroupItem = items[orIndex + 1]
            if (endOfGroupItem is FilterCreationContext) {
                endOfGroupItem.bracket_type = 1
            }
        }

        // The last term closes the final group. Example: [t0, "AND", t1, "OR", t2] gives t0 1 and
        // t1 2, while t2 gets 1 and then 3.
        val lastItem = items.last()
        if (lastItem is FilterCreationContext) {
            if (lastItem.bracket_type == 1) {
                lastItem.bracket_type = 3
            } else {
                lastItem.bracket_type = 2
            }
        }
    }

    /**
     * Always appends to the end; position only decides whether the term's own logic_flow goes in
     * first as its connective, which is skipped for position 0.
     */
    private fun addTerm(feedCreationContext: FilterCreationContext, position: Int) {
        if (position == 0) {
            items.add(feedCreationContext)
        } else {
            items.add(feedCreationContext.logic_flow)
            items.add(feedCreationContext)
        }

        updateBrackets()
    }

}
