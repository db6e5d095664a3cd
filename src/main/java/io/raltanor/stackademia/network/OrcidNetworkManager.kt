package io.raltanor.stackademia.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.raltanor.stackademia.network.response.OrcidPublicRecord
import io.raltanor.stackademia.util.SimpleLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Talks to ORCID: the sign-in page that gives an authorization code, the exchange of that code for
 * the user's ORCID iD and tokens, and the public record of an iD. Results come back on the main
 * thread as a Response whose body is the parsed JSON (null when the call failed).
 */
class OrcidNetworkManager private constructor() {

    /**
     * ORCID's answer to the code exchange.
     */
    class OrcidAccessResponse(
        val access_token: String?,
        val token_type: String?,
        val refresh_token: String?,
        val expires_in: Long?,
        val scope: String?,
        val name: String?,
        val orcid: String?
    )

    /**
     * One client for every call, so connections and threads are shared.
     */
    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * Every callback is posted here, so callers always run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getOrcIdAndToken(
        clientId: String,
        clientSecret: String,
        grantType: String,
        code: String?,
        redirectUri: String,
        callback: (Boolean, String?, Response<OrcidAccessResponse>) -> Unit
    ) {
        /**
         * A null code is sent as an empty value, so ORCID rejects it instead of the call failing
         * before it is sent.
         */
        val form = FormBody.Builder()
            .add("client_id", clientId)
            .add("client_secret", clientSecret)
            .add("grant_type", grantType)
            .add("code", code ?: "")
            .add("redirect_uri", redirectUri)
            .build()
        /**
         * Accept asks for JSON; the answer is parsed into OrcidAccessResponse.
         */
        val request = Request.Builder().url(url(TOKEN_URL)).header("Accept", JSON).post(form).build()
        send(request, OrcidAccessResponse::class.java, callback)
    }

    fun getFullProfile(orcid: String?, callback: (Boolean, String?, Response<OrcidPublicRecord>) -> Unit) {
        val request = Request.Builder().url("${url(PUBLIC_API_URL)}/$orcid/record").header("Accept", JSON).get().build()
        send(request, OrcidPublicRecord::class.java, callback)
    }

    private fun <T> send(request: Request, type: Class<T>, callback: (Boolean, String?, Response<T>) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                SimpleLogger.logError("OrcidNetworkManager", e.message)
                // A network failure becomes a 503 with an empty JSON body, so the callback always
                // gets a Response.
                val failed = Response.error<T>(503, ResponseBody.create(MediaType.get(JSON), ""))
                mainHandler.post { callback(false, e.message, failed) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                // The body can be read only once; a missing body counts as empty text.
                val text = response.body()?.string() ?: ""
                // Only a 2xx answer is parsed; JSON that does not match gives null, not an
                // exception.
                val body = if (response.isSuccessful) {
                    try {
                        gson.fromJson(text, type)
                    } catch (e: JsonParseException) {
                        null
                    }
                } else null
                val errorBody = ResponseBody.create(MediaType.get(JSON), text)
                // Parsed body means success; a 2xx answer that did not parse means 502 with the
                // raw text; any other status keeps its own code and text.
                val result: Response<T> = when {
                    body != null -> Response.success(body, response)
                    response.isSuccessful -> Response.error(502, errorBody) // an answer that is not the expected JSON
                    else -> Response.error(errorBody, response)
                }
                // The success flag is true only when a body was parsed.
                mainHandler.post { callback(body != null, response.message(), result) }
            }
        })
    }

    companion object {
        private const val JSON = "application/json"
        private const val CLIENT_ID = "YOUR_ORCID_CLIENT_ID"
        private const val REDIRECT_URI = "https://portal.example/orcid-landing"
        private const val AUTHORIZE_URL = "https://orcid.org/oauth/authorize"
        private const val TOKEN_URL = "https://orcid.org/oauth/token"
        private const val PUBLIC_API_URL = "https://pub.orcid.org/v3.0"
        /**
         * Tests point the app at a local ORCID stand-in through this JVM property: its base URL takes the
         * place of ORCID's hosts.
         */
        private const val BASE_URL_PROPERTY = "orcid.baseUrl"

        /**
         * With the property set to X followed by a slash, TOKEN_URL becomes X + "/oauth/token" and
         * PUBLIC_API_URL becomes X + "/v3.0"; only the scheme and host are replaced.
         */
        private fun url(real: String): String =
            System.getProperty(BASE_URL_PROPERTY)?.let { real.replaceFirst(Regex("^https://[^/]+"), it.trimEnd('/')) } ?: real

        private var instance: OrcidNetworkManager? = null

        /**
         * Synchronized so that two threads asking at once get the same instance.
         */
        @Synchronized
        fun getInstance(): OrcidNetworkManager = instance ?: OrcidNetworkManager().also { instance = it }

        /**
         * The ORCID sign-in page; after sign-in it redirects to REDIRECT_URI with the code.
         */
        fun getAuthCodeUrl(): String =
            "${url(AUTHORIZE_URL)}?client_id=$CLIENT_ID&response_type=code&scope=/authenticate&redirect_uri=$REDIRECT_URI"
    }
}
