package io.raltanor.stackademia.network

/**
 * The log tag for this file's network calls.
 */
private const val PROMOTED_NETWORK_MANAGER_TAG = "Promoted Network Manager Tag"
