package io.raltanor.stackademia.ui.activities

/**
 * Request code for the record audio permission prompt, matched in the permission result.
 */
private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101
