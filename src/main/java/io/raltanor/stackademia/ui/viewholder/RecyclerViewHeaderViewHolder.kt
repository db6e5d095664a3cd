/*
 * Holds a section-title row; bind only writes the title text, so a recycled header needs no other
 * reset.
 */
package io.raltanor.stackademia.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemHeaderBinding

/**
 * A section title inside a list.
 */
class RecyclerViewHeaderViewHolder(val binding: ListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.itemText.text = title
    }
}
