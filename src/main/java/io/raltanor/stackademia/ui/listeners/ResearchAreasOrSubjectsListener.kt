package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel

/**
 * Choices in the research-area and subject lists; each screen overrides the ones its lists send.
 */
interface ResearchAreasOrSubjectsListener {
    fun onResearchAreaClicked(researchArea: ResearchAreaModel) {}
    fun onSubjectClicked(id: Long, name: String?) {}
    /**
     * All three do nothing by default, so a choice a screen does not override is dropped.
     */
    fun onCheckedCountChanged(count: Int) {}
}
