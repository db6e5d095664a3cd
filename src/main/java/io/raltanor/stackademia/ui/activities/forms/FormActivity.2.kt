package io.raltanor.stackademia.ui.activities.forms

/**
 * Request codes for starting the values and success screens; results are told apart by these
 * values, so the two must differ.
 */
private const val REQUEST_FORM_VALUES_SCREEN = 100
private const val REQUEST_FORM_SUCCESS_SCREEN = 200
