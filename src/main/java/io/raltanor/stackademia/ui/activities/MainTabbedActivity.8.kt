package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.login.TermsAndConditionsActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchAllActivity
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.dialog.DeleteFeedFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.Utils
import unnamed.UIJobScheduler

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent,
    SideMenuItemListener,
    BottomSheetListListener,
    RemoveContentListener,
    MainActivityListener,
    LifecycleObserver {

    private var adapter: FragmentListPagerAdapter? = null
    private var launchActivity: ActivityResultLauncher<Intent>? =
        null
    private var currentPublicationId: Long? = null
    private var sideMenuAdapter: SideMenuAdapter? = null
    internal var innerMenuAdapter: SideMenuAdapter? = null
    private var searchAdapter: SideMenuAdapter? = null
    private var mIntent: Intent? = null
    internal lateinit var binding: ActivityTabbedMainBinding

    /**
     * Restarts this activity instead of calling recreate(), carrying the current pager page as
     * "PREV_TAB_POS" so the tab survives the restart. When the launching intent was ACTION_MAIN a
     * fresh explicit intent for this class is built, so the launcher intent is not replayed.
     */
    private fun fakeRecreate() {
        if (mIntent?.action != null) {
            if (mIntent?.action == Intent.ACTION_MAIN) {
                val intent = Intent(
                    this,
                    javaClass
                )
                intent.putExtra("PREV_TAB_POS", binding.mainViewPager.currentItem)
                startActivity(intent)
                finish()
                // Runs after finish() so the night-mode enter/exit animations replace the default
                // transition of the restart.
                overridePendingTransition(nightModeChangedEnterAnim,nightModeChangedExitAnim)
                return
            }
        }

        // For any other or missing action the original intent is reused, keeping its extras; if
        // mIntent is null, startActivity receives null.
        mIntent?.putExtra("PREV_TAB_POS", binding.mainViewPager.currentItem)
        startActivity(mIntent)
        finish()
        overridePendingTransition(nightModeChangedEnterAnim,nightModeChangedExitAnim)
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls with the same value never
     * trigger a restart.
     */
    private fun setNightMode(@AppCompatDelegate.NightMode nightMode: Int) {
        if(nightMode == mCurrentNightMode)
            return;
        // Stored before the global default is changed so onPostResume sees the two values equal
        // and does not restart a second time.
        mCurrentNightMode = nightMode

        AppCompatDelegate.setDefaultNightMode(nightMode)

        fakeRecreate()
    }

    /**
     * Catches a night-mode default changed elsewhere while this activity was paused; the mismatch
     * with mCurrentNightMode forces a restart so the theme is applied.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) {
            // The feed views are redrawn only once the pager adapter exists, before the activity
            // restarts.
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
        // Tab index 3 carries the "feed" indicator; it is shown only when that tab is not already
        // selected.
        if (binding!!.mainTabs.selectedTabPosition != 3)
            binding!!.mainTabs.showIndicator(3, 0, "feed")
    }

    fun gotoTab(tabNo: Int?) {
        // tabNo must not be null; an index with no tab is ignored because getTabAt returns null.
        binding.mainTabs.getTabAt(tabNo!!)?.select()
    }

    /**
     * GDPR consent cached locally skips the network round trip; otherwise permissions are fetched
     * first and the consent screen opens only if consent is still missing after the fetch.
     */
    private fun checkUserSettings() {
        // check if the user has already given permission
        if (UserPrefs.getInstance().getUserGDPRPermission()) {
            resume()
        } else {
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
        ResearcherAPI.getUserPreferences { _: Boolean, _: String ->
        }
        // sync user permissions with the server
        ResearcherAPI.syncPermissions()
    }

    private fun showGDPR(showCloseButton: Boolean) {
        val i = Intent(this, TermsAndConditionsActivity::class.java)
        i.putExtra(Globals.SHOW_ClOSE_BUTTON, showCloseButton)
        // Request code 300 identifies the consent screen's result; 100 is used for the filter
        // editor.
        startActivityForResult(i, 300)

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Pending user events are sent only when the first pager page is a TabbedFragment, and before
     * super.onDestroy().
     */
    override fun onDestroy() {
        (adapter?.getFragment(0) as? TabbedFragment)?.let {
            // send the user events that are still pending
            ResearcherAPI.sendPendingUserEvents()
        }
        super.onDestroy()
    }

    private fun dismissContextMenu() {
        if (ResearcherContextMenuManager.isContextMenuShowing()) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    override fun onContentTypeClick(sideMenuUIComponent: SideMenuUIComponent) {
        openInnerDrawer(sideMenuUIComponent)
    }

    override fun onFeedMenuItemClick(
            feedMenuItem: FeedMenuItem, reset:Boolean
    ) {
        adapter?.let {
            // The publication id is recorded only when the pager adapter exists; with no adapter
            // the click has no effect.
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
            val fragment = it.getFragment(0)
            (fragment as? TabbedFragment)?.let {
                it.setNewFeed(null)
                it.loadFeedView(sideMenuFeedItem, true)
                it.setSelectedFeedPosition(selectedPosition)
                it.updateSideMenuItems(false)
            }

            // Side-menu items of type 6 with an id are treated as publications: their id becomes
            // the current publication and a journal view is logged.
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
        createFeed("feed_side_menu")
    }

    override fun onAddPublicationClick() {
        closeDrawer()
        SegmentEvents.getInstance(this).logJournalSearch("feed_side_menu")
        val intent = Intent(this, PublicationsSearchAllActivity::class.java)
        launchActivity?.launch(intent)
    }

    private fun createFeed(fragmentName: String) {
        SegmentEvents.getInstance(this).logFilter("select", "edit_add", fragmentName, null)
        SegmentEvents.getInstance(this).logFilterClick()
        val i = Intent(this, CreateUpdateFilterActivity::class.java)
        startActivityForResult(i, 100)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Only view type 5 is handled. If section 0 is collapsed, the click expands it instead of
     * entering edit mode.
     */
    override fun onEditClick(isVisible: Boolean, viewType: Int) {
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
        val intent = Intent(v.context, CreateUpdateFilterActivity::class.java)
        intent.putExtra("update", true)
        intent.putExtra("filter_id", filterId)
        SegmentEvents.getInstance(this).logFilter("select", "edit_update", "feed_side_menu", filterId)
        startActivityForResult(intent, 100)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * The delete dialog is always shown; a preview of the feed is attached only when the first
     * page is a TabbedFragment and the adapter item at adapterPos is a SideMenuFeedItem.
     */
    override fun onDeleteFeedClick(filterId: Int, adapterPos: Int) {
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
        // Progress bar and overlay stay visible until the unfollow callback finishes, whether it
        // succeeds or fails.
        binding.progressBar.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        SegmentEvents.getInstance(this).logJournalView("feed_side_menu", journalId, null, null, null,
                "unfollow", null, null)

        ResearcherAPI.subscribeToJournal(
                journalId, null, false
        ) { success: Boolean, error: String ->
            if (success) {
                // The journals-changed flag and local follow state are updated only after the
                // server confirms the unfollow.
                UserPrefs.getInstance().setJournalsUpdate(true)
                JournalQueries.followJournal(journalId, false, object : RealmCallbackListener {
                    override fun onComplete(message: String) {

                    }

                    override fun onFailure(message: String) {
                    }
                })

                // The row is removed from whichever list is visible, the followed list or the
                // search results; position must index that list.
                if (binding.navDrawerSwitch.navDrawerPublication.recyclerView.visibility == View.VISIBLE)
                    innerMenuAdapter?.removeItem(position)
                else if (binding.navDrawerSwitch.navDrawerPublication.searchRecyclerView.visibility == View.VISIBLE)
                    searchAdapter?.removeItem(position)
                val fragment = adapter?.getFragment(0)
                // The feed refresh is queued on UIJobScheduler. If the unfollowed journal is the
                // selected feed, the selection is cleared first so the refresh does not target it.
                UIJobScheduler.submitJob {
                    fragment?.let {
                        if (it is TabbedFragment) {
                            val currentSelectedFeed = FeedViewManager.getCurrentSelectedPublicationId()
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

                // An empty followed list hides the done action and shows the edit icon and the
                // empty state; otherwise edit mode stays active with done shown.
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


    companion object
}
