package io.raltanor.stackademia

private val STACKADEMIA_ACTIVITY_TAG = "Stackademia Tag"
/**
 * Bumping this number is needed whenever a Realm model changes shape.
 */
private val REALM_SCHEMA_VERSION = 33L
