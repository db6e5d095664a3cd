package io.raltanor.stackademia.data.models.onboarding.subject

/**
 * Wrapper of the subjects reply; data is null when the body has no "data" key.
 */
data class SubjectsModel(
    val data: SubjectsDataModel?
)
