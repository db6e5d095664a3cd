package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.SyncManager
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.fragments.BookmarksFragment
import io.raltanor.stackademia.ui.fragments.ProfileFragment
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.TrendingPapersFragment
import io.raltanor.stackademia.ui.fragments.publications.PublicationsFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import java.io.Serializable
import org.json.JSONObject

// This file shows part 3 of the class MainTabbedActivity: the setup of the main tab layout,
// with its tab selection listener and the choice of the first tab to show.
// Members used here, declared in other parts:
//   internal fun getAdapter(): FragmentListPagerAdapter?
//   private fun loadFirstTab(position: Int)
//   private fun closeKeyboard()
//   private fun dismissContextMenu()
class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener,
        FilterUpdatedListener.CustomEvent, SideMenuItemListener, BottomSheetListListener, RemoveContentListener,
        MainActivityListener, LifecycleObserver {

    companion object

    lateinit var binding: ActivityTabbedMainBinding

    // Positions of the tabs whose fragment has already loaded its data
    private val loadedFragments = ArrayList<Int>()

    private var selectedTab = 0
    private var adapter: FragmentListPagerAdapter? = null
    private var createFilter = false
    private var inviteUser = false

    private var guidanceID: Int? = null
    private var shareID: Int? = null
    private var newFilter = ""
    private var orcidSync = false
    private var settings = false
    private var journalID: Long? = null
    private var eventOrigin: JSONObject? = null

    private fun setupTabLayout() {
        // The adapter may still be null here; in that case the pending filter is not passed on.
        adapter?.setNewFilter(newFilter)

        binding.mainTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val adapter = getAdapter()
                val fragment = adapter?.getFragment(tab.position)

                when (tab.position) {
                    0 -> {
                        if (fragment is TabbedFragment) {
                            // The first selection of a tab loads its data; later selections only
                            // refresh it, so each position is added to loadedFragments once.
                            if (!loadedFragments.contains(0)) {
                                loadedFragments.add(0)
                                (fragment as TabbedFragment).loadData()
                            } else {
                                (fragment as TabbedFragment).userVisibilityChanged(true)
                            }
                            (fragment as TabbedFragment).dismissAnyTooltips()
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("feed", false)
                        binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
                    }

                    1 -> {
                        if (fragment is PublicationsFragment) {
                            if (!loadedFragments.contains(1)) {
                                loadedFragments.add(1)
                                (fragment as PublicationsFragment).loadData()
                            } else {
                                (fragment as PublicationsFragment).updateJournals()
                            }
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("journals", false)

                        binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals_selected)

                        // Every selection of the journals tab also starts a research area and
                        // subject sync, even when the fragment's type does not match.
                        refreshJournals()
                    }

                    2 -> {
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
                        if (fragment is BookmarksFragment) {
                            if (!loadedFragments.contains(3)) {
                                loadedFragments.add(3)
                                (fragment as BookmarksFragment).loadData()
                            } else {
                                (fragment as BookmarksFragment).loadBookmarksFolders()
                            }
                        }

                        // Called here and again after the when block, so the bookmarks tab
                        // dismisses the context menu twice.
                        dismissContextMenu()

                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("bookmarks", false)
                        binding.mainTabs.hideIndicator(3)

                        binding.mainTabs.setupIcon(3, R.drawable.tab_bar_bookmarks_selected)
                    }

                    4 -> {
                        if (fragment is ProfileFragment) {
                            if (!loadedFragments.contains(4)) {
                                loadedFragments.add(4)
                                (fragment as ProfileFragment).loadData()
                            } else {
                                (fragment as ProfileFragment).userVisibilityChanged(true)
                            }
                        }
                        // The indicator flag is read before the event is logged so the click event
                        // records whether an indicator was showing.
                        val newIndicator = UserPrefs.getInstance().newSharedPaperIndicator
                        if (newIndicator) {
                            SegmentEvents.getInstance(this@MainTabbedActivity).logSharedIndicator("user_profile", "indicator")
                            SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainIndicator("user_profile", "remove_indicator")
                        }
                        SegmentEvents.getInstance(this@MainTabbedActivity).logNavMainClick("user_profile", newIndicator)


                        binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile_selected)
                        // The indicator is only hidden here; the stored newSharedPaperIndicator
                        // flag is not cleared.
                        binding.mainTabs.hideIndicator(4)
                    }
                }

                dismissContextMenu()
                closeKeyboard()
            }

            private fun refreshJournals() {
                SyncManager.getInstance(applicationContext).syncRaAndSubjects()
            }

            // Only the feed and profile fragments are told they are hidden; the other tabs just
            // switch back to their unselected icon.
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

            override fun onTabReselected(tab: TabLayout.Tab) {
                try {
                    val adapter = getAdapter()
                    val fragment = adapter?.getFragment(tab.position)
                    when (tab.position) {
                        0 -> {
                            if (fragment is TabbedFragment) {
                                // Reselecting the feed tab reloads it and then scrolls it to the
                                // top.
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

        // Icons are set here for tabs 0, 1 and 4 only; tabs 2 and 3 keep whatever icons the layout
        // gives them.
        if (selectedTab==0) {
            binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home_selected)
        } else {
            binding.mainTabs.setupIcon(0, R.drawable.tab_bar_home)
        }

        if (selectedTab==1) {
            binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals_selected)
            // This assignment leaves selectedTab unchanged, and the same holds for the one in the
            // profile branch.
            selectedTab = 1
        } else {
            binding.mainTabs.setupIcon(1, R.drawable.tab_bar_journals)
        }

        if (selectedTab == 4) {
            binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile_selected)
            selectedTab = 4
        } else {
            val newIndicator = UserPrefs.getInstance().newSharedPaperIndicator
            // The profile tab shows the new-share indicator only when it is not the starting tab;
            // when it is, the indicator is skipped.
            if (newIndicator) {
                binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
                binding.mainTabs.showIndicator(4, 0, "user_profile")
            } else {
                binding.mainTabs.setupIcon(4, R.drawable.tab_bar_profile)
            }
        }

        binding.mainTabs.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs only once, after the first layout pass, so the tab selection and deep-link
                // handling below fire a single time per setup and only once the tabs exist.
                binding.mainTabs.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val intent = intent
                // Without extras there is nothing to route, so the initial tab stays as set up and
                // no deep-link screen or previous tab is opened.
                if (intent == null || intent.extras == null) return

                // Selecting the tab triggers onTabSelected for any tab other than the current one,
                // which loads that fragment's data and records it in loadedFragments.
                val tab = binding.mainTabs.getTabAt(selectedTab)
                if (tab != null) tab.select()

                // loadFirstTab is also called directly because selecting the tab that is already
                // current fires onTabReselected instead of onTabSelected.
                loadFirstTab(selectedTab)

                // A journal deep link needs both the journals tab and an id; with the journals tab
                // and no id, none of the branches below runs.
                if (selectedTab == 1 && journalID != null) {
                    val intent = Intent(applicationContext, JournalProfileActivity::class.java)
                    intent.putExtra("publication_id", journalID as Serializable?)

                    if (eventOrigin != null) {
                        intent.putExtra("event_origin", eventOrigin.toString())
                    }
                    startActivity(intent)
                } else if (selectedTab == 4) {
                    // getItem(4) is checked with "is" first, so the cast on the next line cannot
                    // fail; if the adapter is null or holds another type, no profile deep link
                    // runs.
                    if (getAdapter()?.getItem(4) is ProfileFragment) {
                        val fragment = getAdapter()?.getItem(4) as ProfileFragment

                        // Only one profile deep link is followed, in this order of priority:
                        // shared paper, then ORCID sync, then settings.
                        if (shareID != null) {
                            val intent = Intent(this@MainTabbedActivity, SharedPapersActivity::class.java)
                            intent.putExtra("SHARED_PAPER_ID", shareID as Serializable?)

                            if (eventOrigin != null) {
                                intent.putExtra("event_origin", eventOrigin.toString())
                            }

                            // The fragment gets the same extras as the shared-papers screen,
                            // including SHARED_PAPER_ID and any event_origin.
                            fragment.arguments = intent.extras
                            // Opening the shared paper counts as seeing it, so the profile tab's
                            // new-share indicator is not shown again.
                            UserPrefs.getInstance().newSharedPaperIndicator = false
                            startActivity(intent)
                        } else if (orcidSync) {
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
                    // Request code 100 lets onActivityResult tell a result from the filter screen
                    // apart from other results.
                    startActivityForResult(intent, 100)
                } else if (inviteUser) {
                    val intent = Intent(this@MainTabbedActivity, InviteUserActivity::class.java)
                    intent.putExtra("LOAD_FILTERS", true)
                    startActivity(intent)
                }

                // The default of -1 and the check index > 0 mean both a missing extra and position
                // 0 leave the tab selection as it is.
                val index = getIntent().getIntExtra("PREV_TAB_POS", -1)
                // This runs after the deep-link handling above, so a previous-tab position
                // overrides the tab selected from selectedTab.
                if (index > 0) {
                    val prevTab = binding.mainTabs.getTabAt(index)
                    if (prevTab != null) prevTab.select()
                }
            }
        })
    }

}
