/*
 * Carries the extra data returned for a paper: featured products, a getftr availability flag, an
 * optional UTM link, and optional related papers and related content.
 */
package io.raltanor.stackademia.network.response

import io.raltanor.stackademia.data.models.RelatedContentModel
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.network.response.nano.FeaturedProduct

data class PaperExtensionsData(
    val featured_products: List<FeaturedProduct>,
    val getftr_available: Boolean,
    val utm_url: String?,
    val related_papers: ArrayList<Paper>?,
    val related_content: ArrayList<RelatedContentModel>?
)
