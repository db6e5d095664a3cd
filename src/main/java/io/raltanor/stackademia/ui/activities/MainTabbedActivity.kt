/*
 * Hosts five tab pages in a ViewPager2, with the navigation drawer, the feed filter bottom sheet
 * and the paper option sheets around them. onCreate stores any tab, journal, paper, share or
 * filter target from notification extras or a stored deep link in fields. After the proxy update
 * it either opens the paper viewer or calls load, which builds the pager and runs loadApp once a
 * user exists. setupTabLayout reads those fields in a one-shot layout listener to pick the first
 * tab. Most drawer, sheet and dialog callbacks drive the feed fragment at position 0, and
 * loadedFragments records which pages have already loaded their data.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.internal.InstanceDeviceStateStore
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.TraceManager
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.databinding.NavDrawerPublicationsBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.SyncManager
import io.raltanor.stackademia.ui.activities.feed.CreateFeedSettingsActivity
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.feed.ExcludeActivity
import io.raltanor.stackademia.ui.activities.login.TermsAndConditionsActivity
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchAllActivity
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.BottomSheetListAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.BookmarksFragment
import io.raltanor.stackademia.ui.fragments.ProfileFragment
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.TrendingPapersFragment
import io.raltanor.stackademia.ui.fragments.dialog.DeleteFeedFragment
import io.raltanor.stackademia.ui.fragments.dialog.RemoveContentFragment
import io.raltanor.stackademia.ui.fragments.publications.PublicationsFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.MediaPlayerSingleton
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.observers.SingletonObjects
import io.realm.RealmList
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import unnamed.DeferredTaskQueue
import unnamed.UIJobScheduler
import java.io.Serializable
import kotlin.math.min

/**
 * Root activity holding the tab navigation
 */
class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent,
    SideMenuItemListener, BottomSheetListListener, RemoveContentListener, MainActivityListener,
    LifecycleObserver {

    /**
     * Created on the first refreshSideMenu call through setupMenuAdapter and reused afterwards,
     * when only its items and selection are replaced. The setter is private, so outside code can
     * read the adapter but cannot swap it.
     */
    var sideMenuAdapter: SideMenuAdapter? = null
        private set
    /**
     * Used to hold inner drawers side search menu adapter
     */
    var searchAdapter: SideMenuAdapter? = null
    /**
     * Used to hold inner drawers side menu adapter
     */
    internal var innerMenuAdapter: SideMenuAdapter? = null
    /**
     * Keeps the pagination listener attached by the last innerDrawerLayoutSetup call. The next
     * opening of the inner drawer removes it before adding a listener for the new content type.
     */
    private var innerDrawerScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Assigned in loadApp. Until then it is null, and openDrawer, closeDrawer and the lock calls
     * do nothing to the drawer.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Used to hold the activity view binding
     */
    internal lateinit var binding: ActivityTabbedMainBinding

    /**
     * Rebuilt from empty for each option sheet and handed to BottomSheetListAdapter. It mixes Int
     * entries with Journal and PaperExtra objects: 0 comes first in the main sheet, 2 is the
     * "more" row and 4 is the cancel row added last.
     */
    private var kebabMenuItems: ArrayList<Any> = ArrayList()

    /**
     * Initialised only in loadApp, together with bottomSheet. closeBottomSheet and openBottomSheet
     * check bottomSheet for null first, which keeps them from reading this lateinit property
     * before loadApp has run.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    /**
     * The bottom sheet and the two seekbar views below are looked up in loadApp. Several sheet
     * helpers dereference bottomSheet with !!, so they may only run after loadApp.
     */
    private var bottomSheet: View? = null
    private var seekBarLayout: ViewGroup? = null
    private var seekBar: AppCompatSeekBar? = null

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity reaches STARTED. onAddPublicationClick launches the publication search through it,
     * and the callback written in onCreate handles the return.
     */
    private var launchActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Used to indicate whether we loading data from remote endpoint
     */
    internal var loadingItems = false
    /**
     * Used to indicate whether all content was downloaded
     */
    internal var lastPage = false
    /**
     * Index of the tab to open first. checkForNotifications and setupDeeplink write it before the
     * pager exists, and setupTabLayout's one-shot layout listener reads it. It stays 0 when
     * nothing points elsewhere.
     */
    private var selectedTab = 0

    /**
     * Used to hold inner drawers publications limit
     */
    private val limit = 100

    // Positions of the tabs whose fragment has already loaded its data
    private val loadedFragments = ArrayList<Int>()

    /**
     * True between openDrawer and closeDrawer; onBackPressed uses it to close the drawer instead
     * of leaving.
     */
    private var sideMenuOpened = false
    /**
     * Set while the drawer's publications pane is shown. onBackPressed checks it before
     * sideMenuOpened, so back first leaves the pane and only then closes the drawer.
     */
    private var innerSideMenuOpened = false
    /**
     * Set by a "settings" deep link. Together with selectedTab 4, it makes the layout listener
     * open SettingActivity.
     */
    private var settings = false

    /**
     * Set from notification extras or a feed deep link. When it is non-null after the proxy
     * update, onCreate opens PaperViewerActivity instead of calling load.
     */
    private var paperID: Int? = null
    /**
     * Full paper fetched in onKebabMenuClicked when the paper belongs to a feed. The option sheets
     * read its topics, research areas and subjects to decide whether to offer the "more" row and
     * which entries it lists.
     */
    private var paperFull: Paper? = null
    /**
     * Journal target from a notification or deep link. With selectedTab 1, the layout listener
     * opens JournalProfileActivity for it.
     */
    private var journalID: Long? = null
    /**
     * Journal currently chosen as the feed from the side menu. onConfirmButtonClicked unsubscribes
     * directly when the removed journal equals it, and openRemoveContentFragment asks for the
     * refresh message only while it is null.
     */
    private var currentPublicationId: Long? = null
    /**
     * Feed filter targeted by a notification or deep link. loadFirstTab opens that feed on the
     * first load of the feed page.
     */
    private var filterID: Int? = null
    /**
     * Tracking payload, built only when a notification type was parsed. It is passed as a string
     * extra to the journal and shared-paper screens opened from the layout listener.
     */
    private var eventOrigin: JSONObject? = null
    /**
     * Set by an "invite_friends" deep link. The layout listener then opens InviteUserActivity and
     * skips the other profile targets.
     */
    private var inviteUser = false
    /**
     * Set by an "orcid_sync" deep link. The layout listener then calls orcidSyncDeeplink on the
     * profile fragment.
     */
    private var orcidSync = false
    var resetMyFeeds = false
    /**
     * Name of the feed to mark as new. It comes from the "new_feed" extra or from the filter
     * looked up by filterID, is pushed to the pager adapter with setNewFilter, and is replaced by
     * feedAddedOrChanged.
     */
    private var newFilter = ""

    /*
    Pagination Variables
     */
    /**
     * Used to hold inner drawers publications next cursor
     */
    internal var nextCursor: Int? = null
    /**
     * Used to hold the pager adapter
     */
    internal var adapter: FragmentListPagerAdapter? = null

    /*
    filter update
     */
    private var createFilter = false

    /**
     * Shared-paper id from a notification or a paper_share deep link. With tab 4 selected, the
     * layout listener opens SharedPapersActivity for it.
     */
    private var shareID: Int? = null
    /**
     * Parsed from the "notification_type" extra. Its value picks which ids checkForNotifications
     * reads and which tab opens first.
     */
    private var notificationType: Int? = null

    /**
     * Read only from settings deep links and forwarded to SettingActivity as "guidance_id".
     */
    private var guidanceID: Int? = null

    /**
     * Launch intent saved in loadApp; fakeRecreate restarts the activity with it.
     */
    private var mIntent: Intent? = null

    /*
    onClick Dialog
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Order matters in onCreate. The launcher has to be registered here, and checkForNotifications
     * must fill selectedTab and the id fields before the proxy callback decides between opening a
     * paper and calling load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and assigned here, so callbacks that might fire before this point
        // check isInitialized before using it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tabbed_main)

        window.setBackgroundDrawableResource(android.R.drawable.screen_background_light_transparent)

        // Runs when the publication search started from the side menu returns, whatever its result
        // code. The feed only resets its content types and refreshes when UserPrefs.journalsUpdate
        // says the followed journals changed.
        launchActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (UserPrefs.getInstance().journalsUpdate) {

                // Position 0 holds the feed page; any other fragment type found there is ignored
                // by the when below.
                val fragment = adapter?.getFragment(0)

                when (fragment) {
                    is TabbedFragment -> {
                        fragment.resetContentTypesForSideMenu()
                        fragment.refreshFeed()
                    }
                }
            }
        }

        // Fills selectedTab, the id fields, newFilter and eventOrigin from the intent and from any
        // stored deep link, before the pager or tabs exist.
        checkForNotifications()

        // Both outcomes of the proxy update lead on. With a paper id, the viewer opens first under
        // request code 500, and onActivityResult calls load when the viewer returns. Without one,
        // load runs straight away.
        ResearcherAPI.updateProxy { success, message ->

            if (paperID != null) {

                // Only the paper id is passed; the other nine arguments are null. A null paperID
                // cannot reach this point, so the fallback of 0 is never used here.
                val intent = PaperViewerActivity.getIntent(
                    this@MainTabbedActivity,
                    paperID ?: 0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                startActivityForResult(intent, 500)

            } else {
                load()
            }
        }
    }

    /**
     * Back is handled in priority order: the open publications pane first, then the drawer, then
     * the default. In androidx the default goes to onBackPressedDispatcher, where the callback
     * added in loadApp sends the task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {

        when {
            innerSideMenuOpened -> {

                // Clicking the pane's back button runs the listener set in innerDrawerLayoutSetup.
                // That listener empties the inner list and calls closeInnerDrawer, so both ways
                // out share one path.
                binding.navDrawerSwitch.navDrawerPublication.backButton.performClick()
            }
            sideMenuOpened -> closeDrawer()
            else -> super.onBackPressed()
        }
    }

    /**
     * Chooses the startup path by whether a user is stored in Realm. Without one, initialSetup
     * fetches it. With one, the pager is built, loadApp runs at once, and then side menu data or
     * promoted guidance is fetched.
     */
    private fun load() {

        val user = UserQueries.getUser()

        if (user == null) {

            initialSetup()

        } else {

            setupMainLayout(true)

            // Promoted "feed" guidance is fetched only when none is stored locally. The
            // audience-user request goes first, and the promoted content request is made from its
            // callback whatever that callback reports. Stored guidance goes straight to
            // updateSideMenu.
            val content = GuidanceContentQueries.getGuidanceContent("feed") as Collection<GuidanceContent>?
            if (content.isNullOrEmpty()) {

                // If getInstance returns null, the safe call skips the request, and neither
                // guidance nor the side menu is fetched on this path.
                PromotedNetworkManager.getInstance()?.getAudienceUser(object : PromotedNetworkManager.PromotedNetAccessListener {
                    override fun onComplete(success: Boolean, message: String?, response: Response<*>?) {

                        PromotedNetworkManager.getInstance()?.getPromotedContent(
                            "feed",
                            null,
                            PromotedNetAccessCompleteListener(this@MainTabbedActivity)
                        )
                    }
                })
            } else {

                updateSideMenu()
            }
        }
    }

    /**
     * Starts two independent requests whose callbacks can arrive in either order. After the paper
     * filters arrive, the feed page rebuilds its side menu; the content types are stored for the
     * user.
     */
    internal fun updateSideMenu() {

        ResearcherAPI.getPaperFilters { success, message ->

            if (success) {

                // The fragment is looked up inside the callback, so whatever pager adapter exists
                // when the response arrives is used.
                val fragment = adapter?.getFragment(0)

                (fragment as? TabbedFragment)?.updateSideMenuItems(false, false)
            }
        }

        ResearcherAPI.getContentTypes(
            null,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {

                    // A missing or wrongly typed response still clears the stored content types,
                    // using an empty list with SideMenuRealmListener.
                    val response = data as? ContentTypesDataModel?

                    if (response != null) {

                        // A parsed response stores its journal content types through
                        // SideMenuUpdateRealmListener, which is given this activity.
                        UserQueries.updateUserContentTypes(response.journal_content_types, SideMenuUpdateRealmListener(this@MainTabbedActivity))

                    } else {

                        UserQueries.updateUserContentTypes(ArrayList(), SideMenuRealmListener())
                    }
                }
            },
            true
        )
    }

    /**
     * Reached when Realm has no user. A stored user id above zero builds the pager without loadApp
     * and fetches the user through retry, which calls loadApp on success. With no id, the user is
     * logged out and the case is recorded in Crashlytics with a fixed code and message.
     */
    private fun initialSetup() {

        if (UserPrefs.getInstance().userID > 0L) {

            setupMainLayout(false)

            retry()

        } else {

            logout()

            val errorData: HashMap<String, String> = HashMap()
            errorData["errorCode"] = "Unable to get user id from preferences"
            errorData["message"] = "No user id in preferences for initial load. No user in Realm. Logout"

            FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("Logout", errorData))
        }
    }

    /**
     * The progress bar covers the getUser request. Success is not enough on its own: a user must
     * also be readable from Realm afterwards before loadApp runs. Otherwise a dialog offering a
     * retry through RetryDialogListener is shown.
     */
    internal fun retry() {

        binding.progressBar.visibility = View.VISIBLE

        ResearcherAPI.getUser(true, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {

                binding.progressBar.visibility = View.GONE

                val user = UserQueries.getUser()

                if (success && user != null) {

                    loadApp()

                } else {

                    runOnUiThread {

                        // Showing a dialog on a finishing activity would attach a window to an
                        // activity on its way out, so the dialog is skipped in that case.
                        if (!isFinishing) {

                            Utils.showDialog(
                                this@MainTabbedActivity,
                                resources.getString(R.string.unable_to_load_feed),
                                resources.getString(R.string.retry),
                                RetryDialogListener(this@MainTabbedActivity)
                            )
                        }
                    }
                }
            }
        }, 5)
    }

    /**
     * Builds the pager. It starts fetching research areas, creates the adapter with the current
     * newFilter, attaches the tabs with TabLayoutMediator and sets the first icons. loadApp runs
     * here only when the caller already has a user; otherwise retry calls it later.
     */
    private fun setupMainLayout(userExists: Boolean) {

        // The areas result goes to onAreasLoaded whenever it arrives, which can be before or after
        // the trending page has loaded.
        ResearcherAPI.fetchResearchAreasAndSubjects {success, message ->

            onAreasLoaded(success, message)
        }

        adapter = FragmentListPagerAdapter(
                this@MainTabbedActivity,
                this,
                this
        )

        // newFilter was read from the launch extras in checkForNotifications, and possibly from
        // the filter named by filterID, before this adapter existed.
        adapter?.setNewFilter(newFilter)

        // The extra was already copied into newFilter. Blanking it stops later readers of the same
        // intent, including the restart in fakeRecreate, from treating that feed as new again.
        intent.putExtra("new_feed", "")

        binding.mainViewPager.adapter = adapter

        binding.mainTabs.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.mainViewPager) { tab, position ->

                onTabConfigured(tab, position)

            }.attach()
        }

        // A limit of 6 pages on each side covers all five positions, so every page stays created
        // and adapter.getFragment can reach any of them at any time.
        binding.mainViewPager.offscreenPageLimit = 6

        // Runs after attach, so the five tabs already exist. Only position 0 gets the selected
        // icon, because the pager starts on page 0.
        loadTabLayout()

        // On the retry path this is false, and loadApp runs from retry's callback once the user
        // has been fetched.
        if (userExists) {
            loadApp()
        }
    }

    /**
     * Research areas and subjects are stored once fetched. The trending tab lists papers by
     * research area, so when it has already loaded it picks up the stored areas.
     */
    private fun onAreasLoaded(success: Boolean, message: String?) {
        if (!success) {
            SimpleLogger.logError("MainTabbedActivity", message)
            return
        }
        // Position 2 is the trending page. If it has not loaded yet, the tab listener calls its
        // loadData on first selection, and nothing is done here.
        if (loadedFragments.contains(2)) {
            (adapter?.getFragment(2) as? TrendingPapersFragment)?.setupResearchAreas()
        }
    }

    /**
     * Gives each tab the unselected icon of its page. The mediator calls this before the tab is
     * added; the tab layout then puts its badge view in place, which loadTabLayout fills.
     */
    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // These drawables are the unselected icons. The selected variants are swapped in by the
        // tab listener and by setupTabLayout.
        tab.setIcon(
            when (position) {
                0 -> R.drawable.tab_bar_home
                1 -> R.drawable.tab_bar_journals
                2 -> R.drawable.tab_bar_trending
                3 -> R.drawable.tab_bar_bookmarks
                else -> R.drawable.tab_bar_profile
            }
        )
    }

    /**
     * Used from the anonymous tab listener, where onTabSelected declares a local val named adapter
     * that shadows the field.
     */
    private fun getAdapter(): FragmentListPagerAdapter? = adapter

    private fun loadTabLayout() {

        binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
        binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals)
        binding.mainTabs.setupIcon(2, R.drawable.tab_bar_trending)
        binding.mainTabs.setupIcon(3, R.drawable.tab_bar_bookmarks)
        binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
    }

    /**
     * Finishes startup once a user exists. It checks GDPR consent, wires the filter bottom sheet,
     * the drawer, the tab listener, the keyboard watcher, push registration and the live-event and
     * media widgets, then syncs preferences and installs the back callback. It is reached from
     * setupMainLayout(true) or from a successful retry.
     */
    private fun loadApp()
    {
        checkUserSettings()

        bottomSheet = findViewById(R.id.bottom_sheet)
        // The layout must contain a view with id bottom_sheet; the !! throws otherwise.
        sheetBehavior = BottomSheetBehavior.from<View>(bottomSheet!!)

        // The dimming overlay follows the sheet: visible when the sheet is expanded, gone when it
        // is collapsed.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.mainOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.mainOverlay.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.mainOverlay.visibility = View.VISIBLE
                // Alpha follows the slide offset, capped at 0.7. An offset of 0.4 gives alpha 0.4,
                // while a fully open sheet at 1.0 gives 0.7.
                binding.mainOverlay.alpha = min(slideOffset, 0.7f)
            }
        })

        // Tapping the dimmed overlay collapses the sheet, and the state callback above then hides
        // the overlay.
        binding.mainOverlay.setOnClickListener {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Registered here and removed again in onDestroy.
        FilterUpdatedListener.addListener(this@MainTabbedActivity)

        // Kept for fakeRecreate, which restarts the activity with this same intent.
        mIntent = intent

        // Recorded so that setNightMode and onPostResume can tell when the app-wide default mode
        // has changed.
        mCurrentNightMode = AppCompatDelegate.getDefaultNightMode()
        drawerLayout = findViewById(R.id.activity_tabbed_main)
        // SideMenuDrawerToggle is attached as a drawer listener, and syncState aligns the toggle
        // with the drawer's current open state.
        val drawerToggle: ActionBarDrawerToggle = SideMenuDrawerToggle(this, drawerLayout!!)
        drawerLayout?.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        Utils.applyFont(binding.root)
        // With free scrolling on, the stored view choice is overwritten on every loadApp, whatever
        // the user picked earlier.
        if (UserPrefs.instance.freeScroll) {
            //force view to feed 2
            UserPrefs.instance.viewChoice = 2
        }
        // Stores whether night mode is the current default.
        UserPrefs.instance.userNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

        UserPrefs.instance.inviteToken = null;
        // Pending seen-paper records are processed in the background; both callbacks are empty, so
        // the outcome is ignored.
        DatabaseAsync.processPendingSeenPapers(object : RealmCallbackListener {
            override fun onComplete(message: String?) {}
            override fun onFailure(message: String?) {}
        })


        // The seekbar caption starts from the current feed view's topPapersType, which must not be
        // null here because of the !!.
        bottomSheet?.let {
            FeedViewManager.getCurrentView()?.let { feedView ->
                updateSeekbarText(feedView.getFilterSetting().topPapersType!!)
            }
            // Inside this listener, isPressed separates a user tap from a change made in code,
            // such as the one in updateFilterButtonStatus. Both kinds update the filter text and
            // the seekbar row, but only taps reset the progress, change the feed's setting and
            // log.
            val topPapersSwitch = it.findViewById<View>(R.id.top_papers_switch) as SwitchCompat
            topPapersSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                //Logic and UI hooks
                updateFilteringTextUI()
                // The listener only runs after loadApp has assigned seekBar further down, so these
                // checks pass once setup is done.
                if (isChecked) {
                    if(seekBar != null) seekBarLayout?.visibility = View.VISIBLE
                } else if(seekBar != null && seekBarLayout != null) {
                    seekBarLayout!!.visibility = View.GONE
                    if (buttonView!!.isPressed) {
                        // Progress 1 is the middle step, shown as 50% by getFilteringTypeName.
                        // Setting it calls onProgressChanged with fromUser false.
                        seekBar?.progress = 1
                    }
                }
                //Logic
                FeedViewManager.getCurrentView()?.let { feedView ->
                    if (buttonView!!.isPressed) {
                        // The logged value is the seekbar step when the switch turns on, and null
                        // when it turns off.
                        feedView.setTopPapersEnabled(isChecked)
                        //If the switch was turned on logs the progress value. If off logs null
                        SegmentEvents.getInstance(buttonView.context).logFeedFilterTopPapersChangeMade(FeedViewManager.getCurrentSelectedFilterID(), isChecked, if (isChecked) seekBar!!.progress else null)
                    }
                }
            }
        }

        Utils.sendCampaignEvents(this)
        // Swiping between pages is disabled, so pages change only through the tabs and their
        // listener.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainOverlay.visibility = View.GONE

        // seekBar and seekBarLayout are found only after the switch listener above was registered.
        // That listener reads them when an event arrives, not when it is registered, so the order
        // works.
        seekBar = bottomSheet?.findViewById(R.id.seek_bar)
        seekBarLayout = bottomSheet?.findViewById(R.id.seekLayout)

        seekBar?.let {
            // Every progress change, whether from the user or from code, is written to the current
            // feed view, refreshes the filter text and is logged with the switch state. Only user
            // drags also snap the widget.
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    val feedView = FeedViewManager.getCurrentView()

                    feedView?.let { rawActiveView ->
                        rawActiveView.updateFilterSettingTopPapersType(progress, fromUser)
                        // updateSeekbarWidgetProgress sets the progress again, which calls this
                        // listener with fromUser false, so this guard stops the call from
                        // recursing.
                        if (fromUser) updateSeekbarWidgetProgress()
                        updateFilteringTextUI()
                        //Log the change together with the switch state
                        val topPapersSwitch = bottomSheet?.findViewById(R.id.top_papers_switch) as SwitchCompat?
                        topPapersSwitch?.let { switch ->
                            SegmentEvents.getInstance(seekBar.context).logFeedFilterTopPapersChangeMade(FeedViewManager.getCurrentSelectedFilterID(), switch.isChecked, if (switch.isChecked) seekBar.progress else null)
                        }

                    }
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        //Setup tab layout
        setupTabLayout()

        // Logs one event for each stored filter that has new papers and an id.
        logSegmentEventForPinkDot()

        //Hide the tab bar while the soft keypad is shown
        binding.activityTabbedMain.getViewTreeObserver().addOnGlobalLayoutListener {
            val r = Rect()
            binding.activityTabbedMain.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.activityTabbedMain.getRootView().height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom
            // The keyboard counts as shown when the hidden strip at the bottom exceeds 15% of the
            // root height. For example, with a 2000 px root and r.bottom at 1200, the 800 px strip
            // is over the 300 px threshold, so the tabs hide.
            if (keypadHeight > screenHeight * 0.15) {
                binding.mainTabs.visibility = View.GONE
            } else {
                binding.mainTabs.visibility = View.VISIBLE
            }
        }
        //If we got a push token then no need to reregister for pushes
        if (Utils.isStringNullOrEmpty(UserPrefs.instance.deviceId)) {
            // The performance trace measures only the PushNotifications.start call.
            val t = FirebasePerformance.getInstance().newTrace(TraceManager.PUSHER);
            t.start()
            PushNotifications.start(applicationContext, ResearcherAPI.getPusherInstanceID());
            SimpleLogger.logDebug("Notifications", "register")
            t.stop()
            val interestsStore = InstanceDeviceStateStore(this, ResearcherAPI.getPusherInstanceID())
            val deviceID = interestsStore.getDeviceId()
            // If the store has no id yet, nothing is sent and deviceId stays empty.
            if (!Utils.isStringNullOrEmpty(deviceID)) {
                ResearcherAPI.sendDeviceID(deviceID) { success, _ ->
                    if (success) {
                        UserPrefs.instance.deviceId = deviceID
                    }
                }
            }
        }


        /**
         * For live events monitoring.
         */
        SingletonObjects.currentLiveEventLiveData.observe(this) { em ->
            val paperID = em?.paperId
            // A live event is shown only when it is flagged to show and carries a paper id.
            // observe(this) ties this observer to the activity's lifecycle.
            if (em != null && em.show && paperID != null) {
                // With no stored user, load runs again before the widget is filled, so the
                // standard screen is still built behind the widget.
                if(UserQueries.getUser() == null) {
                    //Load standard UI
                    load()
                    //Setup and display the widget so the user can join the event later
                    setupMinimisedEvent(em.show, paperID, em.paperTitle, em.journalImage, isMedia = false)
                } else {
                    setupMinimisedEvent(em.show, paperID, em.paperTitle, em.journalImage, isMedia = false)
                }
            } else {
                // Without a live event, the widget stays while the media player is playing,
                // because the same widget then belongs to the podcast.
                if (MediaPlayerSingleton.mediaPlayer!!.isPlaying) {
                    //Keep the widget while media is playing
                    return@observe
                }
                binding.minimisedViewLayout.visibility = View.GONE
            }
        }

        /**
         * For Podcast monitoring.
         */
        SingletonObjects.currentMediaLiveData.observe(this) { mm ->
            val paperID = mm?.paperId
            // The media widget is built with isMedia true, which gives it a close icon and a click
            // that reopens the paper viewer.
            if (mm != null && mm.show && paperID != null) {
                setupMinimisedEvent(mm.show, paperID, mm.paperTitle, mm.journalImage, isMedia = true)
            } else {
                //Hide only if there is no live event playing
                if (UserPrefs.instance.liveEventId > 0) return@observe
                binding.minimisedViewLayout.visibility = View.GONE
            }
        }

        SyncManager.getInstance(this).syncPreferences()

        // Enabled from the start and tied to this activity. Once loadApp has run, back presses
        // that reach the dispatcher send the task to the background instead of finishing.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    // Part 3 of the class MainTabbedActivity: the setup of the main tab layout,
    // with its tab selection listener and the choice of the first tab to show.
    // Members used here, declared in other parts:
    //   internal fun getAdapter(): FragmentListPagerAdapter?
    //   private fun loadFirstTab(position: Int)
    //   private fun closeKeyboard()
    //   private fun dismissContextMenu()
    private fun setupTabLayout() {
        adapter?.setNewFilter(newFilter)

        // The listener loads a page's data on its first selection and records the position in
        // loadedFragments; later selections call a lighter refresh. Each selection also swaps in
        // the tab's selected icon, logs the navigation, and closes the context menu and the
        // keyboard.
        binding.mainTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val adapter = getAdapter()
                val fragment = adapter?.getFragment(tab.position)

                when (tab.position) {
                    0 -> {
                        if (fragment is TabbedFragment) {
                            // loadedFragments is shared with loadFirstTab, so a page already
                            // loaded through a deep link is refreshed here rather than loaded
                            // again.
                            if (!loadedFragments.contains(0)) {
                                loadedFragments.add(0)
                                (fragment as TabbedFragment).loadData()
                            } else {
                                (fragment as TabbedFragment).userVisibilityChanged(true)
                            }
                            (fragment as TabbedFragment).dismissAnyTooltips()
                        }
                        // The second argument is false for every tab except the profile, which
                        // passes the shared-paper flag.
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("feed", false)
                        binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
                    }

                    1 -> {
                        if (fragment is PublicationsFragment) {
                            // On later selections the journals page only updates its journal list.
                            if (!loadedFragments.contains(1)) {
                                loadedFragments.add(1)
                                (fragment as PublicationsFragment).loadData()
                            } else {
                                (fragment as PublicationsFragment).updateJournals()
                            }
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("journals", false)

                        binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals_selected)

                        // Starts syncing research areas and subjects through SyncManager on every
                        // selection of this tab, first or not.
                        refreshJournals()
                    }

                    2 -> {
                        // On later selections the trending page rereads its research areas, the
                        // same call onAreasLoaded makes when areas arrive.
                        if (fragment is TrendingPapersFragment) {
                            if (!loadedFragments.contains(2)) {
                                loadedFragments.add(2)
                                (fragment as TrendingPapersFragment).loadData()
                            } else {
                                (fragment as TrendingPapersFragment).setupResearchAreas()
                            }
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("trending.papers", false)


                        binding.mainTabs.setupIcon(2, R.drawable.tab_bar_trending_selected)
                    }

                    3 -> {
                        // On later selections the bookmarks page reloads its folders.
                        if (fragment is BookmarksFragment) {
                            if (!loadedFragments.contains(3)) {
                                loadedFragments.add(3)
                                (fragment as BookmarksFragment).loadData()
                            } else {
                                (fragment as BookmarksFragment).loadBookmarksFolders()
                            }
                        }

                        // The context menu is dismissed here and again after the when, for all
                        // tabs.
                        dismissContextMenu()

                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("bookmarks", false)
                        // Clears the bookmarks badge that setBookmarkIconIndicator shows.
                        binding.mainTabs.hideIndicator(3)

                        binding.mainTabs.setupIcon(3, R.drawable.tab_bar_bookmarks_selected)
                    }

                    4 -> {
                        // The profile page, like the feed page, is told it became visible again on
                        // later selections, and hidden in onTabUnselected.
                        if (fragment is ProfileFragment) {
                            if (!loadedFragments.contains(4)) {
                                loadedFragments.add(4)
                                (fragment as ProfileFragment).loadData()
                            } else {
                                (fragment as ProfileFragment).userVisibilityChanged(true)
                            }
                        }
                        // The shared-paper flag is only read here. The profile badge is hidden
                        // below, but the stored flag stays set until a shared paper is opened.
                        val newIndicator = UserPrefs.getInstance().newSharedPaperIndicator
                        if (newIndicator) {
                            SegmentEvents.getInstance(this@MainTabbedActivity).logSharedIndicator("user_profile", "indicator")
                            SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainIndicator("user_profile", "remove_indicator")
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("user_profile", newIndicator)


                        binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile_selected)
                        binding.mainTabs.hideIndicator(4)
                    }
                }

                dismissContextMenu()
                closeKeyboard()
            }

            private fun refreshJournals() {
                SyncManager.getInstance(applicationContext).syncRaAndSubjects()
            }

            // Only the feed and profile pages are told they became hidden; every tab gets its
            // unselected icon back.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        val fragment = getAdapter()?.getFragment(tab.position)
                        if (fragment is TabbedFragment) {
                            (fragment as TabbedFragment).userVisibilityChanged(false)
                        }
                        binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home)
                    }
                    1 -> {
                        binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals)
                    }
                    2 -> {
                        binding.mainTabs.setupIcon(2, R.drawable.tab_bar_trending)
                    }
                    3 -> {
                        binding.mainTabs.setupIcon(3, R.drawable.tab_bar_bookmarks)
                    }
                    4 -> {
                        val fragment = getAdapter()?.getFragment(tab.position)
                        if (fragment is ProfileFragment) {
                            (fragment as ProfileFragment).userVisibilityChanged(false)
                        }
                        binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
                    }
                }
            }

            // Reselecting the feed tab loads it if it never loaded, then scrolls it to the top.
            // Reselecting the profile calls its onActivityResult with request code 5 and RESULT_OK
            // to reuse that handler. Exceptions are printed and swallowed.
            override fun onTabReselected(tab: TabLayout.Tab) {
                try {
                    val adapter = getAdapter()
                    val fragment = adapter?.getFragment(tab.position)
                    when (tab.position) {
                        0 -> {
                            if (fragment is TabbedFragment) {
                                // loadFirstTab does nothing when position 0 is already in
                                // loadedFragments, so repeat taps only scroll.
                                loadFirstTab(0)
                                (fragment as TabbedFragment).scrollToTop()
                            }
                        }
                        4 -> {
                            if (fragment is ProfileFragment) {
                                (fragment as ProfileFragment).onActivityResult(5, Activity.RESULT_OK, null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // The first icons come from selectedTab. Positions 0, 1 and 4 are set here, while 2 and 3
        // keep the icons set in loadTabLayout.
        if (selectedTab==0) {
            binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
        } else {
            binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home)
        }

        if (selectedTab==1) {
            binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals_selected)
            selectedTab = 1
        } else {
            binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals)
        }

        // When the profile tab is not the start tab, a pending shared-paper flag shows its badge
        // with the "user_profile" tag.
        if (selectedTab == 4) {
            binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile_selected)
            selectedTab = 4
        } else {
            val newIndicator = UserPrefs.getInstance().newSharedPaperIndicator
            if (newIndicator) {
                binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
                binding.mainTabs.showIndicator(4, 0, "user_profile")
            } else {
                binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
            }
        }

        // The listener removes itself first, so it runs once, after the tabs are laid out and
        // getTabAt can select them.
        binding.mainTabs.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.mainTabs.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val intent = intent
                // Without intent extras the listener stops here, so none of the deep-link
                // handling, loadFirstTab or the PREV_TAB_POS restore below runs.
                if (intent == null || intent.extras == null) return

                // Selecting the tab runs onTabSelected for a new position or onTabReselected for
                // the current one, so loadFirstTab afterwards does nothing for a page that
                // selection has already loaded.
                val tab = binding.mainTabs.getTabAt(selectedTab)
                if (tab != null) tab.select()

                loadFirstTab(selectedTab)

                // A journal target opens JournalProfileActivity over the journals tab, with the
                // tracking payload when one exists.
                if (selectedTab == 1 && journalID != null) {
                    val intent = Intent(applicationContext, JournalProfileActivity::class.java)
                    intent.putExtra("publication_id", journalID as Serializable?)

                    if (eventOrigin != null) {
                        intent.putExtra("event_origin", eventOrigin.toString())
                    }
                    // The journals tab stays selected underneath, so closing the journal profile
                    // lands on it.
                    startActivity(intent)
                } else if (selectedTab == 4 && !inviteUser) {
                    // An invite link opens the profile tab too; its screen opens below.
                    // getItem(4) is checked with "is" first, so the cast on the next line cannot
                    // fail; if the adapter is null or holds another type, no profile deep link
                    // runs.
                    if (getAdapter()?.getItem(4) is ProfileFragment) {
                        val fragment = getAdapter()?.getItem(4) as ProfileFragment

                        // Profile targets are tried in this order: a shared paper, an ORCID sync,
                        // then settings. Only the first one present is opened.
                        if (shareID != null) {
                            val intent = Intent(this@MainTabbedActivity, SharedPapersActivity::class.java)
                            intent.putExtra("SHARED_PAPER_ID", shareID as Serializable?)

                            if (eventOrigin != null) {
                                intent.putExtra("event_origin", eventOrigin.toString())
                            }

                            // The shared-paper extras are also handed to the profile fragment as
                            // its arguments, and the stored shared-paper flag is cleared as the
                            // screen opens.
                            fragment.arguments = intent.extras
                            UserPrefs.getInstance().newSharedPaperIndicator = false
                            startActivity(intent)
                        } else if (orcidSync) {
                            // The profile fragment handles the sync itself; no screen is opened
                            // from here.
                            fragment.orcidSyncDeeplink()
                        } else if (settings) {
                            val intent = Intent(this@MainTabbedActivity, SettingActivity::class.java)
                            if (guidanceID != null) {
                                intent.putExtra("guidance_id", guidanceID as Serializable?)
                            }
                            startActivity(intent)
                        }
                    }
                } else if (createFilter) {
                    val intent = Intent(this@MainTabbedActivity, CreateUpdateFilterActivity::class.java)
                    startActivityForResult(intent, 100)
                } else if (inviteUser) {
                    val intent = Intent(this@MainTabbedActivity, InviteUserActivity::class.java)
                    intent.putExtra("LOAD_FILTERS", true)
                    startActivity(intent)
                }

                // fakeRecreate stores the previous page under this key. An index of 0, or the
                // default of -1, selects nothing, since page 0 is already the default. Restarting
                // from bookmarks, for example, gives 3 and selects that tab.
                val index = getIntent().getIntExtra("PREV_TAB_POS", -1)
                if (index > 0) {
                    val prevTab = binding.mainTabs.getTabAt(index)
                    if (prevTab != null) prevTab.select()
                }
            }
        })
    }

    /** Loads the data of each tab's fragment only once **/
    private fun loadFirstTab(position: Int){
        // Only the feed, journals and profile pages are handled. For the feed, a filterID from a
        // notification or deep link opens that feed: its stored name becomes newFilter, the
        // fragment and FeedViewManager get the id with filter type 5, and then the data loads.
        val pager = adapter?.getFragment(position)
        if (pager != null) {
            if (pager is TabbedFragment && !loadedFragments.contains(0)) {
                loadedFragments.add(0)
                if (filterID != null) {
                    val filter: PaperFilter? = FiltersQueries.getFeed(filterID!!)
                    // A filter missing from Realm, or one without a name, gives an empty
                    // newFilter, but the id is still used to open the feed.
                    newFilter = if (filter != null)
                        filter.name ?: ""
                    else
                        ""
                    adapter?.setNewFilter(newFilter)
                    pager.setNewFeed(filterID)
                    FeedViewManager.setCurrentSelectedFilterID(filterID)
                    FeedViewManager.setCurrentSelectedFilterType(5)
                    pager.loadData()
                } else
                    pager.loadData()
            }
            if (pager is PublicationsFragment && !loadedFragments.contains(1)) {
                loadedFragments.add(1)
                pager.loadData()
            }

            if (pager is ProfileFragment && !loadedFragments.contains(4)) {
                loadedFragments.add(4)
                pager.loadData()
            }

        }
    }

    /** Handles notification redirection (ex: to open a paper directly from a notification) and any pending Adjust deep link */
    private fun checkForNotifications() {
        // "new_feed" is read before anything else, so setupMainLayout can pass it to the adapter
        // later.
        if (intent.extras != null)
            newFilter = intent?.extras?.getString("new_feed", "") ?: ""
        if (intent != null && intent.extras != null) {
            val extras: Bundle = intent.extras!!
            // Only String extras are read. Values of other types leave the fields as they were,
            // and an empty string counts as absent.
            if (extras.containsKey("notification_type") && extras.get("notification_type") is String)
                notificationType =
                    if (Utils.isStringNullOrEmpty(extras.getString("notification_type")))
                        null
                    else
                        extras.getString("notification_type")!!.toInt()
            val notificationID =
                if (extras.containsKey("notification_id") && extras.get("notification_id") is String) {
                    if (Utils.isStringNullOrEmpty(extras.getString("notification_id")))
                        null
                    else
                        extras.getString("notification_id")!!.toInt()
                }
                else
                    null
            val criteria_id: String =
                if (extras.containsKey("criteria_id") && extras.get("criteria_id") is String)
                    extras.getString("criteria_id")!!
                else
                    ""

            // accumulate on a fresh key stores the value just as put would. This object collects
            // every id read, for the opened-notification event and for eventOrigin.
            val identifierJSON = JSONObject()
            try {
                if (notificationID != null)
                    identifierJSON.accumulate("notification_id", notificationID)
                if (notificationType != null)
                    identifierJSON.accumulate("notification_type", notificationType)
                // The notification type picks the tab and the ids. Types 2, 5 and 6 open the feed
                // tab, 4 opens the profile tab, and 3 opens the journals tab only when a
                // journal_id extra exists; any other type leaves selectedTab as it is. A paper_id
                // under 2, 4, 5 or 6 makes onCreate open the paper viewer before load.
                when (notificationType) {
                    2 -> {
                        selectedTab = 0
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        // The same paper_id parsing repeats under types 4, 5 and 6.
                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    4 -> {
                        selectedTab = 4
                        if (extras.containsKey("share_id") && extras.get("share_id") is String)
                            shareID =
                                if (Utils.isStringNullOrEmpty(extras.getString("share_id")))
                                    null
                                else
                                    extras.getString("share_id")!!.toInt()

                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    3 -> {
                        // The tab switch sits inside the key check, so a type-3 notification
                        // without journal_id keeps the default tab.
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String) {
                            selectedTab = 1
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()
                        }
                    }
                    5 -> {
                        selectedTab = 0
                        if (extras.containsKey("filter_id") && extras.get("filter_id") is String)
                            filterID =
                                if (Utils.isStringNullOrEmpty(extras.getString("filter_id")))
                                    null
                                else
                                    extras.getString("filter_id")!!.toInt()
                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    6 -> {
                        selectedTab = 0
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                }
                // Ids are added after the when, so each one set above is included. For example,
                // type 5 with filter_id "12" adds filter_id 12 and, if that filter is stored, sets
                // newFilter to its name.
                if (journalID != null)
                    identifierJSON.accumulate("journal_id", journalID)
                if (paperID != null)
                    identifierJSON.accumulate("paper_id", paperID)
                if (shareID != null)
                    identifierJSON.accumulate("share_id", shareID)
                if (filterID != null) {
                    identifierJSON.accumulate("filter_id", filterID)
                    val filter: PaperFilter? = FiltersQueries.getFeed(filterID!!)
                    newFilter = if (filter != null)
                        filter.name ?: ""
                    else
                        ""
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            SimpleLogger.logDebug("Notifications", "$notificationType $notificationID")
            // The payload and the opened-notification event exist only when a type was parsed;
            // criteria_id is logged as empty when it is missing.
            if (notificationType != null) {
                try {
                    eventOrigin = JSONObject()
                    eventOrigin!!.put("identifier", "notification")
                    eventOrigin!!.put("notification_type", notificationType!!)
                    eventOrigin!!.put("identifier", identifierJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SegmentEvents.getInstance(this).logNotificationOpened(criteria_id, identifierJSON)
            }
        }

        // The stored deep link is applied after the extras, so its tab and ids win over a
        // notification's. It is then blanked so it runs only once, and the shared-paper flag is
        // cleared.
        val adjustDeeplink = UserPrefs.getInstance().adjustDeeplink
        if (!Utils.isStringNullOrEmpty(adjustDeeplink)){
            val uri = Uri.parse(adjustDeeplink)
            setupDeeplink(uri)
            UserPrefs.getInstance().adjustDeeplink = ""
            UserPrefs.getInstance().setNewSharedPaperIndicator(false)
        }
    }

    /** Method to handle deep link redirections*/
    fun setupDeeplink(deepLinkData: Uri) {
        val server = deepLinkData.authority
        val path = deepLinkData.path
        val scheme = deepLinkData.scheme
        val query = deepLinkData.queryParameterNames
        SimpleLogger.logDebug("AdjustDeepLinks", "Server: $server")
        SimpleLogger.logDebug("AdjustDeepLinks", path)
        SimpleLogger.logDebug("AdjustDeepLinks", scheme)
        SimpleLogger.logDebug("AdjustDeepLinks", Gson().toJson(query))

        if (scheme != null && scheme == "researcher" && server != null) {
            when (server) {
                "journal" -> {
                    if (query.size > 0){
                        selectedTab = 1
                        // The loop visits every parameter name but reads only journal_id. A value
                        // that will not parse leaves journalID as it was, while selectedTab is
                        // still set to 1.
                        if (query.contains("journal_id")){
                            for (item in query){
                                if (item == "journal_id"){
                                    // Empty or non-numeric journal_id values are skipped.
                                    val journalId = deepLinkData.getQueryParameter(item)
                                    if (!Utils.isStringNullOrEmpty(journalId))
                                        journalId!!.toLongOrNull()?.let { journalID = it }
                                }
                            }
                        } else
                            SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for journal: No journal_id has been set")
                    } else
                        SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for journal: No args")

                }
                "journals" -> {
                    selectedTab = 1
                }
                "feed" -> {
                    selectedTab = 0
                    if (query.size > 0){
                        if (query.contains("paper_id") && query.contains("id")){
                            for (item in query){
                                if (item == "paper_id"){
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val paperId = deepLinkData.getQueryParameter(item)
                                        paperId!!.toIntOrNull()?.let { paperID = it }
                                    }
                                }
                                if (item == "id"){
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val filterId = deepLinkData.getQueryParameter(item)
                                        filterId!!.toIntOrNull()?.let { filterID = it }
                                    }
                                }
                            }
                        } else {
                            if (query.contains("paper_id")){
                                for (item in query){
                                    if (item == "paper_id"){
                                        if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                            val paperId = deepLinkData.getQueryParameter(item)
                                            paperId!!.toIntOrNull()?.let { paperID = it }
                                        }
                                    }
                                }
                            } else {
                                if (query.contains("id")){
                                    for (item in query){
                                        if (item == "id"){
                                            if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                                val filterId = deepLinkData.getQueryParameter(item)
                                                filterId!!.toIntOrNull()?.let { filterID = it }
                                            }
                                        }
                                    }
                                } else {
                                    SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for feed: No id or paper_id has been set")
                                }
                            }
                        }
                    } else
                        SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for feed: No args")
                }
                "trending" -> {
                    selectedTab = 2
                }
                "bookmarks" -> {
                    selectedTab = 3
                }
                "profile" -> {
                    // Only the tab changes; no profile screen opens unless another flag or id is
                    // also set.
                    selectedTab = 4
                }
                "filter" -> {
                    // Creation is deferred: the layout listener opens the filter screen once the
                    // tabs exist.
                    selectedTab = 0
                    createFilter = true
                }
                "orcid_sync" -> {
                    selectedTab = 4
                    orcidSync = true
                }
                "settings" -> {
                    selectedTab = 4
                    settings = true
                    // guidance_id is read only for settings links; an empty or non-numeric
                    // value is skipped.
                    if (query.contains("guidance_id")){
                        for (item in query){
                            if (item == "guidance_id"){
                                val guidanceId = deepLinkData.getQueryParameter(item)
                                guidanceId?.toIntOrNull()?.let { guidanceID = it }
                            }
                        }
                    }
                }
                "invite_friends" -> {
                    // The invite screen opens from the layout listener with LOAD_FILTERS, not from
                    // the profile branch, which this flag skips.
                    selectedTab = 4
                    inviteUser = true
                }
                "paper_share" -> {
                    selectedTab = 4
                    if (query.isNotEmpty()) {
                        if (query.contains("share_id")) {
                            for (item in query) {
                                if (item == "share_id")
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val item = deepLinkData.getQueryParameter(item)
                                        item!!.toIntOrNull()?.let { shareID = it }
                                    }
                            }
                        }
                    }
                }
                else -> SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link server: $server")
            }
        }
    }

    /**
     * Shows the include, exclude and settings actions of the filter sheet only for a real feed id.
     * Each listener opens its screen under its own request code (100, 200 or 300), which
     * onActivityResult uses to handle the result, and collapses the sheet. The listeners are
     * replaced on every call, so they always use the latest feedId.
     */
    private fun updateFilteringOptions(feedId: Int?) {
        bottomSheet?.apply {
            val includeTV = findViewById<TextView>(R.id.include_text_view)
            val excludeTV = findViewById<TextView>(R.id.exclude_text_view)
            val settingsTV = findViewById<TextView>(R.id.settings_text_view)

            if (feedId == null) {
                includeTV.visibility = View.GONE
                excludeTV.visibility = View.GONE
                settingsTV.visibility = View.GONE
            } else {
                includeTV.visibility = View.VISIBLE
                excludeTV.visibility = View.VISIBLE
                settingsTV.visibility = View.VISIBLE
            }

            // Include reuses the filter editor in update mode, so its result arrives as request
            // 100 like feed creation.
            includeTV.setOnClickListener {
                feedId?.let {
                    SegmentEvents.getInstance(this@MainTabbedActivity).logFilterFeed(feedId, "include")
                    val intent = Intent(this@MainTabbedActivity, CreateUpdateFilterActivity::class.java)
                    intent.putExtra("update", true)
                    intent.putExtra("filter_id", feedId)
                    intent.putExtra("LOCATION", "MAIN_ACTIVITY")
                    SegmentEvents.getInstance(this@MainTabbedActivity).logFilter("select", "edit_update", "feed_side_menu", feedId)
                    this@MainTabbedActivity.startActivityForResult(intent, 100)
                    closeBottomSheet()
                }
            }
            excludeTV.setOnClickListener {
                feedId?.let {
                    // If the feed is not stored in Realm, nothing opens and the sheet stays open.
                    val paperFilter = FiltersQueries.getFeed(feedId)
                    paperFilter?.let {
                        SegmentEvents.getInstance(this@MainTabbedActivity).logFilterFeed(feedId, "exclude")

                        val intent = Intent(this@MainTabbedActivity, ExcludeActivity::class.java)
                        intent.putExtra("FILTER_ID", feedId)
                        intent.putExtra("filterName", paperFilter.name)
                        // The stored filter is passed as Gson JSON together with its id and name.
                        intent.putExtra("paper_filter", Gson().toJson(paperFilter))
                        intent.putExtra("LOCATION", "MAIN_ACTIVITY")
                        this@MainTabbedActivity.startActivityForResult(intent, 200)
                        closeBottomSheet()
                    }
                }
            }

            // The settings action passes the same id, name and JSON extras as exclude, but under
            // request code 300.
            settingsTV.setOnClickListener {
                feedId?.let {
                    val paperFilter = FiltersQueries.getFeed(feedId)
                    paperFilter?.let {
                        SegmentEvents.getInstance(this@MainTabbedActivity).logFilterFeed(feedId, "settings")

                        val intent = Intent(this@MainTabbedActivity, CreateFeedSettingsActivity::class.java)
                        intent.putExtra("FILTER_ID", feedId)
                        intent.putExtra("filterName", paperFilter.name)
                        intent.putExtra("paper_filter", Gson().toJson(paperFilter))
                        intent.putExtra("LOCATION", "MAIN_ACTIVITY")
                        this@MainTabbedActivity.startActivityForResult(intent, 300)
                        closeBottomSheet()
                    }
                }
            }
        }

    }

    private fun sideMenuSetup(
        sideMenuComponents: ArrayList<Any>,
        selectedSideMenuId: Int?
    ) {
        (adapter?.getFragment(0) as? TabbedFragment)?.toggleMainIndicator(
            UserPrefs.getInstance().showMainIndicator
        )
        // The feed page's main indicator is refreshed from UserPrefs before the menu list is
        // rebuilt.
        setupMenuAdapter(sideMenuComponents, selectedSideMenuId)
    }

    private fun setupMenuAdapter(
        items: ArrayList<Any>,
        selectedSideMenuId: Int?
    ) {
        // The first call creates the adapter and attaches it with a LinearLayoutManager; later
        // calls keep the adapter and only swap its items. Either way the selection is applied
        // first, and the user header is refreshed from Realm afterwards.
        if (sideMenuAdapter == null) {
            sideMenuAdapter = SideMenuAdapter(
                items,
                baseContext,
                this
            )
            // The property is nullable, so this?. guards the selection update even though the
            // adapter was just created.
            sideMenuAdapter.apply {
                this?.updateSelection(selectedSideMenuId)
                binding.navDrawerSwitch.navDrawer.navigationRecyclerView.apply {
                    layoutManager = LinearLayoutManager(baseContext)
                    adapter = sideMenuAdapter

                }
            }
        } else {
            sideMenuAdapter.apply {
                this?.updateSelection(selectedSideMenuId)
                this?.refreshDataSet(items)
            }
        }
        refreshUser()
    }

    /*Inner Drawer*/

    private fun openInnerDrawer(sideMenuUIComponent: SideMenuUIComponent) {
        // Pagination is reset before the new list loads: no cursor, not on the last page and not
        // loading. The empty-list message is hidden.
        innerSideMenuOpened = true
        showEmptyList(false)
        lastPage = false
        loadingItems = false
        nextCursor = null
        val typeIds = ArrayList<Any>()
        if (sideMenuUIComponent.id != null && sideMenuUIComponent.id is String) {
            typeIds.add(sideMenuUIComponent.id!!)
        }
        // The list is built and starts loading before the pane slides in.
        innerDrawerLayoutSetup(sideMenuUIComponent)
        binding.navDrawerSwitch.apply {
            mainNav.visibility = View.GONE
            navDrawerPublication.appbar.setExpanded(true)

            // Hides the main menu and slides the publications pane in.
            toggle(true, mainNavPublications, mainLayout)
        }
    }

    private fun closeInnerDrawer() {
        innerSideMenuOpened = false
        binding.navDrawerSwitch.mainNav.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        toggle(false, binding.navDrawerSwitch.mainNavPublications, binding.navDrawerSwitch.mainLayout)
    }

    /**
     * beginDelayedTransition records the current state, so the visibility change on the last line
     * is what animates. The Slide comes in from the end edge, lasts 200 ms and targets only
     * main_nav_publications.
     */
    private fun toggle(show: Boolean, view: View, parent: ViewGroup) {
        val transition: Transition = Slide(Gravity.END)
        transition.duration = 200
        transition.addTarget(R.id.main_nav_publications)
        TransitionManager.beginDelayedTransition(parent, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each opening builds a fresh adapter, pagination listener and search, so nothing from the
     * previous content type remains.
     */
    private fun innerDrawerLayoutSetup(sideMenuUIComponent: SideMenuUIComponent) {
        val drawerPublications = binding.navDrawerSwitch.navDrawerPublication
        drawerPublications.apply {
            this.name.text = sideMenuUIComponent.name

            // An id that is not a String gives an empty contentTypeId, and then an empty type list
            // is sent with the requests.
            val contentTypeId = if (sideMenuUIComponent.id != null && sideMenuUIComponent.id is String) {
                sideMenuUIComponent.id as String
            } else ""
            val contentTypes = arrayListOf<String>()
            if (!Utils.isStringNullOrEmpty(contentTypeId)) {
                contentTypes.add(contentTypeId)
            }

            val layoutManager = LinearLayoutManager(this@MainTabbedActivity)
            recyclerView.apply {
                this.layoutManager = layoutManager
                innerMenuAdapter = SideMenuAdapter(arrayListOf(), applicationContext, this@MainTabbedActivity, true)
                adapter = innerMenuAdapter
            }
            val listener = InnerDrawerPaginationListener(layoutManager, this@MainTabbedActivity, contentTypeId)
            // A scroll listener is added on every open; the one from the previous open is removed
            // first, so only the current content type's listener pages the list.
            innerDrawerScrollListener?.let { recyclerView.removeOnScrollListener(it) }
            innerDrawerScrollListener = listener
            recyclerView.addOnScrollListener(listener)

            progressBar.visibility = View.VISIBLE
            // The first page asks for up to limit (100) journals. InnerDrawerResearcherListener
            // receives the result together with this binding and the content type.
            ResearcherAPI.getJournals(null, contentTypes, null, null, limit, false, InnerDrawerResearcherListener(drawerPublications, this@MainTabbedActivity, contentTypeId), null, true)

            backButton.setOnClickListener {
                innerMenuAdapter?.refreshDataSet(arrayListOf())
                closeInnerDrawer()
            }

            // Local edit state shared by the two listeners below; it restarts as off every time
            // the pane opens.
            var editing = false
            editIcon.visibility = View.VISIBLE
            doneTextView.visibility = View.GONE

            doneTextView.setOnClickListener {
                editing = false
                editIcon.visibility = View.VISIBLE
                doneTextView.visibility = View.GONE
                // Both adapters are switched together, so the search list and the main list always
                // show the same edit mode.
                innerMenuAdapter?.onEditClick(editing, 6)
                searchAdapter?.onEditClick(editing, 6)
            }

            editIcon.setOnClickListener {
                editing = true
                editIcon.visibility = View.GONE
                doneTextView.visibility = View.VISIBLE
                innerMenuAdapter?.onEditClick(editing, 6)
                searchAdapter?.onEditClick(editing, 6)

            }

            // Search is set up last, after the main list request has started.
            setupInnerMenuSearch(contentTypes, contentTypeId)
        }
    }

    private fun setupInnerMenuSearch(contentTypes: ArrayList<String>, contentTypeId: String) {
        val drawerPublications = binding.navDrawerSwitch.navDrawerPublication
        drawerPublications.apply {

            // Clears any query from an earlier opening; the new listener is attached below.
            searchView.setQuery("", true)
            searchAdapter = SideMenuAdapter(arrayListOf(), this@MainTabbedActivity, this@MainTabbedActivity, true)

            searchRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@MainTabbedActivity)
                adapter = searchAdapter
            }
            showSearchList(false)
            emptySearchView.visibility = View.GONE

            searchView.setOnQueryTextListener(InnerMenuSearchListener(drawerPublications, this@MainTabbedActivity, contentTypes, contentTypeId))


            // A tap on the root removes focus from the search field.
            binding.root.setOnClickListener {
                searchView.clearFocus()
            }
            // Focus alone switches to the search list, even before any text is typed.
            searchView.setOnQueryTextFocusChangeListener { _, hasFocused ->
                if (hasFocused) {
                    showSearchList(true)
                }
            }
            searchView.setOnSearchClickListener {
                name.visibility = View.GONE
            }

            // Returning true tells SearchView the close was handled, so its default close
            // behaviour is skipped. Instead the title comes back and refreshSearch restores the
            // main list.
            searchView.setOnCloseListener {
                name.visibility = View.VISIBLE
                refreshSearch(contentTypes, contentTypeId)
                return@setOnCloseListener true
            }
        }
    }

    /**
     * Runs when the inner drawer's search is closed; the publications list of the drawer is the
     * one refreshed unless another binding is given.
     */
    private fun refreshSearch(contentTypes: ArrayList<String>,
                              contentTypeId: String,
                              navDrawerPublicationsBinding: NavDrawerPublicationsBinding =
                                  binding.navDrawerSwitch.navDrawerPublication) {
        // Pending "journals" requests are cancelled first, so a late search response cannot refill
        // the cleared list. The main list reloads only when journalsUpdate is set, as it is after
        // an unfollow; otherwise it is just shown again.
        ResearcherAPI.cancelAllRequests("journals")
        searchAdapter?.refreshDataSet(ArrayList())
        if (UserPrefs.getInstance().journalsUpdate) {
            innerMenuAdapter?.refreshDataSet(ArrayList())
            showSearchList(false)
            refreshInnerMenuAdapter(contentTypes, contentTypeId, navDrawerPublicationsBinding)
        } else {
            showSearchList(false)
        }
        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
    }

    /**
     * Searches for text within the given content types, up to 10 results. Earlier "journals"
     * requests are cancelled first, so only the latest query fills the list.
     */
    fun onTextChanged(text: String, contentTypes: ArrayList<String>,
                      navDrawerPublicationsBinding: NavDrawerPublicationsBinding) {
        showSearchList(true)
        ResearcherAPI.cancelAllRequests("journals")
        ResearcherAPI.getJournals(null,
            contentTypes, null,
            null,
            10,
            false,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, model: Any?) {
                    if (success && model is PublicationsModel) {
                        val model1: PublicationsModel = model
                        if (!model1.data.journals.isNullOrEmpty()) {
                            val list = model1.data.journals
                            val items = ArrayList<Any>()
                            // Each journal becomes a SideMenuFeedItem of type 6, with its name,
                            // its cover and its id narrowed to Int.
                            list.map { item ->
                                items.add(SideMenuFeedItem(
                                    6,
                                    item.name,
                                    item.cover_image_url,
                                    true,
                                    item.id.toInt()))
                            }
                            searchAdapter?.refreshDataSet(items)
                            navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
                            return
                        }
                    }
                    searchAdapter?.refreshDataSet(ArrayList())
                    // The empty-results view appears only for a non-blank query whose request was
                    // not cancelled. A cancelled request reports a message containing "canceled"
                    // and keeps the view hidden.
                    if (!navDrawerPublicationsBinding.searchView.query.trim().isEmpty() && !message.contains("canceled", true))
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.VISIBLE
                    else
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
                }
            }, text, true)
    }

    /**
     * Shows either the search results or the main list, never both at once.
     */
    internal fun showSearchList(show: Boolean) {
        if (show) {
            binding.navDrawerSwitch.navDrawerPublication.searchRecyclerView.visibility =
                View.VISIBLE
            binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility = View.GONE
        }
        else {
            binding.navDrawerSwitch.navDrawerPublication.searchRecyclerView.visibility = View.GONE
            binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility = View.VISIBLE
        }
    }
    /**
     * Reloads the first page, up to limit journals. A non-empty success stores the cursor, marks
     * the last page when no cursor came back, and clears journalsUpdate. An empty list or a
     * failure leaves the flag set and shows an error message.
     */
    internal fun refreshInnerMenuAdapter(contentTypes: ArrayList<String>,
                                         contentTypeId: String,
                                         navDrawerPublicationsBinding: NavDrawerPublicationsBinding) {
        navDrawerPublicationsBinding.progressBar.visibility = View.VISIBLE
        ResearcherAPI.getJournals(null,
            contentTypes,
            null,
            null,
            limit,
            false,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    this@MainTabbedActivity.runOnUiThread{
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
                    }
                    navDrawerPublicationsBinding.progressBar.visibility = View.GONE
                    if (success && data is PublicationsModel) {
                        if (!data.data.journals.isNullOrEmpty()) {
                            nextCursor = data.next_cursor
                            innerDrawerAdapterSetup(ArrayList(data.data.journals),
                                contentTypeId, navDrawerPublicationsBinding)
                            // A null cursor means the server has no further page, so the
                            // pagination stops.
                            lastPage = nextCursor == null
                            UserPrefs.getInstance().journalsUpdate = false
                            return
                        }
                    }
                    Utils.showUserMessage(applicationContext,
                        binding.root,
                        resources.getString(R.string.unable_to_get_publications))
                }
            },
            null,true)
    }
    /**
     * Sets up the side(drawer) menu
     */
    internal fun innerDrawerAdapterSetup(items: ArrayList<PublicationModel>,
                                         contentTypeId: String,
                                         navDrawerPublicationsBinding: NavDrawerPublicationsBinding) {
        // Edit mode is turned off before the new items appear.
        navDrawerPublicationsBinding.editIcon.visibility = View.VISIBLE
        navDrawerPublicationsBinding.doneTextView.visibility = View.GONE
        innerMenuAdapter?.onEditClick(false, 6)
        val list = ArrayList<Any>()
        items.map { item ->
            list.add(SideMenuFeedItem(
                6,
                item.name,
                item.cover_image_url,
                true,
                item.id.toInt()))
        }
        innerMenuAdapter?.refreshDataSet(list)
    }
    /**
     * Loads the next page of publications into the inner menu
     */
    internal fun loadNext(contentType: String) {
        // loadingItems stays true until the response arrives. A non-empty page appends items and
        // moves the cursor; a failed or empty page sets lastPage, so no further pages are
        // requested.
        val contentTypeFilter = ArrayList<String>()
        contentTypeFilter.add(contentType)
        loadingItems = true
        ResearcherAPI.getJournals(null, contentTypeFilter, null, nextCursor, limit,
            false, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    loadingItems = false
                    // The request used nextCursor from the previous page, so pages arrive in order
                    // one at a time.
                    if (success && data is PublicationsModel && !data.data.journals.isNullOrEmpty()) {
                        nextCursor = data.next_cursor
                        lastPage = nextCursor == null
                        val list = ArrayList<Any>()
                        data.data.journals.map { item ->
                            list.add(SideMenuFeedItem(
                                6,
                                item.name,
                                item.cover_image_url,
                                true,
                                item.id.toInt()))
                        }
                        innerMenuAdapter?.addNew(list)
                    } else
                        lastPage = true
                }
            },null, true)
    }
    /**
     * Method for show or hid text field with information that there are no
     * publications subscribed to display on page
     */
    private fun showEmptyList(show: Boolean){
        // Shows the no-publications text in place of the list, or the list in place of the text.
        val message = binding.navDrawerSwitch.navDrawerPublication.layoutNoPapers
            .findViewById<TextView>(R.id.no_papers_text_field)
        if(show) {
            message.text = resources.getString(R.string.no_publications)
            message.visibility = View.VISIBLE
            binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility = View.GONE
        }else{
            message.visibility = View.GONE
            binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility = View.VISIBLE
        }
    }
    /**
     * Method refresh user information
     */
    private fun refreshUser() {
        setupUser(UserQueries.getUser())
    }
    /**
     * Method updates user information
     */
    private fun setupUser(user: User?) {
        // A missing Realm user leaves the header unchanged.
        if(user == null)
            return
        binding.navDrawerSwitch.navDrawer.header.setOnClickListener {
            val tabLayout = binding.mainTabs
            val drawerIcon = tabLayout.getTabAt(4)
            // Tapping the header opens the profile tab and logs the view.
            drawerIcon!!.select()
            SegmentEvents.getInstance(this).logUserView("select",
                UserPrefs.getInstance().userID,
                null,
                "feed_side_menu")
        }
        if(user.isVerified)
            binding.navDrawerSwitch.navDrawer.verifiedLogo.visibility = View.VISIBLE
        else
            binding.navDrawerSwitch.navDrawer.verifiedLogo.visibility = View.GONE
        // Counts missing fields. With one of occupation and university missing, that line just
        // hides; with both missing (2), the role line shows the complete-profile prompt instead.
        var noRole = 0
        if(user.occupation != null){
            binding.navDrawerSwitch.navDrawer.profileRole.text = user.occupation!!.name
            binding.navDrawerSwitch.navDrawer.profileRole.visibility = View.VISIBLE
        } else {
            binding.navDrawerSwitch.navDrawer.profileRole.visibility = View.GONE
            ++noRole
        }
        if(user.university != null){
            binding.navDrawerSwitch.navDrawer.profileUniversity.text = user.university!!.name
            binding.navDrawerSwitch.navDrawer.profileUniversity.visibility = View.VISIBLE
        } else {
            binding.navDrawerSwitch.navDrawer.profileUniversity.visibility = View.GONE
            ++noRole
        }
        if(noRole == 2){
            binding.navDrawerSwitch.navDrawer.profileRole.visibility = View.VISIBLE
            binding.navDrawerSwitch.navDrawer.profileRole.text =
                resources.getString(R.string.complete_profile)
        }
        if(user.name != null)
            binding.navDrawerSwitch.navDrawer.profileUsername.text = user.name
        Utils.loadImageFromURL(user.image_url, binding.navDrawerSwitch.navDrawer.profileUserImage)
    }

    /**
     * Request 500 comes from the paper viewer opened in onCreate and reloads the screen whatever
     * the result, even without data. Every other request needs extras, and 100, 200 and 300 become
     * feed changes only with a non-empty new_feed value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 500) {
            load()
        }
        //add new feed
        if (null == data || data.extras == null)
            return


        when (requestCode) {
            100 -> {
                // For request 100 no CHANGE flag is needed; any non-empty new_feed value counts.
                val isChangeOnFilter = data.getStringExtra("new_feed")
                var selectedFeedPosition : Int? = null
                var filterId : Int? = null
                if(data.hasExtra("POSITION")){
                    // The default of 1 is returned only when the extra exists with a non-Int
                    // value, because hasExtra is checked first.
                    selectedFeedPosition = data.getIntExtra("POSITION", 1)
                    val fragment = adapter?.getFragment(0)
                    if (null != fragment && fragment is TabbedFragment) {
                        fragment.selectedFeedPosition = selectedFeedPosition
                    }
                }

                if(data.hasExtra("FILTER_ID")){
                    filterId = data.getIntExtra("FILTER_ID",1)
                }


                // Request 100 uses the filter id that came back in the result; requests 200 and 300 below
                // use the currently selected feed id and also require the CHANGE flag.
                if (!Utils.isStringNullOrEmpty(isChangeOnFilter))
                    feedAddedOrChanged(filterId,isChangeOnFilter!!) //our new filter
            }
            200 -> {
                // For requests 200 and 300, the feed that changes is whichever one FeedViewManager
                // currently has selected.
                val newFilter = data.getStringExtra("new_feed")
                val isChange = data.getBooleanExtra("CHANGE", false)
                if (!Utils.isStringNullOrEmpty(newFilter) && isChange)
                    feedAddedOrChanged(FeedViewManager.getCurrentSelectedFilterID(),newFilter!!)
            }
            300 -> {
                val isChange = data.getBooleanExtra("CHANGE", false)
                val newFilter = data.getStringExtra("new_feed")
                if (!Utils.isStringNullOrEmpty(newFilter) && isChange) //if we added a new filter or its change
                    feedAddedOrChanged(FeedViewManager.getCurrentSelectedFilterID(),newFilter!!)
            }
        }

    }

    /**
     * Makes the given feed the current selection. FeedViewManager gets filter type 5 and the id,
     * with no publication, and the feed page expands its sections, switches feed, rebuilds the
     * side menu and refreshes. The drawer and the sheet then close and the sheet widgets are
     * synced again. Without a feed page at position 0, only the closing and widget updates run.
     */
    private fun feedAddedOrChanged(feedId: Int?,feedName: String){

        newFilter = feedName
        val fragment = adapter?.getFragment(0)
        if (null != fragment && fragment is TabbedFragment) {
            // FeedViewManager is updated before the fragment calls below, so those calls run
            // against the new selection.
            FeedViewManager.setCurrentSelectedPublicationId(null)
            FeedViewManager.setCurrentSelectedFilterType(5)
            FeedViewManager.setCurrentSelectedFilterID(feedId)

            fragment.apply {
                handleCollapsedSections(false,0)
                setNewFeed(feedId)
                updateSideMenuItems(true)
                refreshFeed(true)
            }
        }
        closeDrawer()
        closeBottomSheet()
        updateSeekbarWidgetProgress()
        updateFilterButtonStatus()
    }

    /**
     * Fills the minimised widget for a live event or for media. A blank title keeps the previous
     * text, and a missing image turns INVISIBLE, which keeps its space in the layout. The click
     * reopens the paper viewer for media or the web view activity for a live event; only media
     * gets the close icon that stops the player.
     */
    private fun setupMinimisedEvent(show: Boolean, paperId: Int, paperTitle: String?, journalImage: String?,isMedia : Boolean) {
        if (show) {
            if (!Utils.isStringNullOrEmpty(paperTitle))
                binding.paperTitle.text = paperTitle
            //hide\\show journalImage
            if (!Utils.isStringNullOrEmpty(journalImage)) {
                Utils.loadImageFromURL(journalImage, binding.journalImage)
                binding.journalImage.visibility = View.VISIBLE
            } else {
                binding.journalImage.visibility = View.INVISIBLE
            }

            Utils.applyFont(binding.minimisedViewLayout)
            binding.paperTitle.typeface = FontManager.getFontManager().boldFont

            binding.minimisedViewLayout.visibility = View.VISIBLE
            // The listener is replaced on every call, so a click uses the latest paperId and mode.
            binding.minimisedViewLayout.setOnClickListener {
                if(isMedia) { //If the paper currently playing is a media type then restart paper viewer
                    startActivity(PaperViewerActivity.getIntent(this, paperId))
                }else {
                    val intent = Intent(this, WebViewSingletonActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }

            if(isMedia){ //If the paper currently playing is a media type then load a cancel icon and cancel playing track
                binding.minimisedViewIcon.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.login_navbar_close)
                )
                binding.minimisedViewIcon.setOnClickListener {
                    //stop media playing
                    val mediaPlayer = MediaPlayerSingleton.mediaPlayer
                    // The player is stopped, then reset, and the singleton is cleared, so later
                    // checks find no player.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                        MediaPlayerSingleton.mediaPlayer = null
                    }
                    binding.minimisedViewLayout.visibility = View.GONE
                }

            }else{
                binding.minimisedViewIcon.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_minimised_view)
                )
            }
        } else
            binding.minimisedViewLayout.visibility = View.GONE
    }


    /**
     * setNightMode may restart the activity; the preference and the event are recorded right after
     * it.
     */
    fun toggleNightMode(enable: Boolean) {
        setNightMode(if (enable) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        updateUserPrefsForNightMode(enable)
    }

    private fun showErrorForBottomSheet() {
        val view = bottomSheet!!.findViewById<View?>(R.id.error_message)
        view?.let {
            view.visibility = View.VISIBLE
        }
    }

    private fun hideErrorForBottomSheet() {
        val view = bottomSheet!!.findViewById<View?>(R.id.error_message)
        view?.let {
            view.visibility = View.GONE
        }
    }

    /**
     * Returns whether the device is online and shows the sheet's error message when it is not.
     */
    fun updateNoInternetErrMessage(): Boolean {
        val hasInternetConnection = Utils.hasInternetConnection(this)
        if (hasInternetConnection) {
            hideErrorForBottomSheet()
        } else {
            showErrorForBottomSheet()
        }
        return hasInternetConnection
    }

    /**
     * Maps the feed's topPapersType back to a seekbar step: 25 gives 0, 50 gives 1 and 75 gives 2.
     * Any other value leaves the progress alone, but the caption is still updated.
     */
    fun updateSeekbarWidgetProgress() {
        FeedViewManager.getCurrentView()?.apply {
            val seekBarText = bottomSheet!!.findViewById<AppCompatSeekBar?>(R.id.seek_bar)
            val topType = this.filterSetting.topPapersType!!
            seekBarText?.apply {
                when (topType) {
                    25 -> seekBarText.progress = 0
                    50 -> seekBarText.progress = 1
                    75 -> seekBarText.progress = 2
                }
                updateSeekbarText(topType)
            }
        }
    }

    /**
     * Builds the seekbar caption with the percentage in bold text colour. For 75, the text is the
     * show-the-top string, then "75%", then the of-my-feed string, and the spans cover the three
     * characters of "75%".
     */
    private fun updateSeekbarText(type: Int) = bottomSheet!!.findViewById<TextView?>(R.id.seek_bar_text)?.apply {
        val processTypeText = "$type" + "%"
        val prepositionString = this@MainTabbedActivity.resources.getString(R.string.show_the_top)
        val ofWord = this@MainTabbedActivity.resources.getString(R.string.of_my_feed)
        val text = "$prepositionString $processTypeText $ofWord"
        val index = text.indexOf(processTypeText)
        val indexPlusTopType = index + processTypeText.length
        this.apply {

            val wordToSpan: Spannable = SpannableString(text)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The spans are skipped when the percentage starts at index 1 or earlier.
            if (index > 1) {
                wordToSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@MainTabbedActivity, R.color.text_color)), index, indexPlusTopType, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                wordToSpan.setSpan(boldSpan, index, indexPlusTopType, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            setText(wordToSpan)
        }
    }

    /**
     * Does nothing before the pager adapter exists. It also refreshes the offline message each
     * time.
     */
    fun updateFilteringTextUI() {
        if(null == adapter){
            return
        }

        updateNoInternetErrMessage()

        val switchCompat = bottomSheet!!.findViewById<SwitchCompat?>(R.id.top_papers_switch)
        switchCompat?.let {
            // The feed page gets the percentage name of the seekbar step while the switch is on,
            // and a single space while it is off.
            val currentText = if (switchCompat.isChecked) getFilteringTypeName(seekBar!!.progress) else " "
            val spanable: Spannable = SpannableStringBuilder(currentText)
            val fragment = adapter?.getFragment(0)
            if (null != fragment && fragment is TabbedFragment) {
                fragment.updateFilterText(spanable)
            }
        }
    }

    private fun updateUserPrefsForNightMode(enabled: Boolean) {
        UserPrefs.getInstance().userNightMode = enabled
        SegmentEvents.getInstance(this).logNightmodeChangeClick(enabled,"feed",null)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. The shared-papers check is queued, and the push listener for the
        // visible activity is set again.
        DeferredTaskQueue.submitJob {
            ResearcherAPI.getSharedPapers() { shared, message ->

                if (shared) {
                    val prefs = UserPrefs.getInstance()
                    // the shared papers callback may arrive before the layout is bound
                    if (prefs.newSharedPaperIndicator && this::binding.isInitialized) {
                        this.runOnUiThread {

                            // The badge is skipped when the profile tab is already open.
                            if (binding.mainTabs.selectedTabPosition != 4) {
                                binding.mainTabs.showIndicator(4, 0, "user_profile")
                            }

                        }
                    }
                }
            }
        }

        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(
            this,
            object : PushNotificationReceivedListener {
                override fun onMessageReceived(remoteMessage: RemoteMessage) {
                    val payLoad = remoteMessage.data["myMessagePayload"]
                    val type = remoteMessage.data["notification_type"]
                    // Any push that carries a notification_type sets the shared-paper flag,
                    // whatever the type.
                    if(type != null) {
                        UserPrefs.getInstance().newSharedPaperIndicator = true
                        if (this@MainTabbedActivity::binding.isInitialized)
                            run {
                                runOnUiThread {
                                    // With the profile tab open, selecting it again goes to
                                    // onTabReselected, which refreshes the profile; otherwise the
                                    // tab's badge appears.
                                    if (binding.mainTabs.selectedTabPosition != 4)
                                        binding.mainTabs.showIndicator(4, 0, "user_profile")
                                    else {
                                        if (binding.mainTabs.getTabAt(4) != null) {
                                            val tab = binding.mainTabs.getTabAt(4)
                                            tab!!.select()
                                        }
                                    }
                                }
                            }
                    }

                    if (payLoad === null)
                        Log.i("Notification", "Payload was missing")
                    else
                        Log.i("Notification", payLoad)



                }
            })
    }

    /**
     * Restarts the activity with the current page in PREV_TAB_POS, which the layout listener in
     * setupTabLayout reselects. The night-mode animations come from the superclass.
     */
    private fun fakeRecreate() {
        if (mIntent?.action != null) {
            if (mIntent?.action == Intent.ACTION_MAIN) {
                val intent = Intent(
                    this,
                    javaClass
                )
                // A launch with ACTION_MAIN gets a new explicit intent that carries only the page
                // index.
                intent.putExtra("PREV_TAB_POS", binding.mainViewPager.currentItem)
                startActivity(intent)
                finish()
                overridePendingTransition(nightModeChangedEnterAnim,nightModeChangedExitAnim)
                return
            }
        }

        // Any other launch reuses the saved intent, so its extras are read again by
        // checkForNotifications in the new instance.
        mIntent?.putExtra("PREV_TAB_POS", binding.mainViewPager.currentItem)
        startActivity(mIntent)
        finish()
        overridePendingTransition(nightModeChangedEnterAnim,nightModeChangedExitAnim)
    }

    private fun setNightMode(@AppCompatDelegate.NightMode nightMode: Int) {
        // Does nothing when the mode is already current; otherwise it records the mode, sets the
        // app-wide default and restarts.
        if(nightMode == mCurrentNightMode)
            return;
        mCurrentNightMode = nightMode

        AppCompatDelegate.setDefaultNightMode(nightMode)

        fakeRecreate()
    }

    override fun onPostResume() {
        super.onPostResume()
        // If the default night mode changed while this activity was in the background, the feeds
        // are redrawn and the activity restarts with the new mode.
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) {
            adapter ?. let{
                FeedViewManager.redraw()
            }
            fakeRecreate();
        }
    }

    override fun onToggleChanged() {
        (adapter?.getFragment(0) as? TabbedFragment)?.let {
            it.hideSeenPapersToggleOnClick()
        }
    }

    private fun closeKeyboard() {
        Utils.closeKeyboard(this)
    }

    fun setBookmarkIconIndicator() {
        // Shows the bookmarks badge unless that tab is open; onTabSelected hides it again.
        if (binding!!.mainTabs.selectedTabPosition != 3)
            binding!!.mainTabs.showIndicator(3, 0, "feed")
    }

    fun gotoTab(tabNo: Int?) {
        // A null tab number throws, and an index outside the five tabs selects nothing.
        binding.mainTabs.getTabAt(tabNo!!)?.select()
    }

    private fun checkUserSettings() {
        // check if the user has already given permission
        if (UserPrefs.getInstance().getUserGDPRPermission()) {
            resume()
        } else {
            // The callback's arguments are ignored; only the stored consent decides the path.
            ResearcherAPI.getUserPermissions { _, _ ->
                if (
                    UserPrefs.getInstance().getUserGDPRPermission()) {
                    resume()
                } else {
                    showGDPR(false)
                }
            }
        }
    }

    private fun resume() {
        // The preferences result is ignored; only the request is made.
        ResearcherAPI.getUserPreferences { _: Boolean, _: String ->
        }
        // sync user permissions with the server
        ResearcherAPI.syncPermissions()
    }

    private fun showGDPR(showCloseButton: Boolean) {
        val i = Intent(this, TermsAndConditionsActivity::class.java)
        i.putExtra(Globals.SHOW_ClOSE_BUTTON, showCloseButton)
        // Uses request code 300, the same as the feed settings screen. Its result therefore also
        // goes through the 300 branch of onActivityResult, and it changes a feed only if new_feed
        // and CHANGE come back.
        startActivityForResult(i, 300)

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDestroy() {
        // Pending user events are sent only when the feed page exists at position 0.
        FilterUpdatedListener.removeListener(this)
        (adapter?.getFragment(0) as? TabbedFragment)?.let {
            // send the user events that are still pending
            ResearcherAPI.sendPendingUserEvents()
        }
        super.onDestroy()
    }

    private fun dismissContextMenu() {
        // Hides the shared context menu only when it is showing.
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    override fun onContentTypeClick(sideMenuUIComponent: SideMenuUIComponent) {
        // A content-type row in the side menu opens the publications pane for that type.
        openInnerDrawer(sideMenuUIComponent)
    }

    override fun onFeedMenuItemClick(
            feedMenuItem: FeedMenuItem, reset:Boolean
    ) {
        adapter?.let {
            // Records the chosen publication and resets the drawer and the sheet; the feed itself
            // is not changed here.
            currentPublicationId = feedMenuItem.publicationId;
            it.getFragment(0)
            closeDrawer()
            closeBottomSheet()
            updateSeekbarWidgetProgress()
            updateFilterButtonStatus()
        }
    }

    override fun onSideMenuItemClick(
            sideMenuFeedItem: SideMenuFeedItem, selectedPosition: Int?
    ) {
        adapter?.let {
            // Clears any deep-link feed, loads the chosen item in the feed page and rebuilds its
            // menu.
            val fragment = it.getFragment(0)
            (fragment as? TabbedFragment)?.let {
                it.setNewFeed(null)
                it.loadFeedView(sideMenuFeedItem, true)
                it.setSelectedFeedPosition(selectedPosition)
                it.updateSideMenuItems(false)
            }

            // A journal item (type 6) with an id becomes currentPublicationId, which later decides
            // how removing content from that journal is handled.
            if (sideMenuFeedItem.type == 6 && sideMenuFeedItem.id != null) {
                currentPublicationId = sideMenuFeedItem.id!!.toLong()
                SegmentEvents.getInstance(this).logJournalView("feed_side_menu", sideMenuFeedItem.id!!.toLong(),
                        null, null, null, "select", null, null)
            }
            closeDrawer()
            closeBottomSheet()
            updateSeekbarWidgetProgress()
            updateFilterButtonStatus()
        }
    }


    override fun onCreateFeedsClick() {
        closeDrawer()
        // Both the side menu and the feed page create feeds through createFeed; fragmentName tells
        // them apart in the logs.
        createFeed("feed_side_menu")
    }

    override fun onAddPublicationClick() {
        closeDrawer()
        SegmentEvents.getInstance(this).logJournalSearch("feed_side_menu")
        val intent = Intent(this, PublicationsSearchAllActivity::class.java)
        // Started through launchActivity, so the callback in onCreate can refresh the feed when
        // the journals changed.
        launchActivity?.launch(intent)
    }

    private fun createFeed(fragmentName: String) {
        // The result comes back under request code 100, the same as for editing a filter.
        SegmentEvents.getInstance(this).logFilter("select", "edit_add", fragmentName, null)
        SegmentEvents.getInstance(this).logFilterClick()
        val i = Intent(this, CreateUpdateFilterActivity::class.java)
        startActivityForResult(i, 100)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onEditClick(isVisible: Boolean, viewType: Int) {
        // Only viewType 5 is handled. If section 0 is collapsed, the first tap expands it and
        // rebuilds the menu instead of entering edit mode; the next tap toggles editing in the
        // adapter.
        if (viewType == 5) {
            val fragment = adapter?.getFragment(0)

            (fragment as? TabbedFragment)?.let {
                if (it.getCollapsedSections().contains(0)) {
                    it.getCollapsedSections().remove(0)
                    it.updateSideMenuItems(false, false)
                } else {
                    sideMenuAdapter?.editClicked(isVisible, viewType)
                }
            }
        }
    }

    override fun onEditFeedClick(v: View, filterId: Int) {
        // Uses the same request code 100 as creation, with the update and filter_id extras.
        val intent = Intent(v.context, CreateUpdateFilterActivity::class.java)
        intent.putExtra("update", true)
        intent.putExtra("filter_id", filterId)
        SegmentEvents.getInstance(this).logFilter("select", "edit_update", "feed_side_menu", filterId)
        startActivityForResult(intent, 100)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDeleteFeedClick(filterId: Int, adapterPos: Int) {
        // The delete dialog gets a preview view of the feed when the item at adapterPos is a
        // SideMenuFeedItem and the feed page exists; the dialog is shown either way.
        val fragment = DeleteFeedFragment.newInstance(filterId, this)
        val curFragment = adapter?.getFragment(0);

        sideMenuAdapter?.let {
            if (curFragment != null && curFragment is TabbedFragment) {
                val item = it.getItem(adapterPos)
                if (item != null && item is SideMenuFeedItem) {
                    val setView = FeedViewManager.getView(
                            item,
                            this,
                            curFragment,
                            null,
                            isTablet = false,
                            enableSwipe = false,
                            fromPopup = true
                    )
                    if (setView != null) {
                        fragment.setArticleView(setView)
                    }
                }
            }
        }
        fragment.show(supportFragmentManager, "delete_feed_fragment")

    }

    override fun onUnFollowPublication(journalId: Long, position: Int) {
        // Unsubscribes on the server first. Only on success is the local follow cleared,
        // journalsUpdate set (so refreshSearch later reloads), the row removed from whichever list
        // is visible, and a feed refresh queued. The progress bar and overlay stay up until the
        // response arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        SegmentEvents.getInstance(this).logJournalView("feed_side_menu", journalId, null, null, null,
                "unfollow", null, null)

        ResearcherAPI.subscribeToJournal(
                journalId, null, false
        ) { success: Boolean, error: String ->
            if (success) {
                UserPrefs.getInstance().setJournalsUpdate(true)
                // Both callbacks are empty, so the local result is not checked.
                JournalQueries.followJournal(journalId, false, object : RealmCallbackListener {
                    override fun onComplete(message: String) {

                    }

                    override fun onFailure(message: String) {
                    }
                })

                // position refers to whichever list is visible, so the row is removed from that
                // list's adapter.
                if (binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility == View.VISIBLE)
                    innerMenuAdapter?.removeItem(position)
                else if (binding.navDrawerSwitch.navDrawerPublication.searchRecyclerView.visibility == View.VISIBLE)
                    searchAdapter?.removeItem(position)
                val fragment = adapter?.getFragment(0)
                // The feed update is queued on UIJobScheduler rather than run inline.
                UIJobScheduler.submitJob {
                    fragment?.let {
                        if (it is TabbedFragment) {
                            val currentSelectedFeed = FeedViewManager.getCurrentSelectedPublicationId()
                            // If the removed journal was the selected feed, the selection is
                            // cleared before the side menu resets and the feed refreshes.
                            if(currentSelectedFeed != null && currentSelectedFeed == journalId) {
                                FeedViewManager.setCurrentSelectedPublicationId(null)
                                FeedViewManager.setCurrentSelectedFilterType(null)
                                it.setSelectedFeedPosition(null)
                            }
                            it.resetContentTypesForSideMenu(false, true)
                            it.refreshFeed()
                        }
                    }
                }

                // An empty inner list leaves edit mode and shows the no-publications text;
                // otherwise edit mode stays on, with Done shown.
                if (innerMenuAdapter != null && innerMenuAdapter!!.getItemCount() == 0) {
                    binding.navDrawerSwitch.navDrawerPublication.doneTextView.visibility = View.GONE
                    binding.navDrawerSwitch.navDrawerPublication.editIcon.visibility = View.VISIBLE
                    showEmptyList(true)
                } else {
                    binding.navDrawerSwitch.navDrawerPublication.doneTextView.visibility = View.VISIBLE
                    binding.navDrawerSwitch.navDrawerPublication.editIcon.visibility = View.GONE

                }
            } else {
                Utils.showUserMessage(applicationContext!!,
                        binding.root, resources.getString(R.string.unable_to_unfollow))
            }
            binding.progressBar.visibility = View.GONE
            binding.overlay.visibility = View.GONE

        }


    }

    /**
     * Handles item selection in the side menu. Updates selection if item found, otherwise clears it.
     *
     * @param position The position of the selected menu item
     * @param id       Optional ID of the selected menu item
     */
    override fun innerItemSelected(position: Int, id: Int?) {
        // Only journal items (type 6) are matched by id. If id 42 sits at index 7, index 7 is
        // selected; a null id or no match clears the selection.
        var selectionApplied = false
        if (id != null) {
            sideMenuAdapter?.items?.let { items ->
                for (i in items.indices) {
                    val listItem = items[i]
                    if (listItem is SideMenuFeedItem && listItem.type == 6 && listItem.id == id) {
                        sideMenuAdapter?.updateSelection(i)
                        selectionApplied = true
                        break
                    }
                }
            }
        }
        if (!selectionApplied) {
            sideMenuAdapter?.updateSelection(null)
        }
    }

    /**
     * Called when a section's collapse/expand state changes in the side menu. Updates fragment and menu.
     *
     * @param type     The type of the section that was collapsed or expanded
     * @param collapse Whether the section is now collapsed (true) or expanded (false)
     */
    override fun onHeaderCollapsed(type: Int, collapse: Boolean) {
        // The contains checks keep collapsedSections free of duplicates, and the selected feed
        // position is cleared before the menu is rebuilt.
        val fragment = adapter?.getFragment(0)
        if (fragment != null && fragment is TabbedFragment) {
            fragment.setSelectedFeedPosition(null)
            if (collapse) {
                if (!fragment.collapsedSections.contains(type)) {
                    fragment.collapsedSections.add(type)
                }
            } else {
                if (fragment.collapsedSections.contains(type)) {
                    fragment.collapsedSections.remove(type)
                }
            }
            fragment.updateSideMenuItems(false, false)
        }
    }

    /**
     * Shows the bottom sheet dialog after hiding any existing instance.
     * Catches and logs exceptions to Crashlytics.
     */
    private fun openBottomSheetDialog() {
        // Hides and then shows the same dialog; a null dialog does nothing. It is not shown while
        // the activity is finishing or destroyed, and failures are recorded in Crashlytics with
        // the user id.
        try {
            bottomSheetDialog?.hide()
            if (this.isFinishing || this.isDestroyed) {
                return
            } else {
                bottomSheetDialog?.show()
            }
        } catch (e: Exception) {
            val keys = mutableMapOf<String, String>()

            keys["user_id"] = UserPrefs.getInstance().userID.toString()
            FirebaseCrashlytics.getInstance()
                .recordException(
                    CustomCrashlyticsException(
                        "bottom_sheet_dialog_open_failed",
                        keys,
                    )
                )
        }

    }

    /**
     * Hides the bottom sheet dialog.
     */
    private fun closeBottomSheetDialog() {
        // Requires a dialog made by one of the create methods; it is hidden, not dismissed.
        bottomSheetDialog!!.hide()
    }

    /**
     * Creates the main kebab menu bottom sheet for a paper.
     * Populates the menu with options (unfollow journal, exclude, more) based on context.
     *
     * @param paperPosition The position of the paper in the list
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param articleListView The article list view (optional)
     */
    private fun createMeatballBottomSheet(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        articleListView: ArticleListView?,
    ) {
        // A paper missing from Realm ends the method before a new dialog is built.
        val paper = PaperQueries.getPaper(paperId) ?: return
        val unfollowItem = paper.journal
        val context = this
        bottomSheetDialog = Utils.createBottomSheet(
            context,
            R.layout.bottom_sheet_list,
            layoutInflater,
            null
        )

        // Rows are added in a fixed order: 0 first, then the journal, then the first topic, then
        // "more", and cancel last.
        kebabMenuItems = ArrayList()
        kebabMenuItems.add(0)

        // unfollow
        if (unfollowItem != null) {

            val currentSelectedFilterType = FeedViewManager.getCurrentSelectedFilterType()
            // Unfollow is offered unless filter type 14 is the selected type.
            val shouldShowUnfollow = currentSelectedFilterType == null || currentSelectedFilterType != 14
            if (shouldShowUnfollow) {
                val favoritesJournals = UserQueries.getUser()?.journal_ids
                // Outside a feed, unfollow is offered only for a journal the user follows; inside
                // a feed, it is offered only if the journal is not excluded yet.
                val isFollowingAlready = favoritesJournals?.contains(unfollowItem.id) == true

                if (feedId == null && isFollowingAlready){
                    kebabMenuItems.add(unfollowItem)
                } else if (feedId != null && !FiltersQueries.itemAlreadyExcluded(
                        feedId,
                        unfollowItem.id,
                        null
                    )
                ) {
                    kebabMenuItems.add(unfollowItem)
                }
            }
        }

        // topic
        if (feedId != null && paper.topics != null && paper.topics!!.size > 0) {
            // Only the first topic is offered here; the others appear in the "more" sheet.
            if (paper.topics!![0] != null) {
                val topicNameToUnExclude =  paper.topics!![0]?.topic
                val isItemAlreadyExcluded = FiltersQueries.itemAlreadyExcluded(feedId, null, paper.topics!![0])
                if (!Utils.isStringNullOrEmpty(topicNameToUnExclude) && !isItemAlreadyExcluded){
                    kebabMenuItems.add(paper.topics!![0] as Any)
                }
            }
        }

        // more
        if (feedId != null && Utils.hasInternetConnection(context)) {
            // paperFull comes from onKebabMenuClicked, which fetches it only for feed papers,
            // matching the feedId check above.
            val showMoreOption =
                paperFull != null && (!paperFull!!.topics.isNullOrEmpty() || !paperFull!!.research_areas.isNullOrEmpty() || !paperFull!!.subjects.isNullOrEmpty())
            if (showMoreOption) {
                kebabMenuItems.add(2)
            }
        }

        // cancel
        kebabMenuItems.add(4)

        // The adapter gets the paper's position, id, feed and list view, so each row's callback
        // can act on the right paper.
        val adapter =
            BottomSheetListAdapter(
                kebabMenuItems,
                context,
                this,
                paperPosition,
                paperId,
                feedId,
                articleListView
            )
        val mLayoutManager = LinearLayoutManager(context)

        val listView = bottomSheetDialog!!.findViewById<RecyclerView>(R.id.list)
        if (listView != null) {
            listView.setLayoutManager(mLayoutManager)
            listView.setAdapter(adapter)
        }
    }

    /**
     * Called when a paper is hidden. Closes the bottom sheet and removes the paper from the list.
     *
     * @param paperPosition The position of the paper
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param articleListView The article list view (optional)
     */
    override fun onHidePaperClick(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        articleListView: ArticleListView?,
    ) {
        closeBottomSheetDialog()
        // The row is removed through the list's swipe handling.
        articleListView?.onItemSwiped(paperPosition)
    }

    /**
     * Called when the unfollow journal option is selected. Closes the bottom sheet and opens a dialog to confirm.
     *
     * @param paperPosition The position of the paper
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param journal       The journal to unfollow
     * @param articleListView The article list view (optional)
     */
    override fun onUnfollowJournalClick(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        journal: Journal,
        articleListView: ArticleListView?
    ) {
        // Logs the unfollow option with the journal id before the confirm dialog opens.
        SegmentEvents.getInstance(this).logFeedPaperOptions(feedId, paperId, "feed_paper_options","unfollow", journal.id, null, null, null)

        closeBottomSheetDialog()
        openRemoveContentFragment(paperPosition, paperId, feedId, journal, articleListView)
    }

    /**
     * Called when the exclude topic/research area/subject option is selected. Closes the bottom sheet and opens a dialog to confirm.
     *
     * @param paperPosition The position of the paper
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param item          The item to exclude (topic, research area, or subject)
     * @param articleListView The article list view (optional)
     */
    override fun onExclude(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        item: Any,
        articleListView: ArticleListView?,
    ) {
        // Only PaperExtra items are logged, with their topic, research area and subject ids.
        if (item is PaperExtra) {
            val id = item.subject_id
            val areaId = item.research_area_id
            val itemId = item.topic
            SegmentEvents.getInstance(this).logFeedPaperOptions(feedId, paperId, "feed_paper_options", "not_interested",
                null, itemId, areaId, id)
        }
        closeBottomSheetDialog()
        openRemoveContentFragment(paperPosition, paperId, feedId, item, articleListView)
    }

    /**
     * Called when the "More" option is selected. Closes the bottom sheet and opens a secondary kebab menu.
     *
     * @param paperPosition The position of the paper
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param articleListView The article list view (optional)
     */
    override fun onMoreClick(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        articleListView: ArticleListView?,
    ) {
        closeBottomSheetDialog()
        // Nothing opens when no full paper was fetched.
        if (paperFull != null) {
            createMoreKebabBottomSheet(paperPosition, paperFull!!, feedId, articleListView)
        }
    }

    /**
     * Called when the cancel button is clicked. Closes the bottom sheet dialog.
     */
    override fun onCancelClick() {
        closeBottomSheetDialog()
    }

    /**
     * Creates and shows the "More" kebab menu bottom sheet for a paper.
     * Lists topics, research areas, and subjects for exclusion.
     *
     * @param paperPosition The position of the paper
     * @param paper         The full paper object
     * @param feedId        The feed type ID (optional)
     * @param articleListView The article list view (optional)
     */
    private fun createMoreKebabBottomSheet(
        paperPosition: Int,
        paper: Paper,
        feedId: Int?,
        articleListView: ArticleListView?,
    ) {
        val context = this
        bottomSheetDialog = Utils.createBottomSheet(
            context,
            R.layout.bottom_sheet_list,
            layoutInflater,
            null
        )

        kebabMenuItems = ArrayList()
        val topics = paper.topics
        val researchAreas = paper.research_areas
        val subjects = paper.subjects

        // Fill the list with research areas, subjects, and topics that are not already excluded
        researchAreas?.let { areas ->
            feedId?.let { id ->
                for (researchArea in areas) {
                    // Research areas and subjects are offered only when they are not excluded and
                    // have a named record stored locally; topics only need to be not excluded.
                    val isItemExcluded = FiltersQueries.itemAlreadyExcluded(id, null, researchArea)
                    val itemId = researchArea.research_area_id
                    val itemDb = itemId?.let { GeneralQueries.getResearchArea(it.toLong()) }
                    if (!isItemExcluded && itemId != null && itemDb != null && !Utils.isStringNullOrEmpty(itemDb.name)) {
                        kebabMenuItems.add(researchArea)
                    }
                }
            }
        }

        subjects?.let { subj ->
            feedId?.let { id ->
                for (subject in subj) {
                    val isItemExcluded = FiltersQueries.itemAlreadyExcluded(id, null, subject)
                    val itemId = subject.subject_id
                    val itemDb = itemId?.let { GeneralQueries.getSubject(it.toLong()) }
                    if (!isItemExcluded && itemId != null && itemDb != null && !Utils.isStringNullOrEmpty(itemDb.name)){
                        kebabMenuItems.add(subject)
                    }
                }
            }
        }

        topics?.let { tops ->
            feedId?.let { id ->
                for (topic in tops) {
                    val isItemExcluded = FiltersQueries.itemAlreadyExcluded(id, null, topic)
                    if (!isItemExcluded){
                        kebabMenuItems.add(topic)
                    }
                }
            }
        }

        // Without a feedId, or when nothing qualifies, the method returns without showing a sheet,
        // and the main sheet has already been hidden by onMoreClick.
        if (kebabMenuItems.size == 0) {
            return
        }

        // cancel button
        kebabMenuItems.add(4)

        val adapter =
            BottomSheetListAdapter(
                kebabMenuItems,
                context,
                this,
                paperPosition,
                paper.id,
                feedId,
                articleListView
            )
        val mLayoutManager = LinearLayoutManager(context)

        val listView = bottomSheetDialog!!.findViewById<RecyclerView>(R.id.list)
        if (listView != null) {
            listView.setLayoutManager(mLayoutManager)
            listView.setAdapter(adapter)
        }

        // Unlike the main sheet, this one is shown here by the create method itself.
        openBottomSheetDialog()
    }

    /**
     * Opens the remove content dialog fragment for confirming removal (unfollow/exclude).
     *
     * @param paperPosition The position of the paper
     * @param paperId       The ID of the paper
     * @param feedId        The feed type ID (optional)
     * @param item          The item to remove (journal, topic, etc.)
     * @param articleListView The article list view (optional)
     */
    private fun openRemoveContentFragment(
        paperPosition: Int,
        paperId: Int,
        feedId: Int?,
        item: Any,
        articleListView: ArticleListView?,
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val removeContentDialogFragment =
            RemoveContentFragment.newInstance(paperPosition, paperId, feedId, item, this)

        if (articleListView != null) {
            removeContentDialogFragment.setArticleView(articleListView)
        }

        // The refresh message is asked for only when no single publication is selected as the
        // feed.
        removeContentDialogFragment.showRefreshMessage(currentPublicationId == null)

        // A failure in show is printed, not rethrown.
        try {
            removeContentDialogFragment.show(
                fragmentManager,
                "remove_content_fragment"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfirmButtonClicked(paperPosition: Int?, paperId: Int?, feedId: Int?, journal: Journal?, paperExtra: PaperExtra?, articleListView: ArticleListView?) {
        // Both position and id are required. There are three cases. A journal that is the selected
        // feed is unsubscribed on the server and the side menu is reset, without removing the row.
        // Outside a feed, the journal is unfollowed locally and then on the server. Inside a
        // stored feed, an exclusion is added and the filter uploaded.
        paperPosition?.let {
            paperId?.let {

                val currentFragment = adapter?.getFragment(0)

                if (currentPublicationId != null && journal != null && currentPublicationId == journal.id && currentFragment is TabbedFragment) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.mainOverlay.visibility = View.VISIBLE

                    ResearcherAPI.subscribeToJournal(journal.id, null, false) { success, token ->
                        if (success) {
                            currentPublicationId = null
                            // The local follow is cleared only after the server confirms.
                            JournalQueries.followJournal(journal, false, object : RealmCallbackListener {
                                override fun onComplete(message: String) {}
                                override fun onFailure(message: String) {}
                            })
                            currentFragment.resetContentTypesForSideMenu(true, true)
                        }else{
                            Utils.showUserMessage(applicationContext, binding.root, resources.getString(R.string.unable_to_unfollow))
                        }
                        binding.progressBar.visibility = View.GONE
                        binding.mainOverlay.visibility = View.GONE
                    }
                    // Returning here means the paper row is not swiped away for this case.
                    return
                }


                // Here the local unfollow is written before the server request, and the callback's
                // result is ignored: the overlay hides and the side menu resets either way.
                if (feedId == null && journal != null) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.mainOverlay.visibility = View.VISIBLE
                    JournalQueries.followJournal(journal, false, object : RealmCallbackListener {
                        override fun onComplete(message: String) {}
                        override fun onFailure(message: String) {}
                    })

                    ResearcherAPI.subscribeToJournal(journal.id, null, false) { _, _ ->
                        binding.progressBar.visibility = View.GONE
                        binding.mainOverlay.visibility = View.GONE
                        val fragment = adapter?.getFragment(0)
                        if (fragment != null && fragment is TabbedFragment) {
                            fragment.resetContentTypesForSideMenu(false, false)
                        }
                    }
                }else if (feedId != null) {
                    // A feed not stored in Realm ends the method, and the row stays.
                    val feed =  FiltersQueries.getFeed(feedId) ?: return

                    if (journal != null) {
                        // An exclusion Terms object matches the journal_id field with one id.
                        // updateExclude adds it to the feed before putFilter sends the whole
                        // filter.
                        var terms = Terms().apply {
                            updateForExclude()
                            match_field = "journal_id"
                            ids = RealmList()
                        }

                        terms.ids!!.add(journal.id)
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                        // A request filtered by this journal's id is made, and its result is
                        // ignored.
                        ResearcherAPI.getJournals(null, null, null, null, null, false,
                                object : ResearcherGeneralListener {
                                    override fun onComplete(success: Boolean, message: String, data: Any?) {}
                                }, match_field = null, accepted = null, journal_Id = journal.id)

                    }else if (paperExtra != null && paperExtra.research_area_id != null) {


                        var terms = Terms().apply {
                            updateForExclude()
                            match_field = "research_area_id"
                            ids = RealmList()
                        }

                        terms.ids!!.add(paperExtra.research_area_id!!.toLong())
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                    }else if (paperExtra != null && paperExtra.subject_id != null) {

                        var terms = Terms().apply {
                            updateForExclude()
                            match_field = "subject_id"
                            ids = RealmList()
                        }

                        terms.ids!!.add(paperExtra.subject_id!!.toLong())
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                    }else if (paperExtra != null && paperExtra.topic != null) {

                        // Topics are excluded by their text, kept in terms, instead of by ids.
                        var terms = Terms().apply {
                            updateForExclude()
                            match_field = "topic"
                        }

                        terms.terms = RealmList<String>().apply {
                            add(paperExtra.topic)
                        }
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }
                    }
                }

                // The last two cases end here: the paper row is removed from the list.
                articleListView?.onItemSwiped(paperPosition)
            }
        }
    }

    private fun logSegmentEventForPinkDot() {
        FiltersQueries.getFiltersWithNewPapers()?.forEach { filter ->
            filter.id?.let {
                // One event is logged for each filter with new papers that has an id.
                SegmentEvents.getInstance(this@MainTabbedActivity).logFilterIndicator("feed", filter.id.toString())
            }
        }
    }

    override fun onKebabMenuClicked(paperPosition: Int, paperId: Int, feedId: Int?, articleListView: ArticleListView?) {
        // segment logging
        SegmentEvents.getInstance(this).logFeedPaperOptions(feedId, paperId, "feed", "options", null, null, null, null)
        if (feedId == null) {
            createMeatballBottomSheet(paperPosition, paperId, feedId, articleListView)
            openBottomSheetDialog()
        }else{
            binding.progressBar.visibility = View.VISIBLE

            ResearcherAPI.getPaper(paperId, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    binding.progressBar.visibility = View.GONE
                    // The sheet is built and opened even when the fetch fails.
                    if (data != null && data is Paper) {
                        paperFull = data
                    }

                    createMeatballBottomSheet(paperPosition, paperId, feedId, articleListView)
                    openBottomSheetDialog()
                }
            })
        }
    }

    override fun refreshSideMenu(items: ArrayList<Any>, selectedPosition: Int?) {
        // Ignored while the activity is finishing or destroyed.
        if (!this.isFinishing && !this.isDestroyed) {
            this.sideMenuSetup(items, selectedPosition)
        }
    }

    override fun unlockNavigationDrawer() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun openNavigationDrawer() {
        openDrawer()
    }

    override fun closeNavigationDrawer() {
        closeDrawer()
    }

    override fun lockNavigationDrawer() {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer closed and stops it opening by swipe.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun updateUser() {
        refreshUser()
    }

    override fun closeSheet() {
        closeBottomSheet()
    }

    override fun onCreateFeed() {
        createFeed("feed")
    }

    override fun openBottomSheet(feedId: Int?) {
        // Before loadApp, bottomSheet is null and nothing happens.
        if (bottomSheet != null) {

            updateFilterButtonStatus()
            updateFilteringOptions(feedId)
            updateSeekbarWidgetProgress()


            // The switch, the actions and the seekbar are refreshed before the sheet expands, so
            // it opens with the current feed's settings.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    override fun openDrawer() {
        // The drawer always opens on the main menu, with the publications pane hidden.
        if (null != drawerLayout) {
            sideMenuOpened = true
            binding.navDrawerSwitch.mainNav.visibility = View.VISIBLE
            binding.navDrawerSwitch.mainNavPublications.visibility = View.GONE
            drawerLayout?.openDrawer(GravityCompat.START)
            // Opening the drawer clears the stored main indicator and hides it on the feed page.
            UserPrefs.getInstance().setShowMainIndicator(false)

            val fragment = adapter?.getFragment(0)
            if (fragment != null && fragment is TabbedFragment) {
                fragment.toggleMainIndicator(false)
            }
        }
    }

    override fun onDeleteFeedFailed() {
        Utils.showUserMessage(applicationContext, binding.root, resources.getString(R.string.deletion_failed))
    }

    private fun closeDrawer() {

        // The progress bar is hidden even when no drawer exists.
        binding.progressBar.visibility = View.GONE

        if (null != drawerLayout) {
            sideMenuOpened = false
            drawerLayout?.closeDrawer(GravityCompat.START)
            // Closing also leaves edit mode for viewType 5.
            sideMenuAdapter?.editClicked(false, 5)
        }
    }

    private fun closeBottomSheet() {

        if (bottomSheet != null) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun updateFilterButtonStatus() {

        if (bottomSheet != null) {
            updateNoInternetErrMessage()

            //Get Feed View For Filter Selection
            FeedViewManager.getView(FeedViewManager.currentViewId)?.let{viewData ->

                bottomSheet!!.findViewById<SwitchCompat>(R.id.top_papers_switch)?.let {
                    // Setting isChecked from code fires the switch listener with isPressed false,
                    // so only the text and the seekbar row follow; the feed setting is not
                    // rewritten.
                    it.isChecked = viewData.filterSetting.topPapersEnabled
                }

                updateSeekbarWidgetProgress()
                updateFilteringTextUI()
            }
        }
    }

    /**
     * Runs on ON_START only while this object is registered as a lifecycle observer. It fetches
     * the paper filters again, then rebuilds the feed page's side menu whatever the result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {

        ResearcherAPI.getPaperFilters { _, _ ->

            //Get Fragment (0 List Fragment only)
            adapter?.getFragment(0)?.let{
                if (it is TabbedFragment) {
                    it.updateSideMenuItems()
                }
            }
        }
    }


    /**
     * Maps the seekbar step to the percentage text shown in the feed; steps outside 0 to 2 give an
     * empty string.
     */
    private fun getFilteringTypeName(progress:Int):String{
        return when (progress) {
            0 -> "25%"
            1 -> "50%"
            2 -> "75%"
            else -> ""
        }
    }

    private fun updateSideMenuu() {}

    override fun onFilterUpdated(filterID: String) {}

    override fun onMenuUpdate() {}

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun resetMyFeeds() {}

    /**
     * These keys match the literal strings this class uses with intents.
     */
    companion object {
        const val UPDATE = "update"

        const val FILTER_ID = "filter_id"
        const val NEW_FEED_KEY = "new_feed"
    }
}
