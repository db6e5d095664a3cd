package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.feed.CreateFeedSettingsActivity
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.feed.ExcludeActivity
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.Utils

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent,
    SideMenuItemListener, BottomSheetListListener, RemoveContentListener,
    MainActivityListener, LifecycleObserver {

    private lateinit var binding: ActivityTabbedMainBinding
    private var bottomSheet: View? = null
    private var sideMenuAdapter: SideMenuAdapter? = null
    private var innerMenuAdapter: SideMenuAdapter? = null
    private val limit = 100
    private var nextCursor: Int? = null
    private var lastPage: Boolean = false
    private var loadingItems: Boolean = false
    private var innerSideMenuOpened = false

    var adapter: FragmentListPagerAdapter? = null

    private fun updateFilteringOptions(feedId: Int?) {
        bottomSheet?.apply {
            val includeTV = findViewById<TextView>(R.id.include_text_view)
            val excludeTV = findViewById<TextView>(R.id.exclude_text_view)
            val settingsTV = findViewById<TextView>(R.id.settings_text_view)

            // A null feedId hides all three options; the click listeners below are still attached
            // but do nothing because each is guarded by feedId?.let.
            if (feedId == null) {
                includeTV.visibility = View.GONE
                excludeTV.visibility = View.GONE
                settingsTV.visibility = View.GONE
            } else {
                includeTV.visibility = View.VISIBLE
                excludeTV.visibility = View.VISIBLE
                settingsTV.visibility = View.VISIBLE
            }

            includeTV.setOnClickListener {
                feedId?.let {
                    SegmentEvents.getInstance(this@MainTabbedActivity).logFilterFeed(feedId, "include")
                    val intent = Intent(this@MainTabbedActivity, CreateUpdateFilterActivity::class.java)
                    intent.putExtra("update", true)
                    intent.putExtra("filter_id", feedId)
                    intent.putExtra("LOCATION", "MAIN_ACTIVITY")
                    SegmentEvents.getInstance(this@MainTabbedActivity).logFilter("select", "edit_update", "feed_side_menu", feedId)
                    // Request codes 100, 200 and 300 separate the include, exclude and settings
                    // screens when results come back to this activity.
                    startActivityForResult(intent, 100)
                    closeBottomSheet()
                }
            }
            excludeTV.setOnClickListener {
                feedId?.let {
                    // The exclude screen opens only when the feed is found; a missing feed makes
                    // the tap do nothing, and the sheet stays open.
                    val paperFilter = FiltersQueries.getFeed(feedId)
                    paperFilter?.let {
                        SegmentEvents.getInstance(this@MainTabbedActivity).logFilterFeed(feedId, "exclude")

                        val intent = Intent(this@MainTabbedActivity, ExcludeActivity::class.java)
                        intent.putExtra("FILTER_ID", feedId)
                        intent.putExtra("filterName", paperFilter.name)
                        // The whole filter is passed as a JSON string, so it travels as a copy in
                        // the intent; the screen it opens gets a snapshot, not the stored object.
                        intent.putExtra("paper_filter", Gson().toJson(paperFilter))
                        intent.putExtra("LOCATION", "MAIN_ACTIVITY")
                        startActivityForResult(intent, 200)
                        closeBottomSheet()
                    }
                }
            }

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
                        startActivityForResult(intent, 300)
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
        setupMenuAdapter(sideMenuComponents, selectedSideMenuId)
    }

    private fun setupMenuAdapter(
        items: ArrayList<Any>,
        selectedSideMenuId: Int?
    ) {
        // The first call builds the adapter and attaches it to the drawer list; later calls reuse
        // it and only swap data and selection, so the list is never re-attached.
        if (sideMenuAdapter == null) {
            sideMenuAdapter = SideMenuAdapter(
                items,
                baseContext,
                this
            )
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
        // Runs on both branches, so every menu setup also refreshes the user.
        refreshUser()
    }

    /*Inner Drawer*/

    private fun openInnerDrawer(sideMenuUIComponent: SideMenuUIComponent) {
        // Paging state is reset on each open so a new content type starts from the first page: no
        // cursor, not last page, not loading.
        innerSideMenuOpened = true
        showEmptyList(false)
        lastPage = false
        loadingItems = false
        nextCursor = null
        val typeIds = ArrayList<Any>()
        // Only a String id is kept; an id of any other type leaves the list empty.
        if (sideMenuUIComponent.id != null && sideMenuUIComponent.id is String) {
            typeIds.add(sideMenuUIComponent.id!!)
        }
        innerDrawerLayoutSetup(sideMenuUIComponent)
        binding.navDrawerSwitch.apply {
            mainNav.visibility = View.GONE
            navDrawerPublication.appbar.setExpanded(true)

            // Main navigation is hidden at once while the publications panel slides in from the
            // end edge.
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
     * Animates only the view with id main_nav_publications; the view argument is not used as the
     * target, so passing any other view changes its visibility without the slide.
     */
    private fun toggle(show: Boolean, view: View, parent: ViewGroup) {
        val transition: Transition = Slide(Gravity.END)
        transition.duration = 200
        transition.addTarget(R.id.main_nav_publications)
        // Must run before the visibility change below, since the delayed transition records the
        // starting scene and animates whatever changes afterwards inside parent.
        TransitionManager.beginDelayedTransition(parent, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun innerDrawerLayoutSetup(sideMenuUIComponent: SideMenuUIComponent) {
        val drawerPublications = binding.navDrawerSwitch.navDrawerPublication
        drawerPublications.apply {
            this.name.text = sideMenuUIComponent.name

            // A non-String or null id turns into an empty string, which is then left out of
            // contentTypes, so the journal request runs without a content type filter.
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
                // A new adapter is made on each open, so the previous content type's items are not
                // shown again.
                innerMenuAdapter = SideMenuAdapter(arrayListOf(), applicationContext, this@MainTabbedActivity, true)
                adapter = innerMenuAdapter
            }
            val listener = InnerDrawerScrollListener(layoutManager, this@MainTabbedActivity, contentTypeId)
            // A scroll listener is added on every open and none is removed in this code, so
            // opening the drawer again stacks more listeners on the same list.
            recyclerView.addOnScrollListener(listener)

            progressBar.visibility = View.VISIBLE
            // The first page is requested with the shared limit of 100; the spinner shown above is
            // left for the listener to handle.
            ResearcherAPI.getJournals(null, contentTypes, null, null, limit, false, InnerDrawerResearcherListener(drawerPublications, this@MainTabbedActivity, contentTypeId), null, true)

            backButton.setOnClickListener {
                // Clears the list before closing, so a later open starts empty until its new
                // request returns.
                innerMenuAdapter?.refreshDataSet(arrayListOf())
                closeInnerDrawer()
            }

            // Edit state lives in this local and is reset to not editing each time the drawer is
            // set up; both adapters get the same flag so the main and search lists stay in step.
            var editing = false
            editIcon.visibility = View.VISIBLE
            doneTextView.visibility = View.GONE

            doneTextView.setOnClickListener {
                editing = false
                editIcon.visibility = View.VISIBLE
                doneTextView.visibility = View.GONE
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

            setupInnerMenuSearch(contentTypes, contentTypeId)
        }
    }

    var searchAdapter: SideMenuAdapter? = null
    private fun setupInnerMenuSearch(contentTypes: ArrayList<String>, contentTypeId: String) {
        val drawerPublications = binding.navDrawerSwitch.navDrawerPublication
        drawerPublications.apply {

            // Clears any query left from the last open; submit is true, so the query listener also
            // sees the empty text.
            searchView.setQuery("", true)
            searchAdapter = SideMenuAdapter(arrayListOf(), this@MainTabbedActivity, this@MainTabbedActivity, true)

            searchRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@MainTabbedActivity)
                adapter = searchAdapter
            }
            showSearchList(false)
            emptySearchView.visibility = View.GONE

            searchView.setOnQueryTextListener(SearchQueryTextListener(drawerPublications, this@MainTabbedActivity, contentTypes, contentTypeId))


            // A tap anywhere on the root takes focus off the search field; the focus listener
            // below opens the search list only on gaining focus, never closes it.
            binding.root.setOnClickListener {
                searchView.clearFocus()
            }
            searchView.setOnQueryTextFocusChangeListener { _, hasFocused ->
                if (hasFocused) {
                    showSearchList(true)
                }
            }
            searchView.setOnSearchClickListener {
                name.visibility = View.GONE
            }

            // Returning true marks the close as handled, so the default close behaviour of the
            // search view does not run; the title is restored here instead.
            searchView.setOnCloseListener {
                name.visibility = View.VISIBLE
                refreshSearch(contentTypes, contentTypeId)
                return@setOnCloseListener true
            }
        }
    }

    companion object {

    }
}
