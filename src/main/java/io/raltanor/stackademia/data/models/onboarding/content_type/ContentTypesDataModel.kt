package io.raltanor.stackademia.data.models.onboarding.content_type

/**
 * The content types of the user's journals.
 */
data class ContentTypesDataModel(
    val journal_content_types: List<ContentTypeModel>
)
