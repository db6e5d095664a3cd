/*
 * Puts a section title into a search-results header row and applies the app font to that row's
 * views.
 */
package io.raltanor.stackademia.ui.viewholder.publications

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemPublicationSearchHeaderBinding
import io.raltanor.stackademia.util.Utils

class SearchHeaderViewHolder(val binding: ListItemPublicationSearchHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: String) {
        binding.title.text = title
        // The font is applied again on every bind, after the text is set.
        Utils.applyFont(binding.root)
    }
}
