/*
 * Makes the whole "show more" row clickable and passes each tap to the listener given in bind.
 */
package io.raltanor.stackademia.ui.viewholder.publications

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemPublicationSearchMoreBinding
import io.raltanor.stackademia.ui.listeners.publications.SearchListener

class SearchMoreViewHolder(val binding: ListItemPublicationSearchMoreBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: SearchListener) {
        // Each bind replaces the previous click listener, so taps reach the most recently bound
        // listener.
        binding.mainLayout.setOnClickListener {
            listener.showMoreClicked()
        }
    }

}
