package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.network.response.PaperResponse

/**
 * Result of a papers request, with the response when there is one.
 */
interface ResearcherPaperListener {
    /**
     * Callers must handle a null response, whatever success says.
     */
    fun onComplete(success: Boolean, message: String, response: PaperResponse?)
}
