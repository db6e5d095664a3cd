/*
 * Shows one recipient's name in the share-confirmation list; bind sets only the name text and then
 * reapplies the app font across the whole row.
 */
package io.raltanor.stackademia.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemContactsBinding
import io.raltanor.stackademia.util.Utils

/**
 * One recipient in the list confirming a shared paper.
 */
class ConfirmationContactsListViewHolder(val binding: ListItemContactsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String) {
        binding.contactName.text = name
        Utils.applyFont(binding.root)
    }
}
