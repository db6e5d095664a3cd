package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.network.request.LoginRequest

/**
 * How the shared login steps talk back to the login screens.
 */
interface LoginListener {
    fun showLoadingUI(show: Boolean)
    /**
     * Both of these do nothing by default, so only showLoadingUI must be implemented.
     */
    fun showGDPR(loginRequest: LoginRequest) {}
    fun showUserMessage(message: String) {}
}
