package io.raltanor.stackademia.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.FragmentTabbedFiltersBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.Utils

/**
 * Tab 0 of the home screen: the papers of the feed chosen in the side menu, whose list
 * FeedViewManager keeps, under a toolbar with the feed's name, the top papers text and the
 * new-papers badge. It also builds the side menu (the default feed, the custom feeds, the content
 * types of the followed journals) and hands it to the home screen.
 *
 * Callers both assign selectedFeedPosition and call setSelectedFeedPosition, and both read
 * collapsedSections and call getCollapsedSections; the JVM names of the two accessors are moved
 * so the property and the function can live side by side.
 */
class TabbedFragment : Fragment() {

    /**
     * Public methods check isInitialized, since the home screen can call them before onCreateView.
     */
    private lateinit var binding: FragmentTabbedFiltersBinding

    /**
     * The home screen, given to newInstance; the feed lists pass their card menus to it.
     */
    var mainActivityListener: MainActivityListener? = null
        /**
         * Only newInstance assigns it.
         */
        private set

    /**
     * Side menu row of the shown feed, or null to look it up when the menu is next built.
     */
    @set:JvmName("assignSelectedFeedPosition")
    var selectedFeedPosition: Int? = null

    /**
     * Side menu sections that are collapsed: 0 the custom feeds, 1 the publications.
     */
    @get:JvmName("collapsedSectionsList")
    val collapsedSections = ArrayList<Int>()

    /**
     * Name of a feed to open first, from the home screen's "new_feed" extra.
     */
    internal var newFeedName = ""

    /**
     * This is consumed by the next selectedItem call, whether or not the feed is found.
     */
    private var newFeedId: Int? = null
    private var shownItem: SideMenuFeedItem? = null
    /**
     * refreshFeed does nothing until the first load.
     */
    private var loaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tabbed_filters, container, false)
        Utils.applyFont(binding.root)

        binding.progressBar.visibility = View.GONE
        binding.toolbar.setOnClickListener { mainActivityListener?.openDrawer() }
        binding.title.setOnClickListener { mainActivityListener?.openDrawer() }
        binding.filterIcon.setOnClickListener {
            mainActivityListener?.openBottomSheet(FeedViewManager.getCurrentSelectedFilterID())
        }
        binding.mainOverlay.setOnClickListener { dismissAnyTooltips() }
        // The overlay starts hidden each time the view is made.
        dismissAnyTooltips()
        toggleMainIndicator(UserPrefs.getInstance().showMainIndicator)

        // When the view is made again, the title of the entry shown before is restored.
        shownItem?.let { binding.title.text = it.name }
        // A list kept from before this view was made goes back in place.
        FeedViewManager.getCurrentView()?.let { attachView(it) }
        return binding.root
    }

    /**
     * The home screen loads the tab only when it opens on a notification or a link, so the feed
     * is loaded here the first time the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guard stops the tab loading twice when the home screen has already loaded it. A
        // recreated view gets its kept list back in onCreateView instead.
        if (!loaded) {
            loadData()
        }
    }

    override fun onDestroyView() {
        // The kept list is detached from this view's placeholder before the view goes, so it can
        // be attached to the next one.
        binding.fragmentPlaceholder.removeAllViews()
        super.onDestroyView()
    }

    fun setSelectedFeedPosition(position: Int?) {
        selectedFeedPosition = position
    }

    fun getCollapsedSections(): ArrayList<Int> = collapsedSections

    /**
     * Builds the side menu and shows the selected feed, loaded from its first page.
     */
    fun loadData() {
        // Called before the view exists, this does nothing and leaves loaded false, so
        // onViewCreated loads later.
        if (!this::binding.isInitialized) return
        loaded = true
        // Only this call consumes newFeedName.
        loadFeedView(selectedItem(true), true)
        // This runs after loadFeedView, so selectedRow sees the selection just made.
        updateSideMenuItems(selectCurrentFeed = true)
        mainActivityListener?.unlockNavigationDrawer()
    }

    /**
     * The feed with this id is shown at the next load or refresh; null drops a pending one.
     */
    fun setNewFeed(filterID: Int?) {
        newFeedId = filterID
    }

    /**
     * Shows the list of a side menu entry and marks it selected in FeedViewManager; with reload
     * the list is loaded again from its first page.
     */
    fun loadFeedView(item: SideMenuFeedItem, reload: Boolean) {
        // requireActivity throws when the fragment is not added.
        if (!this::binding.isInitialized || !isAdded) return
        val view = FeedViewManager.getView(
            item,
            requireActivity(),
            this,
            null,
            isTablet = false,
            enableSwipe = true,
            fromPopup = false
        ) ?: return
        // Without a view nothing changes: the shown item and the selection stay as they were.
        shownItem = item
        FeedViewManager.setCurrentSelectedFilterType(item.type)
        // Only custom feeds (5) carry a filter id and only publications (6) a publication id.
        // Other types clear both, so selectedRow matches them with a null id.
        FeedViewManager.setCurrentSelectedFilterID(if (item.type == 5) item.id else null)
        FeedViewManager.setCurrentSelectedPublicationId(if (item.type == 6) item.id?.toLong() else null)
        binding.title.text = item.name
        attachView(view)
        // The reload starts once the list is attached.
        if (reload) {
            view.reload()
        }
        mainActivityListener?.updateFilterButtonStatus()
    }

    /**
     * Loads the shown feed again. With feedChanged, or when the selection was cleared (as when
     * the shown journal is unfollowed), the feed now selected is put in place first.
     */
    fun refreshFeed(feedChanged: Boolean = false) {
        if (!loaded) return
        val current = FeedViewManager.getCurrentView()
        // A cleared selection leaves the type null.
        if (feedChanged || current == null || FeedViewManager.getCurrentSelectedFilterType() == null) {
            loadFeedView(selectedItem(), true)
        } else {
            current.reload()
        }
    }

    /**
     * Rebuilds the side menu from the stored feeds and content types and hands it to the home
     * screen with the shown feed's row marked.
     *
     * @param selectCurrentFeed the row to mark is looked up again (it is also looked up when
     * none is marked, or when selectedItemIsDeleted says the marked feed is gone)
     * @param feedsChanged feeds were deleted, so the lists kept for them are dropped
     */
    fun updateSideMenuItems(
        selectCurrentFeed: Boolean = false,
        feedsChanged: Boolean = false,
        selectedItemIsDeleted: Boolean = false
    ) {
        if (!isAdded) return
        // Feeds without an id are left out, since they can't be selected or kept.
        val feeds = FiltersQueries.getFeeds().filter { it.id != null }
        if (feedsChanged) {
            FeedViewManager.keepFeedViews(feeds.mapNotNull { it.id })
        }
        val items = buildSideMenu(feeds)
        // Otherwise the row marked before is kept.
        if (selectCurrentFeed || selectedItemIsDeleted || selectedFeedPosition == null) {
            selectedFeedPosition = selectedRow(items)
        }
        mainActivityListener?.refreshSideMenu(items, selectedFeedPosition)
    }

    /**
     * Collapses or expands one side menu section (0 feeds, 1 publications).
     */
    fun handleCollapsedSections(collapse: Boolean, type: Int) {
        if (collapse) {
            // No duplicates are added, so a single remove expands the section.
            if (!collapsedSections.contains(type)) collapsedSections.add(type)
        } else {
            collapsedSections.remove(type)
        }
    }

    /**
     * Rebuilds the publications part of the side menu. With fetchContentTypes the content types
     * of the followed journals are fetched and stored first; with showDefaultFeed the default
     * feed takes the place of the shown one, as when the shown journal was unfollowed.
     */
    fun resetContentTypesForSideMenu(showDefaultFeed: Boolean = false, fetchContentTypes: Boolean = true) {
        if (showDefaultFeed) {
            // Clearing the type makes refreshFeed pick again, and selectedItem ends at the default
            // feed unless a feed is pending.
            FeedViewManager.setCurrentSelectedPublicationId(null)
            FeedViewManager.setCurrentSelectedFilterType(null)
            // With no row marked, updateSideMenuItems looks the row up again.
            selectedFeedPosition = null
            refreshFeed()
        }
        if (!fetchContentTypes) {
            updateSideMenuItems()
            return
        }
        ResearcherAPI.getContentTypes(null, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                val response = data as? ContentTypesDataModel
                // Without a response the menu is rebuilt from the content types already stored.
                if (response == null) {
                    updateSideMenuItems()
                    return
                }
                UserQueries.updateUserContentTypes(response.journal_content_types, object : RealmCallbackListener {
                    override fun onComplete(message: String) {
                        updateSideMenuItems()
                    }

                    // The menu is rebuilt whether or not storing succeeded.
                    override fun onFailure(message: String) {
                        updateSideMenuItems()
                    }
                })
            }
        }, true)
    }

    /**
     * The tab was shown or hidden: the side menu opens only from this tab.
     */
    fun userVisibilityChanged(visible: Boolean) {
        if (visible) {
            mainActivityListener?.unlockNavigationDrawer()
            mainActivityListener?.updateFilterButtonStatus()
        } else {
            dismissAnyTooltips()
            mainActivityListener?.lockNavigationDrawer()
        }
    }

    fun dismissAnyTooltips() {
        if (!this::binding.isInitialized) return
        binding.mainOverlay.visibility = View.GONE
    }

    fun scrollToTop() {
        val view = FeedViewManager.getCurrentView() ?: return
        // ArticleListView holds its list as a child view.
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? RecyclerView)?.smoothScrollToPosition(0)
        }
    }

    /**
     * Shows or hides the badge that tells of new papers in the side menu.
     */
    fun toggleMainIndicator(show: Boolean) {
        if (!this::binding.isInitialized) return
        binding.mainBadge.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The top papers share picked in the bottom sheet, shown next to the filter button.
     */
    fun updateFilterText(text: Spannable) {
        if (!this::binding.isInitialized) return
        binding.filterIcon.text = text
    }

    /**
     * Hiding seen papers was switched on or off, so the shown feed is loaded again.
     */
    fun hideSeenPapersToggleOnClick() {
        refreshFeed()
    }

    /**
     * The feed of this list was deleted: the list, with the ads placed in it, is dropped.
     */
    fun deleteAdsForDeletedFeed(articleView: ArticleListView?) {
        articleView?.let { FeedViewManager.removeView(it) }
    }

    private fun attachView(view: ArticleListView) {
        // A list already in place is left alone. Otherwise it leaves its old parent first, since a
        // view can have only one parent and addView throws otherwise.
        if (view.parent === binding.fragmentPlaceholder) return
        (view.parent as? ViewGroup)?.removeView(view)
        binding.fragmentPlaceholder.removeAllViews()
        binding.fragmentPlaceholder.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The feed to show: a pending one (setNewFeed, or at a load the feed named newFeedName), else
     * the custom feed selected in FeedViewManager, else the entry shown before when it is still
     * the selected type, else the default feed.
     */
    private fun selectedItem(byName: Boolean = false): SideMenuFeedItem {
        val namedId = if (byName && newFeedName.isNotEmpty()) FiltersQueries.getFeedByName(newFeedName)?.id else null
        val pendingId = newFeedId ?: namedId
        // A pending feed is consumed even when it is not found.
        newFeedId = null
        if (byName) newFeedName = ""
        val type = FeedViewManager.getCurrentSelectedFilterType()
        // A pending feed wins over the custom feed selected in FeedViewManager.
        val feedId = pendingId ?: if (type == 5) FeedViewManager.getCurrentSelectedFilterID() else null
        // An id no longer stored, such as a deleted feed, falls through to the next choice.
        feedId?.let { FiltersQueries.getFeed(it) }?.let { return feedItem(it) }
        val shown = shownItem
        // Custom feeds are left out here, so they are shown only once found in the store again.
        if (shown != null && shown.type != 5 && shown.type == type) return shown
        return defaultItem()
    }

    /**
     * The default feed is type 12 with no id.
     */
    private fun defaultItem() = SideMenuFeedItem(12, getString(R.string.all_papers), null, false)

    private fun feedItem(feed: PaperFilter) =
        SideMenuFeedItem(5, feed.name ?: "", null, true, feed.id, feed.new_papers == true)

    /**
     * Rows: the default feed; the feeds header (type 0), the feeds or a no-feeds row (9) and the
     * create button (2); the publications header (1), the content types of the followed journals
     * (7, opening their journals) or a no-publications row (10) and the add button (3). A
     * collapsed section keeps only its header.
     */
    private fun buildSideMenu(feeds: List<PaperFilter>): ArrayList<Any> {
        val items = ArrayList<Any>()
        items.add(defaultItem())

        val feedsCollapsed = collapsedSections.contains(0)
        // The header's flag tells whether there are any feeds.
        items.add(SideMenuUIComponent(null, getString(R.string.my_feeds), 0, feeds.isNotEmpty(), collapsed = feedsCollapsed))
        if (!feedsCollapsed) {
            if (feeds.isEmpty()) {
                items.add(SideMenuUIComponent(null, "", 9, false))
            }
            feeds.forEach { items.add(feedItem(it)) }
            items.add(SideMenuUIComponent(null, getString(R.string.create_feed), 2, false))
        }

        val publicationsCollapsed = collapsedSections.contains(1)
        items.add(SideMenuUIComponent(null, getString(R.string.publications), 1, false, collapsed = publicationsCollapsed))
        if (!publicationsCollapsed) {
            val contentTypes = UserQueries.getUser()?.journal_content_types
            if (contentTypes.isNullOrEmpty()) {
                items.add(SideMenuUIComponent(null, "", 10, false))
            } else {
                // Content types are listed by sort_index.
                contentTypes.sortedBy { it.sort_index }.forEach {
                    items.add(SideMenuUIComponent(it.content_type, it.name ?: "", 7, false))
                }
            }
            items.add(SideMenuUIComponent(null, getString(R.string.add_journal), 3, false))
        }
        return items
    }

    private fun selectedRow(items: List<Any>): Int? {
        val type = FeedViewManager.getCurrentSelectedFilterType()
        val id = if (type == 5) FeedViewManager.getCurrentSelectedFilterID() else null
        // Rows match on type and id. For example, with custom feed 7 selected the row found is
        // feedItem(7), and the default feed matches on type 12 with a null id.
        val row = items.indexOfFirst { it is SideMenuFeedItem && it.type == type && it.id == id }
        // This is null when the entry's row is not in the menu, for example inside a collapsed
        // section.
        return if (row >= 0) row else null
    }

    companion object {
        @JvmStatic
        fun newInstance(mainActivityListener: MainActivityListener): TabbedFragment {
            val fragment = TabbedFragment()
            fragment.mainActivityListener = mainActivityListener
            return fragment
        }
    }
}
