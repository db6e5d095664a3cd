package io.raltanor.stackademia.data.models.onboarding.research_area

/**
 * Wrapper of the research areas reply; data is null when the body has no "data" key.
 */
data class ResearchAreasModel(
    val data: ResearchAreasDataModel?
)
