/*
 * Shows one journal's papers in a paged RecyclerView and tracks which of them the user has viewed
 * and seen. On view creation the first page is requested from the network, and the
 * PaginationListener requests later pages through loadNext. If the first request fails, papers
 * stored in Realm are shown instead. When the list starts settling after a user drag, it logs a
 * view event for each newly visible position. It also marks papers between the previous and
 * current scroll positions as seen, saves them asynchronously, and then sets pendingSeen in Realm
 * and on the adapter item. The fields lastPage, arePapersLoading and nextCursor coordinate paging
 * between the listener and the two load methods.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.AloomaEvents
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.User
import io.raltanor.stackademia.databinding.FragmentJournalProfilePapersBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.views.PapersAdapterHelper
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

class JournalProfilePapersFragment @JvmOverloads constructor(private val listener: FragmentInteractionListener? = null) :
    Fragment() {
    private lateinit var binding : FragmentJournalProfilePapersBinding

    /**
     * Set true in loadMoreItems and cleared as the first step of the loadNext callback, whether or
     * not the request succeeded. The PaginationListener reads it through isLoading.
     */
    private var arePapersLoading: Boolean = false
    /**
     * Becomes true when a response has no paper list or a request fails, and false again whenever
     * a page of papers is added.
     */
    private var lastPage: Boolean = false
    private var adapter: PapersPagedAdapter? = null
    /**
     * Only ever set to true, by the first drag, so the settle handling below stays off until the
     * user has moved the list by hand.
     */
    private var userIntercept = false
    /**
     * Positions that were visible at the previous settle, kept so that sendAloomaEvent only logs
     * positions that have just appeared.
     */
    private var previousListItems: HashSet<Int> = HashSet()
    private var currentListItems: HashSet<Int> = HashSet()
    /**
     * Cursor returned by the last response and sent with the next page request. reloadInitial
     * nulls it so the first request starts from the beginning.
     */
    private var nextCursor: Int? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Paper ids gathered at each settle for the next seen-save. It is replaced with an empty set
     * only after a save succeeds.
     */
    private var seenPapers = LinkedHashSet<Int>()

    /**
     * Last visible position at the previous settle. Starting at 0 means the first forward scan
     * begins at row 1, and row 0 is handled separately.
     */
    private var lastSeenPosition = 0
    /**
     * First visible position at the last successful seen-save. Rows from here up to the current
     * first visible row are redrawn after the next save.
     */
    private var lastSeenPositionWithTick = 0
    private var papersAdapterHelper: PapersAdapterHelper = PapersAdapterHelper()

    private var lastViewedArticlePos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_journal_profile_papers,container,false)


        // Without a context the bare layout is returned, and adapter and layoutManager stay null,
        // which the null checks in the other methods allow for.
        context ?: return binding.root

        adapter = PapersPagedAdapter(requireContext(),"journal_view")
        // Null when no arguments were set. It is passed on unchanged to the adapter and to every
        // request.
        val journalId = arguments?.getLong(ARG_JOURNAL_ID)

        adapter?.setJournalID(journalId)
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager?.initialPrefetchItemCount = 3
        binding.papersRecyclerView.layoutManager = layoutManager
        binding.papersRecyclerView.adapter = adapter

        // Both branches of the first-page callback hide this loader again.
        binding.progressLoader.visibility = View.VISIBLE


        val noPapersTextField = binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)
        noPapersTextField.setText(getString(R.string.no_papers_for_journal));
        val paramsNoPapers = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        noPapersTextField.layoutParams = paramsNoPapers

        // Only the journal id narrows the first request, since filter and openUrl are null.
        reloadInitial(null, journalId, null)

        // Returning false leaves the event to the RecyclerView's own scrolling. The listener only
        // records that a drag has happened.
        binding.papersRecyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    userIntercept = true
                }
                return false
            }
        })

        binding.papersRecyclerView.addOnScrollListener(object : PaginationListener(layoutManager!!) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                super.onScrollStateChanged(recyclerView, state)

                // SETTLING starts when the list animates toward a stop, for example after a fling.
                // A drag that ends without a fling does not trigger this block.
                if (state == RecyclerView.SCROLL_STATE_SETTLING && userIntercept) {
                    if (layoutManager == null){
                        return
                    }

                    var firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                    // View events are logged from the same visible range before seen-marking
                    // changes any rows.
                    sendAloomaEvent(layoutManager!!)

                    val refreshRows = LinkedHashSet<Int>()

                    // findLastVisibleItemPosition returns -1 when nothing is laid out. That value
                    // is stored below, and the next settle then skips marking.
                    if (lastSeenPosition > -1) {
                        if (adapter != null && adapter!!.getItemCount() > 0) {
                            // Row 0 is checked on its own because the forward scan starts at
                            // lastSeenPosition + 1. Once pendingSeen is set on that item, this
                            // check skips it.
                            val firstItemCheck = adapter?.getItemAtPosition(0)
                            if (firstItemCheck is Paper && !firstItemCheck.pendingSeen) {
                                seenPapers.add(firstItemCheck.id)
                                refreshRows.add(0)
                            }
                        }
                        // Forward scroll: this marks the rows past the previous last visible row.
                        // For example, if lastSeenPosition is 4 and lastVisibleItem is 9, rows 5
                        // to 9 are marked. After a backward scroll the loop does not run.
                        var i = lastSeenPosition + 1
                        while (i <= lastVisibleItem) {
                            val itemCheck = adapter?.getItemAtPosition(i)
                            if (itemCheck is Paper) {
                                seenPapers.add(itemCheck.id)
                                refreshRows.add(i)
                            }
                            i++
                        }

                        // Backward scroll, or no movement: this marks the rows from the current
                        // first visible row up to the old last row. For example, with
                        // lastSeenPosition 9 and rows 2 to 6 now visible, rows 2 to 8 are marked.
                        // The item-count bound keeps the old position inside the list.
                        if (lastSeenPosition > 0 && lastSeenPosition >= lastVisibleItem && lastSeenPosition < adapter!!.getItemCount()) {
                            i = firstVisibleItem
                            while (i < lastSeenPosition) {
                                val itemCheck = adapter?.getItemAtPosition(i)
                                if (itemCheck is Paper) {
                                    seenPapers.add(itemCheck.id)
                                    refreshRows.add(i)
                                }
                                i++
                            }
                        }
                    }
                    // Nothing is saved when seenPapers is empty, even if this settle added no
                    // rows.
                    setPaperListPendingSeen(refreshRows)

                    lastSeenPosition = lastVisibleItem
                }

            }

            public override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun loadMoreItems() {
                // The flag is raised before the request, so the listener will not ask again until
                // the callback clears it.
                arePapersLoading = true
                // journalId is captured from onCreateView, and filter and openUrl stay null as in
                // the first load.
                loadNext(null, journalId, null)
            }

            override fun isLoading(): Boolean {
                return arePapersLoading
            }
        },

        )

        Utils.applyFont(binding.root)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Visible rows are re-checked against the database so bookmark changes made while the
        // fragment was paused show up.
        updateBookmarkButton()
    }

    /**
     * Logs the screen and notifies the listener once the page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
            listener?.onPageVisible()
        }
    }

    /**
     * Clears the cursor and the adapter, then requests a first page of
     * Globals.paginationInitialSize. hideSeen is true only when the preference is set, and null
     * rather than false otherwise.
     */
    private fun reloadInitial(filterID: String?, journalId: Long?, openUrl: Boolean?) {
        var requestFilterID = filterID

        nextCursor = null

        val hideSeen = if (UserPrefs.instance.hideSeenPapers) true else null

        // A non-empty filterID must parse as an integer here. The values -1 and -2 are sent as no
        // filter.
        if (filterID != null && Utils.isStringNullOrEmpty(filterID) == false) {
            if (filterID.toInt() == -1 || filterID.toInt() == -2) {
                requestFilterID = null
            }
        }

        // The adapter is reset before the request, so its rows disappear while the loader shows
        // and the response is added to an empty list.
        adapter?.reset()
        ResearcherAPI.getPapers(
            requestFilterID, journalId,
            openUrl,
            Globals.paginationInitialSize,
            null,
            hideSeen,
            null,
            null,
            null,
            null,
            object : ResearcherPaperListener {
                override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                    if (success) {
                        val paperList = response?.data?.papers
                        nextCursor = response?.next_cursor
                        binding.progressLoader.visibility = View.GONE

                        if (paperList == null || paperList.isEmpty()) {
                            if (paperList != null && UserPrefs.instance.hideSeenPapers) {
                                // nothing unseen was returned, so there is nothing more to page
                                lastPage = true
                                return
                            } else {
                                lastPage = true
                            }
                        } else {
                            // No existing feed data is passed for the first page, unlike in
                            // loadNext.
                            var tmpPaperList = papersAdapterHelper.addExtraContent(paperList, null, null)

                            // Cached row views are dropped so the new rows are bound to freshly
                            // created views.
                            binding.papersRecyclerView.getRecycledViewPool().clear()

                            adapter?.addAll(tmpPaperList)
                            lastPage = false
                        }
                    } else {
                        // fall back to the papers stored locally
                        var papers = papersAdapterHelper.getPapersFromRealm(filterID, journalId, null)
                        var papersTmp = papersAdapterHelper.addExtraContent(papers, null, null)

                        adapter?.addAll(papersTmp)
                        lastPage = true

                        binding.progressLoader.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * Continues from nextCursor with Globals.paginationNextSize items. Unlike reloadInitial, only
     * -1 is treated as no filter here.
     */
    private fun loadNext(filterID: String?, journalId: Long?, openUrl: Boolean?) {
        var requestFilterID = filterID

        if (filterID != null) {
            if (filterID.toInt() == -1) {
                requestFilterID = null
            }
        }

        val hideSeen = if (UserPrefs.instance.hideSeenPapers) true else null

        ResearcherAPI.getPapers(
            requestFilterID, journalId,
            openUrl,
            Globals.paginationNextSize,
            nextCursor,
            hideSeen,
            null,
            null,
            null,
            null,
            object : ResearcherPaperListener {
                override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                    arePapersLoading = false

                    if (success) {
                        val paperList = response?.data?.papers
                        nextCursor = response?.next_cursor


                        // Only a null list ends paging. An empty but non-null list goes to the
                        // else branch and leaves lastPage false.
                        if (paperList == null) {
                            lastPage = true
                        } else {
                            // The adapter's current feedData is passed so the helper sees what is
                            // already shown when adding extra content.
                            val paperListWithExtraContent = papersAdapterHelper.addExtraContent(paperList, adapter!!.feedData, null)

                            adapter?.addAll(paperListWithExtraContent)
                            lastPage = false
                        }
                    } else {
                        lastPage = true
                    }
                }
            }
        )
    }

    /**
     * For each visible row holding an article, compares its isBookmarked with the stored copy. On
     * a mismatch it copies bookmarked_date from the database and redraws the row.
     */
    private fun updateBookmarkButton() {
        if (layoutManager == null || adapter == null) {
            return
        }

        try {
            // refresh the visible articles whose bookmark state has changed
            val firstViewedPos = layoutManager!!.findFirstVisibleItemPosition()
            val lastPos = layoutManager!!.findLastVisibleItemPosition()

            // Either position is -1 when no rows are laid out, and in that case there is nothing
            // to compare.
            if (firstViewedPos < 0 || lastPos < 0 || firstViewedPos > lastPos) {
                return
            }

            for (i in firstViewedPos..lastPos) {
                val pos = i
                val viewedArticle = adapter!!.getArticleAtPosition(pos)

                if (viewedArticle != null) {
                    //Compare with the stored bookmark state
                    val article = Database.getArticleById(viewedArticle.id)

                    if (article != null && viewedArticle.isBookmarked != article.isBookmarked) {
                        viewedArticle.bookmarked_date = article.bookmarked_date

                        // Redraws only positions still inside the adapter's item count.
                        if (pos < adapter!!.getItemCount()) {
                            adapter!!.notifyItemChanged(pos)
                        }
                    }
                }
            }
        } catch (e: Error) {
            // Only Error throwables reach this handler, and ordinary exceptions from the lookup
            // propagate. The report carries the user id.
            val logs : MutableMap<String,String> = HashMap()
            logs["description"] = "Failed to set saved article" + e.fillInStackTrace()
            logs["user_id"] = UserPrefs.instance.userID.toString()
            logs["failingUrl"] =  "Unable to finish FinishingTask"
            FirebaseCrashlytics.getInstance().recordException(
                CustomCrashlyticsException(e.message + " linking failure", logs)
            )
        }
    }

    /**
     * Builds the set of visible positions, removes those seen at the previous call, and logs a
     * view event for each remaining Paper. For example, if the previous set was 0 to 4 and the
     * current range is 3 to 8, events are sent for positions 5 to 8.
     */
    fun sendAloomaEvent(layoutManager: LinearLayoutManager) {
        var firstViewedItem = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()

        // With nothing visible, the method returns without touching previousListItems, so the next
        // call still compares against the last real range.
        if (firstViewedItem < 0) {
            return
        }

        //start from the beginning.
        currentListItems = HashSet()

        for (i in firstViewedItem..lastPos) {
            currentListItems.add(i)
        }

        // The copy is taken before removeAll so that the next call compares against the full
        // visible range, not just the new positions.
        val previousList = HashSet(currentListItems)

        // only positions that were not visible before get an event
        currentListItems.removeAll(previousListItems)
        previousListItems = previousList
        for (position in currentListItems) {
            if (adapter != null && adapter!!.getItemCount() > 0) {
                val objectAtPosition = adapter?.getItemAtPosition(position)
                val currentViewedPaper =
                    if (objectAtPosition != null) (adapter!!.getItemAtPosition(position)) else null

                if (currentViewedPaper is Paper) {
                    val articleID = currentViewedPaper.id
                    AloomaEvents.logArticleView(
                        getContext(), "selected",
                        articleID, null,
                        null, null,
                        null, null,
                        UserPrefs.instance.viewChoice, "view",
                        null, null, null
                    )
                }
            }
        }
    }

    /**
     * Saves the collected ids asynchronously and, once that succeeds, flags each refreshed Paper
     * row as pendingSeen. It then redraws the rows that have scrolled above the view.
     */
    private fun setPaperListPendingSeen(refreshRows: LinkedHashSet<Int>) {
        if (seenPapers.size > 0) {
            //at least one
            DatabaseAsync.saveSeenPapers(
                seenPapers,
                object : RealmCallbackListener {
                    override fun onComplete(message: String?) {
                        //mark the newly seen rows as pending seen
                        for (i: Int in refreshRows) {
                            if (adapter!!.getItemAtPosition(i) != null && adapter!!.getItemAtPosition(
                                    i
                                ) is Paper
                            ) {
                                try {
                                    val paper = adapter!!.getItemAtPosition(i) as Paper?

                                    if (paper != null) {
                                        //record the seen event
                                        User.insertPaperEvent(paper.id, User.EVENT_SEEN, false)

                                        // A Realm instance is opened for each row. The finally
                                        // block cancels any transaction left open by a failing
                                        // query or commit and always closes the instance.
                                        val realm = Realm.getDefaultInstance()

                                        try {
                                            val paperRealm =
                                                realm.where(Paper::class.java).equalTo(Paper.Cols.ID, paper.id)
                                                    .findFirst()

                                            if (paperRealm != null) {
                                                realm.beginTransaction()
                                                paperRealm.pendingSeen = true
                                                realm.commitTransaction()
                                            }
                                        } finally {
                                            if (realm.isInTransaction) {
                                                realm.cancelTransaction()
                                            }
                                            realm.close()
                                        }
                                        // The adapter's item is flagged as well, and the row-0
                                        // check at settle time reads this flag.
                                        paper.pendingSeen = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Redraws rows from the previous tick position up to the current first
                        // visible row. For example, with lastSeenPositionWithTick 0 and first
                        // visible row 6, rows 0 to 5 are redrawn and 6 is stored.
                        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                        var j = lastSeenPositionWithTick
                        while (j < firstVisibleItem) {
                            if (j >= 0) {
                                adapter!!.notifyItemChanged(j)
                            }
                            j++
                        }

                        lastSeenPositionWithTick = firstVisibleItem
                        // A new set replaces the one given to saveSeenPapers, so ids collected
                        // after this point start fresh.
                        seenPapers = LinkedHashSet<Int>()
                    }

                    // On failure, seenPapers and lastSeenPositionWithTick are kept, so those ids
                    // are sent again with the next save.
                    override fun onFailure(message: String?) {
                        SimpleLogger.logError("ArticleListView", message)
                    }
                }
            )
        }
    }

    companion object {
        private const val ARG_JOURNAL_ID = "journal_id"


        /**
         * The journal id goes into the arguments Bundle, which is restored when the fragment is
         * recreated. The listener is only passed to the constructor.
         */
        @JvmStatic
        fun newInstance(journalId: Long, listener: FragmentInteractionListener?) =
            JournalProfilePapersFragment(listener).apply {
                arguments = Bundle().apply {
                    putLong(ARG_JOURNAL_ID, journalId)
                }
            }
    }
}
