package io.raltanor.stackademia.util

/**
 * Font size for a full abstract, in the unit of its callers.
 */
private const val DEFAULT_FULL_ABSTRACT_FONT_SIZE = 18f
