/*
 * Holds a nullable list of PaperContentType entries under the posted field.
 */
package io.raltanor.stackademia.data.models.papers

class PaperContentTypes(
    val posted: List<PaperContentType>?
)
