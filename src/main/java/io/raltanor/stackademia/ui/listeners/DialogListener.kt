package io.raltanor.stackademia.ui.listeners

/**
 * Buttons of the app's simple dialogs; each caller overrides the button its dialog has.
 */
interface DialogListener {
    /**
     * A button a caller does not override does nothing when clicked.
     */
    fun onPositiveButtonClicked() {}
    fun onOkButtonClicked() {}
}
