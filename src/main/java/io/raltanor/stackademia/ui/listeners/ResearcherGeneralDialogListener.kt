package io.raltanor.stackademia.ui.listeners

/**
 * The general dialog was confirmed.
 */
interface ResearcherGeneralDialogListener {
    fun onEventClosed()
}
