/*
 * Outer envelope: reaching the counts means going through data, then metrics.
 */
package io.raltanor.stackademia.data.models.user.metrics

data class UserMetricsResponse(
    val data: UserMetricsData?
)
