/*
 * Declares one integer request code, 99, for a storage permission request.
 */
package io.raltanor.stackademia.ui.activities

const val MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 99
