package io.raltanor.stackademia.data.models.onboarding.research_area

/**
 * All research areas, each with its subjects.
 */
data class ResearchAreasDataModel(
    val research_areas: List<ResearchAreaModel>
)
