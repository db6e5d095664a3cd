/*
 * Tag that SimpleLogger.logError uses for this login screen's log entries.
 */
@file:JvmName("LoginActivityKt")

package io.raltanor.stackademia.ui.activities.login

const val LOGIN_ACTIVITY_TAG = "Login Activity Tag"
