/*
 * Holds a nullable list of promoted content sections; as a plain class, it compares by identity,
 * not by field values.
 */
package io.raltanor.stackademia.data.models.promoted

class PromotedContentPaperModel(
    val content: List<PromotedContentPaperContentModel>?,
)
