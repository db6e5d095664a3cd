/*
 * Wraps a nullable PackageDataModel as its only field, named data.
 */
package io.raltanor.stackademia.data.models.packages

data class PackageModel (
    val data: PackageDataModel?
)
