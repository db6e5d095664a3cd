package io.raltanor.stackademia.ui.listeners

/**
 * Result of a request whose data is a string, such as a share link.
 */
interface ResearcherStringListener {
    /**
     * data is nullable, so a caller needs a fallback when no string comes back.
     */
    fun onComplete(success: Boolean, message: String, data: String?)
}
