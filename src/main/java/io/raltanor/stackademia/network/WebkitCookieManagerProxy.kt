package io.raltanor.stackademia.network

import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI

/**
 * A java.net CookieManager that keeps its cookies in the WebView's cookie store
 * (android.webkit.CookieManager), so plain HTTP connections and web pages share them.
 */
class WebkitCookieManagerProxy(store: CookieStore?, cookiePolicy: CookiePolicy) : java.net.CookieManager(store, cookiePolicy) {

    /**
     * The store given to the superclass is never read or written by put and get.
     */
    private val webkitCookieManager = android.webkit.CookieManager.getInstance()

    override fun put(uri: URI?, responseHeaders: Map<String?, List<String>>?) {
        if (uri == null || responseHeaders == null) return
        val url = uri.toString()
        for ((name, values) in responseHeaders) {
            // A null header name matches neither and is skipped.
            if (name.equals("Set-Cookie", true) || name.equals("Set-Cookie2", true)) {
                values.forEach { webkitCookieManager.setCookie(url, it) }
            }
        }
    }

    override fun get(uri: URI?, requestHeaders: Map<String?, List<String>>?): Map<String, List<String>> {
        // No URI or no cookie gives an empty map, so no Cookie header is added.
        val cookie = uri?.let { webkitCookieManager.getCookie(it.toString()) } ?: return emptyMap()
        return mapOf("Cookie" to listOf(cookie))
    }
}
