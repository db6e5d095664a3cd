package io.raltanor.stackademia.network

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.forms.FormResponseModel
import io.raltanor.stackademia.data.models.forms.SubmitFormRequestModel
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.promoted.PromotedContentPaperModel
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.network.request.CampaignProgressRequest
import io.raltanor.stackademia.network.request.onboarding.PromotedContentBody
import io.raltanor.stackademia.network.response.PromotedContentResponse
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.SimpleLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The log tag for this file's network calls.
 */
private const val PROMOTED_NETWORK_MANAGER_TAG = "Promoted Network Manager Tag"

/**
 * Tests and the start command point the app at a local ad server through this JVM property.
 */
private const val PROMOTED_BASE_URL_PROPERTY = "researcher.promoted.baseUrl"

/**
 * The client of the ad server (PromotedNetApi): the audience the ads are chosen for and the
 * promoted content of each location, which is kept in the database for the screens to place.
 * Every answer, and every failure, goes to the caller's listener.
 */
class PromotedNetworkManager private constructor() {

    interface PromotedNetAccessListener {
        fun onComplete(success: Boolean, message: String?, response: Response<*>?)
    }

    private val api: PromotedNetApi = Retrofit.Builder()
        .baseUrl((System.getProperty(PROMOTED_BASE_URL_PROPERTY) ?: ResearcherAPI.baseUrl).trimEnd('/') + "/")
        .client(OkHttpClient.Builder().addInterceptor(::applyTimeoutHeaders).build())
        .addConverterFactory(JsonObjectConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        // Retrofit only finds Android's main-thread executor on Dalvik, so it is set here.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(PromotedNetApi::class.java)

    /**
     * Fetches the ad server's audience record of the user and stores it.
     */
    fun getAudienceUser(listener: PromotedNetAccessListener) {
        api.getAudienceUserDetails(UserPrefs.getInstance().userID).enqueue(object : Callback<AudienceUser> {
            override fun onResponse(call: Call<AudienceUser>, response: Response<AudienceUser>) {
                val audienceUser = response.body()
                if (!response.isSuccessful || audienceUser == null) {
                    listener.onComplete(false, response.message(), response)
                    return
                }
                DatabaseAsync.saveAudienceUser(audienceUser, object : RealmCallbackListener {
                    override fun onComplete(message: String) = listener.onComplete(true, message, response)
                    override fun onFailure(message: String) = listener.onComplete(false, message, response)
                })
            }

            override fun onFailure(call: Call<AudienceUser>, t: Throwable) = failed(t, listener)
        })
    }

    /**
     * Fetches the promoted content of a location for the stored audience (completed first from the
     * user's onboarding choices) and stores it in place of the location's earlier ads. [id] fills
     * the request's id segment, the user's id when null. Feed ads already sent as pending seen are
     * [pendingSeenAds]; they are not stored again.
     */
    @JvmOverloads
    fun getPromotedContent(location: String, id: Long?, listener: PromotedNetAccessListener, pendingSeenAds: ArrayList<GuidanceContent>? = null) {
        DatabaseAsync.fillInAudienceUserDataGaps(location, object : RealmCallbackListener {
            override fun onComplete(message: String) = requestPromotedContent(location, id, listener, pendingSeenAds)
            override fun onFailure(message: String) = requestPromotedContent(location, id, listener, pendingSeenAds)
        })
    }

    private fun requestPromotedContent(location: String, id: Long?, listener: PromotedNetAccessListener, pendingSeenAds: ArrayList<GuidanceContent>?) {
        val audienceUser = GeneralQueries.getAudienceUser() ?: AudienceUser()
        api.getPromotedContent(id ?: UserPrefs.getInstance().userID, location, audienceUser).enqueue(object : Callback<PromotedContentResponse> {
            override fun onResponse(call: Call<PromotedContentResponse>, response: Response<PromotedContentResponse>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    listener.onComplete(false, response.message(), response)
                    return
                }
                GuidanceContentQueries.saveLocalGuidanceToRealm(body.content ?: emptyList(), location, pendingSeenAds, object : RealmCallbackListener {
                    override fun onComplete(message: String) = listener.onComplete(true, message, response)
                    override fun onFailure(message: String) = listener.onComplete(false, message, response)
                })
            }

            override fun onFailure(call: Call<PromotedContentResponse>, t: Throwable) = failed(t, listener)
        })
    }

    /**
     * Fetches the promoted content shown among the onboarding lists of [location] and stores it;
     * the listener gets the PromotedContentModel.
     */
    fun getPromotedContentForOnboarding(location: String, body: PromotedContentBody, listener: ResearcherGeneralListener) {
        api.getOnboardingPromotedContent(body.user_id ?: UserPrefs.getInstance().userID, location, body).enqueue(object : Callback<PromotedContentModel> {
            override fun onResponse(call: Call<PromotedContentModel>, response: Response<PromotedContentModel>) {
                val model = response.body()
                if (!response.isSuccessful || model == null) {
                    listener.onComplete(false, response.message(), null)
                    return
                }
                // The content reaches the listener even when storing it failed.
                GuidanceContentQueries.saveLocalGuidanceToRealm(model.content ?: emptyList(), location, null, object : RealmCallbackListener {
                    override fun onComplete(message: String) = listener.onComplete(true, message, model)
                    override fun onFailure(message: String) = listener.onComplete(true, message, model)
                })
            }

            override fun onFailure(call: Call<PromotedContentModel>, t: Throwable) {
                SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, t.message)
                listener.onComplete(false, t.message ?: "", null)
            }
        })
    }

    /**
     * Fetches the promoted content for a paper's reader, chosen by the paper's subjects, research
     * areas, topics and content type; the listener gets the PromotedContentPaperModel.
     */
    fun getPromotedContentForPaper(paperId: Int?, listener: ResearcherGeneralListener) {
        val paper = paperId?.let { PaperQueries.getPaper(it) }
        val audienceUser = GeneralQueries.getAudienceUser()
        val body = PromotedContentBody(
            user_id = UserPrefs.getInstance().userID,
            subject_ids = paper?.subjects?.mapNotNull { it.subject_id?.toLong() },
            research_areas = paper?.research_areas?.mapNotNull { it.research_area_id?.toLong() },
            topics = paper?.topics?.mapNotNull { it.topic },
            content_type = paper?.content_type,
            organisation_id = audienceUser?.university_id,
            position_id = audienceUser?.occupation_id
        )
        api.getPromotedContentForPaper(body).enqueue(object : Callback<PromotedContentPaperModel> {
            override fun onResponse(call: Call<PromotedContentPaperModel>, response: Response<PromotedContentPaperModel>) {
                val model = response.body()
                listener.onComplete(response.isSuccessful && model != null, response.message(), model)
            }

            override fun onFailure(call: Call<PromotedContentPaperModel>, t: Throwable) {
                SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, t.message)
                listener.onComplete(false, t.message ?: "", null)
            }
        })
    }

    /**
     * Sends the answers of a sponsored form; the listener gets the server's message as data.
     */
    fun submitForm(campaignId: Int, formData: JsonObject, listener: ResearcherGeneralListener) {
        val body = SubmitFormRequestModel(UserPrefs.getInstance().userID, campaignId, formData)
        api.submitForm(body).enqueue(object : Callback<FormResponseModel> {
            override fun onResponse(call: Call<FormResponseModel>, response: Response<FormResponseModel>) {
                val model = response.body()
                listener.onComplete(response.isSuccessful && model != null, response.message(), model?.message)
            }

            override fun onFailure(call: Call<FormResponseModel>, t: Throwable) {
                SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, t.message)
                listener.onComplete(false, t.message ?: "", null)
            }
        })
    }

    /**
     * Deletes the stored ads of a location.
     */
    fun resetAdsForLocation(location: String, listener: PromotedNetAccessListener?) {
        GuidanceContentQueries.deleteAllAds(location, object : RealmCallbackListener {
            override fun onComplete(message: String) {
                listener?.onComplete(true, message, null)
            }

            override fun onFailure(message: String) {
                listener?.onComplete(false, message, null)
            }
        })
    }

    /**
     * Sends campaign events and waits for the answer: null when the server could not be reached,
     * else whether it took them.
     */
    fun postCampaignProgress(request: CampaignProgressRequest): Boolean? = try {
        api.postProgress(UserPrefs.getInstance().userID, request).execute().isSuccessful
    } catch (e: JSONException) {
        // Only a successful reply's body is read, so the server took the events.
        SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, e.message)
        true
    } catch (e: IOException) {
        SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, e.message)
        null
    }

    private fun failed(t: Throwable, listener: PromotedNetAccessListener) {
        SimpleLogger.logError(PROMOTED_NETWORK_MANAGER_TAG, t.message)
        listener.onComplete(false, t.message, null)
    }

    /**
     * Applies the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers of a call (milliseconds)
     * and leaves them out of the request sent.
     */
    private fun applyTimeoutHeaders(chain: Interceptor.Chain): okhttp3.Response {
        var timedChain = chain
        val request = chain.request()
        request.header("CONNECT_TIMEOUT")?.toIntOrNull()?.let { timedChain = timedChain.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("READ_TIMEOUT")?.toIntOrNull()?.let { timedChain = timedChain.withReadTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("WRITE_TIMEOUT")?.toIntOrNull()?.let { timedChain = timedChain.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
        return timedChain.proceed(
            request.newBuilder().removeHeader("CONNECT_TIMEOUT").removeHeader("READ_TIMEOUT").removeHeader("WRITE_TIMEOUT").build()
        )
    }

    /**
     * Reads a JSONObject reply (postProgress), which Gson cannot build.
     */
    private object JsonObjectConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { JSONObject(it.string()) } else null
    }

    companion object {
        private var instance: PromotedNetworkManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PromotedNetworkManager = instance ?: PromotedNetworkManager().also { instance = it }
    }
}
