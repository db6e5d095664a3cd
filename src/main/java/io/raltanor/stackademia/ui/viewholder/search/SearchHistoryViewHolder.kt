/*
 * Shows one saved search with two tap targets: tapping the text reports the search id, and tapping
 * the delete button reports the id together with the row position.
 */
package io.raltanor.stackademia.ui.viewholder.search

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.SearchHistory
import io.raltanor.stackademia.databinding.SearchHistoryBinding
import io.raltanor.stackademia.ui.listeners.search.SearchListener

class SearchHistoryViewHolder(val binding: SearchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchHistory: SearchHistory, position: Int, listener: SearchListener?) {
        binding.searchHistoryText.text = searchHistory.name
        // The position is the value passed to this bind and is captured in the lambda; with a null
        // listener both taps do nothing.
        binding.deleteButton.setOnClickListener {
            listener?.onSearchDeleted(searchHistory.id, position)
        }
        binding.searchHistoryText.setOnClickListener {
            listener?.onSearchClicked(searchHistory.id)
        }
    }

}
