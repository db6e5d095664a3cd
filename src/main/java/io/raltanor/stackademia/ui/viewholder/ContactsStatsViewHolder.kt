package io.raltanor.stackademia.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemContactStatBinding

/**
 * One recipient of a shared paper, with whether they have seen and bookmarked it.
 */
class ContactsStatsViewHolder(val binding: ListItemContactStatBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null flag counts as false, so an unknown state shows no icon.
     */
    fun bind(name: String, seen: Boolean?, bookmarked: Boolean?) {
        binding.contactName.text = name
        // INVISIBLE keeps the icons' space, so the columns line up across rows whichever icons are
        // shown.
        binding.seenIcon.visibility = if (seen == true) View.VISIBLE else View.INVISIBLE
        binding.bookmarkedIcon.visibility = if (bookmarked == true) View.VISIBLE else View.INVISIBLE
    }
}
