/*
 * Shows a name in an onboarding box and applies the row font.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemOnboardingBoxBinding
import io.raltanor.stackademia.util.Utils

class BoxViewHolder(val binding: ListItemOnboardingBoxBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String?) {
        // A null name becomes empty text, so a recycled box never shows the previous name.
        binding.name.text = name ?: ""
        Utils.applyFont(binding.root)
    }
}
