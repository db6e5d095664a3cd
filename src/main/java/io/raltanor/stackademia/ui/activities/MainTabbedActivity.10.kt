package io.raltanor.stackademia.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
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
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList

class MainTabbedActivity : ResearcherActivity(),
        HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent, SideMenuItemListener,
        BottomSheetListListener, RemoveContentListener, MainActivityListener, LifecycleObserver {

    companion object

    lateinit var binding: ActivityTabbedMainBinding
    private var bottomSheet:View? = null
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    private var adapter: FragmentListPagerAdapter? = null
    private var drawerLayout: DrawerLayout? = null
    private var currentPublicationId: Long? = null
    private var paperFull: Paper? = null
    private var resetMyFeeds = false
    private var sideMenuAdapter: SideMenuAdapter? = null
    private var sideMenuOpened: Boolean = false


    override fun onConfirmButtonClicked(paperPosition: Int?, paperId: Int?, feedId: Int?, journal: Journal?, paperExtra: PaperExtra?, articleListView: ArticleListView?) {
        paperPosition?.let {
            paperId?.let {

                val currentFragment = adapter?.getFragment(0)

                // Unfollow path: the swiped paper's journal is the publication currently open and
                // the first page is a TabbedFragment. Local follow state changes only after the
                // server confirms, so a failed request leaves it followed and shows an error
                // instead.
                if (currentPublicationId != null && journal != null && currentPublicationId == journal.id && currentFragment is TabbedFragment) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.mainOverlay.visibility = View.VISIBLE

                    ResearcherAPI.subscribeToJournal(journal.id, null, false) { success, token ->
                        if (success) {
                            // Cleared before resetting the side menu so a second confirm on the
                            // same publication cannot re-enter this branch.
                            currentPublicationId = null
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
                    // Returning here skips onItemSwiped, so the paper row is not swiped away in
                    // this path.
                    return
                }


                // No feed context means the paper came from a journal view, so the journal is
                // unfollowed outright rather than excluded from a feed. The local unfollow runs
                // before the server call and is not rolled back if that call fails.
                if (feedId == null && journal != null) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.mainOverlay.visibility = View.VISIBLE
                    JournalQueries.followJournal(journal, false, object : RealmCallbackListener {
                        override fun onComplete(message: String) {}
                        override fun onFailure(message: String) {}
                    })

                    // The result is ignored: the overlay is always cleared and the side menu
                    // refreshed, whether or not the request succeeded.
                    ResearcherAPI.subscribeToJournal(journal.id, null, false) { _, _ ->
                        binding.progressBar.visibility = View.GONE
                        binding.mainOverlay.visibility = View.GONE
                        val fragment = adapter?.getFragment(0)
                        if (fragment != null && fragment is TabbedFragment) {
                            fragment.resetContentTypesForSideMenu(false, false)
                        }
                    }
                }else if (feedId != null) {
                    // An unknown feed id aborts the whole action, including the swipe of the row.
                    val feed =  FiltersQueries.getFeed(feedId) ?: return

                    // Exclusion source priority: journal, then research area, then subject, then
                    // topic. Only the first non-null one is excluded, even if several are present.
                    if (journal != null) {
                        var terms = Terms().apply {
                            updateForExclude()
                            setMatch_field("journal_id")
                            setIds(RealmList())
                        }

                        // The ids list was just set in apply, so the non-null assertion holds
                        // here.
                        terms.ids!!.add(journal.id)
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                        // Refetches the excluded journal by id so local journal data reflects the
                        // new exclusion; the result is not used.
                        ResearcherAPI.getJournals(null, null, null, null, null, false,
                                object : ResearcherGeneralListener {
                                    override fun onComplete(success: Boolean, message: String, data: Any?) {}
                                }, match_field = null, accepted = null, journal_Id = journal.id)

                    }else if (paperExtra != null && paperExtra.research_area_id != null) {


                        var terms = Terms().apply {
                            updateForExclude()
                            setMatch_field("research_area_id")
                            setIds(RealmList())
                        }

                        terms.ids!!.add(paperExtra.research_area_id!!.toLong())
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                    }else if (paperExtra != null && paperExtra.subject_id != null) {

                        var terms = Terms().apply {
                            updateForExclude()
                            setMatch_field("subject_id")
                            setIds(RealmList())
                        }

                        terms.ids!!.add(paperExtra.subject_id!!.toLong())
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }

                    }else if (paperExtra != null && paperExtra.topic != null) {

                        // Topics are matched by text, so the value goes into terms instead of ids,
                        // and no ids list is set.
                        var terms = Terms().apply {
                            updateForExclude()
                            setMatch_field("topic")
                        }

                        terms.terms = RealmList<String>().apply {
                            add(paperExtra.topic)
                        }
                        feed.updateExclude(terms, true)

                        //Update exclusions for feed
                        ResearcherAPI.putFilter(feed){_, _ ->  }
                    }
                }

                // Runs after any exclusion or unfollow request is only started, so the row
                // disappears before the server answers.
                articleListView?.onItemSwiped(paperPosition)
            }
        }
    }

    private fun logSegmentEventForPinkDot() {
        // Logs one indicator event per filter that has new papers; filters without an id are
        // skipped.
        FiltersQueries.getFiltersWithNewPapers()?.forEach { filter ->
            filter.id?.let {
                SegmentEvents.getInstance(this@MainTabbedActivity).logFilterIndicator("feed", filter.id.toString())
            }
        }
    }

    override fun onKebabMenuClicked(paperPosition: Int, paperId: Int, feedId: Int?, articleListView: ArticleListView?) {
        // segment logging
        SegmentEvents.getInstance(this).logFeedPaperOptions(feedId, paperId, "feed", "options", null, null, null, null)
        // Without a feed there is nothing to fetch, so the sheet opens at once. With a feed, the
        // full paper is loaded first.
        if (feedId == null) {
            createMeatballBottomSheet(paperPosition, paperId, feedId, articleListView)
            openBottomSheetDialog()
        }else{
            binding.progressBar.visibility = View.VISIBLE

            ResearcherAPI.getPaper(paperId, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    binding.progressBar.visibility = View.GONE
                    // On failure or unexpected data, paperFull keeps its previous value and the
                    // sheet still opens.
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
        // Guards against updates arriving from async callbacks after the activity has begun
        // finishing or is destroyed.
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
        // bottomSheet doubles as the set-up flag: sheetBehavior is lateinit, and reading it before
        // set-up throws, so every access is guarded by this check.
        if (bottomSheet != null) {

            updateFilterButtonStatus()
            updateFilteringOptions(feedId)
            updateSeekbarWidgetProgress()


            // State is expanded last so the sheet shows refreshed button, filter and seekbar
            // values.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    override fun openDrawer() {
        if (null != drawerLayout) {
            // The main nav is shown and the publications nav hidden, so the drawer always opens on
            // the main list.
            sideMenuOpened = true
            binding.navDrawerSwitch.mainNav.visibility = View.VISIBLE
            binding.navDrawerSwitch.mainNavPublications.visibility = View.GONE
            drawerLayout?.openDrawer(GravityCompat.START)
            // Opening the drawer counts as seeing the indicator, so it is cleared in prefs and on
            // the first page.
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

        // Hides any spinner left by a drawer action so it does not stay over the content after the
        // drawer closes.
        binding.progressBar.visibility = View.GONE

        if (null != drawerLayout) {
            sideMenuOpened = false
            drawerLayout?.closeDrawer(GravityCompat.START)
            // Leaves edit mode in the side menu so it reopens in normal mode.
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
                    it.isChecked = viewData.filterSetting.topPapersEnabled
                }

                updateSeekbarWidgetProgress()
                updateFilteringTextUI()
            }
        }
    }

    /**
     * Refreshes filters each time the activity starts, so new-paper indicators in the side menu
     * stay current after returning to the app.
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
     * Maps seekbar positions 0 to 2 to percentage labels; any other value gives an empty label.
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

    /**
     * Does not call super, so the default view-state saving is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun resetMyFeeds() {}
}
