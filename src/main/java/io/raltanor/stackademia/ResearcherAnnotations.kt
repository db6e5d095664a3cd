/*
 * Defines the app's fixed codes as typedef annotations: each nested annotation class carries an
 * IntDef, StringDef or LongDef naming its allowed constants, and its companion object holds those
 * constants. Android Lint reads these lists to check values passed to, stored in or returned from
 * anything marked with the annotation. At runtime a marked value is a plain Int, Long or String,
 * and nothing here rejects other values. Each set is independent, so the same number or string can
 * appear in several sets without conflict. The file holds no state and needs no call order.
 */
package io.raltanor.stackademia

import androidx.annotation.IntDef
import androidx.annotation.LongDef
import androidx.annotation.StringDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * Serves only as a namespace: it has no fields or methods of its own, so each use reaches a nested
 * name such as ResearcherAnnotations.FeedType.AllFeed, and an instance of it carries nothing.
 */
class ResearcherAnnotations {
    /**
     * Seven step codes running 0 to 6 without a gap in declaration order, so each value is also
     * its zero-based position among the seven; Journals is 3, the fourth step. Inserting a step in
     * the middle means renumbering the later ones to keep the run gap-free.
     */
    @IntDef(
        OnboardingSteps.Profile,
        OnboardingSteps.ResearchAreas,
        OnboardingSteps.Subjects,
        OnboardingSteps.Journals,
        OnboardingSteps.Filter,
        OnboardingSteps.ContentTypes,
        OnboardingSteps.Topics)
    /**
     * RUNTIME retention keeps the annotation in the class file and visible to reflection. Lint's
     * value check works from the source and does not need it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    annotation class OnboardingSteps {
        companion object {
            const val Profile = 0
            const val ResearchAreas = 1
            const val Subjects = 2
            const val Journals = 3
            const val Filter = 4
            const val ContentTypes = 5
            const val Topics = 6
        }
    }

    /**
     * Five location codes from 0 to 4, listed in the IntDef in the same order as their values. A
     * parameter marked with this annotation is still a plain Int, so Lint flags values that are
     * not one of these constants, but a running app accepts any Int.
     */
    @IntDef(
        JournalLocation.Onboarding,
        JournalLocation.MyJournals,
        JournalLocation.AllJournals,
        JournalLocation.JournalProfile,
        JournalLocation.Guidance)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class JournalLocation {
        companion object {
            const val Onboarding = 0
            const val MyJournals = 1
            const val AllJournals = 2
            const val JournalProfile = 3
            const val Guidance = 4
        }
    }

    /**
     * Four section codes from 0 to 3, all distinct, so a when over these values reaches exactly
     * one branch for each. GuidanceContent takes 0.
     */
    @IntDef(
        JournalsSections.GuidanceContent,
        JournalsSections.Journal,
        JournalsSections.JournalGroupTitle,
        JournalsSections.JournalGroup)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class JournalsSections {
        companion object {
            const val GuidanceContent = 0
            const val Journal = 1
            const val JournalGroupTitle = 2
            const val JournalGroup = 3
        }
    }

    /**
     * A string set, so matching is by content: "feed", "more" and "about" are lowercase and must
     * match exactly, because Kotlin String equality is case-sensitive.
     */
    @StringDef(JournalProfileTabs.FEED, JournalProfileTabs.MORE, JournalProfileTabs.ABOUT)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class JournalProfileTabs {
        companion object {
            const val FEED = "feed"
            const val MORE = "more"
            const val ABOUT = "about"
        }
    }

    /**
     * Two codes, ResearchAreas 0 and Journals 1. The same names appear with other numbers in
     * ItemType, where Journals is 2, so a value from one set cannot stand in for the other.
     */
    @IntDef(
        LayoutType.ResearchAreas,
        LayoutType.Journals)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class LayoutType {
        companion object {
            const val ResearchAreas = 0
            const val Journals = 1
        }
    }

    /**
     * Each value is the percentage its name states, so the Int can be used directly as a number:
     * PERCENT_50 is 50. Unlike most Int sets here, the members are 25 apart and zero is not one of
     * them.
     */
    @IntDef(
        TopPapersType.PERCENT_25,
        TopPapersType.PERCENT_50,
        TopPapersType.PERCENT_75)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class TopPapersType {
        companion object {
            const val PERCENT_25 = 25
            const val PERCENT_50 = 50
            const val PERCENT_75 = 75
        }
    }

    /**
     * The codes rise in steps of 100, from UpsertFeed = 100 to OnboardingFeeds = 700, so no two
     * are equal and each can be told apart when a result comes back.
     */
    @IntDef(RequestCodes.Settings)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class RequestCodes {
        companion object {
            const val UpsertFeed = 100
            const val ExcludeTerms = 200
            const val Settings = 300
            const val PublicationsExpanded = 400
            const val DirectlyOpenedPaper = 500
            const val OnboardingEditJournals = 600
            const val OnboardingFeeds = 700
        }
    }

    /**
     * Item and Items differ by one letter but have different values, 1 and 2, so using the wrong
     * name compiles without error and selects the other case.
     */
    @IntDef(
        ListItemType.Header,
        ListItemType.Item,
        ListItemType.Items)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ListItemType {
        companion object {
            const val Header = 0
            const val Item = 1
            const val Items = 2
        }
    }

    /**
     * Three item kinds, 0 to 2. Header takes 0, the first position, and Terms and Help follow in
     * value order.
     */
    @IntDef(
        CreateFeedItemType.Header,
        CreateFeedItemType.Terms,
        CreateFeedItemType.Help)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class CreateFeedItemType {
        companion object {
            const val Header = 0

            const val Terms = 1

            const val Help = 2
        }
    }

    /**
     * Four alert codes, 0 to 3, one for each confirmation kind named. Each value is distinct, so
     * one Int selects a single alert.
     */
    @IntDef(
        AlertType.CloseLiveEvent,
        AlertType.RemoveContent,
        AlertType.DeleteFeed,
        AlertType.Logout)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AlertType {
        companion object {
            const val CloseLiveEvent = 0
            const val RemoveContent = 1
            const val DeleteFeed = 2
            const val Logout = 3
        }
    }

    /**
     * The IntDef lists these in a different order from their values, and only membership matters
     * to Lint: SingleSelect is listed first but is 4, while Text, listed second, is 0. The seven
     * values run 0 to 6 with no gap.
     */
    @IntDef(
        FormItemType.SingleSelect,
        FormItemType.Text,
        FormItemType.Number,
        FormItemType.Bool,
        FormItemType.Date,
        FormItemType.MultiSelect,
        FormItemType.Checkbox)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class FormItemType {
        companion object {
            const val Text = 0
            const val Bool = 1
            const val Number = 2
            const val Date = 3
            const val SingleSelect = 4
            const val MultiSelect = 5
            const val Checkbox = 6
        }
    }

    /**
     * The values start at 1: RemoveTerm 1, FilterNameChanged 2, ItemClicked 3. Zero is not a
     * member, so an Int that is still at its default of 0 matches none of these actions.
     */
    @IntDef(
        CreateFeedAdapterActions.FilterNameChanged,
        CreateFeedAdapterActions.RemoveTerm,
        CreateFeedAdapterActions.ItemClicked)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class CreateFeedAdapterActions {
        companion object {
            const val RemoveTerm = 1
            const val FilterNameChanged = 2
            const val ItemClicked = 3
        }
    }

    /**
     * Two lowercase strings, "journal" and "filter". The same words appear in other sets, such as
     * Deeplink.Journal and FeedKeys.Filter, but Lint checks each set separately.
     */
    @StringDef(PackageType.Journal, PackageType.Filter)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class PackageType {
        companion object {
            const val Journal = "journal"
            const val Filter = "filter"
        }
    }

    /**
     * Five feed kinds as snake_case strings. The value of each constant is its name in snake case,
     * so MyFeeds is "my_feeds".
     */
    @StringDef(
        FeedType.AllFeed,
        FeedType.MyFeeds,
        FeedType.FilteredFeed,
        FeedType.MyPublications,
        FeedType.PublicationFeed)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class FeedType {
        companion object {
            const val AllFeed = "all_feed"
            const val FilteredFeed = "filtered_feed"
            const val MyFeeds = "my_feeds"
            const val MyPublications = "my_publications"
            const val PublicationFeed = "publication_feed"
        }
    }

    /**
     * The string counterpart of the Int set ViewTypes: ExpandedView, ListView and FreeScroll share
     * their names with Expanded, List and FreeScroll there, but these are strings such as
     * "list_view", and the Int values sit in a different set.
     */
    @StringDef(
        AloomaViewType.ListView,
        AloomaViewType.ExpandedView,
        AloomaViewType.FreeScroll)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaViewType {
        companion object {
            const val ExpandedView = "expanded_view"
            const val FreeScroll = "free_scroll"
            const val ListView = "list_view"
        }
    }

    /**
     * The page values mix two separators: some use dots, such as "all.journals.journals" and
     * "onboarding.topics", and others use underscores, such as "filter_editor". Each value is a
     * whole string, so any code comparing or building these must use the exact form stored in the
     * constant, not one guessed from the name.
     */
    @StringDef(
        AloomaPages.Bookmarks,
        AloomaPages.Related,
        AloomaPages.SharedPapers,
        AloomaPages.Onboarding,
        AloomaPages.Settings,
        AloomaPages.Filter_Feed,
        AloomaPages.WebView,
        AloomaPages.PdfReader,
        AloomaPages.Profile,
        AloomaPages.Login,
        AloomaPages.GDPR,
        AloomaPages.OnboardingProfile,
        AloomaPages.JournalFeed,
        AloomaPages.Selected,
        AloomaPages.FeedPaperOptions,
        AloomaPages.SharedPaperDetails,
        AloomaPages.SharedPaperSent,
        AloomaPages.MyPapers,
        AloomaPages.Search,
        AloomaPages.Share,
        AloomaPages.TrendingPapers,
        AloomaPages.OnboardingResearchAreas,
        AloomaPages.BookmarksSearch,
        AloomaPages.FilterEditor,
        AloomaPages.FilterManager,
        AloomaPages.TopJournalsContentType,
        AloomaPages.KeywordJournalsContentType,
        AloomaPages.SubjectJournalsContentType,
        AloomaPages.AllJournalsContentTypeSubject,
        AloomaPages.FilterTermEditor,
        AloomaPages.OnboardingTopics,
        AloomaPages.OnboardingJournals,
        AloomaPages.OnboardingFilter,
        AloomaPages.AllContent,
        AloomaPages.MyJournals,
        AloomaPages.TrendMD,
        AloomaPages.AllJournals,
        AloomaPages.TopJournals,
        AloomaPages.KeywordJournals,
        AloomaPages.SubjectJournals,
        AloomaPages.AllJournalsJournals,
        AloomaPages.AllJournalsSubjects,
        AloomaPages.AllJournalsResearchAreas,
        AloomaPages.JournalView,
        AloomaPages.JournalSearch,
        AloomaPages.OnboardingSubjects,
        AloomaPages.OnboardingContentTypes,
        AloomaPages.OnboardingIndustry,
        AloomaPages.MyContent,
        AloomaPages.Onboarding)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaPages {
        companion object {
            const val AllContent = "all.content"
            const val AllJournals = "all.journals"
            /**
             * This value uses underscores, while its neighbours in the all-journals group use
             * dots, as in "all.journals.subjects".
             */
            const val AllJournalsContentTypeSubject = "all_journals_content_type_subject"
            const val AllJournalsJournals = "all.journals.journals"
            const val AllJournalsResearchAreas = "all.journals.research.areas"
            const val AllJournalsSubjects = "all.journals.subjects"
            const val Bookmarks = "bookmarks"
            const val BookmarksSearch = "bookmarks_search"
            const val Feed = "feed"
            const val FeedPaperOptions = "feed_paper_options"
            const val FeedSideMenu = "feed_side_menu"
            const val FilterEditor = "filter_editor"
            const val FilterManager = "filter_manager"
            const val FilterTermEditor = "filter_term_editor"
            const val Filter_Feed = "filter_feed"
            const val GDPR = "gdpr"
            const val JournalFeed = "journal_feed"
            const val JournalSearch = "journal_search"
            const val JournalView = "journal_view"
            const val Journals = "journals"
            const val KeywordJournals = "keyword_journals"
            const val KeywordJournalsContentType = "keyword_journals_content_type"
            const val Login = "login"
            const val MyContent = "my.content"
            const val MyJournals = "my.journals"
            const val MyPapers = "my_papers"
            const val Onboarding = "onboarding"
            const val OnboardingContentTypes = "onboarding.content.types"
            const val OnboardingFilter = "onboarding.filter"
            /**
             * The value has one more segment than the name, "onboarding.industry.research", so it
             * cannot be rebuilt from the constant's name.
             */
            const val OnboardingIndustry = "onboarding.industry.research"
            const val OnboardingJournals = "onboarding.journals"
            const val OnboardingProfile = "onboarding.profile"
            const val OnboardingResearchAreas = "onboarding.research.areas"
            const val OnboardingSubjects = "onboarding.subjects"
            const val OnboardingTopics = "onboarding.topics"
            const val PdfReader = "pdf_reader"
            /**
             * The value, "user_profile", differs from the name, and Related and TrendMD below also
             * carry values that are not their names in lower case.
             */
            const val Profile = "user_profile"
            const val Related = "related_papers"
            const val Search = "search"
            const val Selected = "selected"
            const val Settings = "settings"
            const val Share = "share"
            const val SharedPaperDetails = "shared_paper_details"
            const val SharedPaperSent = "shared_paper_sent"
            const val SharedPapers = "shared_papers"
            const val Story = "story"
            const val SubjectJournals = "subject_journals"
            const val SubjectJournalsContentType = "subject_journals_content_type"
            const val TopJournals = "top_journals"
            const val TopJournalsContentType = "top_journals_content_type"
            const val TrendMD = "trendmd"
            const val TrendingPapers = "trending.papers"
            const val WebView = "web_view"
        }
    }

    /**
     * Most action values are the constant's name in snake case, but several are not, so callers
     * should use the constant rather than typing the string: ViewAction is "view", DOI is
     * "link_doi" and CustomizeText is "customise_text".
     */
    @StringDef(
        AloomaEventAction.ViewAction,
        AloomaEventAction.Indicator,
        AloomaEventAction.ShowMe,
        AloomaEventAction.Disabled,
        AloomaEventAction.Enabled,
        AloomaEventAction.Start,
        AloomaEventAction.NotNow,
        AloomaEventAction.Share,
        AloomaEventAction.SelectFeedTab,
        AloomaEventAction.SelectAboutTab,
        AloomaEventAction.SelectUniversity,
        AloomaEventAction.SelectMoreTab,
        AloomaEventAction.SelectRole,
        AloomaEventAction.Complete,
        AloomaEventAction.LogOut,
        AloomaEventAction.Feedback,
        AloomaEventAction.Click,
        AloomaEventAction.Delete,
        AloomaEventAction.Unbookmark,
        AloomaEventAction.GotIt,
        AloomaEventAction.Link,
        AloomaEventAction.Pdf,
        AloomaEventAction.Bookmark,
        AloomaEventAction.CopyDoi,
        AloomaEventAction.Dismiss,
        AloomaEventAction.Select,
        AloomaEventAction.Search,
        AloomaEventAction.NotificationFilter,
        AloomaEventAction.NotificationLapsed1,
        AloomaEventAction.NotificationLapsed2,
        AloomaEventAction.DOI,
        AloomaEventAction.LinkDoiInternal,
        AloomaEventAction.LinkJournal,
        AloomaEventAction.PdfOpen,
        AloomaEventAction.Fired,
        AloomaEventAction.LinkOpen,
        AloomaEventAction.Unfollow,
        AloomaEventAction.Hide,
        AloomaEventAction.Claim,
        AloomaEventAction.Follow,
        AloomaEventAction.InviteUser,
        AloomaEventAction.Interact,
        AloomaEventAction.ExpandAuthors,
        AloomaEventAction.CustomizeText,
        AloomaEventAction.ViewSharedDetails,
        AloomaEventAction.SelectSharedDetails,
        AloomaEventAction.RemoveContact,
        AloomaEventAction.SelectUserPapers,
        AloomaEventAction.Send,
        AloomaEventAction.SearchContact,
        AloomaEventAction.AddContact,
        AloomaEventAction.RemoveIndicator,
        AloomaEventAction.AddIndicator,
        AloomaEventAction.NotificationSelect,
        AloomaEventAction.Ok,
        AloomaEventAction.ChangeOrder,
        AloomaEventAction.NotificationsHistory,
        AloomaEventAction.DeleteHistoryTerm)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventAction {
        companion object {
            const val AddContact = "add_contact"
            const val AddIndicator = "add_indicator"
            const val Bookmark = "bookmark"
            const val ChangeOrder = "change_order"
            const val Claim = "claim"
            const val Click = "click"
            const val Complete = "complete"
            const val CopyDoi = "copy_doi"
            /**
             * The value is spelt "customise_text" with an s, so searching for the name's spelling
             * will not find uses of the raw string.
             */
            const val CustomizeText = "customise_text"
            const val DOI = "link_doi"
            const val Delete = "delete"
            const val DeleteHistoryTerm = "delete_history_term"
            const val Disabled = "disabled"
            const val Dismiss = "dismiss"
            const val Enabled = "enabled"
            const val ExpandAuthors = "expand_authors"
            const val Feedback = "feedback"
            const val Fired = "fired"
            const val Follow = "follow"
            const val GotIt = "got_it"
            const val Hide = "hide"
            const val Indicator = "indicator"
            const val Interact = "interact"
            const val InviteUser = "invite_user"
            const val Link = "link"
            const val LinkDoiInternal = "link_doi_internal"
            const val LinkJournal = "link_journal"
            const val LinkOpen = "link_open"
            const val LogOut = "log_out"
            const val NotNow = "not_now"
            /**
             * The notification actions below use a dot, as in "notification.filter", while
             * NotificationSelect and NotificationsHistory use underscores.
             */
            const val NotificationFilter = "notification.filter"
            const val NotificationLapsed1 = "notification.lapsed1"
            const val NotificationLapsed2 = "notification.lapsed2"
            const val NotificationSelect = "notification_select"
            const val NotificationsHistory = "notifications_history"
            const val Ok = "ok"
            const val Pdf = "pdf"
            const val PdfOpen = "pdf_open"
            const val RemoveContact = "remove_contact"
            const val RemoveIndicator = "remove_indicator"
            const val Search = "search"
            const val SearchContact = "search_contact"
            const val Select = "select"
            const val SelectAboutTab = "select_about_tab"
            const val SelectFeedTab = "select_feed_tab"
            const val SelectMoreTab = "select_more_tab"
            const val SelectRole = "select_role"
            const val SelectSharedDetails = "select_shared_details"
            const val SelectUniversity = "select_university"
            const val SelectUserPapers = "select_user_papers"
            const val Send = "send"
            const val Share = "share"
            const val ShowMe = "show_me"
            const val Start = "start"
            const val Unbookmark = "unbookmark"
            const val Unfollow = "unfollow"
            /**
             * ViewAction's value is just "view", which is shorter than its name.
             */
            const val ViewAction = "view"
            const val ViewSharedDetails = "view_shared_details"
        }
    }

    /**
     * Every value is lowercase snake case. Some strings repeat in other sets, such as "select",
     * "unfollow" and "indicator" in AloomaEventAction and "settings" in AloomaPages, but Lint
     * treats each set separately, so the overlap does not mix them.
     */
    @StringDef(
        AloomaEventType.Settings,
        AloomaEventType.QuestionMark,
        AloomaEventType.Rename,
        AloomaEventType.Remove,
        AloomaEventType.Select,
        AloomaEventType.MendeleySync,
        AloomaEventType.Options,
        AloomaEventType.Unfollow,
        AloomaEventType.Exclude,
        AloomaEventType.Include,
        AloomaEventType.GetFTR_Access,
        AloomaEventType.AffiliationSelect,
        AloomaEventType.UpdateName,
        AloomaEventType.RoleSelect,
        AloomaEventType.OpenAccess,
        AloomaEventType.Indicator,
        AloomaEventType.CreateTerm,
        AloomaEventType.NotInterested,
        AloomaEventType.HideArticle,
        AloomaEventType.AddFilter,
        AloomaEventType.AddBookmark,
        AloomaEventType.EditAdd,
        AloomaEventType.EditUpdate,
        AloomaEventType.FeedToggle,
        AloomaEventType.TopPapers)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventType {
        companion object {
            const val AddBookmark = "add_bookmark"
            const val AddFilter = "add_filter"
            const val AffiliationSelect = "affiliation_select"
            const val CreateTerm = "create_term"
            const val EditAdd = "edit_add"
            const val EditUpdate = "edit_update"
            const val Exclude = "exclude"
            const val FeedToggle = "feed_toggle"
            /**
             * The value is all lowercase, "get_ftr_access", while the name keeps FTR in capitals
             * followed by an underscore.
             */
            const val GetFTR_Access = "get_ftr_access"
            const val HideArticle = "hide_article"
            const val Include = "include"
            const val Indicator = "indicator"
            const val MendeleySync = "mendeley_sync"
            const val NotInterested = "not_interested"
            const val OpenAccess = "open_access"
            const val Options = "options"
            const val QuestionMark = "question_mark"
            const val Remove = "remove"
            const val Rename = "rename"
            const val RoleSelect = "role_select"
            const val Select = "select"
            const val Settings = "settings"
            const val TopPapers = "top_papers"
            const val Unfollow = "unfollow"
            const val UpdateName = "update_name"
        }
    }

    /**
     * Two card kinds, "basic" and "interactive". The values are the names in lower case.
     */
    @StringDef(AloomaGuidanceCardType.Basic, AloomaGuidanceCardType.Interactive)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaGuidanceCardType {
        companion object {
            const val Basic = "basic"
            const val Interactive = "interactive"
        }
    }

    /**
     * Orcid's value, "orcid_sync", is the same string as AloomaEventOriginName.Orcid_Sync and
     * Deeplink.OrcidSync, so a string taken from any of the three compares equal to the others.
     */
    @StringDef(
        AloomaEventSetting.IA,
        AloomaEventSetting.Orcid,
        AloomaEventSetting.ManageData,
        AloomaEventSetting.RequestDeleteAccount,
        AloomaEventSetting.HideSeenPaper)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventSetting {
        companion object {
            const val HideSeenPaper = "hide_seen_paper"
            const val IA = "institutional_access"
            const val ManageData = "manage_data"
            const val Orcid = "orcid_sync"
            const val RequestDeleteAccount = "request_delete_account"
        }
    }

    /**
     * Four origin kinds. ContentType here is the string "content_type", unrelated to the
     * ContentType annotation further down, whose values are capitalised phrases.
     */
    @StringDef(
        AloomaEventOriginType.Guidance,
        AloomaEventOriginType.ContentType,
        AloomaEventOriginType.Invite,
        AloomaEventOriginType.Notification)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventOriginType {
        companion object {
            const val ContentType = "content_type"
            const val Guidance = "guidance"
            const val Invite = "invite"
            const val Notification = "notification"
        }
    }

    /**
     * A set with a single member, so any marked value other than "orcid_sync" is flagged by Lint.
     */
    @StringDef(AloomaEventOriginName.Orcid_Sync)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventOriginName {
        companion object {
            const val Orcid_Sync = "orcid_sync"
        }
    }

    /**
     * Seven criteria strings. NotificationsHistory is "notifications_history", the same string as
     * AloomaEventAction.NotificationsHistory.
     */
    @StringDef(
        AloomaCriteriaType.Trending,
        AloomaCriteriaType.UserPaper,
        AloomaCriteriaType.RelatedPaper,
        AloomaCriteriaType.SharedPaper,
        AloomaCriteriaType.NotificationsHistory,
        AloomaCriteriaType.SharedRecipient,
        AloomaCriteriaType.SharedSender)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaCriteriaType {
        companion object {
            const val NotificationsHistory = "notifications_history"
            const val RelatedPaper = "related_paper"
            const val SharedPaper = "shared_paper"
            const val SharedRecipient = "shared_recipient"
            const val SharedSender = "shared_sender"
            const val Trending = "trending"
            const val UserPaper = "user_paper"
        }
    }

    /**
     * Two sources, "recent" and "search". Search has the same value as AloomaEventAction.Search
     * and AloomaPages.Search.
     */
    @StringDef(AloomaEventContactSource.Search, AloomaEventContactSource.Recent)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventContactSource {
        companion object {
            const val Recent = "recent"
            const val Search = "search"
        }
    }

    /**
     * Two sources: FreeText is "free_text" and History is "history".
     */
    @StringDef(AloomaSearchSource.FreeText, AloomaSearchSource.History)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaSearchSource {
        companion object {
            const val FreeText = "free_text"
            const val History = "history"
        }
    }

    /**
     * Five detail names in snake case. Type is the plain string "type" and Order is "order".
     */
    @StringDef(AloomaEventDetails.SearchTerm,
        AloomaEventDetails.ResultCount,
        AloomaEventDetails.Source,
        AloomaEventDetails.Order,
        AloomaEventDetails.Type)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AloomaEventDetails {
        companion object {
            const val Order = "order"
            const val ResultCount = "result_count"
            const val SearchTerm = "search_term"
            const val Source = "source"
            const val Type = "type"
        }
    }

    /**
     * Four snake_case strings. FilterIds and JournalIds end in "_ids", plural like their names.
     */
    @StringDef(
        EventActionDetails.FilterIds,
        EventActionDetails.InviteToken,
        EventActionDetails.JournalIds,
        EventActionDetails.Step)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class EventActionDetails {
        companion object {
            const val FilterIds = "filter_ids"
            const val InviteToken = "invite_token"
            const val JournalIds = "journal_ids"
            const val Step = "step"
        }
    }

    /**
     * The eighteen constants run 0 to 17 without a gap. The IntDef lists them in a different
     * order, which does not matter to Lint, since it checks only membership.
     */
    @IntDef(
        ItemType.Ezproxy,
        ItemType.Orcid,
        ItemType.Publishers,
        ItemType.Settings,
        ItemType.Occupations,
        ItemType.Universities,
        ItemType.SharedPapers,
        ItemType.JournalContentTypes,
        ItemType.Paper,
        ItemType.RelatedContent,
        ItemType.Publication,
        ItemType.Feed,
        ItemType.PromotedContent,
        ItemType.Guidance,
        ItemType.ResearchAreas,
        ItemType.Journals,
        ItemType.Topics)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ItemType {
        companion object {
            const val ResearchAreas = 0
            const val Subjects = 1
            const val Journals = 2
            const val Occupations = 3
            const val Universities = 4
            const val SharedPapers = 5
            const val Settings = 6
            const val Ezproxy = 7
            const val Guidance = 8
            const val Orcid = 9
            const val Publishers = 10
            const val JournalContentTypes = 11
            const val Paper = 12
            const val RelatedContent = 13
            const val Publication = 14
            const val Feed = 15
            const val PromotedContent = 16
            const val Topics = 17
        }
    }

    /**
     * Six section codes from 0 to 5. The IntDef lists them out of value order, with ExpandedView
     * (3) and ListView (4) placed before ResearchAreas (1).
     */
    @IntDef(TrendingPapersSections.Search,
        TrendingPapersSections.ExpandedView,
        TrendingPapersSections.ListView,
        TrendingPapersSections.ResearchAreas,
        TrendingPapersSections.Statistics,
        TrendingPapersSections.Subjects)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class TrendingPapersSections {
        companion object {
            const val Search = 0
            const val ResearchAreas = 1
            const val Statistics = 2
            const val ExpandedView = 3
            const val ListView = 4
            const val Subjects = 5
        }
    }

    /**
     * A LongDef, so each value is a Long from 1L to 10L and zero is not a member. Kotlin never
     * widens an Int variable to Long on its own, so code holding an Int must call toLong() before
     * it can pass one of these.
     */
    @LongDef(
        ResearchAreas.Chemistry,
        ResearchAreas.SocialSciences,
        ResearchAreas.LifeSciences,
        ResearchAreas.Medical,
        ResearchAreas.EarthSciences,
        ResearchAreas.Engineering,
        ResearchAreas.Business,
        ResearchAreas.Arts,
        ResearchAreas.Economics,
        ResearchAreas.Physics)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ResearchAreas {
        companion object {
            const val Chemistry = 1L
            const val LifeSciences = 2L
            const val Medical = 3L
            const val EarthSciences = 4L
            const val Engineering = 5L
            const val SocialSciences = 6L
            const val Physics = 7L
            const val Economics = 8L
            const val Arts = 9L
            const val Business = 10L
        }
    }

    /**
     * Two section codes, Header 0 and Stats 1. Distinct values let a when give each its own
     * branch.
     */
    @IntDef(
        ContactStatsSections.Header,
        ContactStatsSections.Stats
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ContactStatsSections {
        companion object {
            const val Header = 0
            const val Stats = 1
        }
    }

    /**
     * The values are not contiguous: 0 to 4 for the card kinds, then 10 to 12 for Loading,
     * CreateFeedBanner and Placeholder, leaving 5 to 9 unused. A new member has to avoid every
     * taken value, or two kinds would be indistinguishable.
     */
    @IntDef(
        ArticleCardViewType.LargeArticle,
        ArticleCardViewType.MediumArticle,
        ArticleCardViewType.Guidance,
        ArticleCardViewType.LiveEvents,
        ArticleCardViewType.SmallArticle,
        ArticleCardViewType.Loading,
        ArticleCardViewType.CreateFeedBanner,
        ArticleCardViewType.Placeholder)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ArticleCardViewType {
        companion object {
            const val LargeArticle = 0
            const val MediumArticle = 1
            const val Guidance = 2
            const val LiveEvents = 3
            const val SmallArticle = 4
            const val Loading = 10
            const val CreateFeedBanner = 11
            const val Placeholder = 12
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @StringDef(ProductType.Product, ProductType.Material)
    annotation class ProductType {
        companion object {
            const val Product = "product"
            const val Material = "material"
        }
    }

    /**
     * Seven content kinds. Guidance is "guidance" and JournalFeed is "journal_feed", the same
     * strings as AloomaEventOriginType.Guidance and AloomaPages.JournalFeed, but Lint checks each
     * set alone.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @StringDef(GuidanceContentType.Guidance,
        GuidanceContentType.CallForPapers,
        GuidanceContentType.JournalFeed,
        GuidanceContentType.IndustryJournal,
        GuidanceContentType.PromotedJournal,
        GuidanceContentType.PromotedPaper,
        GuidanceContentType.PromotedProduct)
    annotation class GuidanceContentType {
        companion object {
            const val Guidance = "guidance"
            const val CallForPapers = "call_for_papers"
            const val JournalFeed = "journal_feed"
            const val IndustryJournal = "industry_journal"
            const val PromotedJournal = "promoted_journal"
            const val PromotedPaper = "promoted_paper"
            const val PromotedProduct = "promoted_product"
        }
    }

    /**
     * Ten location strings. OnboardingJournals is "onboarding_journal", singular, and
     * OnboardingJournalPackage extends that same singular stem, so the plural spelling matches
     * neither.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @StringDef(
        GuidanceLocation.Feed,
        GuidanceLocation.Paper,
        GuidanceLocation.Onboarding,
        GuidanceLocation.OnboardingIndustry,
        GuidanceLocation.OnboardingJournals,
        GuidanceLocation.OnboardingJournalPackage,
        GuidanceLocation.JournalSubject,
        GuidanceLocation.IndustrySubject,
        GuidanceLocation.ContentSubject,
        GuidanceLocation.PromotedSubject)
    annotation class GuidanceLocation {
        companion object {
            const val Feed = "feed"
            const val Paper = "paper"
            const val Onboarding = "onboarding"
            const val OnboardingIndustry = "onboarding_industry"
            const val OnboardingJournals = "onboarding_journal"
            const val OnboardingJournalPackage = "onboarding_journal_package"
            const val JournalSubject = "journal_subject"
            const val IndustrySubject = "industry_subject"
            const val ContentSubject = "content_subject"
            const val PromotedSubject = "promoted_subject"
        }
    }

    /**
     * Six element kinds. WebView is "web_view", the same string as AloomaPages.WebView.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @StringDef(GuidanceType.Text,
        GuidanceType.Button,
        GuidanceType.Journal,
        GuidanceType.Image,
        GuidanceType.Switch,
        GuidanceType.WebView)
    annotation class GuidanceType {
        companion object {
            const val Text = "text"
            const val Button = "button"
            const val Journal = "journal"
            const val Image = "image"
            const val Switch = "switch"
            const val WebView = "web_view"
        }
    }

    /**
     * Deeplink's value is "deep_link", with an underscore that the name does not have. OpenAccess
     * is "open_access", equal to AloomaEventType.OpenAccess and SeenPapersLists.OpenAccess.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @StringDef(GuidanceAction.Deeplink,
        GuidanceAction.Preview,
        GuidanceAction.Url,
        GuidanceAction.OpenAccess,
        GuidanceAction.JournalFollow,
        GuidanceAction.NightMode)
    annotation class GuidanceAction {
        companion object {
            const val Deeplink = "deep_link"
            const val Preview = "preview"
            const val NightMode = "night_mode"
            const val JournalFollow = "journal_follow"
            const val OpenAccess = "open_access"
            const val Url = "url"
        }
    }

    /**
     * Int codes 0 to 2 that share names with the strings in AloomaViewType. The two sets hold
     * different types, so converting between them has to map each name by hand.
     */
    @IntDef(
        ViewTypes.Expanded,
        ViewTypes.List,
        ViewTypes.FreeScroll)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ViewTypes {
        companion object {
            const val Expanded = 0
            const val List = 1
            const val FreeScroll = 2
        }
    }

    /**
     * Two section codes, Header 0 and SharedContacts 1.
     */
    @IntDef(SharedPaperSections.Header,
        SharedPaperSections.SharedContacts)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SharedPaperSections {
        companion object {
            const val Header = 0
            const val SharedContacts = 1
        }
    }

    /**
     * Three lowercase strings, where each value is its name in lower case.
     */
    @StringDef(
        ProfileCriteriaType.Occupations,
        ProfileCriteriaType.Universities,
        ProfileCriteriaType.Name)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ProfileCriteriaType {
        companion object {
            const val Occupations = "occupations"
            const val Universities = "universities"
            const val Name = "name"
        }
    }

    /**
     * The values use a dot to group them, as in "notifications.trending_paper" and
     * "emails.marketing". They are distinct from the NotificationTypeString values, so
     * "trending_papers" there does not equal "notifications.trending_paper" here.
     */
    @StringDef(
        PreferenceType.GDPR,
        PreferenceType.NotificationsFilter_Papers,
        PreferenceType.NotificationsJournal_Papers,
        PreferenceType.NotificationsTrending_Paper,
        PreferenceType.NotificationsLive_Events,
        PreferenceType.NotificationsShared_Paper,
        PreferenceType.EmailMarketing,
        PreferenceType.EzProxy,
        PreferenceType.EzProxy)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class PreferenceType {
        companion object {
            const val Notifications = "notifications"
            const val NotificationsTrending_Paper =
                "notifications.trending_paper"
            const val NotificationsJournal_Papers =
                "notifications.journal_papers"
            /**
             * The word order is reversed: the name ends Shared_Paper, but the value is
             * "notifications.paper_share".
             */
            const val NotificationsShared_Paper =
                "notifications.paper_share"
            const val NotificationsFilter_Papers =
                "notifications.filter_papers"
            const val NotificationsLive_Events =
                "notifications.live_events"
            /**
             * Open_Access groups under "feed." rather than under "notifications.", so it cannot be
             * found by matching on the notifications prefix.
             */
            const val Open_Access = "feed.open_access"
            const val EzProxy = "ezproxy"
            const val EmailMarketing = "emails.marketing"
            const val GDPR = "gdpr"
        }
    }

    /**
     * Three tool names in lower case; each value is its constant name in lower case.
     */
    @StringDef(
        ToolType.Mendeley, ToolType.Orcid, ToolType.Zotero)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ToolType {
        companion object {
            const val Mendeley = "mendeley"
            const val Orcid = "orcid"
            const val Zotero = "zotero"
        }
    }

    /**
     * OpenAccess here is "open_access", while FeedKeys.OpenAccess is "openaccess" with no
     * underscore, so the two never compare equal.
     */
    @StringDef(
        SeenPapersLists.Filter,
        SeenPapersLists.JournalFeed,
        SeenPapersLists.MainFeed,
        SeenPapersLists.OpenAccess)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SeenPapersLists {
        companion object {
            const val Filter = "filter"
            const val JournalFeed = "journal_feed"
            const val MainFeed = "main_feed"
            const val OpenAccess = "open_access"
        }
    }

    /**
     * View is 1 and Click is 2. Zero is not a member, so an Int left at 0 names neither event.
     */
    @IntDef(
        AdEventType.View,
        AdEventType.Click)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AdEventType {
        companion object {
            const val View = 1
            const val Click = 2
        }
    }

    /**
     * SharePaper's value reverses its name to "paper_share", the same string as
     * Deeplink.PaperShare. Invite is "invite", as in LinkType.Invite.
     */
    @StringDef(
        TokenType.Invite,
        TokenType.SharePaper)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class TokenType {
        companion object {
            const val Invite = "invite"
            const val SharePaper = "paper_share"
        }
    }

    /**
     * Two section codes, Title 0 and Paper 1.
     */
    @IntDef(
        MyPapersSections.Title,
        MyPapersSections.Paper)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MyPapersSections {
        companion object {
            const val Title = 0
            const val Paper = 1
        }
    }

    /**
     * Three menu codes from 0 to 2, one for each menu named.
     */
    @IntDef(ResearcherContextMenu.BookmarkMenu,
        ResearcherContextMenu.FolderMenu,
        ResearcherContextMenu.SearchSortMenu)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ResearcherContextMenu {
        companion object {
            const val BookmarkMenu = 0
            const val FolderMenu = 1
            const val SearchSortMenu = 2
        }
    }

    /**
     * Four interaction codes from 0 to 3; CreateFolder takes the highest value.
     */
    @IntDef(
        BookmarksFoldersFragmentInteractionList.Rename,
        BookmarksFoldersFragmentInteractionList.Select,
        BookmarksFoldersFragmentInteractionList.Delete,
        BookmarksFoldersFragmentInteractionList.CreateFolder)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class BookmarksFoldersFragmentInteractionList {
        companion object {
            const val Rename = 0
            const val Select = 1
            const val Delete = 2
            const val CreateFolder = 3
        }
    }

    /**
     * Filters maps to "feeds", not "filters", so building the string from the constant's name
     * gives the wrong value.
     */
    @StringDef(
        InvitePreferenceType.Filters,
        InvitePreferenceType.Journals)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class InvitePreferenceType {
        companion object {
            const val Filters = "feeds"
            const val Journals = "journals"
        }
    }

    /**
     * Three keys; OpenAccess is "openaccess", with no separator.
     */
    @StringDef(FeedKeys.All,
        FeedKeys.Filter,
        FeedKeys.OpenAccess)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class FeedKeys {
        companion object {
            const val All = "all"
            const val Filter = "filter"
            const val OpenAccess = "openaccess"
        }
    }
    /**
     * Relevant ("relevant") and Relevance ("relevance") are separate members, as are Date and
     * Recent. A comparison against one never matches the other.
     */
    @StringDef(
        SearchSort.Date,
        SearchSort.Relevant,
        SearchSort.Relevance,
        SearchSort.Recent
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SearchSort {
        companion object {
            const val Date = "date"
            const val Relevant = "relevant"
            const val Relevance = "relevance"
            const val Recent = "recent"
        }
    }
    /**
     * Authors is the dotted value "authors.name.keyword", while Title and Abstract are single
     * words equal to their names in lower case.
     */
    @StringDef(
        SearchFields.Authors,
        SearchFields.Title,
        SearchFields.Abstract
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SearchFields {
        companion object {
            const val Authors = "authors.name.keyword"
            const val Title = "title"
            const val Abstract = "abstract"
        }
    }

    /**
     * The singular and plural forms are separate members, so "author" and "authors" never compare
     * equal.
     */
    @StringDef(
        SearchType.Author,
        SearchType.Authors,
        SearchType.Keyword,
        SearchType.Keywords
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SearchType {
        companion object {
            const val Author = "author"
            const val Authors = "authors"
            const val Keyword = "keyword"
            const val Keywords = "keywords"
        }
    }

    /**
     * Five section codes from 0 to 4, in value order.
     */
    @IntDef(
        SearchSections.Type,
        SearchSections.SearchHistoryHeader,
        SearchSections.SearchHistory,
        SearchSections.Sort,
        SearchSections.Papers
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SearchSections {
        companion object {
            const val Type = 0
            const val SearchHistoryHeader = 1
            const val SearchHistory = 2
            const val Sort = 3
            const val Papers = 4
        }
    }

    /**
     * GG, FB and EM take 0, 1 and 2. AuthTypeString holds the same names as strings.
     */
    @IntDef(
        AuthType.GG,
        AuthType.FB,
        AuthType.EM
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AuthType {
        companion object {
            const val GG = 0
            const val FB = 1
            const val EM = 2
        }
    }

    /**
     * Each value is the constant's own name in upper case, so GG is "GG". Any conversion from
     * AuthType pairs 0 with "GG", 1 with "FB" and 2 with "EM" by name.
     */
    @StringDef(
        AuthTypeString.GG,
        AuthTypeString.FB,
        AuthTypeString.EM
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AuthTypeString {
        companion object {
            const val GG = "GG"
            const val FB = "FB"
            const val EM = "EM"
        }
    }

    /**
     * The IntDef lists OnboardingPublication before More even though its value is higher, 7
     * against 6; Lint checks only membership, not order.
     */
    @IntDef(
        SearchItemType.Header,
        SearchItemType.Publication,
        SearchItemType.Subject,
        SearchItemType.ResearchArea,
        SearchItemType.Topic,
        SearchItemType.Paper,
        SearchItemType.OnboardingPublication,
        SearchItemType.More
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SearchItemType {
        companion object {
            /**
             * Header through Topic run 0 to 4, and the values after them take 5 to 7; keep each
             * value distinct before adding one.
             */
            const val Header = 0

            const val Publication = 1
            const val Subject = 2
            const val ResearchArea = 3
            const val Topic = 4

            /**
             * Paper is 5 and More is 6, distinct values, so a view-type switch can tell them
             * apart.
             */
            const val Paper = 5
            const val More = 6

            const val OnboardingPublication = 7
        }
    }

    /**
     * Six adapter codes from 0 to 5. Names are used as they stand, with both ADAPTOR_ and ADAPTER_
     * prefixes, so a lookup by prefix would miss half of them.
     */
    @IntDef(
        SmallArticleAdapterType.ADAPTOR_BOOKMARKED,
        SmallArticleAdapterType.ADAPTOR_PUBLISHER,
        SmallArticleAdapterType.ADAPTOR_SEARCH,
        SmallArticleAdapterType.ADAPTER_RELATED,
        SmallArticleAdapterType.ADAPTOR_BOOKMARK_SEARCH,
        SmallArticleAdapterType.ADAPTER_RELATED_CONTENT
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SmallArticleAdapterType {
        companion object {
            const val ADAPTOR_BOOKMARKED = 0
            const val ADAPTOR_PUBLISHER = 1
            const val ADAPTOR_SEARCH = 2
            const val ADAPTER_RELATED = 3
            const val ADAPTOR_BOOKMARK_SEARCH = 4
            const val ADAPTER_RELATED_CONTENT = 5
        }
    }

    /**
     * Three link kinds. ShareExternal and ShareInternal differ only in their suffix,
     * "share_external" against "share_internal".
     */
    @StringDef(
        LinkType.Invite,
        LinkType.ShareExternal,
        LinkType.ShareInternal
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class LinkType {
        companion object {
            const val Invite = "invite"
            const val ShareExternal = "share_external"
            const val ShareInternal = "share_internal"
        }
    }

    /**
     * Twelve deeplink strings. MyPaper is "my_papers", plural, and Journal and Journals are
     * separate members, "journal" and "journals".
     */
    @StringDef(
        Deeplink.Feed,
        Deeplink.Filter,
        Deeplink.MyPaper,
        Deeplink.Journal,
        Deeplink.Journals,
        Deeplink.Profile,
        Deeplink.Trending,
        Deeplink.PaperShare,
        Deeplink.Bookmarks,
        Deeplink.OrcidSync,
        Deeplink.InviteFriends,
        Deeplink.Settings
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class Deeplink {
        companion object {
            const val Feed = "feed"
            const val Filter = "filter"
            const val MyPaper = "my_papers"
            const val Journal = "journal"
            const val Journals = "journals"
            const val Profile = "profile"
            const val Trending = "trending"
            const val PaperShare = "paper_share"
            const val Bookmarks = "bookmarks"
            const val OrcidSync = "orcid_sync"
            const val InviteFriends = "invite_friends"
            const val Settings = "settings"
        }
    }

    /**
     * Seven codes from 1 to 7; zero is not a member, and NotificationMinimise takes the highest
     * value, 7.
     */
    @IntDef(
        NotificationType.Notifications,
        NotificationType.NotificationsJournal_Papers,
        NotificationType.NotificationsTrending_Paper,
        NotificationType.NotificationsShared_Papers,
        NotificationType.NotificationsFilter_Papers,
        NotificationType.NotificationsLive_Events,
        NotificationType.NotificationMinimise
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class NotificationType {
        companion object {
            const val Notifications = 1
            const val NotificationsTrending_Paper = 2
            const val NotificationsJournal_Papers = 3
            const val NotificationsShared_Papers = 4
            const val NotificationsFilter_Papers = 5
            const val NotificationsLive_Events = 6
            const val NotificationMinimise = 7
        }
    }

    /**
     * Notifications maps to "all", not to a word from its name; the others are their suffix in
     * snake case, as in "filter_papers". None of these strings equals the dotted PreferenceType
     * values.
     */
    @StringDef(
        NotificationTypeString.Notifications,
        NotificationTypeString.NotificationsJournal_Papers,
        NotificationTypeString.NotificationsTrending_Paper,
        NotificationTypeString.NotificationsShared_Papers,
        NotificationTypeString.NotificationsFilter_Papers
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class NotificationTypeString {
        companion object {
            const val Notifications = "all"
            const val NotificationsTrending_Paper = "trending_papers"
            const val NotificationsJournal_Papers = "journal_papers"
            const val NotificationsShared_Papers = "shared_papers"
            const val NotificationsFilter_Papers = "filter_papers"
        }
    }

    /**
     * The values are capitalised, and some contain spaces, as in "Conference Proceedings" and
     * "Trade Journal". Matching is exact and case-sensitive, so "journal" does not equal Journal.
     */
    @StringDef(
        ContentType.Journal,
        ContentType.Preprint,
        ContentType.ConferenceProceedings,
        ContentType.BookSeries,
        ContentType.Industry,
        ContentType.TradeJournal,
        ContentType.Promoted)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ContentType {
        companion object {
            const val Journal = "Journal"
            const val Preprint = "Preprint"
            const val ConferenceProceedings = "Conference Proceedings"
            const val BookSeries = "Book Series"
            const val Industry = "Industry"
            const val TradeJournal = "Trade Journal"
            const val Promoted = "Promoted"
        }
    }

    /**
     * Most values are exactly their constant's name. The exceptions are below: ShareContact is
     * "SharedContact" and SharePaper is "SharedPaper".
     */
    @StringDef(
        ResearcherRealmObjects.User,
        ResearcherRealmObjects.Publisher,
        ResearcherRealmObjects.Journal,
        ResearcherRealmObjects.Paper,
        ResearcherRealmObjects.ResearchArea,
        ResearcherRealmObjects.Media,
        ResearcherRealmObjects.BookmarksFolder,
        ResearcherRealmObjects.Occupation,
        ResearcherRealmObjects.Author,
        ResearcherRealmObjects.Subject,
        ResearcherRealmObjects.AudienceUser,
        ResearcherRealmObjects.JournalContentType,
        ResearcherRealmObjects.University,
        ResearcherRealmObjects.Stats,
        ResearcherRealmObjects.Engagements,
        ResearcherRealmObjects.Country,
        ResearcherRealmObjects.Tool,
        ResearcherRealmObjects.ToolSetting,
        ResearcherRealmObjects.PaperSettings,
        ResearcherRealmObjects.SearchParam,
        ResearcherRealmObjects.PaperFilter,
        ResearcherRealmObjects.SearchHistory,
        ResearcherRealmObjects.Ranking,
        ResearcherRealmObjects.Terms,
        ResearcherRealmObjects.Engagement,
        ResearcherRealmObjects.Article,
        ResearcherRealmObjects.OrcidWork,
        ResearcherRealmObjects.PaperExtra,
        ResearcherRealmObjects.JournalLight,
        ResearcherRealmObjects.MyPapersWork,
        ResearcherRealmObjects.SharePaper,
        ResearcherRealmObjects.ShareContact,
        ResearcherRealmObjects.Metrics,
        ResearcherRealmObjects.FormValue,
        ResearcherRealmObjects.FormMapping,
        ResearcherRealmObjects.FormField,
        ResearcherRealmObjects.FormButton,
        ResearcherRealmObjects.FormConfig,
        ResearcherRealmObjects.CampaignEvent,
        ResearcherRealmObjects.Contact,
        ResearcherRealmObjects.CampaignEventExtra,
        ResearcherRealmObjects.ActionButton,
        ResearcherRealmObjects.GuidanceContent,
        ResearcherRealmObjects.GuidanceUIElement,
        ResearcherRealmObjects.Occupation
)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ResearcherRealmObjects {
        companion object {
            const val AudienceUser = "AudienceUser"
            const val User = "User"
            const val Tool = "Tool"
            const val ToolSetting = "ToolSetting"
            const val Journal = "Journal"
            const val JournalLight = "JournalLight"
            const val Article = "Article"
            const val Paper = "Paper"
            const val Ranking = "Ranking"
            const val Metrics = "Metrics"
            const val Terms = "Terms"
            const val Publisher = "Publisher"
            const val Media = "Media"
            const val ResearchArea = "ResearchArea"
            const val Subject = "Subject"
            const val Stats = "Stats"
            const val University = "University"
            const val Country = "Country"
            const val Occupation = "Occupation"
            const val JournalContentType = "JournalContentType"
            const val Engagement = "Engagement"
            const val OrcidWork = "OrcidWork"
            const val PaperExtra = "PaperExtra"
            const val Author = "Author"
            const val Engagements = "Engagements"
            const val MyPapersWork = "MyPapersWork"
            const val BookmarksFolder = "BookmarksFolder"
            const val SearchParam = "SearchParam"
            const val PaperSettings = "PaperSettings"
            const val PaperFilter = "PaperFilter"
            const val Contact = "Contact"
            /**
             * The value carries "Shared" while the constant's name says "Share", so code comparing
             * against the string must use the value, not the name. SharePaper below follows the
             * same pattern.
             */
            const val ShareContact = "SharedContact"
            const val SharePaper = "SharedPaper"
            const val SearchHistory = "SearchHistory"

            // Form models
            const val FormValue = "FormValue"
            const val FormMapping = "FormMapping"
            const val FormField = "FormField"
            const val FormButton = "FormButton"
            const val FormConfig = "FormConfig"

            // Campaign models
            const val CampaignEvent = "CampaignEvent"
            const val CampaignEventExtra = "CampaignEventExtra"

            //Action Button Model
            const val ActionButton = "ActionButton"

            //Guidance Modals
            const val GuidanceContent = "GuidanceContent"
            const val GuidanceUIElement = "GuidanceUIElement"
        }
    }

    /**
     * Three codes ascending from DEV 0 through STAGING 1 to PRODUCTION 2, so comparing the values
     * numerically follows that order.
     */
    @IntDef(
        Environment.DEV,
        Environment.STAGING,
        Environment.PRODUCTION)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class Environment {
        companion object {
            const val DEV = 0
            const val STAGING = 1
            const val PRODUCTION = 2
        }
    }

    /**
     * Five tab codes from 0 to 4 without a gap, so each value is also its zero-based position;
     * Bookmarks is 3, the fourth tab.
     */
    @IntDef(
        MainTabs.Feed,
        MainTabs.Journals,
        MainTabs.Trending,
        MainTabs.Bookmarks,
        MainTabs.Profile)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MainTabs {
        companion object {
            const val Feed = 0
            const val Journals = 1
            const val Trending = 2
            const val Bookmarks = 3
            const val Profile = 4
        }
    }

    /**
     * Feed's title string is "home", not "feed"; the other four are their names in lower case.
     */
    @StringDef(
        MainTabsTitle.Feed,
        MainTabsTitle.Journals,
        MainTabsTitle.Trending,
        MainTabsTitle.Bookmarks,
        MainTabsTitle.Profile)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MainTabsTitle {
        companion object {
            const val Feed = "home"
            const val Journals = "journals"
            const val Trending = "trending"
            const val Bookmarks = "bookmarks"
            const val Profile = "profile"
        }
    }

    /**
     * FULL_ABSTRACT is "abstract", not "full_abstract", and TRENDING_LARGE is "trending_large".
     */
    @StringDef(
        CardType.LARGE,
        CardType.MEDIUM,
        CardType.SMALL,
        CardType.TRENDING_LARGE,
        CardType.RELATED,
        CardType.FULL_ABSTRACT
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class CardType {
        companion object {
            const val LARGE = "large"
            const val MEDIUM = "medium"
            const val SMALL = "small"
            const val TRENDING_LARGE = "trending_large"
            const val RELATED = "related"
            const val FULL_ABSTRACT = "abstract"
        }
    }

    /**
     * Three text fields, "topic", "abstract" and "author", followed by three id fields whose
     * values end in "_id".
     */
    @StringDef(
        MatchField.Topic,
        MatchField.Abstract,
        MatchField.Author,
        MatchField.JournalId,
        MatchField.SubjectId,
        MatchField.ResearchAreaId
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MatchField {
        companion object {
            const val Topic = "topic"
            const val Abstract = "abstract"
            const val Author = "author"

            const val JournalId = "journal_id"
            const val SubjectId = "subject_id"
            const val ResearchAreaId = "research_area_id"
        }
    }

    /**
     * Three lowercase match modes; Default is the string "default".
     */
    @StringDef(
        MatchType.Default,
        MatchType.Exact,
        MatchType.Phrase
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MatchType {
        companion object {
            const val Default = "default"
            const val Exact = "exact"
            const val Phrase = "phrase"
        }
    }

    /**
     * Both is 3, which equals Start | End (1 | 2 = 3). The IntDef is not declared as a flag set,
     * though, so Lint treats the four values as alternatives, not as bits to combine.
     */
    @IntDef(
        BracketType.Default,
        BracketType.Start,
        BracketType.End,
        BracketType.Both
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class BracketType {
        companion object {
            const val Default = 0
            const val Start = 1
            const val End = 2
            const val Both = 3
        }
    }

    /**
     * Term declares its type as Int explicitly, while LogicFlow and Bracket infer Int, so all
     * three have the same type.
     */
    @IntDef(
        FeedCreationViewType.Term,
        FeedCreationViewType.LogicFlow,
        FeedCreationViewType.Bracket
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class FeedCreationViewType {
        companion object {
            const val Term: Int = 0
            const val LogicFlow = 1
            const val Bracket = 2
        }
    }

    /**
     * The values are uppercase, "AND", "OR" and "NOT", and matching is case-sensitive, so "and" is
     * not a member.
     */
    @StringDef(
        LogicFlow.AND,
        LogicFlow.OR,
        LogicFlow.NOT
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class LogicFlow {
        companion object {
            const val AND = "AND"
            const val OR = "OR"
            const val NOT = "NOT"
        }
    }

    /**
     * Capitalised "Topic" and "Keyword" differ from MatchField.Topic's "topic" and from
     * SearchType.Keyword's "keyword" by case alone, so they never compare equal.
     */
    @StringDef(
        TermType.Topic,
        TermType.Keyword
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class TermType {
        companion object {
            const val Topic = "Topic"
            const val Keyword = "Keyword"
        }
    }

    /**
     * The IntDef order differs from the values: Subjects is listed before Keywords but is 3, and
     * Keywords is 2. The five values run 0 to 4 without a gap.
     */
    @IntDef(
        ExcludeType.Topics,
        ExcludeType.Authors,
        ExcludeType.Subjects,
        ExcludeType.Keywords,
        ExcludeType.Publications)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class ExcludeType {
        companion object {
            const val Topics = 0
            const val Authors = 1
            const val Keywords = 2
            const val Subjects = 3
            const val Publications = 4
        }
    }

    /**
     * Five item codes from 0 to 4; Cancel takes the last value, 4.
     */
    @IntDef(
        BottomSheetItemType.HidePaper,
        BottomSheetItemType.UnfollowJournal,
        BottomSheetItemType.More,
        BottomSheetItemType.ExcludeTerm,
        BottomSheetItemType.Cancel)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class BottomSheetItemType {
        companion object {
            const val HidePaper = 0
            const val UnfollowJournal = 1
            const val More = 2
            const val ExcludeTerm = 3
            const val Cancel = 4
        }
    }

    /**
     * Four codes from 0 to 3, each naming what is being completed.
     */
    @IntDef(
        AutoCompleteType.Feed,
        AutoCompleteType.University,
        AutoCompleteType.Subject,
        AutoCompleteType.Journal)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AutoCompleteType {
        companion object {
            const val Feed = 0
            const val University = 1
            const val Subject = 2
            const val Journal = 3
        }
    }

    /**
     * OccupationParent is 0 and Occupation is 1, even though Occupation is declared first, and
     * University is 2. AccountInfoViewType below uses the same 0 and 1 for the same two names.
     */
    @IntDef(
        OnboardingAccountInfoSteps.OccupationParent, OnboardingAccountInfoSteps.Occupation,
        OnboardingAccountInfoSteps.University)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class OnboardingAccountInfoSteps {
        companion object {
            const val Occupation = 1
            const val OccupationParent = 0
            const val University = 2
        }
    }

    /**
     * Two codes that reuse OnboardingAccountInfoSteps' numbers, OccupationParent 0 and Occupation
     * 1. They sit in a separate set for Lint.
     */
    @IntDef(
        AccountInfoViewType.Occupation,
        AccountInfoViewType.OccupationParent)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class AccountInfoViewType {
        companion object {
            const val OccupationParent = 0
            const val Occupation = 1
        }
    }

    /**
     * Three item codes from 0 to 2.
     */
    @IntDef(
        OnboardingSubjectsItemType.ResearchArea,
        OnboardingSubjectsItemType.SubjectsList,
        OnboardingSubjectsItemType.Subject)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class OnboardingSubjectsItemType {
        companion object {
            const val ResearchArea = 0
            const val SubjectsList = 1
            const val Subject = 2
        }
    }

    /**
     * Eight item codes running 0 to 7 without a gap; PromotedContent is 5 and Subject is 7.
     */
    @IntDef(
        PublicationItemType.ResearchArea,
        PublicationItemType.Publication,
        PublicationItemType.PublicationsList,
        PublicationItemType.FindMore,
        PublicationItemType.Separator,
        PublicationItemType.PromotedContent,
        PublicationItemType.ContentType,
        PublicationItemType.Subject)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class PublicationItemType {
        companion object {
            const val ResearchArea = 0
            const val Publication = 1
            const val PublicationsList = 2
            const val FindMore = 3
            const val Separator = 4
            const val PromotedContent = 5
            const val ContentType = 6
            const val Subject = 7
        }
    }

    /**
     * Sorted, the values climb in steps of 20: OccupationParent 20, Occupation 40, University 60,
     * ResearchArea 80, Topic 100, Publication 120 and Feed 140. Zero is not a member. A new stage
     * placed between two others would need a value between theirs, for example 70 between
     * University and ResearchArea.
     */
    @IntDef(
        OnboardingProgress.Occupation,
        OnboardingProgress.OccupationParent,
        OnboardingProgress.Topic,
        OnboardingProgress.ResearchArea,
        OnboardingProgress.University,
        OnboardingProgress.Publication,
        OnboardingProgress.Feed
    )
    @Retention(RetentionPolicy.RUNTIME)
    annotation class OnboardingProgress {
        companion object {
            const val Occupation = 40
            const val OccupationParent = 20
            const val Topic = 100
            const val ResearchArea = 80
            const val University = 60
            const val Publication = 120
            const val Feed = 140
        }
    }

    /**
     * The values are not in declaration order and skip 11: Separator is 8 though it is written
     * between ShowMore (4) and Feed (5), and the last three are 12, 13 and 14. A new member must
     * take a value no other member uses, such as 11 or 15.
     */
    @IntDef(
        SideMenuItemType.FeedsHeader,
        SideMenuItemType.PublicationsHeader,
        SideMenuItemType.CreateFeedButton,
        SideMenuItemType.AddPublicationButton,
        SideMenuItemType.ShowMore,
        SideMenuItemType.Separator,
        SideMenuItemType.Feed,
        SideMenuItemType.Publication,
        SideMenuItemType.NoFeeds,
        SideMenuItemType.NoPublications,
        SideMenuItemType.MyFeeds,
        SideMenuItemType.MyPublications,
        SideMenuItemType.AllFeed)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class SideMenuItemType {
        companion object {
            const val FeedsHeader = 0
            const val PublicationsHeader = 1
            const val CreateFeedButton = 2
            const val AddPublicationButton = 3
            const val ShowMore = 4
            const val Separator = 8
            const val Feed = 5
            const val Publication = 6
            const val ContentType = 7
            const val NoFeeds = 9
            const val NoPublications = 10
            const val MyPublications = 13
            const val MyFeeds = 12
            const val AllFeed = 14
        }
    }

    /**
     * Audio is 0 even though it is declared third; Video is 1 and PDF is 2, and Default takes 10.
     */
    @IntDef(
        MediaType.Video,
        MediaType.PDF,
        MediaType.Audio)
    @Retention(RetentionPolicy.RUNTIME)
    annotation class MediaType {
        companion object {
            const val Video = 1
            const val PDF = 2
            const val Audio = 0
            const val Default = 10
        }
    }
}
