package io.raltanor.stackademia.data

//Shared preferences and in variable values
private const val notifications = "NOTIFICATIONS"
private const val notifications_shared_papers = "NOTIFICATIONS_SHARED_PAPERS"
private const val notifications_filter_papers = "NOTIFICATIONS_FILTER_PAPERS"
private const val notifications_journal_papers = "NOTIFICATIONS_JOURNAL_PAPERS"
private const val notifications_trending_paper = "NOTIFICATIONS_TRENDING_PAPER"
private const val notifications_live_events = "NOTIFICATIONS_LIVE_EVENTS"
private const val new_shared_papers_indicator = "NEW_SHARED_PAPER_INDICATOR"
private const val REQUEST_PROXY = "USERPREFS_REQUEST_PROXY"
private const val PING_DELAY = "USERPREFS_PING_DELAY"
private const val journals_update = "USERPREFS_JOURNALS_UPDATE"
/**
 * Suffix is lowercase "ad", unlike the other keys, and must stay so to read existing values.
 */
private const val journals_update_from_ad = "USERPREFS_JOURNALS_UPDATE_FROM_ad"
private const val seen_papers_changed = "USERPREFS_SEEN_PAPERS_CHANGED"
private const val sync_preferences = "SYNC_PREFERENCES"
private const val free_scroll = "USERPREFS_FREE_SCROLL"
/**
 * Stored under a lowercase key without the USERPREFS_ prefix.
 */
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


private const val requires_session_restore = "requires_session_restore"
private const val requires_not_terms_migration = "requires_not_terms_migration"
