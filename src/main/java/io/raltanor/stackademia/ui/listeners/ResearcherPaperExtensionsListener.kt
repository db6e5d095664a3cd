/*
 * Callback reporting success or failure with a message and optional PaperExtensionsData.
 */
package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.network.response.PaperExtensionsData

interface ResearcherPaperExtensionsListener {
    /**
     * Data defaults to null, so callers may pass only success and message.
     */
    fun onComplete(success: Boolean, message: String, paperExtensionsData: PaperExtensionsData? = null)
}
