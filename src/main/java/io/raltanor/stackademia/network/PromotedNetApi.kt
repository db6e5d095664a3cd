/*
 * Declares the Retrofit calls to the ad server: a user's audience record, promoted content for a
 * location, an onboarding list or a paper, form submission and campaign seen events. Each method
 * only builds a Call, and nothing is sent until that Call is executed or enqueued.
 */
package io.raltanor.stackademia.network

import io.raltanor.stackademia.data.models.forms.FormResponseModel
import io.raltanor.stackademia.data.models.forms.SubmitFormRequestModel
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.promoted.PromotedContentPaperModel
import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser
import io.raltanor.stackademia.network.request.CampaignProgressRequest
import io.raltanor.stackademia.network.request.onboarding.PromotedContentBody
import io.raltanor.stackademia.network.response.PromotedContentResponse

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PromotedNetApi {

    /**
     * Retrofit rejects a null value for a path parameter, so userId must be set when the call is
     * built.
     */
    @HTTP(method = "GET", path = "advertising/audience/user/{user}")
    fun getAudienceUserDetails(@Path("user") userId: Long?): Call<AudienceUser>

    /**
     * These timeout headers are not sent. The client's interceptor turns them into 1000 ms connect
     * and read limits and removes them. A source of "a" with an id of 7 gives
     * advertising/promoted-content/a/7.
     */
    @Headers("CONNECT_TIMEOUT:1000", "READ_TIMEOUT:1000")
    @HTTP(method = "POST", path = "advertising/promoted-content/{source}/{id}", hasBody = true)
    fun getPromotedContent(@Path("id") id: Long?, @Path("source") source: String, @Body body: AudienceUser): Call<PromotedContentResponse>

    /**
     * Uses the same endpoint as getPromotedContent, but with a different body and reply model.
     */
    @Headers("CONNECT_TIMEOUT:1000", "READ_TIMEOUT:1000")
    @HTTP(method = "POST", path = "advertising/promoted-content/{source}/{id}", hasBody = true)
    fun getOnboardingPromotedContent(@Path("id") id: Long?, @Path("source") source: String, @Body body: PromotedContentBody): Call<PromotedContentModel>

    @POST("advertising/campaign-form/submit")
    fun submitForm(@Body body: SubmitFormRequestModel): Call<FormResponseModel>

    @Headers("CONNECT_TIMEOUT:1000", "READ_TIMEOUT:1000")
    @HTTP(method = "POST", path = "advertising/promoted-content/paper", hasBody = true)
    fun getPromotedContentForPaper(@Body body: PromotedContentBody): Call<PromotedContentPaperModel>

    /**
     * A JSONObject reply needs the client's own converter, because Gson cannot build one.
     */
    @HTTP(method = "POST", path = "advertising/campaign-progress/new-seen-events/{user}", hasBody = true)
    fun postProgress(
        @Path("user") userId: Long?,
        @Body body: CampaignProgressRequest
    ): Call<JSONObject>
}
