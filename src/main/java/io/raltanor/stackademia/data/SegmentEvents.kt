package io.raltanor.stackademia.data

import io.raltanor.stackademia.network.ResearcherAPI

/**
 * Any base URL other than this exact string is reported as "test", so a changed production host
 * would silently tag events as test.
 */
val ENVIRONMENT = if(ResearcherAPI.baseUrl == "https://api.app-backend.example") "production" else "test"
/**
 * Event names below are dot-separated strings sent as-is, so renaming one changes what analytics
 * receives.
 */
const val RESEARCHER_EVENT_SOURCE = "researcher.android"

const val HAMBURGER_CLICK = "feed.side_menu.open"
const val FILTER_INDICATOR = "filter.indicator"
const val FILTER_FEED = "filter.feed"
const val FILTER_SORT = "filter.sort"
const val FEED_PAPER_OPTIONS = "feed.paper.options"
const val FILTER_SELECT = "filter.select"
const val FILTER_CLICK = "filter.click"
const val ARTICLE_VIEW = "article.view"
const val CARD_VIEW = "card.view"
const val JOURNAL_VIEW = "journal.view"
const val ANDROID_LOGIN = "android.login"
const val ANDROID_LOGOUT = "android.logout"
const val NOTIFICATION_OPENED = "notification.opened"
const val NOTIFICATION_UPDATED = "notification.updated"
const val SETTINGS_FEEDVIEW_CHANGE_CLICK = "settings.feedview.change.click"
const val SETTINGS_THEME_CHANGE_CLICK = "settings.theme.change.click"
const val SETTINGS_ZOTERO_SYNC_CLICK = "settings.zotero.sync.click"
const val SETTINGS_MENDELEY_SYNC_CLICK = "settings.mendeley.sync.click"
const val SETTINGS_ZOTERO_SYNC_COMPLETE = "settings.zotero.sync.complete"
const val SETTINGS_MENDELEY_SYNC_COMPLETE = "settings.mendeley.sync.complete"
const val APP_ACTIVE = "app.active"
const val APP_INACTIVE = "app.inactive"
const val JOURNAL_RESEARCH_AREA_CLICK = "journal.research_area.click"
const val JOURNAL_SUBJECT_CLICK = "journal.subject.click"
const val USER_VIEW = "user.view"
const val JOURNAL_SEARCH = "journal.search"
const val USER_PROFILE_SELECT = "user.profile_select"
const val ARTICLE_SEARCH = "article.search"
const val CONTENT_VIEW = "content.view"
const val NAV_MAIN_CLICK = "nav.main.click"
const val NAV_MAIN_INDICATOR = "nav.main.indicator"
const val REGISTRATION_ONBOARDING_STARTED = "registration.onboarding.started"
const val REGISTRATION_ONBOARDING_FINISHED = "registration.onboarding.finished"
const val REGISTRATION_ONBOARDING_STEP_FINISHED = "registration.onboarding.step.finished"
const val REGISTRATION_ONBOARDING_GDPR_AGREED = "registration.onboarding.gdpr.agreed"

const val TOOLTIP = "tooltip"

/**
 * Property keys attached to events; several share the same string value, so they collide if used
 * in one payload.
 */
const val event_origin = "event_origin"
const val event_type = "event_type"
const val event_source = "event_source"
const val event_contacts = "event_contacts"
const val event_contact_source = "event_contact_source"
const val event_page = "event_page"
const val event_view_type = "event_view_type"
const val event_filter = "event_filter"
const val event_search = "event_search"
const val event_criteria = "event_criteria"
const val event_indicator = "event_indicator"
const val event_folder = "event_folder"
const val event_origin_invite_token = "invite_token"
const val event_origin_more_tab = "more_tab"
/**
 * Same string as event_search, so the two keys are interchangeable.
 */
const val event_origin_event_search = "event_search"
const val event_origin_event_subject = "event_subject"
const val event_origin_event_research_area = "event_research_area"
const val event_origin_type = "type"
const val event_origin_content_type = "content_type"
const val event_origin_content_id = "content_id"
const val event_origin_automatic_selection = "automatic_selection"
const val event_share_id = "event_share_id"
const val event_criteria_shared_recipients = "event_criteria_shared_recipients"
const val event_criteria_shared_sender = "event_criteria_shared_sender"
const val event_action = "event_action"
const val event_details = "event_details"
const val event_journal = "event_journal"
const val event_subject = "event_subject"
/**
 * Unlike most event keys this one has no "event_" prefix.
 */
const val event_user = "user"
const val event_research_area = "event_research_area"
const val event_label = "event_label"
const val event_content_types = "event_content_types"
const val event_criteria_research_area = "event_criteria_research_area"
const val event_criteria_subject = "event_criteria_subject"
const val event_setting = "event_setting"
const val event_step = "event_step"
const val event_step_data = "event_step_data"
/**
 * Key for a nested properties map, without the "event_" prefix.
 */
const val event_properties = "properties"
const val event_action_details = "event_action_details"
const val event_filter_ids = "event_filter_ids"

const val ad_interval = "ad_interval"
/**
 * Value is "position", not "ad_position".
 */
const val ad_position = "position"
/**
 * Key string is "ad_start_index", differing from the constant name.
 */
const val ad_start_position = "ad_start_index"


const val user_name = "user_name"
const val user_institution_id = "user_institution_id"
const val user_occupation_id = "user_occupation_id"
const val user_login_type = "user_login_type"

//actions
const val test = "test"
const val production = "production"
const val select_topic = "select_topic"
const val select_journal = "select_journal"
const val deselect_journal = "deselect_journal"
const val edit_journals = "edit_journals"
const val SHARE = "share"
const val SHARED = "shared"
const val FILTER = "filter"
const val top_papers = "top_papers"
const val FOLDER = "folder"
const val search = "search"
const val DOWNLOAD = "download"
const val SETTINGS = "settings"

//details
const val criteria = "identifier"
/**
 * Same string as identifier below, so criteria and identifier name one key.
 */
const val filter_id = "filter_id"

//regular stuff
const val identifier = "identifier"
const val origin = "origin"
const val type = "type"
const val product_id = "product_id"
const val product_name = "product_name"
const val paper_id = "paper_id"
const val research_area_id = "research_area_id"
const val journal_id = "journal_id"
const val subject_id = "subject_id"
const val channel_id = "channel_id"
const val FOLDER_ID = "folder_id"
const val top_papers_criteria = "top_papers_criteria"
const val topic_search = "topic_search"
const val topic_name = "topic_name"
const val supplier_id = "supplier_id"
const val supplier_name = "supplier_name"

//notifications stuff
const val notification_type = "notification_type"
const val environment = "environment"
const val feed_type = "feed_type"

const val ONBOARDING_INTERACTIONS = "onboarding_interactions"
