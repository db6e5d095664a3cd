/*
 * Shows one research area in a list row, with its name and an icon chosen by its id.
 */
package io.raltanor.stackademia.ui.viewholder.publications

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.databinding.ListItemOnboardingCategoryBinding
import io.raltanor.stackademia.util.Utils

class ResearchAreasViewHolder(val binding: ListItemOnboardingCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(researchAreaModel: ResearchAreaModel) {
        binding.name.text = researchAreaModel.name
        // The icon is set only when the id is non-null; with a null id the image view is left as
        // it was.
        if (researchAreaModel.id != null) {
            binding.image.setImageResource(Utils.getResearchAreaResource(researchAreaModel.id!!, false))
        }
        Utils.applyFont(binding.root)
    }

}
