package io.raltanor.stackademia.ui.fragments

/**
 * Caps the number of papers, presumably per request.
 */
private const val PAPERS_LIMIT = 10
