/*
 * Groups a list of products under one type and title as an immutable value.
 */
package io.raltanor.stackademia.network.response.nano

data class FeaturedProduct(
        val products: List<Product>,
        val type: String,
        val title: String
)
