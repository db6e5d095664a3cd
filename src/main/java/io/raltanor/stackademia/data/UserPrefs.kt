/*
 * Keeps the user's session, display settings, onboarding picks and notification state in
 * SharedPreferences, each property mapped to one private key with a fixed default. Reads go
 * straight to prefs on every access and each setter applies its own edit, so nothing is cached in
 * this class. The companion holds the single instance: setUpUserPrefs must run first, after which
 * getInstance and instance return it, and before that both throw IllegalStateException. A few
 * properties are aliases over another key, and a block of getX/setX methods lets Kotlin callers
 * use method syntax.
 */
package io.raltanor.stackademia.data

import android.content.SharedPreferences

//Shared preferences and in variable values
private const val notifications = "NOTIFICATIONS"
/**
 * These strings are the names stored on disk, so renaming one makes existing installs read that
 * value's default and leaves the old entry behind.
 */
private const val notifications_shared_papers = "NOTIFICATIONS_SHARED_PAPERS"
private const val notifications_filter_papers = "NOTIFICATIONS_FILTER_PAPERS"
private const val notifications_journal_papers = "NOTIFICATIONS_JOURNAL_PAPERS"
private const val notifications_trending_paper = "NOTIFICATIONS_TRENDING_PAPER"
private const val notifications_live_events = "NOTIFICATIONS_LIVE_EVENTS"
private const val new_shared_papers_indicator = "NEW_SHARED_PAPER_INDICATOR"
private const val REQUEST_PROXY = "USERPREFS_REQUEST_PROXY"
private const val PING_DELAY = "USERPREFS_PING_DELAY"
private const val journals_update = "USERPREFS_JOURNALS_UPDATE"
private const val journals_update_from_ad = "USERPREFS_JOURNALS_UPDATE_FROM_ad"
private const val seen_papers_changed = "USERPREFS_SEEN_PAPERS_CHANGED"
private const val sync_preferences = "SYNC_PREFERENCES"
private const val free_scroll = "USERPREFS_FREE_SCROLL"
private const val live_event_id = "live_event_id"
private const val show_ref_managers_view = "USERPREFS_SHOW_REF_MANAGERS_VIEW"


private const val user_just_logged_in = "USERPREFS_USER_JUST_LOGGED_IN"
private const val userprefs_hide_seen_papers = "USERPREFS_HIDE_SEEN_PAPERS"
private const val device_id = "DEVICE_ID"
private const val firebase_device_token = "FIREBASE_DEVICE_TOKEN"
//JWT
private const val JWT_ACCESSTOKEN = "jwt_accesstoken"
private const val JWT_REFRESHTOKEN = "jwt_refreshtoken"
private const val JWT_ACCESSTOKENEXPIRY = "jwt_accesstokenexpiry"


/**
 * The two flags read with different defaults: session restore false, NOT-terms migration true.
 */
private const val requires_session_restore = "requires_session_restore"
private const val requires_not_terms_migration = "requires_not_terms_migration"

private const val user_id = "USERPREFS_USER_ID"
private const val user_logged_in = "USERPREFS_USER_LOGGED_IN"
private const val new_user = "USERPREFS_NEW_USER"
private const val user_display_name = "USERPREFS_USER_NAME"
private const val user_email = "USERPREFS_USER_EMAIL"
private const val user_photo = "USERPREFS_USER_PHOTO"
private const val auth_type = "USERPREFS_AUTH_TYPE"
private const val auth_id = "USERPREFS_AUTH_ID"
private const val user_gdpr_permission = "USERPREFS_USER_GDPR_PERMISSION"
private const val user_email_marketing = "USERPREFS_USER_EMAIL_MARKETING"
private const val app_version_code = "USERPREFS_APP_VERSION_CODE"
private const val first_time_run = "USERPREFS_FIRST_TIME_RUN"
private const val invite_token = "USERPREFS_INVITE_TOKEN"
private const val adjust_deeplink = "USERPREFS_ADJUST_DEEPLINK"
private const val google_play_advertising_id = "USERPREFS_GOOGLE_PLAY_ADVERTISING_ID"
private const val user_night_mode = "USERPREFS_USER_NIGHT_MODE"
private const val font_size_multi = "USERPREFS_FONT_SIZE_MULTI"
private const val view_choice = "USERPREFS_VIEW_CHOICE"
private const val user_visits = "USERPREFS_USER_VISITS"
private const val app_launches = "USERPREFS_APP_LAUNCHES"
private const val app_launched_date = "USERPREFS_APP_LAUNCHED_DATE"
private const val lapsed_user_notification_sent = "USERPREFS_LAPSED_USER_NOTIFICATION_SENT"
private const val add_filter_notification_date = "USERPREFS_ADD_FILTER_NOTIFICATION_DATE"
private const val primary_lapsed_notification_date = "USERPREFS_PRIMARY_LAPSED_NOTIFICATION_DATE"
private const val institutional_access_mode = "USERPREFS_INSTITUTIONAL_ACCESS_MODE"
private const val profile_ia_available_seen = "USERPREFS_PROFILE_INSTITUTIONAL_ACCESS_AVAILABLE_SEEN"
private const val profile_ia_unavailable_seen = "USERPREFS_PROFILE_INSTITUTIONAL_ACCESS_UNAVAILABLE_SEEN"
private const val orcid_sync_dismissed = "USERPREFS_ORCID_SYNC_DISMISSED"
private const val sync_tools = "USERPREFS_SYNC_TOOLS"
private const val sync_tools_list = "USERPREFS_SYNC_TOOLS_LIST"
private const val show_main_indicator = "USERPREFS_SHOW_MAIN_INDICATOR"
private const val bookmark_tooltip = "USERPREFS_BOOKMARK_TOOLTIP"
private const val onboarding_research_areas = "USERPREFS_ONBOARDING_RESEARCH_AREAS"
private const val onboarding_subjects = "USERPREFS_ONBOARDING_SUBJECTS"
private const val user_selected_research_area = "USERPREFS_USER_SELECTED_RESEARCH_AREA"
private const val has_ever_bookmarked = "USERPREFS_HAS_EVER_BOOKMARKED"
private const val has_visited_filter_page = "USERPREFS_HAS_VISITED_FILTER_PAGE"
private const val has_visited_bookmark_page = "USERPREFS_HAS_VISITED_BOOKMARK_PAGE"

/**
 * The user's settings and session, kept in the SharedPreferences the Application hands to
 * setUpUserPrefs. Kotlin callers use some members both as properties and in the getX()/setX()
 * form: those method forms are at the end, hidden from Java, which calls the properties' own
 * accessors.
 */
class UserPrefs private constructor(private val prefs: SharedPreferences) {

    /**
     * Each setter opens its own editor and calls apply: the in-memory value changes at once and
     * the disk write happens later in the background, so a read right after a set returns the new
     * value.
     */
    private fun edit(change: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(change).apply()

    /**
     * A missing key reads as null; the String? setters below pass null through putString, which
     * removes the key.
     */
    private fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * Ids are kept as a string set, e.g. {"4","9"} reads back as {4, 9}; a missing key gives null,
     * and an entry that isn't a whole number makes toLong throw.
     */
    private fun getIds(key: String): Set<Long>? = prefs.getStringSet(key, null)?.map { it.toLong() }?.toSet()

    /**
     * A null set removes the key, as putStringSet does for null, so the getter then gives null; an
     * empty set is stored and reads back empty.
     */
    private fun putIds(key: String, ids: Set<Long>?) = edit { putStringSet(key, ids?.map { it.toString() }?.toSet()) }

    //region Session
    /** -1 while nobody is logged in. */
    var userID: Long
        get() = prefs.getLong(user_id, -1L)
        set(value) = edit { putLong(user_id, value) }

    /**
     * Defaults to false, so a fresh install reads as logged out while userID reads its own default
     * of -1.
     */
    var userLoggedIn: Boolean
        get() = prefs.getBoolean(user_logged_in, false)
        set(value) = edit { putBoolean(user_logged_in, value) }

    var newUser: Boolean
        get() = prefs.getBoolean(new_user, false)
        set(value) = edit { putBoolean(new_user, value) }

    /**
     * putString with null removes the key, so setting null here and in the other String? setters
     * reads back as null rather than an empty string.
     */
    var userEmail: String?
        get() = getString(user_email)
        set(value) = edit { putString(user_email, value) }

    var userPhoto: String?
        get() = getString(user_photo)
        set(value) = edit { putString(user_photo, value) }

    /**
     * Callers store either the server's code ("GG", "FB", ...) or the local sign-in type
     * (0 Google, 1 Facebook, 2 email); it is kept as its text and never null.
     */
    var authType: Any
        get() = prefs.getString(auth_type, null) ?: ""
        set(value) = edit { putString(auth_type, value.toString()) }

    var authId: String?
        get() = getString(auth_id)
        set(value) = edit { putString(auth_id, value) }

    var jwtAccessToken: String?
        get() = getString(JWT_ACCESSTOKEN)
        set(value) = edit { putString(JWT_ACCESSTOKEN, value) }

    /** The same value as jwtAccessToken, under the name some callers use. */
    var JWTAccessToken: String?
        get() = jwtAccessToken
        set(value) { jwtAccessToken = value }

    var jwtRefreshToken: String?
        get() = getString(JWT_REFRESHTOKEN)
        set(value) = edit { putString(JWT_REFRESHTOKEN, value) }

    /** null when no expiry is stored. */
    var jwtAccessTokenExpiry: Long?
        get() = if (prefs.contains(JWT_ACCESSTOKENEXPIRY)) prefs.getLong(JWT_ACCESSTOKENEXPIRY, 0L) else null
        set(value) = edit { if (value == null) remove(JWT_ACCESSTOKENEXPIRY) else putLong(JWT_ACCESSTOKENEXPIRY, value) }

    /** The same value as jwtAccessTokenExpiry, under the name some callers use. */
    var JWTAccessTokenExpiry: Long?
        get() = jwtAccessTokenExpiry
        set(value) { jwtAccessTokenExpiry = value }

    var requireSessionRestore: Boolean
        get() = prefs.getBoolean(requires_session_restore, false)
        set(value) = edit { putBoolean(requires_session_restore, value) }

    /** True until the feeds' "NOT" terms have been moved into their excludes once. */
    var migrateNotTerms: Boolean
        get() = prefs.getBoolean(requires_not_terms_migration, true)
        set(value) = edit { putBoolean(requires_not_terms_migration, value) }

    var appVersionCode: Int
        get() = prefs.getInt(app_version_code, 0)
        set(value) = edit { putInt(app_version_code, value) }

    /**
     * As with every non-null property here, a missing key and a stored default look the same to
     * callers; among the Boolean and Long values, only jwtAccessTokenExpiry and
     * userEmailMarketingPreferences use contains to tell the two apart.
     */
    var firstTimeRun: Boolean
        get() = prefs.getBoolean(first_time_run, false)
        set(value) = edit { putBoolean(first_time_run, value) }

    var inviteToken: String?
        get() = getString(invite_token)
        set(value) = edit { putString(invite_token, value) }

    var userGDPRPermission: Boolean
        get() = prefs.getBoolean(user_gdpr_permission, false)
        set(value) = edit { putBoolean(user_gdpr_permission, value) }

    /** null until the user has made a choice. */
    var userEmailMarketingPreferences: Boolean?
        get() = if (prefs.contains(user_email_marketing)) prefs.getBoolean(user_email_marketing, false) else null
        set(value) = edit { if (value == null) remove(user_email_marketing) else putBoolean(user_email_marketing, value) }

    /**
     * All three values go into one editor and one apply, so they change together;
     * user_display_name is written only here, and a null argument removes its key.
     */
    fun setUserDetails(name: String?, email: String?, photo: String?) = edit {
        putString(user_display_name, name)
        putString(user_email, email)
        putString(user_photo, photo)
    }

    /** Clears every stored value; callers that keep the session write it back afterwards. */
    fun resetPrefs() = prefs.edit().clear().apply()
    //endregion

    //region Devices and links
    var deviceId: String?
        get() = getString(device_id)
        set(value) = edit { putString(device_id, value) }

    var firebaseDeviceToken: String?
        get() = getString(firebase_device_token)
        set(value) = edit { putString(firebase_device_token, value) }

    var googlePlayStoreAdvertisingID: String?
        get() = getString(google_play_advertising_id)
        set(value) = edit { putString(google_play_advertising_id, value) }

    var adjustDeeplink: String?
        get() = getString(adjust_deeplink)
        set(value) = edit { putString(adjust_deeplink, value) }

    var shouldRequestProxy: Boolean
        get() = prefs.getBoolean(REQUEST_PROXY, false)
        set(value) = edit { putBoolean(REQUEST_PROXY, value) }

    /** -1 when no live event is playing. */
    var liveEventId: Int
        get() = prefs.getInt(live_event_id, -1)
        set(value) = edit { putInt(live_event_id, value) }
    //endregion

    //region Display
    var userNightMode: Boolean
        get() = prefs.getBoolean(user_night_mode, false)
        set(value) = edit { putBoolean(user_night_mode, value) }

    /** Multiplier of the abstract's font size, 1 for 100%. */
    var fontSizeMulti: Float
        get() = prefs.getFloat(font_size_multi, 1f)
        set(value) = edit { putFloat(font_size_multi, value) }

    /** Feed layout: 0 expanded, 1 list, 2 free scroll. */
    var viewChoice: Int
        get() = prefs.getInt(view_choice, 0)
        set(value) = edit { putInt(view_choice, value) }

    var freeScroll: Boolean
        get() = prefs.getBoolean(free_scroll, false)
        set(value) = edit { putBoolean(free_scroll, value) }

    var hideSeenPapers: Boolean
        get() = prefs.getBoolean(userprefs_hide_seen_papers, false)
        set(value) = edit { putBoolean(userprefs_hide_seen_papers, value) }

    /**
     * The two seen flags below use separate keys and both default to false, so setting one leaves
     * the other unchanged.
     */
    var institutionalAccessMode: Boolean
        get() = prefs.getBoolean(institutional_access_mode, false)
        set(value) = edit { putBoolean(institutional_access_mode, value) }

    var profileInstitutionalAccessAvailableSeen: Boolean
        get() = prefs.getBoolean(profile_ia_available_seen, false)
        set(value) = edit { putBoolean(profile_ia_available_seen, value) }

    var profileInstitutionalAccessUnavailableSeen: Boolean
        get() = prefs.getBoolean(profile_ia_unavailable_seen, false)
        set(value) = edit { putBoolean(profile_ia_unavailable_seen, value) }

    var orcidSyncDismissed: Boolean
        get() = prefs.getBoolean(orcid_sync_dismissed, false)
        set(value) = edit { putBoolean(orcid_sync_dismissed, value) }

    /**
     * Defaults to true, so the view shows on a fresh install until this is set false;
     * bookmarkTooltip, showMainIndicator and the notification switches share this true default.
     */
    var showRefManagersView: Boolean
        get() = prefs.getBoolean(show_ref_managers_view, true)
        set(value) = edit { putBoolean(show_ref_managers_view, value) }

    var syncTools: Boolean
        get() = prefs.getBoolean(sync_tools, false)
        set(value) = edit { putBoolean(sync_tools, value) }

    /** The reference managers whose sync failed, as a JSON array. */
    var syncToolsList: String
        get() = prefs.getString(sync_tools_list, null) ?: ""
        set(value) = edit { putString(sync_tools_list, value) }

    /** The pink dot on the feed tab, shown until the drawer is first opened. */
    var showMainIndicator: Boolean
        get() = prefs.getBoolean(show_main_indicator, true)
        set(value) = edit { putBoolean(show_main_indicator, value) }

    var newSharedPaperIndicator: Boolean
        get() = prefs.getBoolean(new_shared_papers_indicator, false)
        set(value) = edit { putBoolean(new_shared_papers_indicator, value) }

    var bookmarkTooltip: Boolean
        get() = prefs.getBoolean(bookmark_tooltip, true)
        set(value) = edit { putBoolean(bookmark_tooltip, value) }

    /**
     * journalsUpdate and journalsUpdateFromAd use separate keys, so setting one leaves the other
     * unchanged.
     */
    var journalsUpdate: Boolean
        get() = prefs.getBoolean(journals_update, false)
        set(value) = edit { putBoolean(journals_update, value) }

    var journalsUpdateFromAd: Boolean
        get() = prefs.getBoolean(journals_update_from_ad, false)
        set(value) = edit { putBoolean(journals_update_from_ad, value) }

    var hasEverBookmarked: Boolean
        get() = prefs.getBoolean(has_ever_bookmarked, false)
        set(value) = edit { putBoolean(has_ever_bookmarked, value) }

    var hasVisitedFilterPage: Boolean
        get() = prefs.getBoolean(has_visited_filter_page, false)
        set(value) = edit { putBoolean(has_visited_filter_page, value) }

    var hasVisitedBookmarkPage: Boolean
        get() = prefs.getBoolean(has_visited_bookmark_page, false)
        set(value) = edit { putBoolean(has_visited_bookmark_page, value) }
    //endregion

    //region Onboarding
    var onboardingResearchAreas: Set<Long>?
        get() = getIds(onboarding_research_areas)
        set(value) = putIds(onboarding_research_areas, value)

    /**
     * Assigning an empty set keeps the key with no entries and reads back as an empty set, while
     * null removes it and reads back null.
     */
    var onboardingSubjects: Set<Long>?
        get() = getIds(onboarding_subjects)
        set(value) = putIds(onboarding_subjects, value)

    var userSelectedResearchArea: Boolean
        get() = prefs.getBoolean(user_selected_research_area, false)
        set(value) = edit { putBoolean(user_selected_research_area, value) }
    //endregion

    //region Notifications and visits
    // The key constant has the property's name, so it is named with its package here.
    var notifications: Boolean
        get() = prefs.getBoolean(io.raltanor.stackademia.data.notifications, true)
        set(value) = edit { putBoolean(io.raltanor.stackademia.data.notifications, value) }

    /** The app's own notifications switch, which is the "notifications" preference. */
    val appNotifications: Boolean
        get() = notifications

    var notificationsSharedPaper: Boolean
        get() = prefs.getBoolean(notifications_shared_papers, true)
        set(value) = edit { putBoolean(notifications_shared_papers, value) }

    var notificationsTrendingPaper: Boolean
        get() = prefs.getBoolean(notifications_trending_paper, true)
        set(value) = edit { putBoolean(notifications_trending_paper, value) }

    /** Ids of the feeds that notify, as a JSON array. */
    var notificationsFilterPapers: String?
        get() = getString(notifications_filter_papers)
        set(value) = edit { putString(notifications_filter_papers, value) }

    /** Ids of the journals that notify, as a JSON array. */
    var notificationsJournalPapers: String?
        get() = getString(notifications_journal_papers)
        set(value) = edit { putString(notifications_journal_papers, value) }

    /** The preference names (a JSON array) still to be sent to the server. */
    var syncPreferences: String?
        get() = getString(sync_preferences)
        set(value) = edit { putString(sync_preferences, value) }

    /** Whether a list of preferences to sync has been stored. */
    val syncPreferencesBool: Boolean
        get() = prefs.contains(sync_preferences)

    var userVisits: Int
        get() = prefs.getInt(user_visits, 0)
        set(value) = edit { putInt(user_visits, value) }

    var appLaunches: Int
        get() = prefs.getInt(app_launches, 0)
        set(value) = edit { putInt(app_launches, value) }

    /** Midnight of the day appLaunches last grew, in milliseconds. */
    var appLaunchedDate: Long
        get() = prefs.getLong(app_launched_date, 0L)
        set(value) = edit { putLong(app_launched_date, value) }

    /**
     * Defaults to false; the two notification dates beside it default to 0, meaning none recorded.
     */
    var lapsedUserNotificationSent: Boolean
        get() = prefs.getBoolean(lapsed_user_notification_sent, false)
        set(value) = edit { putBoolean(lapsed_user_notification_sent, value) }

    var addFilterNotificationDate: Long
        get() = prefs.getLong(add_filter_notification_date, 0L)
        set(value) = edit { putLong(add_filter_notification_date, value) }

    var primaryLapsedNotificationDate: Long
        get() = prefs.getLong(primary_lapsed_notification_date, 0L)
        set(value) = edit { putLong(primary_lapsed_notification_date, value) }

    /** The same value as primaryLapsedNotificationDate, under the spelling one caller uses. */
    var primaryLapesedNotificationDate: Long
        get() = primaryLapsedNotificationDate
        set(value) { primaryLapsedNotificationDate = value }
    //endregion

    //region Method forms for Kotlin callers
    @JvmSynthetic @JvmName("userIDOf") fun getUserID() = userID
    @JvmSynthetic @JvmName("viewChoiceOf") fun getViewChoice() = viewChoice
    @JvmSynthetic @JvmName("userGDPRPermissionOf") fun getUserGDPRPermission() = userGDPRPermission
    @JvmSynthetic @JvmName("userGDPRPermissionTo") fun setUserGDPRPermission(value: Boolean) { userGDPRPermission = value }
    @JvmSynthetic @JvmName("userEmailMarketingPreferencesOf") fun getUserEmailMarketingPreferences() = userEmailMarketingPreferences
    @JvmSynthetic @JvmName("userEmailMarketingPreferencesTo") fun setUserEmailMarketingPreferences(value: Boolean?) { userEmailMarketingPreferences = value }
    @JvmSynthetic @JvmName("userEmailTo") fun setUserEmail(value: String?) { userEmail = value }
    @JvmSynthetic @JvmName("authIdTo") fun setAuthId(value: String?) { authId = value }
    /**
     * Left visible to Java: it takes an int while the authType setter takes Object, so the
     * signatures don't clash; setAuthType(2) stores "2".
     */
    fun setAuthType(value: Int) { authType = value }
    @JvmSynthetic @JvmName("newUserTo") fun setNewUser(value: Boolean) { newUser = value }
    @JvmSynthetic @JvmName("userNightModeTo") fun setUserNightMode(value: Boolean) { userNightMode = value }
    @JvmSynthetic @JvmName("journalsUpdateTo") fun setJournalsUpdate(value: Boolean) { journalsUpdate = value }
    @JvmSynthetic @JvmName("newSharedPaperIndicatorTo") fun setNewSharedPaperIndicator(value: Boolean) { newSharedPaperIndicator = value }
    @JvmSynthetic @JvmName("showMainIndicatorTo") fun setShowMainIndicator(value: Boolean) { showMainIndicator = value }
    @JvmSynthetic @JvmName("institutionalAccessModeTo") fun setInstitutionalAccessMode(value: Boolean) { institutionalAccessMode = value }
    @JvmSynthetic @JvmName("profileInstitutionalAccessAvailableSeenTo") fun setProfileInstitutionalAccessAvailableSeen(value: Boolean) { profileInstitutionalAccessAvailableSeen = value }
    @JvmSynthetic @JvmName("profileInstitutionalAccessUnavailableSeenTo") fun setProfileInstitutionalAccessUnavailableSeen(value: Boolean) { profileInstitutionalAccessUnavailableSeen = value }
    @JvmSynthetic @JvmName("shouldRequestProxyTo") fun setShouldRequestProxy(value: Boolean) { shouldRequestProxy = value }
    @JvmSynthetic @JvmName("onboardingSubjectsTo") fun setOnboardingSubjects(value: Set<Long>?) { onboardingSubjects = value }
    @JvmSynthetic @JvmName("userSelectedResearchAreaTo") fun setUserSelectedResearchArea(value: Boolean) { userSelectedResearchArea = value }
    //endregion

    companion object {
        /**
         * Set by setUpUserPrefs; a second call replaces the instance for later readers.
         */
        private var userPrefs: UserPrefs? = null

        /** Called once by the Application before anything reads a preference. */
        fun setUpUserPrefs(prefs: SharedPreferences) {
            userPrefs = UserPrefs(prefs)
        }

        /**
         * Throws until setUpUserPrefs has run, so anything reading a preference earlier, such as
         * SegmentEvents when updateUserIdentity runs during its construction, fails instead of
         * reading defaults.
         */
        fun getInstance(): UserPrefs = userPrefs ?: throw IllegalStateException("UserPrefs.setUpUserPrefs has not run")

        /**
         * The property's getter would compile to getInstance() and clash with the function above,
         * so it is renamed instanceOf and hidden from Java, which calls getInstance() directly.
         */
        val instance: UserPrefs
            @JvmSynthetic @JvmName("instanceOf") get() = getInstance()
    }
}
