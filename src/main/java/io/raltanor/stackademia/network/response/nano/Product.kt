/*
 * Describes one product by its campaign, supplier and link; name, url and the supplier's name and
 * image can be reassigned, while the ids and image_url are fixed.
 */
package io.raltanor.stackademia.network.response.nano

data class Product(
        val campaign_id: Int,
        val id: String,
        val image_url: String?,
        var name: String,
        val supplier_id: String,
        var supplier_image_url: String?,
        var supplier_name: String,
        var url: String
)
