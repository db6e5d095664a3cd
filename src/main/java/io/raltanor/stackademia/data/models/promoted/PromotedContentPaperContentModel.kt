/*
 * Groups a nullable header_title, type and list of GuidanceContent campaigns;
 * PromotedContentPaperModel holds a list of these.
 */
package io.raltanor.stackademia.data.models.promoted

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

data class PromotedContentPaperContentModel(
    val header_title: String?,
    val type: String?,
    val campaigns: List<GuidanceContent>?
)
