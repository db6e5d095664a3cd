package io.raltanor.stackademia.util

/**
 * An error reported to Crashlytics under a title, with the details its caller collected.
 */
class CustomCrashlyticsException(title: String, details: Map<String, Any?>?) : Exception("$title ${details ?: ""}")
