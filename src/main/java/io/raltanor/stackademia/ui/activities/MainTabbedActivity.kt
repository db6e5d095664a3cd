package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.Utils
import org.json.JSONObject
import retrofit2.Response

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent,
    SideMenuItemListener, BottomSheetListListener, RemoveContentListener, MainActivityListener,
    LifecycleObserver {

    var sideMenuAdapter: SideMenuAdapter? = null
        private set
    private var searchAdapter: SideMenuAdapter? = null
    internal var innerMenuAdapter: SideMenuAdapter? = null

    private var drawerLayout: DrawerLayout? = null
    internal lateinit var binding: ActivityTabbedMainBinding

    private var kebabMenuItems: ArrayList<Any> = ArrayList()

    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheet: View? = null
    private var seekBarLayout: ViewGroup? = null
    private var seekBar: AppCompatSeekBar? = null

    private var launchActivity: ActivityResultLauncher<Intent>? = null

    internal var loadingItems = false
    internal var lastPage = false
    private var selectedTab = 0

    private val limit = 20

    private val loadedFragments = ArrayList<Int>()

    private var sideMenuOpened = false
    private var innerSideMenuOpened = false
    private var settings = false

    private var paperID: Int? = null
    private var paperFull: Paper? = null
    private var journalID: Long? = null
    private var currentPublicationId: Long? = null
    private var filterID: Int? = null
    private var eventOrigin: JSONObject? = null
    private var inviteUser = false
    private var orcidSync = false
    var resetMyFeeds = false
    private var newFilter = ""

    /*
    Pagination Variables
     */
    internal var nextCursor: Int? = null
    internal var adapter: FragmentListPagerAdapter? = null

    /*
    filter update
     */
    private var createFilter = false

    private var shareID: Int? = null
    private var notificationType: Int? = null

    private var guidanceID: Int? = null

    private var mIntent: Intent? = null

    /*
    onClick Dialog
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tabbed_main)

        window.setBackgroundDrawableResource(android.R.drawable.screen_background_light_transparent)

        launchActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // The refresh runs only when another screen flagged journalsUpdate; other results from
            // this launcher are ignored.
            if (UserPrefs.getInstance().journalsUpdate) {

                // Position 0 is the home tab; only a TabbedFragment there has its side menu
                // content types reset and its feed reloaded.
                val fragment = adapter?.getFragment(0)

                when (fragment) {
                    is TabbedFragment -> {
                        fragment.resetContentTypesForSideMenu()
                        fragment.refreshFeed()
                    }
                }
            }
        }

        checkForNotifications()

        ResearcherAPI.updateProxy { success, message ->

            if (paperID != null) {

                // A paperID taken from notification data skips the feed load; the feed is built
                // only when no paper is pending, and the proxy callback fires in both cases, so
                // the viewer always opens after the proxy update.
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
                // Request code 500 goes through the legacy result path, not launchActivity, so
                // returning from this viewer never triggers the journalsUpdate refresh.
                startActivityForResult(intent, 500)

            } else {
                load()
            }
        }
    }

    override fun onBackPressed() {

        when {
            // Back closes the inner publication menu first, then the drawer, and only then leaves
            // the activity, by clicking the menu's own back button so its close logic runs.
            innerSideMenuOpened -> {

                binding.navDrawerSwitch.navDrawerPublication.backButton.performClick()
            }
            sideMenuOpened -> closeDrawer()
            else -> super.onBackPressed()
        }
    }

    private fun load() {

        val user = UserQueries.getUser()

        // With no cached user the feed cannot be built yet, so the user is fetched first and
        // loadApp runs from the retry callback.
        if (user == null) {

            initialSetup()

        } else {

            setupMainLayout(true)

            // Promoted guidance for "feed" is fetched only when none is stored; the audience user
            // request comes first and promoted content is requested once it completes, whether or
            // not it succeeded.
            val content = GuidanceContentQueries.getGuidanceContent("feed") as Collection<GuidanceContent>?
            if (content.isNullOrEmpty()) {

                PromotedNetworkManager.getInstance()?.getAudienceUser(object : PromotedNetworkManager.PromotedNetAccessListener {
                    override fun onComplete(success: Boolean, message: String?, response: Response<*>?) {

                        PromotedNetworkManager.getInstance()?.getPromotedContent(
                            "feed",
                            null,
                            LoadPromotedContentListener(this@MainTabbedActivity)
                        )
                    }
                })
            } else {

                // Side menu filters and content types are refreshed only when guidance content is
                // already cached.
                updateSideMenu()
            }
        }
    }

    internal fun updateSideMenu() {

        ResearcherAPI.getPaperFilters { success, message ->

            if (success) {

                val fragment = adapter?.getFragment(0)

                (fragment as? TabbedFragment)?.updateSideMenuItems(false, false)
            }
        }

        ResearcherAPI.getContentTypes(
            null,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {

                    // A missing or wrongly typed response still clears the stored content types,
                    // using an empty list with EmptyContentTypesListener.
                    val response = data as? ContentTypesDataModel?

                    if (response != null) {

                        UserQueries.updateUserContentTypes(response.journal_content_types, UpdateContentTypesListener(this@MainTabbedActivity))

                    } else {

                        UserQueries.updateUserContentTypes(ArrayList(), EmptyContentTypesListener())
                    }
                }
            },
            true
        )
    }

    private fun initialSetup() {

        // A positive stored user id means the user can be fetched again; otherwise there is
        // nothing to load, so the session is ended and the cause recorded in Crashlytics.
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

    internal fun retry() {

        // The spinner is hidden on every completion, success or failure, before the outcome is
        // checked.
        binding.progressBar.visibility = View.VISIBLE

        ResearcherAPI.getUser(true, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {

                binding.progressBar.visibility = View.GONE

                val user = UserQueries.getUser()

                if (success && user != null) {

                    loadApp()

                } else {

                    // The retry dialog is shown on the UI thread and skipped while finishing,
                    // since a dialog cannot attach to a finishing window.
                    runOnUiThread {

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

    private fun setupMainLayout(userExists: Boolean) {

        ResearcherAPI.fetchResearchAreasAndSubjects {success, message ->

            onAreasLoaded(success, message)
        }

        // The adapter is rebuilt on every setup call, and newFilter is handed to it before the
        // pager is bound.
        adapter = FragmentListPagerAdapter(
                this@MainTabbedActivity,
                this,
                this
        )

        adapter?.setNewFilter(newFilter)

        // new_feed is set to an empty string so a recreated activity does not reapply the same
        // new-feed request.
        intent.putExtra("new_feed", "")

        binding.mainViewPager.adapter = adapter

        binding.mainTabs.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.mainViewPager) { tab, position ->

                onTabConfigured(tab, position)

            }.attach()
        }

        // Six offscreen pages covers all five tabs, so no tab fragment is destroyed when switching
        // and each keeps its scroll and loaded pages.
        binding.mainViewPager.offscreenPageLimit = 6

        loadTabLayout()

        if (userExists) {
            // loadApp is called here only for an existing user; a new user reaches it after retry
            // succeeds, so it runs once per path.
            loadApp()
        }
    }

    private fun loadTabLayout() {

        // Tab indices 0 to 4 must match the pager order; only home starts with its selected icon.
        binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
        binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals)
        binding.mainTabs.setupIcon(2, R.drawable.tab_bar_trending)
        binding.mainTabs.setupIcon(3, R.drawable.tab_bar_bookmarks)
        binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
    }

    companion object {
        const val UPDATE = "update"

        const val FILTER_ID = "filter_id"
        const val NEW_FEED_KEY = "new_feed"
    }
}
