package io.raltanor.stackademia.data.models.onboarding.content_type

/**
 * Wrapper of the content types reply; data is null when the body has no "data" key.
 */
data class ContentTypesModel(
    val data: ContentTypesDataModel?
)
