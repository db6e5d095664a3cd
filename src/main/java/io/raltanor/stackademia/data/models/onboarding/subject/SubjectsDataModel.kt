package io.raltanor.stackademia.data.models.onboarding.subject

/**
 * Subjects matching the query; null when the reply carries none.
 */
data class SubjectsDataModel(
    val subjects: List<SubjectModel>?
)
