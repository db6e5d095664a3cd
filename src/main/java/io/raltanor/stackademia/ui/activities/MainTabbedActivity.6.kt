package io.raltanor.stackademia.ui.activities

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.databinding.NavDrawerPublicationsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.Utils

/**
 * Root activity holding the tab navigation
 */
class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener,
    FilterUpdatedListener.CustomEvent, SideMenuItemListener,
    BottomSheetListListener, RemoveContentListener, MainActivityListener,
    LifecycleObserver {
    /**
     * Used to hold the activity view binding
     */
    internal lateinit var binding: ActivityTabbedMainBinding
    /**
     * Used to hold inner drawers side menu adapter
     */
    internal var innerMenuAdapter: SideMenuAdapter? = null
    /**
     * Used to hold inner drawers side search menu adapter
     */
    private var searchAdapter: SideMenuAdapter? = null
    /**
     * Used to hold the pager adapter
     */
    private var adapter: FragmentListPagerAdapter? = null
    /**
     * Used to indicate whether we loading data from remote endpoint
     */
    internal var loadingItems: Boolean = false
    /**
     * Used to indicate whether all content was downloaded
     */
    internal var lastPage: Boolean = false
    /**
     * Used to hold inner drawers publications limit
     */
    private val limit: Int
    /**
     * Used to hold inner drawers publications next cursor
     */
    internal var nextCursor: Int? = null

    private fun clearSearchView(contentTypes: ArrayList<String>,
                                contentTypeId: String,
                                navDrawerPublicationsBinding: NavDrawerPublicationsBinding) {
        // In-flight searches are cancelled before the search list is emptied, so a late reply
        // cannot refill it after it is cleared.
        ResearcherAPI.cancelAllRequests("journals")
        searchAdapter?.refreshDataSet(ArrayList())
        // The publications list is reloaded from the start only when journalsUpdate is set. That
        // flag is cleared after a successful non-empty load, so otherwise the list already shown
        // is kept.
        if (UserPrefs.getInstance().journalsUpdate) {
            innerMenuAdapter?.refreshDataSet(ArrayList())
            showSearchList(false)
            refreshInnerMenuAdapter(contentTypes, contentTypeId, navDrawerPublicationsBinding)
        } else {
            showSearchList(false)
        }
        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
    }

    fun onTextChanged(text: String, contentTypes: ArrayList<String>,
                      navDrawerPublicationsBinding: NavDrawerPublicationsBinding) {
        showSearchList(true)
        // Any earlier search still in flight is cancelled first, so an older reply cannot
        // overwrite the list for newer text. Results are capped at 10 and always replace, never
        // append to, the search list.
        ResearcherAPI.cancelAllRequests("journals")
        ResearcherAPI.getJournals(null,
            contentTypes, null,
            null,
            10,
            false,
            object : ResearcherGeneralListener() {
                override fun onComplete(success: Boolean, message: String, model: Any?) {
                    if (success && model is PublicationsModel) {
                        val model1: PublicationsModel = model
                        if (!model1.data.journals.isNullOrEmpty()) {
                            val list = model1.data.journals
                            val items = ArrayList<Any>()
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
                    // A cancelled request also lands here, because a newer keystroke or clearing
                    // the search cancels the "journals" requests. The empty view is shown only for
                    // a real miss on a non-blank query, so typing quickly does not flash "no
                    // results".
                    if (!navDrawerPublicationsBinding.searchView.query.trim().isEmpty() && !message.contains("canceled", true))
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.VISIBLE
                    else
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
                }
            }, text, true)
    }

    internal fun showSearchList(show: Boolean) {
        // The search list and the publications list are mutually exclusive; exactly one of them is
        // visible at a time.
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
            object : ResearcherGeneralListener() {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    // Only the empty-search view change is posted to the UI thread; the progress
                    // bar and adapter updates below run on whatever thread delivers onComplete.
                    this@MainTabbedActivity.runOnUiThread{
                        navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
                    }
                    navDrawerPublicationsBinding.progressBar.visibility = View.GONE
                    if (success && data is PublicationsModel) {
                        if (!data.data.journals.isNullOrEmpty()) {
                            nextCursor = data.next_cursor
                            innerDrawerAdapterSetup(ArrayList(data.data.journals),
                                contentTypeId, navDrawerPublicationsBinding)
                            // A null next_cursor from the server means there are no further pages.
                            // Any non-null cursor, including 0, means loading can continue.
                            lastPage = nextCursor == null
                            // The flag is cleared only when publications actually arrived, so an
                            // empty or failed load is retried the next time the search is cleared.
                            UserPrefs.getInstance().journalsUpdate = false
                            return
                        }
                    }
                    // Failure, a model of another type, and an empty journal list all fall through
                    // to the same user message.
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
        navDrawerPublicationsBinding.editIcon.visibility = View.VISIBLE
        navDrawerPublicationsBinding.doneTextView.visibility = View.GONE
        // Leaves edit mode whenever the list is rebuilt: the edit icon is shown and the done label
        // is hidden, matching onEditClick(false, ...).
        innerMenuAdapter?.onEditClick(false, 6)
        val list = ArrayList<Any>()
        // The id is narrowed with toInt(). An id outside the Int range would be truncated here.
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
        val contentTypeFilter = ArrayList<String>()
        contentTypeFilter.add(contentType)
        // Set before the request and reset in onComplete for every outcome, so a failed page does
        // not block later loads.
        loadingItems = true
        // This continues from nextCursor, which is set by refreshInnerMenuAdapter or by an earlier
        // page. A null cursor requests the first page again.
        ResearcherAPI.getJournals(null, contentTypeFilter, null, nextCursor, limit,
            false, object : ResearcherGeneralListener() {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    loadingItems = false
                    // An empty page is treated like a failure and marks the list as finished.
                    // Without this, an endpoint returning no journals would be requested again and
                    // again.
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
                        // Items are appended rather than replaced, keeping the pages that were
                        // already loaded.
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
        val message = binding.navDrawerSwitch.navDrawerPublication.layoutNoPapers
            .findViewById<TextView>(R.id.no_papers_text_field)
        // Showing the no-publications text hides the publications list, and hiding the text shows
        // the list again.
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
        // With no stored user the header is left as it was, with no click listener and no changes.
        if(user == null)
            return
        binding.navDrawerSwitch.navDrawer.header.setOnClickListener {
            val tabLayout = binding.mainTabs
            // Tab index 4 is assumed to exist. The !! throws if the tab layout has fewer than five
            // tabs.
            val drawerIcon = tabLayout.getTabAt(4)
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
        // Counts how many of occupation and university are missing. At 2, meaning both are null,
        // the role line is reused to prompt completing the profile.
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
            // This overrides the GONE set just above, because the role line is the one used for
            // the prompt.
            binding.navDrawerSwitch.navDrawer.profileRole.visibility = View.VISIBLE
            binding.navDrawerSwitch.navDrawer.profileRole.text =
                resources.getString(R.string.complete_profile)
        }
        // A null name keeps the previous username text rather than clearing it.
        if(user.name != null)
            binding.navDrawerSwitch.navDrawer.profileUsername.text = user.name
        Utils.loadImageFromURL(user.image_url, binding.navDrawerSwitch.navDrawer.profileUserImage)
    }

    companion object
}
