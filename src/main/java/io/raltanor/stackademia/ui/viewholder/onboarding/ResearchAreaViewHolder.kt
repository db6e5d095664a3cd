package io.raltanor.stackademia.ui.viewholder.onboarding

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemOnboardingResearchAreaBinding

/**
 * The research area title above its group of subjects.
 */
class ResearchAreaViewHolder(val binding: ListItemOnboardingResearchAreaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String?) {
        // A null name shows as empty text rather than stale text.
        binding.name.text = name ?: ""
    }
}
