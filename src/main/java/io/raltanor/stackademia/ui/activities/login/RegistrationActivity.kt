package io.raltanor.stackademia.ui.activities.login

/**
 * Index of the end-side drawable in a TextView's compound drawables array (left, top, right,
 * bottom).
 */
const val DRAWABLE_RIGHT = 2
