package io.raltanor.stackademia.ui.listeners

/**
 * Result of a request: success, a message, and the request's data when there is any.
 */
interface ResearcherGeneralListener {
    /**
     * data is Any?, so each caller casts it to its request's type and handles null.
     */
    fun onComplete(success: Boolean, message: String, data: Any?)
}
