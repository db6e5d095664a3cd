package io.raltanor.stackademia.util

/**
 * Milliseconds in a second.
 */
const val SECOND = 1000
