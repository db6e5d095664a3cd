/*
 * Shows one row per research area, in the order of the given list, and passes a tapped row's area
 * to the listener. Each bind replaces the click listener on the reused row view, so a recycled row
 * reports the area it now shows.
 */
package io.raltanor.stackademia.ui.adapter.publications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.databinding.ListItemOnboardingCategoryBinding
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener
import io.raltanor.stackademia.ui.viewholder.publications.ResearchAreasViewHolder

/**
 * The research areas to browse journals by; a tap opens the area through the listener.
 */
class ResearchAreasAdapter(
    private val researchAreas: List<ResearchAreaModel>,
    private val listener: ResearchAreasOrSubjectsListener
) : RecyclerView.Adapter<ResearchAreasViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResearchAreasViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself and
        // attaching it here would add it twice.
        val binding = DataBindingUtil.inflate<ListItemOnboardingCategoryBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_onboarding_category, parent, false)
        return ResearchAreasViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResearchAreasViewHolder, position: Int) {
        val researchArea = researchAreas[position]
        holder.bind(researchArea)
        holder.itemView.setOnClickListener {
            // Sends the area captured at bind time; the position is not read again when the tap
            // comes.
            listener.onResearchAreaClicked(researchArea)
        }
    }

    override fun getItemCount(): Int = researchAreas.size
}
