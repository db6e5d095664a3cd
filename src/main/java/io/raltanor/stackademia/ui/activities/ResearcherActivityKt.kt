/*
 * Declares a private request code, 300, usable only inside this file.
 */
package io.raltanor.stackademia.ui.activities

private const val REQUEST_GDPR_ACTION = 300
