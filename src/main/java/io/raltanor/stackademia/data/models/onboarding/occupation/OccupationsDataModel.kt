package io.raltanor.stackademia.data.models.onboarding.occupation

/**
 * The occupation groups; null when the reply carries none.
 */
data class OccupationsDataModel(
    val occupations: List<OccupationParentModel>?
)
