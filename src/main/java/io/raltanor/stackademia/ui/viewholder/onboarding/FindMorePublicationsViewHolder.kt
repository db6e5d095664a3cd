package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemFindMorePublicationsBinding

/**
 * The last card of a row of journals, opening the full list of the row's group; the adapter sets
 * the tap.
 */
class FindMorePublicationsViewHolder(val binding: ListItemFindMorePublicationsBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * name is the group's content type name, empty when the row has none.
     */
    fun bind(name: String) {
        // Set on every bind, so a recycled card never keeps another group's name.
        binding.itemText.text = name
    }
}
