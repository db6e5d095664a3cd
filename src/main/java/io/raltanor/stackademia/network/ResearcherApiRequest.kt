package io.raltanor.stackademia.network

import com.google.gson.JsonArray

import io.raltanor.stackademia.data.models.BookmarksFoldersModel
import io.raltanor.stackademia.data.models.EmptyModel
import io.raltanor.stackademia.data.models.RecipientModel
import io.raltanor.stackademia.data.models.SharedPapersModel
import io.raltanor.stackademia.data.models.UserTokenModel
import io.raltanor.stackademia.data.models.live_events.LiveEventsModel
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesModel
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationsModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreasModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectsModel
import io.raltanor.stackademia.data.models.onboarding.topic.TopicsModel
import io.raltanor.stackademia.data.models.onboarding.university.UniversitiesModel
import io.raltanor.stackademia.data.models.packages.PackageModel
import io.raltanor.stackademia.data.models.search.SearchDataModel
import io.raltanor.stackademia.data.models.user.UserExistsModel
import io.raltanor.stackademia.data.models.user.metrics.UserMetricsResponse
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.data.models.user.preferences.UserPreferences
import io.raltanor.stackademia.data.models.user.preferences.UserPreferencesData
import io.raltanor.stackademia.network.request.BookmarksFolderRequest
import io.raltanor.stackademia.network.request.ChangePasswordRequest
import io.raltanor.stackademia.network.request.DeleteAccountRequest
import io.raltanor.stackademia.network.request.ForgotPasswordRequest
import io.raltanor.stackademia.network.request.HideArticleRequest
import io.raltanor.stackademia.network.request.LoginRefreshRequest
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.network.request.MoveBookmarkRequest
import io.raltanor.stackademia.network.request.PaperEventRequest
import io.raltanor.stackademia.network.request.PaperFilterRequest
import io.raltanor.stackademia.network.request.PatchUserRequest
import io.raltanor.stackademia.network.request.PermissionsRequest
import io.raltanor.stackademia.network.request.PreferencesRequest
import io.raltanor.stackademia.network.request.SeenPapersRequest
import io.raltanor.stackademia.network.request.SharePaperRequest
import io.raltanor.stackademia.network.request.SharedPaperSeenRequest
import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest
import io.raltanor.stackademia.network.request.SubscribeRequest
import io.raltanor.stackademia.network.request.UserToolRequest
import io.raltanor.stackademia.network.request.filters.PatchFilter
import io.raltanor.stackademia.network.request.onboarding.OnboardingRequest
import io.raltanor.stackademia.network.request.onboarding.PackageRequest
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsRequest
import io.raltanor.stackademia.network.request.user.UserEngagementsRequest
import io.raltanor.stackademia.network.response.AppVersionResponse
import io.raltanor.stackademia.network.response.BookmarksFoldersObjectResponse
import io.raltanor.stackademia.network.response.BookmarksFoldersResponse
import io.raltanor.stackademia.network.response.DynamicLinkResponse
import io.raltanor.stackademia.network.response.HiddenPapersResponse
import io.raltanor.stackademia.network.response.LoginRefreshResponse
import io.raltanor.stackademia.network.response.OnboardingResponse
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.network.response.PapersExtensionsResponse
import io.raltanor.stackademia.network.response.PublisherResponse
import io.raltanor.stackademia.network.response.SeenPapersResponse
import io.raltanor.stackademia.network.response.SubscribeResponse
import io.raltanor.stackademia.network.response.UserRecipientsResponse
import io.raltanor.stackademia.network.response.UserResponse
import io.raltanor.stackademia.network.response.filters.FiltersResponse
import io.raltanor.stackademia.network.response.notifications.TopPaperNotificationsResponse
import io.raltanor.stackademia.network.response.proxy.GatewayResponse
import io.raltanor.stackademia.network.response.thesaurus.AutocompleteResponse
import io.raltanor.stackademia.network.response.user.UserResponseData

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin writes wildcard forms such as List<? extends T> into the Java signatures of some generic
 * parameters, and Retrofit builds each request from those signatures by reflection. This
 * annotation stops that, so every method exposes exact types such as List<Long> for the array
 * query keys and List<SeenPapersResponse> inside the Call results. Those exact types are then what
 * Retrofit uses to pick its parameter handling and response conversion.
 */
@JvmSuppressWildcards
interface ResearcherApiRequest {

    companion object {
        /**
         * Prefix for the v3 routes, among them users, users/devices, users/permissions,
         * papers/hidden, papers/seen, subscribe, and the folder and filter sort calls. Several
         * resources are reachable under both prefixes. For example, the one-argument
         * getPreferences reads v3/users/preferences and returns a list of PreferenceObject, while
         * its overload with a user id reads v4/users/{user_id}/preferences and returns
         * UserPreferencesData. Likewise, getUser and getUserV4 return different response types.
         * Callers must therefore pick the overload whose result type they can handle.
         */
        private const val secureApiVersionV3 = "v3"
        private const val secureApiVersionV4 = "v4"
    }

    /***
     * Login with email
     */
    @POST("login")
    fun login(@Body loginDetails: LoginRequest): Call<UserResponse>

    /***
     * Login refresh by email
     */
    @POST("login/refresh")
    fun loginRefresh(@Body emailLoginDetails: LoginRefreshRequest): Call<LoginRefreshResponse>

    /***
     * Get user data
     */
    @GET("$secureApiVersionV3/users")
    fun getUser(@Query("auth") auth: String): Call<UserResponse>

    /***
     * Get user data V4
     */
    @GET("$secureApiVersionV4/users/{user_id}")
    fun getUserV4(
        @Path("user_id") user_id: Long,
        @Query("auth") auth: String,
        @Query("full") full: Boolean?,
        @Query("engagement_limit") engagementLimit: Int?
    ): Call<UserResponseData>

    /***
     * Post viewing paper events
     */
    @HTTP(method = "POST", path = "$secureApiVersionV4/users/{user_id}/papers", hasBody = true)
    fun postPaperEvents(
        @Path("user_id") user_id: Long,
        @Body paperEventRequest: PaperEventRequest,
        @Query("auth") auth: String
    ): Call<Void>

    /***
     * Post hidden paper
     */
    @POST("$secureApiVersionV3/papers/hidden")
    fun postHideArticle(
        @Query("auth") auth: String,
        @Body articleRequest: HideArticleRequest
    ): Call<List<HiddenPapersResponse>>

    /***
     * Get hidden papers
     */
    @GET("$secureApiVersionV3/papers/hidden")
    fun getHiddenPapers(
        @Query("auth") auth: String,
        @Query("since") since: Int?
    ): Call<List<HiddenPapersResponse>>

    /***
     * Validate user token
     */
    @HTTP(method = "POST", path = "$secureApiVersionV3/users/token", hasBody = true)
    fun postUserToken(
        @Query("auth") auth: String,
        @Body userTokenModel: UserTokenModel
    ): Call<UserTokenModel>

    /***
     * Persist user to server
     */
    @HTTP(method = "PATCH", path = "$secureApiVersionV3/users", hasBody = true)
    fun patchUserDetails(
        @Query("auth") auth: String,
        @Body userRequest: PatchUserRequest
    ): Call<UserResponse>

    /***
     * Post commands to server
     */
    @POST("$secureApiVersionV3/users/tools")
    fun postUserTool(
        @Query("auth") auth: String,
        @Body userToolRequest: UserToolRequest
    ): Call<Void>

    /***
     * Check in
     */
    @GET("$secureApiVersionV4/check_in")
    fun checkIn(
        @Query("auth") auth: String
    ): Call<Void>

    /**
     * Register device to pusher's devices manager service
     */
    @POST("$secureApiVersionV3/users/devices")
    fun postDeviceIDForPusher(
        @Query("auth") auth: String,
        @Query("device_id") deviceID: String
    ): Call<Void>

    /**
     * Unregister device from pusher's devices manager service
     */
    @DELETE("$secureApiVersionV3/users/devices")
    fun deleteDeviceIDForPusher(
        @Query("auth") auth: String,
        @Query("device_id") deviceID: String
    ): Call<Void>

    /***
     * Forgot password
     */
    @POST("user/password/forgot")
    fun forgotPassword(@Body email: ForgotPasswordRequest): Call<Void>

    /**
     * Change password
     */
    @PATCH("$secureApiVersionV3/users/password")
    fun changePassword(
        @Query("auth") auth: String,
        @Body passwordRequest: ChangePasswordRequest
    ): Call<Void>

    /**
     * Ping
     */
    @GET("$secureApiVersionV4/ping")
    @Headers("CONNECT_TIMEOUT:3000", "READ_TIMEOUT:3000", "WRITE_TIMEOUT:3000")
    fun ping(@Query("delay")delay: Int? = null): Call<Void>

    /***
     * Gets app version
     */
    @GET("$secureApiVersionV3/app_version")
    @Headers(
        "CONNECT_TIMEOUT:3000",
        "READ_TIMEOUT:3000"
    )
    fun getAppVersion(
        @Query("auth") auth: String,
        @Query("build") build: Int?,
        @Query("platform") platform: String
    ): Call<AppVersionResponse>

    /**
     * Get papers, paginated with a cursor
     */
    @GET("$secureApiVersionV4/papers")
    fun getPapersPaged(
        @Query("auth") auth: String,
        @Query("filter_id") filterId: String,
        @Query("journal_id") journalId: Long?,
        @Query("all") all: Boolean?,
        @Query("open_only") open: Boolean?,
        @Query("engagement_percentage") engagementPercentage: Int?,
        @Query("limit") limit: Int?,
        @Query("since") since: Int?,
        @Query("hide_seen") hideSeen: Boolean?,
        @Query("next_cursor") nextCursor: Int?,
        @Query("search_keyword") searchKeyword: String?,
        @Query("search_author") searchAuthor: String?,
        @Query("sort_by") sort: String?,
        @Query("content_type") contentType: String?
    ): Call<PaperResponse>

    /**
     * Get dynamic link
     */
    @GET("v2/dynamic_link")
    fun getDynamicLink(
        @Query("platform") platform: String,
        @Query("type") type: String,
        @Query("paper_id") paperId: Int?
    ): Call<DynamicLinkResponse>

    /**
     * Get paper extensions
     */
    @GET("$secureApiVersionV4/papers/{paper_id}/extensions")
    fun getPaperExtensions(
        @Path("paper_id") paperId: Int?,
        @Query("auth") auth: String,
        @Query("campaign_id") campaignId: Long?,
        @Query("include_related_papers") includeRelatedPapers: Boolean?,
        @Query("include_related_content") includeRelatedContent: Boolean?,
        @Query("include_get_ftr") includeFTR: Boolean?
    ): Call<PapersExtensionsResponse>

    /**
     * Get single paper
     */
    @GET("$secureApiVersionV4/papers/{paper_id}")
    fun getSinglePaper(
        @Path("paper_id") paperId: Int?,
        @Query("auth") auth: String
    ): Call<PaperResponse>

    /**
     * Bookmark paper
     */
    @PUT("$secureApiVersionV4/library/papers/{paper_id}")
    fun bookmarkPaper(
        @Path("paper_id") paperId: Int?,
        @Query("auth") auth: String,
        @Body empty: EmptyModel
    ): Call<Void>

    /**
     * Un-bookmark paper
     */
    @DELETE("$secureApiVersionV4/library/papers/{paper_id}")
    fun unBookmarkPaper(
        @Path("paper_id") paperId: Int?,
        @Query("auth") auth: String
    ): Call<Void>

    /***
     * Move bookmark to folder
     */
    @PATCH("$secureApiVersionV4/library/papers/{paper_id}")
    fun moveBookmarkToFolder(
        @Path("paper_id") paperId: Int?,
        @Query("auth") auth: String,
        @Body moveBookmarkRequest: MoveBookmarkRequest
    ): Call<Void>

    /**
     * Get library
     */
    @GET("$secureApiVersionV4/library")
    fun getLibrary(
        @Query("auth") auth: String,
        @Query("limit") limit: Int?,
        @Query("folder_id") folderId: Long?,
        @Query("next_cursor") nextCursor: Int?,
        @Query("search") search: String
    ): Call<PaperResponse>

    /***
     * Add library folder
     */
    @POST("$secureApiVersionV4/library/folders")
    fun addLibraryFolder(
        @Query("auth") auth: String,
        @Body bookmarksFolderRequest: BookmarksFolderRequest
    ): Call<BookmarksFoldersResponse>

    /***
     * Rename library folder
     */
    @PATCH("$secureApiVersionV4/library/folders/{folder_id}")
    fun renameLibraryFolder(
        @Path("folder_id") folderId: Long?,
        @Query("auth") auth: String,
        @Body bookmarksFolderRequest: BookmarksFoldersObjectResponse
    ): Call<BookmarksFoldersModel>

    /***
     * Delete library folder
     */
    @DELETE("$secureApiVersionV4/library/folders/{folder_id}")
    fun deleteLibraryFolder(
        @Path("folder_id") folderId: Long?,
        @Query("auth") auth: String
    ): Call<Void>

    /***
     * Get library folders
     */
    @GET("$secureApiVersionV4/library/folders")
    fun getLibraryFolders(
        @Query("auth") auth: String
    ): Call<BookmarksFoldersResponse>

    /**
     * Make order for folders
     */
    @PATCH("$secureApiVersionV3/library/folders/sort")
    fun sortBookmarksFolders(
        @Query("auth") auth: String,
        @Body array: JsonArray
    ): Call<Void>

    /**
     * Make order for filters
     */
    @PATCH("$secureApiVersionV3/filters/sort")
    fun sortPaperFilters(
        @Query("auth") auth: String,
        @Body array: JsonArray
    ): Call<Void>

    /**
     * Get trending papers
     */
    @GET("$secureApiVersionV4/papers/trending")
    fun getTrendingPapers(
        @Query("auth") auth: String,
        @Query("subject_id") subjectId: Long?,
        @Query("subject_name") subjectName: String?,
        @Query("research_area_id") researchAreaId: Long?,
        @Query("research_area_name") researchAreaName: String?,
        @Query("since") since: Long?,
        @Query("limit") limit: Int?
    ): Call<PaperResponse>

    /***
     * Get live events
     */
    @GET("$secureApiVersionV4/live_events")
    fun getLiveEvents(
        @Query("auth") auth: String
    ): Call<LiveEventsModel>

    /**
     * Get new search results by term
     */
    @GET("$secureApiVersionV4/search")
    fun search(
        @Query("auth") auth: String,
        @Query("limit") limit: Int?,
        @Query("search") searchTerm: String,
        @Query("search_type") searchType: String
    ): Call<SearchDataModel>

    /***
     * GetAutocomplete
     */
    @GET("$secureApiVersionV4/thesaurus/autocomplete")
    fun getAutocomplete(
        @Query("auth") auth: String,
        @Query("limit") limit: Int?,
        @Query("term") search: String,
        @Query("term_type") type: String?
    ): Call<AutocompleteResponse>

    /***
     * Get user from search term
     */
    @GET("$secureApiVersionV3/users/search")
    fun getUserFromSearchTerm(
        @Query("auth") auth: String,
        @Query("search") search: String
    ): Call<ArrayList<RecipientModel>>

    /***
     * Post permissions
     */
    @POST("$secureApiVersionV3/users/permissions")
    fun setPermissions(
        @Query("auth") auth: String,
        @Body body: PermissionsRequest
    ): Call<Void>

    /***
     * Get permissions
     */
    @GET("$secureApiVersionV3/users/permissions")
    fun getPermissions(
        @Query("auth") auth: String
    ): Call<ArrayList<PreferenceObject>>

    /***
     * Post preferences
     */
    @POST("$secureApiVersionV3/users/preferences")
    fun setPreferences(
        @Query("auth") auth: String,
        @Body body: PreferencesRequest
    ): Call<Void>

    /***
     * PostPreferences
     */
    @POST("$secureApiVersionV4/users/{user_id}/preferences")
    fun postUserPreferences(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body body: UserPreferences
    ): Call<Void>

    /***
     * GetPreferences
     */
    @GET("$secureApiVersionV4/users/{user_id}/preferences")
    fun getPreferences(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String
    ): Call<UserPreferencesData>

    /***
     * Get preferences
     */
    @GET("$secureApiVersionV3/users/preferences")
    fun getPreferences(
        @Query("auth") auth: String
    ): Call<ArrayList<PreferenceObject>>

    /***
     * Get subscribed publications
     */
    @GET("$secureApiVersionV4/journals")
    fun getJournals(
        @Query("auth") auth: String,
        @Query("s_ids") s_ids: String?,
        @Query("content_types[]") contentTypes: List<String>,
        @Query("research_area_ids[]") researchAreaIds: List<Long>,
        @Query("next_cursor") nextCursor: Int?,
        @Query("limit") limit: Int?,
        @Query("search") searchName: String?,
        @Query("subscribed") subscribedOnly: Boolean?
    ): Call<PublicationsModel>

    /***
     * Get publications
     */
    @GET("$secureApiVersionV4/journals/{journal_id}")
    fun getJournal(
        @Path("journal_id") journalId: Long? = null,
        @Query("auth") auth: String,
        @Query("s_ids") s_ids: String?,
        @Query("content_types[]") contentTypes: List<String>,
        @Query("research_area_ids[]") researchAreaIds: List<Long>,
        @Query("next_cursor") nextCursor: Int?,
        @Query("limit") limit: Int?,
        @Query("search") searchName: String?,
        @Query("subscribed_only") subscribedOnly: Boolean?
    ): Call<PublicationsModel>

    /***
     * Post for buckets
     */
    @POST("$secureApiVersionV4/journals/buckets")
    fun getJournalsBuckets(
        @Query("auth") auth: String,
        @Query("subscribed") subscribedOnly: Boolean?,
        @Body publicationsBucketsRequest: PublicationsBucketsRequest,
        @Query("search") searchName: String?
    ): Call<PublicationsModel>

    /***
     * Post subscribe
     */
    @POST("$secureApiVersionV3/subscribe")
    fun subscribeToJournals(
        @Query("auth") auth: String,
        @Body subscribeRequest: SubscribeRequest
    ): Call<Void>

    /***
     * Post subscribed
     */
    @POST("$secureApiVersionV4/users/{user_id}/journals")
    fun postSubscribed(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body subscribeJournalIdsRequest: SubscribeJournalIdsRequest
    ): Call<SubscribeResponse>

    /***
     * Delete subscribed
     */
    @HTTP(method = "DELETE", path = "$secureApiVersionV4/users/{user_id}/journals", hasBody = true)
    fun deleteSubscribed(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body subscribeJournalIdsRequest: SubscribeJournalIdsRequest
    ): Call<SubscribeResponse>

    /***
     * Get occupations
     */
    @GET("$secureApiVersionV4/occupations")
    fun getOccupations(
        @Query("auth") auth: String
    ): Call<OccupationsModel>

    /***
     * Post engagements
     */
    @POST("$secureApiVersionV4/users/{user_id}/engagements")
    fun postUserEngagements(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body userEngagementsRequest: UserEngagementsRequest
    ): Call<Void>

    /***
     * Get subjects
     */
    @GET("$secureApiVersionV4/subjects")
    fun getSubjects(
        @Query("auth") auth: String,
        @Query("name") name: String?,
        @Query("limit") limit: Int?
    ): Call<SubjectsModel>

    /***
     * Get universities
     */
    @GET("$secureApiVersionV4/universities")
    fun getUniversities(
        @Query("auth") auth: String,
        @Query("name") name: String,
        @Query("limit") limit: Int?,
        @Query("next_cursor") nextCursor: Int?
    ): Call<UniversitiesModel>

    /***
     * Get university
     */
    @GET("$secureApiVersionV4/universities/{id}")
    fun getUniversity(
        @Path("id") id: Int,
        @Query("auth") auth: String
    ): Call<UniversitiesModel>

    /***
     * Finish onboarding
     */
    @POST("$secureApiVersionV4/users/{user_id}/onboarding")
    fun finishOnboarding(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body onboardingRequest: OnboardingRequest
    ): Call<OnboardingResponse>

    /***
     * Get publishers
     */
    @GET("publishers")
    fun getPublishers(
        @Query("since") since: Long?
    ): Call<List<PublisherResponse>>

    /***
     * Get user exists
     */
    @GET("$secureApiVersionV4/users/exists")
    fun getUserExists(
        @Query("auth_type") authType: String,
        @Query("auth_id") authId: String
    ): Call<UserExistsModel>

    /***
     * Get packages
     */
    @POST("$secureApiVersionV4/users/{user_id}/packages")
    fun getPackage(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body packageRequest: PackageRequest
    ): Call<PackageModel>

    /***
     * Get research areas
     */
    @GET("$secureApiVersionV4/research_areas")
    fun getResearchAreas(
        @Query("auth") auth: String,
        @Query("limit") limit: Int? = null
    ): Call<ResearchAreasModel>

    /***
     * Get topics
     */
    @GET("$secureApiVersionV4/topics")
    fun getTopics(
        @Query("auth") auth: String,
        @Query("ra_ids") ra_ids: String?,
        @Query("topic") topic: String?,
        @Query("next_cursor") nextCursor: Int?,
        @Query("limit") limit: Int?,
        @Query("onboarding") onboarding: Boolean? = false
    ): Call<TopicsModel>

    /***
     * Delete account
     */
    @HTTP(method = "DELETE", path = "$secureApiVersionV3/users", hasBody = true)
    fun deleteAccount(
        @Query("auth") auth: String,
        @Body deleteAccountRequest: DeleteAccountRequest
    ): Call<Void>

    /***
     * Get content types
     */
    @GET("$secureApiVersionV4/content_types")
    fun getContentTypes(
        @Query("auth") auth: String,
        @Query("s_ids") s_ids: String?,
        @Query("subscribed_only") subscribedOnly: Boolean?
    ): Call<ContentTypesModel>

    /***
     * Get user metrics
     */
    @GET("$secureApiVersionV4/users/{user_id}/metrics")
    fun getUserMetrics(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String
    ): Call<UserMetricsResponse>

    /***
     * Get top paper notifications
     */
    @GET("$secureApiVersionV4/users/{user_id}/notifications")
    fun getTopPaperNotifications(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String
    ): Call<TopPaperNotificationsResponse>

    /***
     * Post feed filter
     */
    @POST("$secureApiVersionV4/users/{user_id}/filters")
    fun postFilter(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String,
        @Body feedFilterBody: PaperFilterRequest
    ): Call<FiltersResponse>

    /***
     * Put feed filter
     */
    @PUT("$secureApiVersionV4/users/{user_id}/filters/{filter_id}")
    fun putFilter(
        @Path("user_id") userId: Long,
        @Path("filter_id") filterId: Int,
        @Query("auth") auth: String,
        @Body feedFilterBody: PaperFilterRequest
    ): Call<FiltersResponse>

    /***
     * Patch feed filter
     */
    @PATCH("$secureApiVersionV4/users/{user_id}/filters/{filter_id}")
    fun patchFilter(
        @Path("user_id") userId: Long,
        @Path("filter_id") filterId: Int,
        @Query("auth") auth: String,
        @Body feedFilterBody: PatchFilter
    ): Call<FiltersResponse>

    /***
     * Get feed filters
     */
    @GET("$secureApiVersionV4/users/{user_id}/filters")
    fun getFilters(
        @Path("user_id") userId: Long,
        @Query("auth") auth: String
    ): Call<FiltersResponse>

    /***
     * Delete feed filter
     */
    @DELETE("$secureApiVersionV4/users/{user_id}/filters/{filter_id}")
    fun deleteFilters(
        @Path("user_id") userId: Long,
        @Path("filter_id") filterId: Int,
        @Query("auth") auth: String
    ): Call<Void>

    /***
     * Get gateway servers
     */
    @GET("$secureApiVersionV4/domains")
    fun getDomain(): Call<GatewayResponse>

    /***
     * Get users recipients
     */
    @GET("papers/shared/recipients")
    fun getUsersRecipients(
        @Query("user_id") userId: Long?,
        @Query("limit") limit: Int?
    ): Call<List<UserRecipientsResponse>>

    /***
     * Get notice for user
     */
    @GET("papers/shared")
    fun getSharedPapers(
        @Query("user_id") userId: Long?,
        @Query("since") since: Int?,
        @Query("limit") limit: Int?
    ) : Call<List<SharedPapersModel>>

    /***
     * Get notice for one user
     */
    @GET("papers/shared/{share_id}")
    fun getSharedPaper(
        @Path("share_id") shareId: Int?,
        @Query("user_id") userId: Long?
    ) : Call<List<SharedPapersModel>>

    /***
     * Share paper with recipients
     */
    @POST("papers/shared")
    fun sharePaper(@Body shareRequest: SharePaperRequest): Call<ResponseBody>

    /***
     * Set seen paper
     */
    @POST("papers/shared/seen")
    fun sharedPaperSeen(@Body seenRequest: SharedPaperSeenRequest): Call<Void>

    /***
     * Post seen papers
     */
    @POST("$secureApiVersionV3/papers/seen")
    fun postSeenPapers(
        @Query("auth") auth: String?,
        @Body seenBody: SeenPapersRequest
    ) : Call<List<SeenPapersResponse>>

    /***
     * Get seen papers
     */
    @GET("$secureApiVersionV3/papers/seen")
    fun getSeenPapers(
        @Query("auth") auth: String?,
        @Query("since") since: Long?
    ) : Call<List<SeenPapersResponse>>
}
