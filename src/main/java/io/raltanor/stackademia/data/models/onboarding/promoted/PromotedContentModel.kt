package io.raltanor.stackademia.data.models.onboarding.promoted

import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

/**
 * Promoted content for the onboarding journal lists: either one list of content, or content per
 * research area, placed from start_index (1-based) every interval rows. Without start_index or
 * interval nothing is placed.
 */
data class PromotedContentModel(
    val start_index: Int?,
    val interval: Int?,
    val content: List<GuidanceContent>?,
    val research_areas: List<ResearchAreaModel>?
)
