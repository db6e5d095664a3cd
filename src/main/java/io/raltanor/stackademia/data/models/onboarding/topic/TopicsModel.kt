/*
 * Pairs nullable topic data with a nullable next_cursor integer; either field may be absent.
 */
package io.raltanor.stackademia.data.models.onboarding.topic

data class TopicsModel(
    val data: TopicsDataModel?,
    val next_cursor: Int?
)
