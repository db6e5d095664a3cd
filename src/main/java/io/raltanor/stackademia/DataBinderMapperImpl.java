/*
 * Maps layout ids to the binding classes that the androidx data binding library asks for, and maps
 * root-view tag strings back to layout ids. A layout id is first turned into a local number from 1
 * to 154 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's
 * tag and builds the matching binding, or throws when the tag is wrong. getLayoutId goes the other
 * way through a string-keyed map held in a nested class, convertBrIdToString knows a single key,
 * and collectDependencies hands back one further mapper. Every table is static, filled once by a
 * static initializer and only read afterwards.
 */
package io.raltanor.stackademia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.databinding.ActivityAccountInfoBindingImpl;
import io.raltanor.stackademia.databinding.ActivityChangePasswordBindingImpl;
import io.raltanor.stackademia.databinding.ActivityCreateFeedHelpBindingImpl;
import io.raltanor.stackademia.databinding.ActivityCreateFeedSettingsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityCreateFilterBindingImpl;
import io.raltanor.stackademia.databinding.ActivityEmailSentBindingImpl;
import io.raltanor.stackademia.databinding.ActivityExcludeBindingImpl;
import io.raltanor.stackademia.databinding.ActivityExcludeTermsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityForgotPasswordBindingImpl;
import io.raltanor.stackademia.databinding.ActivityFormBindingImpl;
import io.raltanor.stackademia.databinding.ActivityFormSelectBindingImpl;
import io.raltanor.stackademia.databinding.ActivityFormSuccessBindingImpl;
import io.raltanor.stackademia.databinding.ActivityHelpBindingImpl;
import io.raltanor.stackademia.databinding.ActivityInviteUserBindingImpl;
import io.raltanor.stackademia.databinding.ActivityJournalProfileBindingImpl;
import io.raltanor.stackademia.databinding.ActivityLoginBindingImpl;
import io.raltanor.stackademia.databinding.ActivityLoginEmailBindingImpl;
import io.raltanor.stackademia.databinding.ActivityManageDataBindingImpl;
import io.raltanor.stackademia.databinding.ActivityNotificationsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityNotificationsFiltersBindingImpl;
import io.raltanor.stackademia.databinding.ActivityNotificationsJournalsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingCategoriesBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingContentTypesBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingFeedsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingFeedsDeprecatedBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingJournalsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingPublicationsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingAccountSyncBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingJournalSelectionBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingSubjectSelectionBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOnboardingTopicsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityOrcidPapersBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPaperBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPasswordChangedBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPdfReaderBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPublicationProfileAboutBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPublicationsSearchAllBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPublicationsSearchBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPublicationsSearchSubjectsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityPublicationsSubjectsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityReferenceManagerBindingImpl;
import io.raltanor.stackademia.databinding.ActivityRegistrationBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySearchBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySettingBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySharePaperBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySharedPaperBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySharedPaperConfirmationBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySharedPapersBindingImpl;
import io.raltanor.stackademia.databinding.ActivitySplashScreenBindingImpl;
import io.raltanor.stackademia.databinding.ActivityTabbedMainBindingImpl;
import io.raltanor.stackademia.databinding.ActivityTermsAndConditionsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityToolBindingImpl;
import io.raltanor.stackademia.databinding.ActivityTopPaperNotificationsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityTrendingPapersSubjectsBindingImpl;
import io.raltanor.stackademia.databinding.ActivityUniversitiesBindingImpl;
import io.raltanor.stackademia.databinding.ActivityWebViewBindingImpl;
import io.raltanor.stackademia.databinding.ArticleListSmallOrcidBindingImpl;
import io.raltanor.stackademia.databinding.ArticleListSmallSearchBindingImpl;
import io.raltanor.stackademia.databinding.AudioLayoutBindingImpl;
import io.raltanor.stackademia.databinding.BookmarkContextMenuBindingImpl;
import io.raltanor.stackademia.databinding.BookmarksListBindingImpl;
import io.raltanor.stackademia.databinding.BottomSheetListBindingImpl;
import io.raltanor.stackademia.databinding.ConfirmationTickBindingImpl;
import io.raltanor.stackademia.databinding.ContactViewBindingImpl;
import io.raltanor.stackademia.databinding.DialogProgessLostBindingImpl;
import io.raltanor.stackademia.databinding.FragmentBookmarkBindingImpl;
import io.raltanor.stackademia.databinding.FragmentBookmarksFoldersListBindingImpl;
import io.raltanor.stackademia.databinding.FragmentDeleteAccountBindingImpl;
import io.raltanor.stackademia.databinding.FragmentDeleteFeedBindingImpl;
import io.raltanor.stackademia.databinding.FragmentDialogExcludeBindingImpl;
import io.raltanor.stackademia.databinding.FragmentFeedbackBindingImpl;
import io.raltanor.stackademia.databinding.FragmentFilterDialogBindingImpl;
import io.raltanor.stackademia.databinding.FragmentGeneralDialogBindingImpl;
import io.raltanor.stackademia.databinding.FragmentJournalNotificationsBindingImpl;
import io.raltanor.stackademia.databinding.FragmentJournalProfileInfoBindingImpl;
import io.raltanor.stackademia.databinding.FragmentJournalProfilePapersBindingImpl;
import io.raltanor.stackademia.databinding.FragmentListBindingImpl;
import io.raltanor.stackademia.databinding.FragmentOccupationsBindingImpl;
import io.raltanor.stackademia.databinding.FragmentOnboardingJournalsEditBindingImpl;
import io.raltanor.stackademia.databinding.FragmentOnboardingJournalsSearchBindingImpl;
import io.raltanor.stackademia.databinding.FragmentOrcidBindingImpl;
import io.raltanor.stackademia.databinding.FragmentProfileBindingImpl;
import io.raltanor.stackademia.databinding.FragmentPublicationsBindingImpl;
import io.raltanor.stackademia.databinding.FragmentTabbedFiltersBindingImpl;
import io.raltanor.stackademia.databinding.FragmentTrendingPapersBindingImpl;
import io.raltanor.stackademia.databinding.ListItemAccountInfoBindingImpl;
import io.raltanor.stackademia.databinding.ListItemBookmarksFolderBindingImpl;
import io.raltanor.stackademia.databinding.ListItemBottomSheetBindingImpl;
import io.raltanor.stackademia.databinding.ListItemCheckbokBindingImpl;
import io.raltanor.stackademia.databinding.ListItemContactStatBindingImpl;
import io.raltanor.stackademia.databinding.ListItemContactsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemContentTypeBindingImpl;
import io.raltanor.stackademia.databinding.ListItemCreateFeedAddButtonsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemCreateFeedBannerBindingImpl;
import io.raltanor.stackademia.databinding.ListItemCreateFeedHelpBindingImpl;
import io.raltanor.stackademia.databinding.ListItemCreatedTermsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemExcludeTermBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFeedPackageItemBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFeedTermBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFeedTermBracketBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFeedTermLogicFlowBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFilterNotificationBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFindMorePublicationsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFormEditTextBindingImpl;
import io.raltanor.stackademia.databinding.ListItemFormTextViewBindingImpl;
import io.raltanor.stackademia.databinding.ListItemHamburgerMenuBindingImpl;
import io.raltanor.stackademia.databinding.ListItemHamburgerMenuPublicationBindingImpl;
import io.raltanor.stackademia.databinding.ListItemHeaderBindingImpl;
import io.raltanor.stackademia.databinding.ListItemHeaderIconBindingImpl;
import io.raltanor.stackademia.databinding.ListItemJournalEditItemBindingImpl;
import io.raltanor.stackademia.databinding.ListItemJournalPackageItemBindingImpl;
import io.raltanor.stackademia.databinding.ListItemLiveEventBindingImpl;
import io.raltanor.stackademia.databinding.ListItemLiveEventsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemNotificationsJournalBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingBoxBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingCategoryBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingFeedBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingListBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingResearchAreaBindingImpl;
import io.raltanor.stackademia.databinding.ListItemOnboardingSubjectsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemPublicationBindingImpl;
import io.raltanor.stackademia.databinding.ListItemPublicationSearchBindingImpl;
import io.raltanor.stackademia.databinding.ListItemPublicationSearchHeaderBindingImpl;
import io.raltanor.stackademia.databinding.ListItemPublicationSearchItemBindingImpl;
import io.raltanor.stackademia.databinding.ListItemPublicationSearchMoreBindingImpl;
import io.raltanor.stackademia.databinding.ListItemRecentContactBindingImpl;
import io.raltanor.stackademia.databinding.ListItemRefManagerBindingImpl;
import io.raltanor.stackademia.databinding.ListItemReferenceManagerBindingImpl;
import io.raltanor.stackademia.databinding.ListItemRelatedContentBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSeparatorBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSharedPaperBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSideMenuButtonBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSideMenuHeaderBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSideMenuItemBindingImpl;
import io.raltanor.stackademia.databinding.ListItemSideMenuNoItemsBindingImpl;
import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationBindingImpl;
import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationHeaderBindingImpl;
import io.raltanor.stackademia.databinding.ListItemTypeCheckboxBindingImpl;
import io.raltanor.stackademia.databinding.ListItemTypeSwitchBindingImpl;
import io.raltanor.stackademia.databinding.MenuItemBindingImpl;
import io.raltanor.stackademia.databinding.NavDrawerBindingImpl;
import io.raltanor.stackademia.databinding.NavDrawerPublicationsBindingImpl;
import io.raltanor.stackademia.databinding.NavSwitchLayoutBindingImpl;
import io.raltanor.stackademia.databinding.PaperRelatedBindingImpl;
import io.raltanor.stackademia.databinding.PaperSmallBindingImpl;
import io.raltanor.stackademia.databinding.RecyclerViewBindingImpl;
import io.raltanor.stackademia.databinding.SearchHistoryBindingImpl;
import io.raltanor.stackademia.databinding.SearchHistoryHeaderBindingImpl;
import io.raltanor.stackademia.databinding.SearchPaperBindingImpl;
import io.raltanor.stackademia.databinding.SearchSortBindingImpl;
import io.raltanor.stackademia.databinding.SearchTypeBindingImpl;
import io.raltanor.stackademia.databinding.SeparatorViewBindingImpl;
import io.raltanor.stackademia.databinding.VideoLayoutBindingImpl;
import io.raltanor.stackademia.databinding.ViewJournalFollowSmallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every lookup lives in static tables, so any number of instances behave
 * the same and share the same data. Four places must agree for each layout. It needs a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag key in
 * InnerLayoutIdLookup. Leaving out any one of the four makes that layout unbindable here, or makes
 * its tag unresolvable through getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must stay positive and distinct. 0 is what SparseIntArray.get returns for an absent
   * key, so a constant of 0 would look like an unknown layout and be skipped by the > 0 test in
   * both getDataBinder overloads. These are compile-time constants used as case labels, so two
   * constants with the same value would stop the switch from compiling, which catches duplicates
   * before the code ever runs.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  /**
   * activity_create_feed_help (3) and list_item_create_feed_help (93) are different layouts with
   * different binding classes and different numbers. Each case accepts only the tag of its own
   * layout, so a list-item view passed with the activity id is rejected.
   */
  private static final int LAYOUT_ACTIVITYCREATEFEEDHELP = 3;

  private static final int LAYOUT_ACTIVITYCREATEFEEDSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYCREATEFILTER = 5;

  private static final int LAYOUT_ACTIVITYEMAILSENT = 6;

  private static final int LAYOUT_ACTIVITYEXCLUDE = 7;

  /**
   * Distinct from LAYOUT_ACTIVITYEXCLUDE (7) even though the names share a prefix. The two get
   * separate numbers, separate lookup entries and separate cases. Tags are compared by exact
   * string equality, so "layout/activity_exclude_0" never satisfies the activity_exclude_terms
   * case.
   */
  private static final int LAYOUT_ACTIVITYEXCLUDETERMS = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFORM = 10;

  private static final int LAYOUT_ACTIVITYFORMSELECT = 11;

  private static final int LAYOUT_ACTIVITYFORMSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYHELP = 13;

  private static final int LAYOUT_ACTIVITYINVITEUSER = 14;

  private static final int LAYOUT_ACTIVITYJOURNALPROFILE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 17;

  private static final int LAYOUT_ACTIVITYMANAGEDATA = 18;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSFILTERS = 20;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSJOURNALS = 21;

  private static final int LAYOUT_ACTIVITYONBOARDINGCATEGORIES = 22;

  private static final int LAYOUT_ACTIVITYONBOARDINGCONTENTTYPES = 23;

  private static final int LAYOUT_ACTIVITYONBOARDINGFEEDS = 24;

  private static final int LAYOUT_ACTIVITYONBOARDINGFEEDSDEPRECATED = 25;

  private static final int LAYOUT_ACTIVITYONBOARDINGJOURNALS = 26;

  private static final int LAYOUT_ACTIVITYONBOARDINGPUBLICATIONS = 27;

  /**
   * Number 28 sits between the onboarding publications and topics entries, following name order.
   * The onboarding account-sync and journal-selection layouts would sort among these onboarding
   * names but are numbered 153 and 154 instead. The switch needs only distinct positive values, so
   * the numbering does not have to follow name order.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGSUBJECTSELECTION = 28;

  private static final int LAYOUT_ACTIVITYONBOARDINGTOPICS = 29;

  private static final int LAYOUT_ACTIVITYORCIDPAPERS = 30;

  private static final int LAYOUT_ACTIVITYPAPER = 31;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGED = 32;

  private static final int LAYOUT_ACTIVITYPDFREADER = 33;

  private static final int LAYOUT_ACTIVITYPUBLICATIONPROFILEABOUT = 34;

  /**
   * The four publications search and subjects layouts take the consecutive numbers 35 to 38.
   * activity_publications_search_subjects (37) and activity_publications_subjects (38) differ only
   * by the word search. When one of them changes, check that its constant, lookup put, case tag
   * and InnerLayoutIdLookup key all name the same layout.
   */
  private static final int LAYOUT_ACTIVITYPUBLICATIONSSEARCH = 35;

  private static final int LAYOUT_ACTIVITYPUBLICATIONSSEARCHALL = 36;

  private static final int LAYOUT_ACTIVITYPUBLICATIONSSEARCHSUBJECTS = 37;

  private static final int LAYOUT_ACTIVITYPUBLICATIONSSUBJECTS = 38;

  private static final int LAYOUT_ACTIVITYREFERENCEMANAGER = 39;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 40;

  private static final int LAYOUT_ACTIVITYSEARCH = 41;

  private static final int LAYOUT_ACTIVITYSETTING = 42;

  private static final int LAYOUT_ACTIVITYSHAREPAPER = 43;

  /**
   * activity_shared_paper (44) and activity_shared_papers (46) differ by one trailing letter, and
   * so do their tag strings. Exact equals keeps them apart, so each binding is built only for
   * views carrying its own tag.
   */
  private static final int LAYOUT_ACTIVITYSHAREDPAPER = 44;

  private static final int LAYOUT_ACTIVITYSHAREDPAPERCONFIRMATION = 45;

  private static final int LAYOUT_ACTIVITYSHAREDPAPERS = 46;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 47;

  private static final int LAYOUT_ACTIVITYTABBEDMAIN = 48;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 49;

  private static final int LAYOUT_ACTIVITYTOOL = 50;

  private static final int LAYOUT_ACTIVITYTOPPAPERNOTIFICATIONS = 51;

  private static final int LAYOUT_ACTIVITYTRENDINGPAPERSSUBJECTS = 52;

  private static final int LAYOUT_ACTIVITYUNIVERSITIES = 53;

  /**
   * The activity layouts end at 54. Numbers 55 to 152 cover the remaining layouts in name order:
   * article lists, fragments, list items, menus, navigation and search layouts.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 54;

  private static final int LAYOUT_ARTICLELISTSMALLORCID = 55;

  private static final int LAYOUT_ARTICLELISTSMALLSEARCH = 56;

  private static final int LAYOUT_AUDIOLAYOUT = 57;

  /**
   * One of three layouts, with LAYOUT_NAVDRAWER (139) and LAYOUT_NAVDRAWERPUBLICATIONS (140),
   * whose binding classes are constructed from a View array. These three are the only cases in the
   * View[] overload of getDataBinder. The single-view overload wraps its view in a one-element
   * array for them.
   */
  private static final int LAYOUT_BOOKMARKCONTEXTMENU = 58;

  private static final int LAYOUT_BOOKMARKSLIST = 59;

  private static final int LAYOUT_BOTTOMSHEETLIST = 60;

  private static final int LAYOUT_CONFIRMATIONTICK = 61;

  private static final int LAYOUT_CONTACTVIEW = 62;

  private static final int LAYOUT_DIALOGPROGESSLOST = 63;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 64;

  private static final int LAYOUT_FRAGMENTBOOKMARKSFOLDERSLIST = 65;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 66;

  private static final int LAYOUT_FRAGMENTDELETEFEED = 67;

  private static final int LAYOUT_FRAGMENTDIALOGEXCLUDE = 68;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 69;

  private static final int LAYOUT_FRAGMENTFILTERDIALOG = 70;

  private static final int LAYOUT_FRAGMENTGENERALDIALOG = 71;

  private static final int LAYOUT_FRAGMENTJOURNALNOTIFICATIONS = 72;

  private static final int LAYOUT_FRAGMENTJOURNALPROFILEINFO = 73;

  private static final int LAYOUT_FRAGMENTJOURNALPROFILEPAPERS = 74;

  private static final int LAYOUT_FRAGMENTLIST = 75;

  private static final int LAYOUT_FRAGMENTOCCUPATIONS = 76;

  private static final int LAYOUT_FRAGMENTONBOARDINGJOURNALSEDIT = 77;

  private static final int LAYOUT_FRAGMENTONBOARDINGJOURNALSSEARCH = 78;

  private static final int LAYOUT_FRAGMENTORCID = 79;

  private static final int LAYOUT_FRAGMENTPROFILE = 80;

  private static final int LAYOUT_FRAGMENTPUBLICATIONS = 81;

  private static final int LAYOUT_FRAGMENTTABBEDFILTERS = 82;

  private static final int LAYOUT_FRAGMENTTRENDINGPAPERS = 83;

  /**
   * The list-item layouts run from 84 to 137, a block of 54 consecutive numbers and the largest
   * group in this class.
   */
  private static final int LAYOUT_LISTITEMACCOUNTINFO = 84;

  private static final int LAYOUT_LISTITEMBOOKMARKSFOLDER = 85;

  private static final int LAYOUT_LISTITEMBOTTOMSHEET = 86;

  private static final int LAYOUT_LISTITEMCHECKBOK = 87;

  private static final int LAYOUT_LISTITEMCONTACTSTAT = 88;

  private static final int LAYOUT_LISTITEMCONTACTS = 89;

  private static final int LAYOUT_LISTITEMCONTENTTYPE = 90;

  private static final int LAYOUT_LISTITEMCREATEFEEDADDBUTTONS = 91;

  private static final int LAYOUT_LISTITEMCREATEFEEDBANNER = 92;

  private static final int LAYOUT_LISTITEMCREATEFEEDHELP = 93;

  private static final int LAYOUT_LISTITEMCREATEDTERMS = 94;

  private static final int LAYOUT_LISTITEMEXCLUDETERM = 95;

  private static final int LAYOUT_LISTITEMFEEDPACKAGEITEM = 96;

  private static final int LAYOUT_LISTITEMFEEDTERM = 97;

  private static final int LAYOUT_LISTITEMFEEDTERMBRACKET = 98;

  private static final int LAYOUT_LISTITEMFEEDTERMLOGICFLOW = 99;

  private static final int LAYOUT_LISTITEMFILTERNOTIFICATION = 100;

  private static final int LAYOUT_LISTITEMFINDMOREPUBLICATIONS = 101;

  private static final int LAYOUT_LISTITEMFORMEDITTEXT = 102;

  private static final int LAYOUT_LISTITEMFORMTEXTVIEW = 103;

  private static final int LAYOUT_LISTITEMHAMBURGERMENU = 104;

  private static final int LAYOUT_LISTITEMHAMBURGERMENUPUBLICATION = 105;

  private static final int LAYOUT_LISTITEMHEADER = 106;

  private static final int LAYOUT_LISTITEMHEADERICON = 107;

  private static final int LAYOUT_LISTITEMJOURNALEDITITEM = 108;

  private static final int LAYOUT_LISTITEMJOURNALPACKAGEITEM = 109;

  private static final int LAYOUT_LISTITEMLIVEEVENT = 110;

  private static final int LAYOUT_LISTITEMLIVEEVENTS = 111;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSJOURNAL = 112;

  private static final int LAYOUT_LISTITEMONBOARDINGBOX = 113;

  private static final int LAYOUT_LISTITEMONBOARDINGCATEGORY = 114;

  private static final int LAYOUT_LISTITEMONBOARDINGFEED = 115;

  private static final int LAYOUT_LISTITEMONBOARDINGLIST = 116;

  private static final int LAYOUT_LISTITEMONBOARDINGRESEARCHAREA = 117;

  private static final int LAYOUT_LISTITEMONBOARDINGSUBJECTS = 118;

  private static final int LAYOUT_LISTITEMPUBLICATION = 119;

  private static final int LAYOUT_LISTITEMPUBLICATIONSEARCH = 120;

  private static final int LAYOUT_LISTITEMPUBLICATIONSEARCHHEADER = 121;

  private static final int LAYOUT_LISTITEMPUBLICATIONSEARCHITEM = 122;

  private static final int LAYOUT_LISTITEMPUBLICATIONSEARCHMORE = 123;

  private static final int LAYOUT_LISTITEMRECENTCONTACT = 124;

  /**
   * list_item_ref_manager (125) and list_item_reference_manager (126) are separate layouts with
   * separate binding classes, ListItemRefManagerBindingImpl and
   * ListItemReferenceManagerBindingImpl. Neither tag is accepted by the other's case.
   */
  private static final int LAYOUT_LISTITEMREFMANAGER = 125;

  private static final int LAYOUT_LISTITEMREFERENCEMANAGER = 126;

  private static final int LAYOUT_LISTITEMRELATEDCONTENT = 127;

  private static final int LAYOUT_LISTITEMSEPARATOR = 128;

  private static final int LAYOUT_LISTITEMSHAREDPAPER = 129;

  private static final int LAYOUT_LISTITEMSIDEMENUBUTTON = 130;

  private static final int LAYOUT_LISTITEMSIDEMENUHEADER = 131;

  private static final int LAYOUT_LISTITEMSIDEMENUITEM = 132;

  private static final int LAYOUT_LISTITEMSIDEMENUNOITEMS = 133;

  private static final int LAYOUT_LISTITEMTOPPAPERNOTIFICATION = 134;

  private static final int LAYOUT_LISTITEMTOPPAPERNOTIFICATIONHEADER = 135;

  private static final int LAYOUT_LISTITEMTYPECHECKBOX = 136;

  private static final int LAYOUT_LISTITEMTYPESWITCH = 137;

  private static final int LAYOUT_MENUITEM = 138;

  /**
   * Like LAYOUT_BOOKMARKCONTEXTMENU, this layout's binding is built from a View array, so it has a
   * case in both getDataBinder overloads.
   */
  private static final int LAYOUT_NAVDRAWER = 139;

  private static final int LAYOUT_NAVDRAWERPUBLICATIONS = 140;

  private static final int LAYOUT_NAVSWITCHLAYOUT = 141;

  private static final int LAYOUT_PAPERRELATED = 142;

  private static final int LAYOUT_PAPERSMALL = 143;

  private static final int LAYOUT_RECYCLERVIEW = 144;

  private static final int LAYOUT_SEARCHHISTORY = 145;

  private static final int LAYOUT_SEARCHHISTORYHEADER = 146;

  private static final int LAYOUT_SEARCHPAPER = 147;

  private static final int LAYOUT_SEARCHSORT = 148;

  private static final int LAYOUT_SEARCHTYPE = 149;

  private static final int LAYOUT_SEPARATORVIEW = 150;

  private static final int LAYOUT_VIDEOLAYOUT = 151;

  /**
   * 152 is the last number assigned in name order. The two onboarding constants that follow break
   * that order and take 153 and 154. A further layout could take 155, and it would also need a
   * put, a case and a tag key of its own.
   */
  private static final int LAYOUT_VIEWJOURNALFOLLOWSMALL = 152;

  /**
   * Out of name order: this onboarding layout sorts among the entries 22 to 29 but is numbered
   * 153. Only distinctness and positivity matter, because the value serves solely as a switch
   * label and as a SparseIntArray value.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGACCOUNTSYNC = 153;

  /**
   * The numbering runs from 1 to 154 without gaps, so the highest number is also the count of
   * registered layouts.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGJOURNALSELECTION = 154;

  /**
   * Translates an R.layout id, whose value is only known at build time, into a small contiguous
   * local id that a switch can use. The initial capacity of 154 matches the number of layouts put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. With 154 keys, a get needs at most about 8 comparisons, since
    // 2^8 = 256 > 154. Putting the same key twice keeps only the later value, which would silently
    // send that layout to another case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed_help, LAYOUT_ACTIVITYCREATEFEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed_settings, LAYOUT_ACTIVITYCREATEFEEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_filter, LAYOUT_ACTIVITYCREATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_sent, LAYOUT_ACTIVITYEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exclude, LAYOUT_ACTIVITYEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exclude_terms, LAYOUT_ACTIVITYEXCLUDETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form, LAYOUT_ACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_select, LAYOUT_ACTIVITYFORMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_success, LAYOUT_ACTIVITYFORMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user, LAYOUT_ACTIVITYINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_profile, LAYOUT_ACTIVITYJOURNALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_data, LAYOUT_ACTIVITYMANAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_filters, LAYOUT_ACTIVITYNOTIFICATIONSFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_journals, LAYOUT_ACTIVITYNOTIFICATIONSJOURNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_categories, LAYOUT_ACTIVITYONBOARDINGCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_content_types, LAYOUT_ACTIVITYONBOARDINGCONTENTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_feeds, LAYOUT_ACTIVITYONBOARDINGFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_feeds_deprecated, LAYOUT_ACTIVITYONBOARDINGFEEDSDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_journals, LAYOUT_ACTIVITYONBOARDINGJOURNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_publications, LAYOUT_ACTIVITYONBOARDINGPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_subject_selection, LAYOUT_ACTIVITYONBOARDINGSUBJECTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_topics, LAYOUT_ACTIVITYONBOARDINGTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orcid_papers, LAYOUT_ACTIVITYORCIDPAPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper, LAYOUT_ACTIVITYPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_changed, LAYOUT_ACTIVITYPASSWORDCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_reader, LAYOUT_ACTIVITYPDFREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publication_profile_about, LAYOUT_ACTIVITYPUBLICATIONPROFILEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publications_search, LAYOUT_ACTIVITYPUBLICATIONSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publications_search_all, LAYOUT_ACTIVITYPUBLICATIONSSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publications_search_subjects, LAYOUT_ACTIVITYPUBLICATIONSSEARCHSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publications_subjects, LAYOUT_ACTIVITYPUBLICATIONSSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reference_manager, LAYOUT_ACTIVITYREFERENCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_paper, LAYOUT_ACTIVITYSHAREPAPER);
    // Key and value must name the same layout. If R.layout.activity_shared_paper were paired with
    // LAYOUT_ACTIVITYSHAREDPAPERS, activity_shared_paper views would reach the shared_papers case.
    // Its tag check would then throw IllegalArgumentException instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_paper, LAYOUT_ACTIVITYSHAREDPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_paper_confirmation, LAYOUT_ACTIVITYSHAREDPAPERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_papers, LAYOUT_ACTIVITYSHAREDPAPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabbed_main, LAYOUT_ACTIVITYTABBEDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool, LAYOUT_ACTIVITYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_paper_notifications, LAYOUT_ACTIVITYTOPPAPERNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trending_papers_subjects, LAYOUT_ACTIVITYTRENDINGPAPERSSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_universities, LAYOUT_ACTIVITYUNIVERSITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_small_orcid, LAYOUT_ARTICLELISTSMALLORCID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_list_small_search, LAYOUT_ARTICLELISTSMALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_layout, LAYOUT_AUDIOLAYOUT);
    // Registered like every other layout even though its binding needs a View array. The
    // single-view overload covers it by wrapping the view, and the View[] overload by passing the
    // array through.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_context_menu, LAYOUT_BOOKMARKCONTEXTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_list, LAYOUT_BOOKMARKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_list, LAYOUT_BOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_tick, LAYOUT_CONFIRMATIONTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_view, LAYOUT_CONTACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progess_lost, LAYOUT_DIALOGPROGESSLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks_folders_list, LAYOUT_FRAGMENTBOOKMARKSFOLDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_feed, LAYOUT_FRAGMENTDELETEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exclude, LAYOUT_FRAGMENTDIALOGEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_dialog, LAYOUT_FRAGMENTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_dialog, LAYOUT_FRAGMENTGENERALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_notifications, LAYOUT_FRAGMENTJOURNALNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_profile_info, LAYOUT_FRAGMENTJOURNALPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal_profile_papers, LAYOUT_FRAGMENTJOURNALPROFILEPAPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_occupations, LAYOUT_FRAGMENTOCCUPATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_journals_edit, LAYOUT_FRAGMENTONBOARDINGJOURNALSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_journals_search, LAYOUT_FRAGMENTONBOARDINGJOURNALSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orcid, LAYOUT_FRAGMENTORCID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publications, LAYOUT_FRAGMENTPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabbed_filters, LAYOUT_FRAGMENTTABBEDFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending_papers, LAYOUT_FRAGMENTTRENDINGPAPERS);
    // The first list-item put, mapping to 84. From here to list_item_type_switch the values rise
    // by one per line, matching the constants block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_account_info, LAYOUT_LISTITEMACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bookmarks_folder, LAYOUT_LISTITEMBOOKMARKSFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bottom_sheet, LAYOUT_LISTITEMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_checkbok, LAYOUT_LISTITEMCHECKBOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_stat, LAYOUT_LISTITEMCONTACTSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contacts, LAYOUT_LISTITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content_type, LAYOUT_LISTITEMCONTENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_feed_add_buttons, LAYOUT_LISTITEMCREATEFEEDADDBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_feed_banner, LAYOUT_LISTITEMCREATEFEEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_feed_help, LAYOUT_LISTITEMCREATEFEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_created_terms, LAYOUT_LISTITEMCREATEDTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exclude_term, LAYOUT_LISTITEMEXCLUDETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed_package_item, LAYOUT_LISTITEMFEEDPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed_term, LAYOUT_LISTITEMFEEDTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed_term_bracket, LAYOUT_LISTITEMFEEDTERMBRACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed_term_logic_flow, LAYOUT_LISTITEMFEEDTERMLOGICFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_notification, LAYOUT_LISTITEMFILTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_find_more_publications, LAYOUT_LISTITEMFINDMOREPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_form_edit_text, LAYOUT_LISTITEMFORMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_form_text_view, LAYOUT_LISTITEMFORMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hamburger_menu, LAYOUT_LISTITEMHAMBURGERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hamburger_menu_publication, LAYOUT_LISTITEMHAMBURGERMENUPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header_icon, LAYOUT_LISTITEMHEADERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_journal_edit_item, LAYOUT_LISTITEMJOURNALEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_journal_package_item, LAYOUT_LISTITEMJOURNALPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_event, LAYOUT_LISTITEMLIVEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_events, LAYOUT_LISTITEMLIVEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notifications_journal, LAYOUT_LISTITEMNOTIFICATIONSJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_box, LAYOUT_LISTITEMONBOARDINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_category, LAYOUT_LISTITEMONBOARDINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_feed, LAYOUT_LISTITEMONBOARDINGFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_list, LAYOUT_LISTITEMONBOARDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_research_area, LAYOUT_LISTITEMONBOARDINGRESEARCHAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_subjects, LAYOUT_LISTITEMONBOARDINGSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication, LAYOUT_LISTITEMPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_search, LAYOUT_LISTITEMPUBLICATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_search_header, LAYOUT_LISTITEMPUBLICATIONSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_search_item, LAYOUT_LISTITEMPUBLICATIONSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_search_more, LAYOUT_LISTITEMPUBLICATIONSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recent_contact, LAYOUT_LISTITEMRECENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ref_manager, LAYOUT_LISTITEMREFMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reference_manager, LAYOUT_LISTITEMREFERENCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_related_content, LAYOUT_LISTITEMRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_separator, LAYOUT_LISTITEMSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shared_paper, LAYOUT_LISTITEMSHAREDPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_side_menu_button, LAYOUT_LISTITEMSIDEMENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_side_menu_header, LAYOUT_LISTITEMSIDEMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_side_menu_item, LAYOUT_LISTITEMSIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_side_menu_no_items, LAYOUT_LISTITEMSIDEMENUNOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_top_paper_notification, LAYOUT_LISTITEMTOPPAPERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_top_paper_notification_header, LAYOUT_LISTITEMTOPPAPERNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_type_checkbox, LAYOUT_LISTITEMTYPECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_type_switch, LAYOUT_LISTITEMTYPESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer, LAYOUT_NAVDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_publications, LAYOUT_NAVDRAWERPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_switch_layout, LAYOUT_NAVSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paper_related, LAYOUT_PAPERRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paper_small, LAYOUT_PAPERSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view, LAYOUT_RECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history, LAYOUT_SEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_header, LAYOUT_SEARCHHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_paper, LAYOUT_SEARCHPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_sort, LAYOUT_SEARCHSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_type, LAYOUT_SEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.separator_view, LAYOUT_SEPARATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout, LAYOUT_VIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_journal_follow_small, LAYOUT_VIEWJOURNALFOLLOWSMALL);
    // These two onboarding puts come after the others, matching their numbers 153 and 154. Where a
    // put sits has no effect on the sorted table, so they could appear anywhere in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_account_sync, LAYOUT_ACTIVITYONBOARDINGACCOUNTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_journal_selection, LAYOUT_ACTIVITYONBOARDINGJOURNALSELECTION);
  }

  /**
   * Builds the binding for one root view. The layout id is converted to a local number, and the
   * outcome depends on what is found. An unknown id returns null. A known id with a null tag
   * throws RuntimeException. A known id whose tag is not the exact expected string throws
   * IllegalArgumentException. Only a matching tag yields a binding, and each such call constructs
   * a new object, since nothing is cached here. Example: R.layout.activity_paper with tag
   * "layout/activity_paper_0" gives local id 31 and a new ActivityPaperBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 for a key that was never put. Any layout id
    // outside the 154 registered ones therefore yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Relies on every local id being at least 1. A 0 means this mapper does not know the layout,
    // and the method goes straight to return null without touching the view or its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views from unrelated
      // layouts are never inspected. Each case below compares it against one fixed string for its
      // layout.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is a hard error rather than an unknown
      // layout. RuntimeException is thrown instead of returning null, so a caller cannot confuse
      // it with a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, and no case breaks out, so a registered
      // layout never reaches the final return null. The view goes straight to the binding
      // constructor, except for the three array-based layouts, which receive new View[]{view}.
      // Case order has no effect on which branch runs; only the label value does.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          // The string literal is the receiver of equals. Any Object can be a view tag, and a
          // non-String tag simply fails the comparison instead of throwing ClassCastException. A
          // null tag could not throw here either, though it is already rejected above.
          if ("layout/activity_account_info_0".equals(tag)) {
            return new ActivityAccountInfoBindingImpl(component, view);
          }
          // Example: a call with R.layout.activity_account_info on a view tagged
          // "layout/activity_login_0" reaches this line. It throws with the message "The tag for
          // activity_account_info is invalid. Received: layout/activity_login_0", the tag being
          // concatenated through its toString.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFEEDHELP: {
          if ("layout/activity_create_feed_help_0".equals(tag)) {
            return new ActivityCreateFeedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_feed_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFEEDSETTINGS: {
          if ("layout/activity_create_feed_settings_0".equals(tag)) {
            return new ActivityCreateFeedSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_feed_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFILTER: {
          if ("layout/activity_create_filter_0".equals(tag)) {
            return new ActivityCreateFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILSENT: {
          if ("layout/activity_email_sent_0".equals(tag)) {
            return new ActivityEmailSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCLUDE: {
          if ("layout/activity_exclude_0".equals(tag)) {
            return new ActivityExcludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclude is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCLUDETERMS: {
          if ("layout/activity_exclude_terms_0".equals(tag)) {
            return new ActivityExcludeTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclude_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Matches only the full string "layout/activity_form_0". Tags of activity_form_select (11)
        // and activity_form_success (12) fail here even though they begin with activity_form, so
        // each of those layouts must be called with its own id.
        case  LAYOUT_ACTIVITYFORM: {
          if ("layout/activity_form_0".equals(tag)) {
            return new ActivityFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMSELECT: {
          if ("layout/activity_form_select_0".equals(tag)) {
            return new ActivityFormSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMSUCCESS: {
          if ("layout/activity_form_success_0".equals(tag)) {
            return new ActivityFormSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEUSER: {
          if ("layout/activity_invite_user_0".equals(tag)) {
            return new ActivityInviteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOURNALPROFILE: {
          if ("layout/activity_journal_profile_0".equals(tag)) {
            return new ActivityJournalProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journal_profile is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.activity_login) looks up 16 and arrives
        // here. With tag "layout/activity_login_0" it returns a new ActivityLoginBindingImpl built
        // from the same component and view. With the tag of activity_login_email it throws,
        // because that layout has its own case at 17.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEDATA: {
          if ("layout/activity_manage_data_0".equals(tag)) {
            return new ActivityManageDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSFILTERS: {
          if ("layout/activity_notifications_filters_0".equals(tag)) {
            return new ActivityNotificationsFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSJOURNALS: {
          if ("layout/activity_notifications_journals_0".equals(tag)) {
            return new ActivityNotificationsJournalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications_journals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGCATEGORIES: {
          if ("layout/activity_onboarding_categories_0".equals(tag)) {
            return new ActivityOnboardingCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGCONTENTTYPES: {
          if ("layout/activity_onboarding_content_types_0".equals(tag)) {
            return new ActivityOnboardingContentTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_content_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGFEEDS: {
          if ("layout/activity_onboarding_feeds_0".equals(tag)) {
            return new ActivityOnboardingFeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGFEEDSDEPRECATED: {
          if ("layout/activity_onboarding_feeds_deprecated_0".equals(tag)) {
            return new ActivityOnboardingFeedsDeprecatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_feeds_deprecated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGJOURNALS: {
          if ("layout/activity_onboarding_journals_0".equals(tag)) {
            return new ActivityOnboardingJournalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_journals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGPUBLICATIONS: {
          if ("layout/activity_onboarding_publications_0".equals(tag)) {
            return new ActivityOnboardingPublicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_publications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSUBJECTSELECTION: {
          if ("layout/activity_onboarding_subject_selection_0".equals(tag)) {
            return new ActivityOnboardingSubjectSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_subject_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGTOPICS: {
          if ("layout/activity_onboarding_topics_0".equals(tag)) {
            return new ActivityOnboardingTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORCIDPAPERS: {
          if ("layout/activity_orcid_papers_0".equals(tag)) {
            return new ActivityOrcidPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orcid_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPER: {
          if ("layout/activity_paper_0".equals(tag)) {
            return new ActivityPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDCHANGED: {
          if ("layout/activity_password_changed_0".equals(tag)) {
            return new ActivityPasswordChangedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_changed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFREADER: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new ActivityPdfReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICATIONPROFILEABOUT: {
          if ("layout/activity_publication_profile_about_0".equals(tag)) {
            return new ActivityPublicationProfileAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publication_profile_about is invalid. Received: " + tag);
        }
        // activity_publications_search has siblings with longer names: _all, _subjects, and the
        // separate activity_publications_subjects. Only this exact tag is accepted here, so each
        // sibling must be called with its own layout id.
        case  LAYOUT_ACTIVITYPUBLICATIONSSEARCH: {
          if ("layout/activity_publications_search_0".equals(tag)) {
            return new ActivityPublicationsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publications_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICATIONSSEARCHALL: {
          if ("layout/activity_publications_search_all_0".equals(tag)) {
            return new ActivityPublicationsSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publications_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICATIONSSEARCHSUBJECTS: {
          if ("layout/activity_publications_search_subjects_0".equals(tag)) {
            return new ActivityPublicationsSearchSubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publications_search_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICATIONSSUBJECTS: {
          if ("layout/activity_publications_subjects_0".equals(tag)) {
            return new ActivityPublicationsSubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publications_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERENCEMANAGER: {
          if ("layout/activity_reference_manager_0".equals(tag)) {
            return new ActivityReferenceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reference_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPAPER: {
          if ("layout/activity_share_paper_0".equals(tag)) {
            return new ActivitySharePaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDPAPER: {
          if ("layout/activity_shared_paper_0".equals(tag)) {
            return new ActivitySharedPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDPAPERCONFIRMATION: {
          if ("layout/activity_shared_paper_confirmation_0".equals(tag)) {
            return new ActivitySharedPaperConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_paper_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDPAPERS: {
          if ("layout/activity_shared_papers_0".equals(tag)) {
            return new ActivitySharedPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABBEDMAIN: {
          if ("layout/activity_tabbed_main_0".equals(tag)) {
            return new ActivityTabbedMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tabbed_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
          if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOL: {
          if ("layout/activity_tool_0".equals(tag)) {
            return new ActivityToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPPAPERNOTIFICATIONS: {
          if ("layout/activity_top_paper_notifications_0".equals(tag)) {
            return new ActivityTopPaperNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_paper_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRENDINGPAPERSSUBJECTS: {
          if ("layout/activity_trending_papers_subjects_0".equals(tag)) {
            return new ActivityTrendingPapersSubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trending_papers_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIVERSITIES: {
          if ("layout/activity_universities_0".equals(tag)) {
            return new ActivityUniversitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_universities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTSMALLORCID: {
          if ("layout/article_list_small_orcid_0".equals(tag)) {
            return new ArticleListSmallOrcidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_list_small_orcid is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLELISTSMALLSEARCH: {
          if ("layout/article_list_small_search_0".equals(tag)) {
            return new ArticleListSmallSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_list_small_search is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOLAYOUT: {
          if ("layout/audio_layout_0".equals(tag)) {
            return new AudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_layout is invalid. Received: " + tag);
        }
        // Unlike most cases, BookmarkContextMenuBindingImpl is constructed from a View array. The
        // single root view is wrapped in a new one-element array, giving the constructor the same
        // shape of input as a View[] call with one view.
        case  LAYOUT_BOOKMARKCONTEXTMENU: {
          if ("layout/bookmark_context_menu_0".equals(tag)) {
            return new BookmarkContextMenuBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for bookmark_context_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKSLIST: {
          if ("layout/bookmarks_list_0".equals(tag)) {
            return new BookmarksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmarks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIST: {
          if ("layout/bottom_sheet_list_0".equals(tag)) {
            return new BottomSheetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONTICK: {
          if ("layout/confirmation_tick_0".equals(tag)) {
            return new ConfirmationTickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_tick is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTVIEW: {
          if ("layout/contact_view_0".equals(tag)) {
            return new ContactViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGESSLOST: {
          if ("layout/dialog_progess_lost_0".equals(tag)) {
            return new DialogProgessLostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progess_lost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARK: {
          if ("layout/fragment_bookmark_0".equals(tag)) {
            return new FragmentBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKSFOLDERSLIST: {
          if ("layout/fragment_bookmarks_folders_list_0".equals(tag)) {
            return new FragmentBookmarksFoldersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks_folders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEFEED: {
          if ("layout/fragment_delete_feed_0".equals(tag)) {
            return new FragmentDeleteFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEXCLUDE: {
          if ("layout/fragment_dialog_exclude_0".equals(tag)) {
            return new FragmentDialogExcludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_exclude is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERDIALOG: {
          if ("layout/fragment_filter_dialog_0".equals(tag)) {
            return new FragmentFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALDIALOG: {
          if ("layout/fragment_general_dialog_0".equals(tag)) {
            return new FragmentGeneralDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOURNALNOTIFICATIONS: {
          if ("layout/fragment_journal_notifications_0".equals(tag)) {
            return new FragmentJournalNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOURNALPROFILEINFO: {
          if ("layout/fragment_journal_profile_info_0".equals(tag)) {
            return new FragmentJournalProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOURNALPROFILEPAPERS: {
          if ("layout/fragment_journal_profile_papers_0".equals(tag)) {
            return new FragmentJournalProfilePapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal_profile_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCCUPATIONS: {
          if ("layout/fragment_occupations_0".equals(tag)) {
            return new FragmentOccupationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occupations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGJOURNALSEDIT: {
          if ("layout/fragment_onboarding_journals_edit_0".equals(tag)) {
            return new FragmentOnboardingJournalsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_journals_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGJOURNALSSEARCH: {
          if ("layout/fragment_onboarding_journals_search_0".equals(tag)) {
            return new FragmentOnboardingJournalsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_journals_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORCID: {
          if ("layout/fragment_orcid_0".equals(tag)) {
            return new FragmentOrcidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orcid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLICATIONS: {
          if ("layout/fragment_publications_0".equals(tag)) {
            return new FragmentPublicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABBEDFILTERS: {
          if ("layout/fragment_tabbed_filters_0".equals(tag)) {
            return new FragmentTabbedFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabbed_filters is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_trending_papers maps to 83, the last fragment number. A root
        // tagged "layout/fragment_trending_papers_0" yields FragmentTrendingPapersBindingImpl, and
        // any other tag throws with a message naming fragment_trending_papers.
        case  LAYOUT_FRAGMENTTRENDINGPAPERS: {
          if ("layout/fragment_trending_papers_0".equals(tag)) {
            return new FragmentTrendingPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_papers is invalid. Received: " + tag);
        }
        // The first list-item case, local id 84. The cases from here through list_item_type_switch
        // (137) follow the same order as the constants, one per layout.
        case  LAYOUT_LISTITEMACCOUNTINFO: {
          if ("layout/list_item_account_info_0".equals(tag)) {
            return new ListItemAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOOKMARKSFOLDER: {
          if ("layout/list_item_bookmarks_folder_0".equals(tag)) {
            return new ListItemBookmarksFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bookmarks_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOTTOMSHEET: {
          if ("layout/list_item_bottom_sheet_0".equals(tag)) {
            return new ListItemBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHECKBOK: {
          if ("layout/list_item_checkbok_0".equals(tag)) {
            return new ListItemCheckbokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_checkbok is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTSTAT: {
          if ("layout/list_item_contact_stat_0".equals(tag)) {
            return new ListItemContactStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTS: {
          if ("layout/list_item_contacts_0".equals(tag)) {
            return new ListItemContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTENTTYPE: {
          if ("layout/list_item_content_type_0".equals(tag)) {
            return new ListItemContentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_content_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATEFEEDADDBUTTONS: {
          if ("layout/list_item_create_feed_add_buttons_0".equals(tag)) {
            return new ListItemCreateFeedAddButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_feed_add_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATEFEEDBANNER: {
          if ("layout/list_item_create_feed_banner_0".equals(tag)) {
            return new ListItemCreateFeedBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_feed_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATEFEEDHELP: {
          if ("layout/list_item_create_feed_help_0".equals(tag)) {
            return new ListItemCreateFeedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_create_feed_help is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCREATEDTERMS: {
          if ("layout/list_item_created_terms_0".equals(tag)) {
            return new ListItemCreatedTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_created_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXCLUDETERM: {
          if ("layout/list_item_exclude_term_0".equals(tag)) {
            return new ListItemExcludeTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exclude_term is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEEDPACKAGEITEM: {
          if ("layout/list_item_feed_package_item_0".equals(tag)) {
            return new ListItemFeedPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEEDTERM: {
          if ("layout/list_item_feed_term_0".equals(tag)) {
            return new ListItemFeedTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed_term is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEEDTERMBRACKET: {
          if ("layout/list_item_feed_term_bracket_0".equals(tag)) {
            return new ListItemFeedTermBracketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed_term_bracket is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEEDTERMLOGICFLOW: {
          if ("layout/list_item_feed_term_logic_flow_0".equals(tag)) {
            return new ListItemFeedTermLogicFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed_term_logic_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFILTERNOTIFICATION: {
          if ("layout/list_item_filter_notification_0".equals(tag)) {
            return new ListItemFilterNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFINDMOREPUBLICATIONS: {
          if ("layout/list_item_find_more_publications_0".equals(tag)) {
            return new ListItemFindMorePublicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_find_more_publications is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFORMEDITTEXT: {
          if ("layout/list_item_form_edit_text_0".equals(tag)) {
            return new ListItemFormEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_form_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFORMTEXTVIEW: {
          if ("layout/list_item_form_text_view_0".equals(tag)) {
            return new ListItemFormTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_form_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHAMBURGERMENU: {
          if ("layout/list_item_hamburger_menu_0".equals(tag)) {
            return new ListItemHamburgerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hamburger_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHAMBURGERMENUPUBLICATION: {
          if ("layout/list_item_hamburger_menu_publication_0".equals(tag)) {
            return new ListItemHamburgerMenuPublicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hamburger_menu_publication is invalid. Received: " + tag);
        }
        // list_item_header (106) and list_item_header_icon (107) are separate layouts. The exact
        // tag check stops a header_icon view from being bound with ListItemHeaderBindingImpl when
        // it is passed with the header id.
        case  LAYOUT_LISTITEMHEADER: {
          if ("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADERICON: {
          if ("layout/list_item_header_icon_0".equals(tag)) {
            return new ListItemHeaderIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJOURNALEDITITEM: {
          if ("layout/list_item_journal_edit_item_0".equals(tag)) {
            return new ListItemJournalEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_journal_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJOURNALPACKAGEITEM: {
          if ("layout/list_item_journal_package_item_0".equals(tag)) {
            return new ListItemJournalPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_journal_package_item is invalid. Received: " + tag);
        }
        // list_item_live_event and list_item_live_events, the next case, differ only by a final s.
        // The exact tag comparison keeps a view of one layout from being bound with the other's
        // class.
        case  LAYOUT_LISTITEMLIVEEVENT: {
          if ("layout/list_item_live_event_0".equals(tag)) {
            return new ListItemLiveEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIVEEVENTS: {
          if ("layout/list_item_live_events_0".equals(tag)) {
            return new ListItemLiveEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_events is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONSJOURNAL: {
          if ("layout/list_item_notifications_journal_0".equals(tag)) {
            return new ListItemNotificationsJournalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notifications_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGBOX: {
          if ("layout/list_item_onboarding_box_0".equals(tag)) {
            return new ListItemOnboardingBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGCATEGORY: {
          if ("layout/list_item_onboarding_category_0".equals(tag)) {
            return new ListItemOnboardingCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGFEED: {
          if ("layout/list_item_onboarding_feed_0".equals(tag)) {
            return new ListItemOnboardingFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGLIST: {
          if ("layout/list_item_onboarding_list_0".equals(tag)) {
            return new ListItemOnboardingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGRESEARCHAREA: {
          if ("layout/list_item_onboarding_research_area_0".equals(tag)) {
            return new ListItemOnboardingResearchAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_research_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGSUBJECTS: {
          if ("layout/list_item_onboarding_subjects_0".equals(tag)) {
            return new ListItemOnboardingSubjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATION: {
          if ("layout/list_item_publication_0".equals(tag)) {
            return new ListItemPublicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATIONSEARCH: {
          if ("layout/list_item_publication_search_0".equals(tag)) {
            return new ListItemPublicationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_search is invalid. Received: " + tag);
        }
        // The three publication-search sub-layouts, header (121), item (122) and more (123), each
        // have their own binding class. A view tagged for one of them is rejected by the other two
        // cases.
        case  LAYOUT_LISTITEMPUBLICATIONSEARCHHEADER: {
          if ("layout/list_item_publication_search_header_0".equals(tag)) {
            return new ListItemPublicationSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATIONSEARCHITEM: {
          if ("layout/list_item_publication_search_item_0".equals(tag)) {
            return new ListItemPublicationSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATIONSEARCHMORE: {
          if ("layout/list_item_publication_search_more_0".equals(tag)) {
            return new ListItemPublicationSearchMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_search_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTCONTACT: {
          if ("layout/list_item_recent_contact_0".equals(tag)) {
            return new ListItemRecentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREFMANAGER: {
          if ("layout/list_item_ref_manager_0".equals(tag)) {
            return new ListItemRefManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ref_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREFERENCEMANAGER: {
          if ("layout/list_item_reference_manager_0".equals(tag)) {
            return new ListItemReferenceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_reference_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRELATEDCONTENT: {
          if ("layout/list_item_related_content_0".equals(tag)) {
            return new ListItemRelatedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_related_content is invalid. Received: " + tag);
        }
        // list_item_separator (128) and separator_view (150) are two different layouts with
        // different binding classes. This case accepts only the list_item_separator tag.
        case  LAYOUT_LISTITEMSEPARATOR: {
          if ("layout/list_item_separator_0".equals(tag)) {
            return new ListItemSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHAREDPAPER: {
          if ("layout/list_item_shared_paper_0".equals(tag)) {
            return new ListItemSharedPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shared_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIDEMENUBUTTON: {
          if ("layout/list_item_side_menu_button_0".equals(tag)) {
            return new ListItemSideMenuButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_side_menu_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIDEMENUHEADER: {
          if ("layout/list_item_side_menu_header_0".equals(tag)) {
            return new ListItemSideMenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_side_menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIDEMENUITEM: {
          if ("layout/list_item_side_menu_item_0".equals(tag)) {
            return new ListItemSideMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_side_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIDEMENUNOITEMS: {
          if ("layout/list_item_side_menu_no_items_0".equals(tag)) {
            return new ListItemSideMenuNoItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_side_menu_no_items is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTOPPAPERNOTIFICATION: {
          if ("layout/list_item_top_paper_notification_0".equals(tag)) {
            return new ListItemTopPaperNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_top_paper_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTOPPAPERNOTIFICATIONHEADER: {
          if ("layout/list_item_top_paper_notification_header_0".equals(tag)) {
            return new ListItemTopPaperNotificationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_top_paper_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTYPECHECKBOX: {
          if ("layout/list_item_type_checkbox_0".equals(tag)) {
            return new ListItemTypeCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_type_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTYPESWITCH: {
          if ("layout/list_item_type_switch_0".equals(tag)) {
            return new ListItemTypeSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_type_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        // Same wrapping as bookmark_context_menu. NavDrawerBindingImpl takes a View array, so this
        // overload passes new View[]{view}, while the View[] overload handles the form with
        // several views.
        case  LAYOUT_NAVDRAWER: {
          if ("layout/nav_drawer_0".equals(tag)) {
            return new NavDrawerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nav_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWERPUBLICATIONS: {
          if ("layout/nav_drawer_publications_0".equals(tag)) {
            return new NavDrawerPublicationsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nav_drawer_publications is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVSWITCHLAYOUT: {
          if ("layout/nav_switch_layout_0".equals(tag)) {
            return new NavSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_switch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERRELATED: {
          if ("layout/paper_related_0".equals(tag)) {
            return new PaperRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paper_related is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERSMALL: {
          if ("layout/paper_small_0".equals(tag)) {
            return new PaperSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paper_small is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEW: {
          if ("layout/recycler_view_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORY: {
          if ("layout/search_history_0".equals(tag)) {
            return new SearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYHEADER: {
          if ("layout/search_history_header_0".equals(tag)) {
            return new SearchHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_header is invalid. Received: " + tag);
        }
        // search_paper, search_sort and search_type take consecutive ids 147 to 149. Each binding
        // is chosen by its own exact tag, never by the shared search_ prefix.
        case  LAYOUT_SEARCHPAPER: {
          if ("layout/search_paper_0".equals(tag)) {
            return new SearchPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSORT: {
          if ("layout/search_sort_0".equals(tag)) {
            return new SearchSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTYPE: {
          if ("layout/search_type_0".equals(tag)) {
            return new SearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SEPARATORVIEW: {
          if ("layout/separator_view_0".equals(tag)) {
            return new SeparatorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for separator_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLAYOUT: {
          if ("layout/video_layout_0".equals(tag)) {
            return new VideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOURNALFOLLOWSMALL: {
          if ("layout/view_journal_follow_small_0".equals(tag)) {
            return new ViewJournalFollowSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_journal_follow_small is invalid. Received: " + tag);
        }
        // Handled after view_journal_follow_small because its local id, 153, follows 152. Placing
        // it anywhere else in the switch would not change behaviour.
        case  LAYOUT_ACTIVITYONBOARDINGACCOUNTSYNC: {
          if ("layout/activity_onboarding_account_sync_0".equals(tag)) {
            return new ActivityOnboardingAccountSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_account_sync is invalid. Received: " + tag);
        }
        // Last registered layout. Its local id, 154, equals the capacity passed to both lookup
        // tables.
        case  LAYOUT_ACTIVITYONBOARDINGJOURNALSELECTION: {
          // Accepts only this layout's own tag. A view tagged for the neighbouring onboarding
          // account-sync layout throws here, with a message naming
          // activity_onboarding_journal_selection.
          if ("layout/activity_onboarding_journal_selection_0".equals(tag)) {
            return new ActivityOnboardingJournalSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_journal_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local id
    // from 1 to 154 has a case that returns or throws. null tells the caller this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Variant for bindings built from several root views. It supports only bookmark_context_menu,
   * nav_drawer and nav_drawer_publications, and returns null for every other registered layout,
   * even with a correctly tagged view. Example: views = {v} with v tagged "layout/nav_drawer_0"
   * and R.layout.nav_drawer give local id 139 and a NavDrawerBindingImpl over the whole array. The
   * same call with R.layout.activity_login finds 16, has no case for it, and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so index 0 below always exists. The
    // first element must itself be non-null, since its tag is read directly.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, and 0 again means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // In this method only the first view's tag is checked. Tags on the remaining views play no
      // part in choosing the binding class, and the whole array goes to the constructor unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Three cases only. A registered layout without a case here is not an error: control leaves
      // the switch and the method returns null. A known array layout with a wrong tag, by
      // contrast, throws.
      switch(localizedLayoutId) {
        // Same tag rule as the single-view case for this layout, but here the caller's full array,
        // not a wrapped single view, reaches the constructor.
        case  LAYOUT_BOOKMARKCONTEXTMENU: {
          if ("layout/bookmark_context_menu_0".equals(tag)) {
            return new BookmarkContextMenuBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bookmark_context_menu is invalid. Received: " + tag);
        }
        // Example: an array of two views whose first element is tagged "layout/nav_drawer_0" gives
        // a NavDrawerBindingImpl over both views. The second view's tag is never read here.
        case  LAYOUT_NAVDRAWER: {
          if ("layout/nav_drawer_0".equals(tag)) {
            return new NavDrawerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nav_drawer is invalid. Received: " + tag);
        }
        // Only the first element's tag decides. A mismatch throws IllegalArgumentException, just
        // as in the single-view overload.
        case  LAYOUT_NAVDRAWERPUBLICATIONS: {
          if ("layout/nav_drawer_publications_0".equals(tag)) {
            return new NavDrawerPublicationsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_publications is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unregistered layout id, or for a registered layout that has no array-based
    // case above.
    return null;
  }

  /**
   * Reverse mapping from a root-view tag to the value stored under R.layout for that layout. It
   * returns 0 both for a null tag and for a tag not in the map, so 0 is the only failure signal
   * and the two cannot be told apart. Example: "layout/menu_item_0" returns R.layout.menu_item,
   * while "layout/menu_item_1" returns 0 because only the _0 form is registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup. HashMap.get(null) would also give null and so 0, but this
    // test avoids touching InnerLayoutIdLookup at all for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer. The 154-entry string map
    // is therefore built on the first non-null call, not when DataBinderMapperImpl itself loads.
    // The JVM runs that initializer once, even if several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, and a missing key gives null. That null is turned into 0
    // before unboxing, since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a local id in InnerBrLookup. Only key 0 is registered, mapping to "_all".
   * Any other id gets null, which SparseArray.get returns for missing keys, and this method passes
   * that null through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, the first call runs the nested class's initializer. Unlike getLayoutId, a
    // miss is returned as null rather than replaced by a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one entry: the mapper from
   * androidx.databinding.library.baseAdapters. That class has the same simple name as this one, so
   * it is written fully qualified; an unqualified name would refer to this class instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added, so the list's backing array is never grown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper is created on every call, and nothing in this class keeps a
    // reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so its table is built only when convertBrIdToString first reads
   * it, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The sole entry. Adding keys here changes which ids convertBrIdToString can name; every id
      // not put stays null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. As a static nested class its initializer runs
   * on first access, so code that never resolves a tag never builds these 154 string entries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial size is the layout count, 154, the same as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // With the default load factor of 0.75, HashMap rounds the requested 154 up to a 256-slot
      // table that holds 192 entries before growing, so these 154 puts never resize it. Each key
      // must be exactly the string the matching getDataBinder case compares against. A key spelled
      // differently would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_create_feed_help_0", R.layout.activity_create_feed_help);
      sKeys.put("layout/activity_create_feed_settings_0", R.layout.activity_create_feed_settings);
      sKeys.put("layout/activity_create_filter_0", R.layout.activity_create_filter);
      sKeys.put("layout/activity_email_sent_0", R.layout.activity_email_sent);
      sKeys.put("layout/activity_exclude_0", R.layout.activity_exclude);
      sKeys.put("layout/activity_exclude_terms_0", R.layout.activity_exclude_terms);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_form_0", R.layout.activity_form);
      sKeys.put("layout/activity_form_select_0", R.layout.activity_form_select);
      sKeys.put("layout/activity_form_success_0", R.layout.activity_form_success);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_invite_user_0", R.layout.activity_invite_user);
      sKeys.put("layout/activity_journal_profile_0", R.layout.activity_journal_profile);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_manage_data_0", R.layout.activity_manage_data);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_notifications_filters_0", R.layout.activity_notifications_filters);
      sKeys.put("layout/activity_notifications_journals_0", R.layout.activity_notifications_journals);
      sKeys.put("layout/activity_onboarding_categories_0", R.layout.activity_onboarding_categories);
      sKeys.put("layout/activity_onboarding_content_types_0", R.layout.activity_onboarding_content_types);
      sKeys.put("layout/activity_onboarding_feeds_0", R.layout.activity_onboarding_feeds);
      sKeys.put("layout/activity_onboarding_feeds_deprecated_0", R.layout.activity_onboarding_feeds_deprecated);
      sKeys.put("layout/activity_onboarding_journals_0", R.layout.activity_onboarding_journals);
      sKeys.put("layout/activity_onboarding_publications_0", R.layout.activity_onboarding_publications);
      sKeys.put("layout/activity_onboarding_subject_selection_0", R.layout.activity_onboarding_subject_selection);
      sKeys.put("layout/activity_onboarding_topics_0", R.layout.activity_onboarding_topics);
      sKeys.put("layout/activity_orcid_papers_0", R.layout.activity_orcid_papers);
      sKeys.put("layout/activity_paper_0", R.layout.activity_paper);
      sKeys.put("layout/activity_password_changed_0", R.layout.activity_password_changed);
      sKeys.put("layout/activity_pdf_reader_0", R.layout.activity_pdf_reader);
      sKeys.put("layout/activity_publication_profile_about_0", R.layout.activity_publication_profile_about);
      sKeys.put("layout/activity_publications_search_0", R.layout.activity_publications_search);
      sKeys.put("layout/activity_publications_search_all_0", R.layout.activity_publications_search_all);
      sKeys.put("layout/activity_publications_search_subjects_0", R.layout.activity_publications_search_subjects);
      sKeys.put("layout/activity_publications_subjects_0", R.layout.activity_publications_subjects);
      sKeys.put("layout/activity_reference_manager_0", R.layout.activity_reference_manager);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_paper_0", R.layout.activity_share_paper);
      sKeys.put("layout/activity_shared_paper_0", R.layout.activity_shared_paper);
      sKeys.put("layout/activity_shared_paper_confirmation_0", R.layout.activity_shared_paper_confirmation);
      sKeys.put("layout/activity_shared_papers_0", R.layout.activity_shared_papers);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_tabbed_main_0", R.layout.activity_tabbed_main);
      sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_tool_0", R.layout.activity_tool);
      sKeys.put("layout/activity_top_paper_notifications_0", R.layout.activity_top_paper_notifications);
      sKeys.put("layout/activity_trending_papers_subjects_0", R.layout.activity_trending_papers_subjects);
      sKeys.put("layout/activity_universities_0", R.layout.activity_universities);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/article_list_small_orcid_0", R.layout.article_list_small_orcid);
      sKeys.put("layout/article_list_small_search_0", R.layout.article_list_small_search);
      sKeys.put("layout/audio_layout_0", R.layout.audio_layout);
      // The array-based layouts are registered here like any other. getLayoutId does not tell them
      // apart, so their tag resolves to the same id whichever getDataBinder overload is used
      // afterwards.
      sKeys.put("layout/bookmark_context_menu_0", R.layout.bookmark_context_menu);
      sKeys.put("layout/bookmarks_list_0", R.layout.bookmarks_list);
      sKeys.put("layout/bottom_sheet_list_0", R.layout.bottom_sheet_list);
      sKeys.put("layout/confirmation_tick_0", R.layout.confirmation_tick);
      sKeys.put("layout/contact_view_0", R.layout.contact_view);
      sKeys.put("layout/dialog_progess_lost_0", R.layout.dialog_progess_lost);
      sKeys.put("layout/fragment_bookmark_0", R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_bookmarks_folders_list_0", R.layout.fragment_bookmarks_folders_list);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_feed_0", R.layout.fragment_delete_feed);
      sKeys.put("layout/fragment_dialog_exclude_0", R.layout.fragment_dialog_exclude);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_filter_dialog_0", R.layout.fragment_filter_dialog);
      sKeys.put("layout/fragment_general_dialog_0", R.layout.fragment_general_dialog);
      sKeys.put("layout/fragment_journal_notifications_0", R.layout.fragment_journal_notifications);
      sKeys.put("layout/fragment_journal_profile_info_0", R.layout.fragment_journal_profile_info);
      sKeys.put("layout/fragment_journal_profile_papers_0", R.layout.fragment_journal_profile_papers);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_occupations_0", R.layout.fragment_occupations);
      sKeys.put("layout/fragment_onboarding_journals_edit_0", R.layout.fragment_onboarding_journals_edit);
      sKeys.put("layout/fragment_onboarding_journals_search_0", R.layout.fragment_onboarding_journals_search);
      sKeys.put("layout/fragment_orcid_0", R.layout.fragment_orcid);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_publications_0", R.layout.fragment_publications);
      sKeys.put("layout/fragment_tabbed_filters_0", R.layout.fragment_tabbed_filters);
      sKeys.put("layout/fragment_trending_papers_0", R.layout.fragment_trending_papers);
      sKeys.put("layout/list_item_account_info_0", R.layout.list_item_account_info);
      sKeys.put("layout/list_item_bookmarks_folder_0", R.layout.list_item_bookmarks_folder);
      sKeys.put("layout/list_item_bottom_sheet_0", R.layout.list_item_bottom_sheet);
      sKeys.put("layout/list_item_checkbok_0", R.layout.list_item_checkbok);
      sKeys.put("layout/list_item_contact_stat_0", R.layout.list_item_contact_stat);
      sKeys.put("layout/list_item_contacts_0", R.layout.list_item_contacts);
      sKeys.put("layout/list_item_content_type_0", R.layout.list_item_content_type);
      sKeys.put("layout/list_item_create_feed_add_buttons_0", R.layout.list_item_create_feed_add_buttons);
      sKeys.put("layout/list_item_create_feed_banner_0", R.layout.list_item_create_feed_banner);
      sKeys.put("layout/list_item_create_feed_help_0", R.layout.list_item_create_feed_help);
      sKeys.put("layout/list_item_created_terms_0", R.layout.list_item_created_terms);
      sKeys.put("layout/list_item_exclude_term_0", R.layout.list_item_exclude_term);
      sKeys.put("layout/list_item_feed_package_item_0", R.layout.list_item_feed_package_item);
      sKeys.put("layout/list_item_feed_term_0", R.layout.list_item_feed_term);
      sKeys.put("layout/list_item_feed_term_bracket_0", R.layout.list_item_feed_term_bracket);
      sKeys.put("layout/list_item_feed_term_logic_flow_0", R.layout.list_item_feed_term_logic_flow);
      sKeys.put("layout/list_item_filter_notification_0", R.layout.list_item_filter_notification);
      sKeys.put("layout/list_item_find_more_publications_0", R.layout.list_item_find_more_publications);
      sKeys.put("layout/list_item_form_edit_text_0", R.layout.list_item_form_edit_text);
      sKeys.put("layout/list_item_form_text_view_0", R.layout.list_item_form_text_view);
      sKeys.put("layout/list_item_hamburger_menu_0", R.layout.list_item_hamburger_menu);
      sKeys.put("layout/list_item_hamburger_menu_publication_0", R.layout.list_item_hamburger_menu_publication);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      sKeys.put("layout/list_item_header_icon_0", R.layout.list_item_header_icon);
      sKeys.put("layout/list_item_journal_edit_item_0", R.layout.list_item_journal_edit_item);
      sKeys.put("layout/list_item_journal_package_item_0", R.layout.list_item_journal_package_item);
      sKeys.put("layout/list_item_live_event_0", R.layout.list_item_live_event);
      sKeys.put("layout/list_item_live_events_0", R.layout.list_item_live_events);
      sKeys.put("layout/list_item_notifications_journal_0", R.layout.list_item_notifications_journal);
      sKeys.put("layout/list_item_onboarding_box_0", R.layout.list_item_onboarding_box);
      sKeys.put("layout/list_item_onboarding_category_0", R.layout.list_item_onboarding_category);
      sKeys.put("layout/list_item_onboarding_feed_0", R.layout.list_item_onboarding_feed);
      sKeys.put("layout/list_item_onboarding_list_0", R.layout.list_item_onboarding_list);
      sKeys.put("layout/list_item_onboarding_research_area_0", R.layout.list_item_onboarding_research_area);
      sKeys.put("layout/list_item_onboarding_subjects_0", R.layout.list_item_onboarding_subjects);
      sKeys.put("layout/list_item_publication_0", R.layout.list_item_publication);
      sKeys.put("layout/list_item_publication_search_0", R.layout.list_item_publication_search);
      sKeys.put("layout/list_item_publication_search_header_0", R.layout.list_item_publication_search_header);
      sKeys.put("layout/list_item_publication_search_item_0", R.layout.list_item_publication_search_item);
      sKeys.put("layout/list_item_publication_search_more_0", R.layout.list_item_publication_search_more);
      sKeys.put("layout/list_item_recent_contact_0", R.layout.list_item_recent_contact);
      // HashMap.put on an existing key replaces its value, so a repeated tag string would silently
      // keep only the later layout id. Each tag string must therefore appear once, as with these
      // two reference-manager entries, which map to different layouts.
      sKeys.put("layout/list_item_ref_manager_0", R.layout.list_item_ref_manager);
      sKeys.put("layout/list_item_reference_manager_0", R.layout.list_item_reference_manager);
      sKeys.put("layout/list_item_related_content_0", R.layout.list_item_related_content);
      sKeys.put("layout/list_item_separator_0", R.layout.list_item_separator);
      sKeys.put("layout/list_item_shared_paper_0", R.layout.list_item_shared_paper);
      sKeys.put("layout/list_item_side_menu_button_0", R.layout.list_item_side_menu_button);
      sKeys.put("layout/list_item_side_menu_header_0", R.layout.list_item_side_menu_header);
      sKeys.put("layout/list_item_side_menu_item_0", R.layout.list_item_side_menu_item);
      sKeys.put("layout/list_item_side_menu_no_items_0", R.layout.list_item_side_menu_no_items);
      sKeys.put("layout/list_item_top_paper_notification_0", R.layout.list_item_top_paper_notification);
      sKeys.put("layout/list_item_top_paper_notification_header_0", R.layout.list_item_top_paper_notification_header);
      sKeys.put("layout/list_item_type_checkbox_0", R.layout.list_item_type_checkbox);
      sKeys.put("layout/list_item_type_switch_0", R.layout.list_item_type_switch);
      sKeys.put("layout/menu_item_0", R.layout.menu_item);
      sKeys.put("layout/nav_drawer_0", R.layout.nav_drawer);
      sKeys.put("layout/nav_drawer_publications_0", R.layout.nav_drawer_publications);
      sKeys.put("layout/nav_switch_layout_0", R.layout.nav_switch_layout);
      sKeys.put("layout/paper_related_0", R.layout.paper_related);
      sKeys.put("layout/paper_small_0", R.layout.paper_small);
      sKeys.put("layout/recycler_view_0", R.layout.recycler_view);
      sKeys.put("layout/search_history_0", R.layout.search_history);
      sKeys.put("layout/search_history_header_0", R.layout.search_history_header);
      sKeys.put("layout/search_paper_0", R.layout.search_paper);
      sKeys.put("layout/search_sort_0", R.layout.search_sort);
      sKeys.put("layout/search_type_0", R.layout.search_type);
      sKeys.put("layout/separator_view_0", R.layout.separator_view);
      sKeys.put("layout/video_layout_0", R.layout.video_layout);
      sKeys.put("layout/view_journal_follow_small_0", R.layout.view_journal_follow_small);
      // These two onboarding entries come last, in line with their local ids 153 and 154 in the
      // outer class. Their position has no effect on HashMap lookups.
      sKeys.put("layout/activity_onboarding_account_sync_0", R.layout.activity_onboarding_account_sync);
      sKeys.put("layout/activity_onboarding_journal_selection_0", R.layout.activity_onboarding_journal_selection);
    }
  }
}
