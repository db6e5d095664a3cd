package io.raltanor.stackademia.data

/**
 * Result callback with a message for either outcome.
 */
interface RealmCallbackListener {
    fun onComplete(message: String)
    fun onFailure(message: String)
}
