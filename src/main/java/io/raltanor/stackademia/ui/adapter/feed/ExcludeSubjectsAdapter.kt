/*
 * Lists research areas and subjects using one row layout, binding each with its selected flag and,
 * for research areas, its opened flag. Every row shares the listener and the excluded flag given
 * at construction. updateItems swaps in a new list and redraws all of it.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.databinding.ListItemExcludeTermBinding
import io.raltanor.stackademia.ui.listeners.feed.ExcludeSubjectListener
import io.raltanor.stackademia.ui.viewholder.feed.ExcludedSubjectViewHolder

class ExcludeSubjectsAdapter(
    private var items: List<Any>,
    private val excludeSubjectListener: ExcludeSubjectListener?,
    private val excluded: Boolean,
) : RecyclerView.Adapter<ExcludedSubjectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExcludedSubjectViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ListItemExcludeTermBinding>(
            inflater,
            R.layout.list_item_exclude_term,
            parent,
            false
        )
        return ExcludedSubjectViewHolder(binding, excludeSubjectListener, excluded)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: ExcludedSubjectViewHolder, position: Int
    ) {
        // A null selected or opened flag counts as false, subjects are always bound as closed, and
        // items of any other type are not bound.
        when (val item = getItem(position)) {
            is ResearchArea -> {
                holder.bind(
                    item, position, item.selected ?: false, item.opened ?: false
                )
            }
            is Subject -> {
                holder.bind(item, position, item.selected ?: false, false)
            }
        }
    }

    /**
     * Returns null past the end rather than throwing.
     */
    fun getItem(position: Int): Any? {
        return if (items.size > position) items[position] else null
    }

    fun updateItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }
}
