package io.raltanor.stackademia.ui.activities

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.BottomSheetListAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.dialog.RemoveContentFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.Utils

class MainTabbedActivity : ResearcherActivity(),
    HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent, SideMenuItemListener, BottomSheetListListener, RemoveContentListener, MainActivityListener, LifecycleObserver {

    private var adapter: FragmentListPagerAdapter? = null
    private var sideMenuAdapter: SideMenuAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var kebabMenuItems = ArrayList<Any>()
    private var paperFull: Paper? = null

    private var currentPublicationId: Long? = null

    /**
     * Handles item selection in the side menu. Updates selection if item found, otherwise clears it.
     *
     * @param position The position of the selected menu item
     * @param id       Optional ID of the selected menu item
     */
    override fun innerItemSelected(position: Int, id: Int?) {
        var selectionApplied = false
        if (id != null) {
            sideMenuAdapter?.items?.let { items ->
                for (i in items.indices) {
                    val listItem = items[i]
                    // Only entries with type 6 are matched, so an id that belongs to another type
                    // of entry clears the selection.
                    if (listItem is SideMenuFeedItem && listItem.type == 6 && listItem.id == id) {
                        sideMenuAdapter?.updateSelection(i)
                        selectionApplied = true
                        break
                    }
                }
            }
        }
        // A null id, or one with no matching entry, clears the highlight rather than keeping an
        // old one.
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
        // Collapse state is kept on the fragment in the first page, so nothing changes if that
        // page is not a TabbedFragment.
        val fragment = adapter?.getFragment(0)
        if (fragment != null && fragment is TabbedFragment) {
            // The selected feed position is reset before the menu is rebuilt, because the rows
            // below the section move when it collapses or expands.
            fragment.setSelectedFeedPosition(null)
            if (collapse) {
                // The contains check keeps collapsedSections free of duplicate types, so a single
                // remove is enough to expand the section again.
                if (!fragment.collapsedSections.contains(type)) {
                    fragment.collapsedSections.add(type)
                }
            } else {
                if (fragment.collapsedSections.contains(type)) {
                    fragment.collapsedSections.remove(type)
                }
            }
            // The menu is rebuilt after every toggle so the side menu matches collapsedSections.
            fragment.updateSideMenuItems(false, false)
        }
    }

    /**
     * Shows the bottom sheet dialog after hiding any existing instance.
     * Catches and logs exceptions to Crashlytics.
     */
    private fun openBottomSheetDialog() {
        try {
            // Hiding first keeps two sheets from being visible at once when one is opened from
            // another.
            bottomSheetDialog?.hide()
            // Showing a dialog for an activity that is finishing or destroyed can throw, so the
            // call is skipped then.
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
        // Throws if no sheet has been created yet; the click callbacks that call this come from a
        // sheet's adapter, so a sheet exists by then.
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
        // If the paper is not found, no sheet is built and bottomSheetDialog keeps its previous
        // value.
        val paper = PaperQueries.getPaper(paperId) ?: return
        val unfollowItem = paper.journal
        val context = this
        // A new dialog replaces the previous one on every call, so bottomSheetDialog always refers
        // to the most recently built sheet.
        bottomSheetDialog = Utils.createBottomSheet(
            context,
            R.layout.bottom_sheet_list,
            layoutInflater,
            null
        )

        // The list is replaced rather than cleared, so an adapter built from the previous list
        // keeps its own items.
        kebabMenuItems = ArrayList()
        // The list always starts with the integer 0 and ends with the integer 4, so the adapter
        // sees at least these two entries even when no paper option applies.
        kebabMenuItems.add(0)

        // unfollow
        if (unfollowItem != null) {

            val currentSelectedFilterType = FeedViewManager.getCurrentSelectedFilterType()
            // When the current filter type is 14 the unfollow row is left out, whatever the feed
            // or follow state.
            val shouldShowUnfollow = currentSelectedFilterType == null || currentSelectedFilterType != 14
            if (shouldShowUnfollow) {
                val favoritesJournals = UserQueries.getUser()?.journal_ids
                val isFollowingAlready = favoritesJournals?.contains(unfollowItem.id) == true

                // Without a feed the journal is offered only if the user already follows it; with
                // a feed it is offered unless the feed already excludes that journal.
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
            // Only the first topic is offered in the main sheet; the full list of topics, research
            // areas and subjects is reached through the "More" option.
            if (paper.topics!![0] != null) {
                val topicNameToUnExclude =  paper.topics!![0]?.topic
                val isItemAlreadyExcluded = FiltersQueries.itemAlreadyExcluded(feedId, null, paper.topics!![0])
                // The topic row is added only when it has a name and is not already excluded for
                // this feed, so an excluded topic is never offered twice.
                if (!Utils.isStringNullOrEmpty(topicNameToUnExclude) && !isItemAlreadyExcluded){
                    kebabMenuItems.add(paper.topics!![0] as Any)
                }
            }
        }

        // more
        if (feedId != null && Utils.hasInternetConnection(context)) {
            // The "More" row depends on paperFull, not on the paper loaded here by id; while
            // paperFull is null the row never appears, and onMoreClick then does nothing after
            // closing the sheet.
            val showMoreOption =
                paperFull != null && (!paperFull!!.topics.isNullOrEmpty() || !paperFull!!.research_areas.isNullOrEmpty() || !paperFull!!.subjects.isNullOrEmpty())
            if (showMoreOption) {
                kebabMenuItems.add(2)
            }
        }

        // cancel
        kebabMenuItems.add(4)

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

        // If the layout has no list view, the sheet is still created but stays empty; this method
        // does not show it.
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
        // The sheet is closed before the row is removed so it no longer refers to a paper position
        // that has shifted.
        closeBottomSheetDialog()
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
        // The event is logged before the sheet closes and the confirmation opens; the journal id
        // is its only item id.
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
        // Only PaperExtra items are logged; other excluded items still open the confirmation
        // dialog.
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

        // Nothing from the main sheet is carried over; this list holds only excludable items plus
        // the cancel entry.
        kebabMenuItems = ArrayList()
        val topics = paper.topics
        val researchAreas = paper.research_areas
        val subjects = paper.subjects

        // Fill the list with research areas, subjects, and topics that are not already excluded
        researchAreas?.let { areas ->
            feedId?.let { id ->
                for (researchArea in areas) {
                    val isItemExcluded = FiltersQueries.itemAlreadyExcluded(id, null, researchArea)
                    val itemId = researchArea.research_area_id
                    val itemDb = itemId?.let { GeneralQueries.getResearchArea(it) }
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
                    val itemDb = itemId?.let { GeneralQueries.getSubject(it) }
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

        // With no feed, or nothing left to exclude, the method returns before showing anything,
        // and the main sheet has already been closed by the caller.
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

        // The refresh message is requested only when no publication is current.
        removeContentDialogFragment.showRefreshMessage(currentPublicationId == null)

        // If the fragment manager has already saved state, show can throw; the error is printed
        // and no dialog appears.
        try {
            removeContentDialogFragment.show(
                fragmentManager,
                "remove_content_fragment"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
