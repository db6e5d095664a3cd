/*
 * Shows a PaperFilter as a checkbox labelled with its displayName and checked from its checked
 * flag. No click handling is set here, so this class never writes a change back to the filter.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ListItemFeedPackageItemBinding

class FeedPackageItemViewHolder(val binding: ListItemFeedPackageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaperFilter) {
        binding.checkbox.text = item.displayName
        binding.checkbox.isChecked = item.checked
    }
}
