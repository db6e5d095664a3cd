package io.raltanor.stackademia.data.models.onboarding.publication

/**
 * One ranking score of a journal.
 */
data class Ranking(
    val name: String?,
    val score: Double?
)
