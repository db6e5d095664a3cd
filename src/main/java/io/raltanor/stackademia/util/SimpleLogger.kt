package io.raltanor.stackademia.util

import android.util.Log

/**
 * Writes the app's messages to the Android log. A null message is logged as "null".
 */
object SimpleLogger {

    private const val TAG = "Researcher"

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message.toString())
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        Log.e(tag ?: TAG, message.toString())
    }
}
