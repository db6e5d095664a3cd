package io.raltanor.stackademia.network.request.onboarding

/**
 * Asks for the package (journals, feeds) that fits the chosen topics; types names the kinds of
 * items wanted.
 */
data class PackageRequest(
    val types: List<String>,
    val topics: List<String>?
)
