/*
 * Declares file-private constants for a schema version and a log tag.
 */
@file:JvmName("ResearcherAppKt")

package io.raltanor.stackademia

private const val REALM_SCHEMA_VERSION = 43L
private const val STACKADEMIA_ACTIVITY_TAG = "Stackademia Tag"
