/*
 * Wraps the counts in a metrics field, which may be null.
 */
package io.raltanor.stackademia.data.models.user.metrics

data class UserMetricsData(
    val metrics: UserMetrics?
)
