/*
 * Shows a list of Terms as RecyclerView rows, each inflated from list_item_exclude_term through
 * data binding and wrapped in an ExcludedTermViewHolder that gets the optional listener. The whole
 * list is swapped out at once by updateExcludedTerms, which redraws every row.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ListItemExcludeTermBinding
import io.raltanor.stackademia.ui.listeners.feed.ExcludeTermListener
import io.raltanor.stackademia.ui.viewholder.feed.ExcludedTermViewHolder

class ExcludedTermsAdapter(
    private var excludedTerms: List<Terms>,
    private val excludeTermListener: ExcludeTermListener?
) :
    RecyclerView.Adapter<ExcludedTermViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExcludedTermViewHolder {
        val binding = DataBindingUtil.inflate<ListItemExcludeTermBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_exclude_term,
            parent,
            false
        )
        return ExcludedTermViewHolder(binding, excludeTermListener)
    }

    override fun getItemCount(): Int {
        return excludedTerms.size
    }

    override fun onBindViewHolder(holder: ExcludedTermViewHolder, position: Int) {
        // Binding is skipped when getItem finds no term at this position.
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * Returns null when position is at or past the end of the list. For example, with 2 terms,
     * position 2 gives null.
     */
    fun getItem(position: Int) = if (excludedTerms.size > position) excludedTerms[position] else null

    fun updateExcludedTerms(newItems: List<Terms>) {
        excludedTerms = newItems
        // No diff is computed, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

}
