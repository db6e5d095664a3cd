/*
 * Shows a paged list of bookmarked papers for one bookmarks folder, built from the arguments that
 * newInstance puts into a Bundle. onCreateView inflates the binding. onViewCreated then runs
 * loadData, which reads the folder id and position, builds the PapersPagedAdapter and calls
 * setupList to attach the list, fetch the first page and register scroll-driven paging.
 * loadInitial, loadNext and the PaginationListener share the paging state in nextCursor, lastPage
 * and arePapersLoading, and a null cursor marks the end of the list. Rows that come into view are
 * logged as view events by comparing the visible positions with the previous visible set. Deletes
 * and moves are reported through the static bookmarksRequestListener.
 */
package io.raltanor.stackademia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.databinding.BookmarksListBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.listeners.BookmarksFragmentListener
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.views.PapersAdapterHelper
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import org.json.JSONObject
import unnamed.UIJobScheduler

class BookmarksFolderFragment : Fragment(), BookmarksFoldersFragmentListener {
    /**
     * Read from arguments in loadData. Null or values <= 0 mean the unfiltered list in
     * setupEmptyMessage and in the layout manager's logging check, and origin reports 0 as -1.
     */
    private var folderId: Long? = null
    /**
     * Passed unchanged to bookmarksRequestListener when a bookmark is moved.
     */
    private var folderPosition: Int? = null
    private lateinit var binding: BookmarksListBinding

    private var layoutManager: LinearLayoutManager? = null

    private var adapter: PapersPagedAdapter? = null

    /**
     * Set to true in loadMoreItems and back to false when loadNext's callback runs, so
     * PaginationListener sees a request in flight.
     */
    private var arePapersLoading = false
    /**
     * Becomes true once a response has no next_cursor or any request fails, which ends paging.
     */
    private var lastPage = false
    /**
     * Cursor for the next page. It is null before the first page, so the request starts from the
     * beginning.
     */
    private var nextCursor: Int? = null

    /**
     * Positions visible at the previous logArticlesInView call, used to skip rows that were
     * already logged. Pull-to-refresh clears it so every visible row is logged again.
     */
    private var previousListItems: MutableSet<Int> = mutableSetOf()
    private var currentListItems: MutableSet<Int> = mutableSetOf()

    /**
     * Set by the first ACTION_MOVE touch. After that, every scroll state change logs the visible
     * rows.
     */
    private var userIntercept = false
    private val papersAdapterHelper = PapersAdapterHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData uses binding, so it must run after onCreateView has inflated it.
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bookmarks_list, container, false)
        Utils.applyFont(binding.root)
        return binding.root
    }

    fun loadData() {
        // Both arguments must be present here, because the non-null casts fail on a missing value.
        folderId = requireArguments().getSerializable(Globals.FOLDER_ID) as Long
        folderPosition = requireArguments().getSerializable(Globals.FOLDER_POSITION) as Int
        binding.recyclerView.layoutManager = layoutManager
        binding.layoutNoPapers.visibility = View.GONE
        setupEmptyMessage()
        showEmptyList(false)
        // The fragment itself is passed as one constructor argument. eventOrigin is computed from
        // the folderId read just above.
        adapter = PapersPagedAdapter(requireContext(), "bookmarks", null, null,
                null, this, true).apply {eventOrigin = origin}
        adapter!!.setFolderId(folderId)
        // Must follow the adapter's creation, since setupList attaches the adapter and starts
        // loadInitial.
        setupList()

        UIJobScheduler.submitJob {
            binding.listSwipeRefresh.setOnRefreshListener {
                // Both visibility sets are emptied before reloading so the refreshed rows count as
                // new views.
                previousListItems = mutableSetOf()
                currentListItems = mutableSetOf()
                pullToRefresh()
            }
            // Skips setting the colour if the fragment has no context by the time the queued job
            // runs.
            context?.let {
                val color =
                        ResourcesCompat.getColor(resources, R.color.colorAccent, requireContext().theme)
                binding.listSwipeRefresh.setColorSchemeColors(color)
            }
        }

    }


    /**
     * Hides the empty state and stops the swipe spinner right away, because loadInitial shows its
     * own progressBar while reloading the first page.
     */
    fun pullToRefresh() {
        showEmptyList(false)
        binding.listSwipeRefresh.isRefreshing = false
        loadInitial()
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun showEmptyList(show: Boolean) {
        if (show) {
            binding.layoutNoPapers.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.layoutNoPapers.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    private fun setupList() {
        // After each layout pass this layout manager logs the visible rows, but only for the
        // unfiltered list (folderId null or <= 0).
        layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                if(folderId == null || folderId!! <= 0L)
                    logArticlesInView()
            }
        }
        layoutManager?.initialPrefetchItemCount = 3
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        loadInitial()
        binding.recyclerView.addOnScrollListener(object : PaginationListener(layoutManager!!) {
            // Marks a load as in flight before loadNext. isLastPage and isLoading expose the
            // shared flags to PaginationListener.
            override fun loadMoreItems() {
                arePapersLoading = true
                loadNext()
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return arePapersLoading
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                context?.let {
                    // Hands the vertical scroll delta to the context menu manager while the
                    // fragment is attached.
                    ResearcherContextMenuManager.onScrolled(dy.toFloat(), false, it)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(userIntercept){
                    logArticlesInView()
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug("Bookmarks", "Dragging")
                    RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug("Bookmarks", "Settling")
                }
            }
        })

            // Returning false leaves the touch event unconsumed, so RecyclerView still scrolls
            // normally.
            binding.recyclerView.setOnTouchListener { v, event ->
                val action = event.action
                when (action) {
                    MotionEvent.ACTION_MOVE -> {
                        userIntercept = true
                    }
                }
                false
            }
    }

    /**
     * Fetches the first page for folderId with the initial page size and replaces whatever the
     * adapter held.
     */
    private fun loadInitial() {
        binding.progressBar.visibility = View.VISIBLE

        nextCursor = null
        ResearcherAPI.getBookmarks(Globals.paginationInitialSize,folderId, nextCursor, object : ResearcherPaperListener {
            override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                binding.progressBar.visibility = View.GONE
                if(success) {
                    // The adapter is reset only on success. A failed reload keeps the rows already
                    // shown.
                    adapter?.reset()

                    val items = response?.data?.papers
                    nextCursor = response?.next_cursor
                    if(items != null && items.isNotEmpty()){
                        showEmptyList(false)
                        // The first page passes null as previous feed data, while loadNext passes
                        // adapter.feedData.
                        val list = papersAdapterHelper.addExtraContent(items, null, null)
                        binding.recyclerView.recycledViewPool.clear()
                        adapter?.addAll(list)
                    }
                    else {
                        showEmptyList(true)

                    }
                    // For example, a next_cursor of 40 leaves paging open, while a null cursor
                    // marks the last page.
                    lastPage = nextCursor == null
                }
                else
                {
                    context?.let { Utils.showUserMessage(it, binding.root, resources.getString(R.string.unable_to_load_bookmarks)) }
                    // After a failure the empty state appears only if the adapter has no rows
                    // left, and paging stops.
                    if(adapter?.itemCount == 0)
                        showEmptyList(true)
                    lastPage =true
                }
            }
        })

    }

    private fun loadNext(){
        // Requests the next page from the stored cursor with the smaller next-page size.
        ResearcherAPI.getBookmarks(Globals.paginationNextSize,folderId, nextCursor, object: ResearcherPaperListener {
            override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                // Cleared before the success check, so the flag is released on either outcome.
                arePapersLoading = false
                if(success) {
                    val items = response?.data?.papers
                    nextCursor = response?.next_cursor
                    // When the response has no paper list, nothing is added, but the cursor still
                    // updates from the response.
                    items?.let {
                        val list = papersAdapterHelper.addExtraContent(it, adapter!!.feedData, null)
                        adapter?.addAll(list)
                    }
                    lastPage = nextCursor == null
                }
                else
                    lastPage =true
            }
        })
    }

    /**
     * Chooses one of three messages. A folder with a positive id gets the folder-specific text.
     * Otherwise the folders-hint text is used when Realm holds at least one folder, and the
     * default text when it holds none.
     */
    private fun setupEmptyMessage() {
        with(binding.layoutNoPapers) {
            val textView = findViewById<TextView>(R.id.no_papers_text_field)
            textView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var message = resources.getString(R.string.no_bookmarks_here_yet)

            if (folderId != null && folderId!! > 0) {
                message = resources.getString(R.string.no_bookmarks_in_this_folder_yet)
                textView.text = message
                return
            }

            if (BookmarksFolderQueries.getBookmarksFoldersCount() > 0)
                message = resources.getString(R.string.organised_bookmarks_into_folders)
            textView.text = message
        }
    }

    override fun onDestroy() {
        ResearcherContextMenuManager.hideContextMenu(true)
        super.onDestroy()
    }

    /**
     * Queued through UIJobScheduler, and does nothing if loadData has not yet built the adapter.
     * Otherwise it clears the recycled views and reloads from the first page.
     */
    private fun refreshDataset() {
        UIJobScheduler.submitJob {
            adapter?.let{
                binding.recyclerView.recycledViewPool.clear()
                adapter?.setFolderId(folderId)
                nextCursor = null
                loadInitial()
            }
        }
    }

    /**
     * The activity and isAdded checks allow this to be called from dialog callbacks after the
     * fragment has left its activity.
     */
    fun checkEmptyList() {
        val paperQuantity: Int
        if (adapter != null && activity != null && isAdded) {
            paperQuantity = adapter!!.itemCount
            if (paperQuantity <= 0) {
                binding.layoutNoPapers.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.layoutNoPapers.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun smoothScrollTo(newPosition: Int) {
        binding.recyclerView.smoothScrollToPosition(newPosition)
    }



    /**
     * Renaming has no effect in this fragment.
     */
    override fun rename(name: String, folderPosition: Int) {}
    /**
     * Scrolls the list to the given position.
     */
    override fun create(folderPosition: Int) {
        smoothScrollTo(folderPosition)
    }

    /**
     * Asks for confirmation first. On Yes, the bookmark is cleared in Realm, the row is hidden,
     * and the server and listener are told. On No, the row is redrawn through notifyItemChanged.
     */
    override fun delete(papersPosition: Int) {
        val context = context

        if (context != null && adapter != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(resources.getString(R.string.delete_bookmark))
                    .setCancelable(false)
                    .setPositiveButton("Yes") { _, _ ->
                        val paper = adapter!!.getArticle(papersPosition)

                        //  Delete paper from bookmarks
                        val realm = Realm.getDefaultInstance()
                        // On an exception the open transaction is rolled back and a custom event
                        // is logged with the paper id, or an empty string when there is none.
                        // finally closes the Realm instance.
                        try {
                            realm.beginTransaction()
                            // A zero bookmarked_date and a null folder id mark the paper as no
                            // longer bookmarked in local storage.
                            paper!!.bookmarked_date = 0
                            paper.bookmarks_folder_id = null
                            realm.commitTransaction()
                        } catch (e: Exception) {
                            if (realm.isInTransaction) {
                                realm.cancelTransaction()
                                val paperId = paper?.id?.toString() ?: ""
                                Utils.logCustomRealmTransactionEvent("Bookmark - hide_paper", "paper_id", paperId)
                            }
                        } finally {
                            if (!realm.isClosed)
                                realm.close()
                        }

                        // Runs after the transaction block whatever its outcome, then recomputes
                        // the empty state.
                        adapter?.hideItem(papersPosition)
                        checkEmptyList()

                        //  Delete paper from server
                        ResearcherAPI.bookmarkPaper(paper!!.id, false) { _, _ ->   //  todo: can't assume this call will always succeed
                            val segmentEvents = SegmentEvents.getInstance(context)
                            // Inside the server callback, both callback arguments are ignored. An
                            // unbookmark event is logged and the listener is notified.
                            segmentEvents.logArticleView("bookmarks", paper.id, eventAction ="unbookmark", origin = origin
                            )


                            bookmarksRequestListener?.bookmarkDelete()
                        }
                    }
                    .setNegativeButton("No") { _, _ -> adapter?.notifyItemChanged(papersPosition) }
            // The dialog is shown only while the activity exists and is not finishing.
            if (activity != null && !requireActivity().isFinishing) {
                val alert = builder.create()
                alert.show()
                Utils.changeFontForAlertDialog(alert)
            }
        }
    }

    /**
     * Needs both a paper at that position and a known folderPosition, then hands the paper id and
     * both positions to bookmarksRequestListener.
     */
    override fun moveBookmark(paperPosition: Int) {
        if (adapter != null) {

            val paper = adapter!!.getArticle(paperPosition)

            if (paper != null && folderPosition != null) {
                adapter!!.setFolderId(folderId)
                bookmarksRequestListener?.moveBookmark(paper.id, folderPosition!!, paperPosition)
            }
        }
    }

    /**
     * Hides the row without a reload or an empty-state check.
     */
    fun itemRemoved(papersPosition: Int) {
        adapter?.hideItem(papersPosition)
    }

    /**
     * Reloads the list from the first page through refreshDataset.
     */
    fun updateFolderList() {
        refreshDataset()
    }


    /**
     * Logs a view event for each row newly in view. For example, if rows {0,1,2} were seen before
     * and 1..4 are visible now, only 3 and 4 are logged, and {1,2,3,4} becomes the previous set.
     */
    fun logArticlesInView() {
        if (layoutManager == null) {
            SimpleLogger.logError("BookmarkFragment", "layoutManager cannot be null")
            return
        }

        val firstVisibleItemIndex = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisibleItemIndex = layoutManager!!.findLastVisibleItemPosition()
        // A position of -1 means no row is visible, so nothing is logged and the previous set
        // stays as it is.
        if (firstVisibleItemIndex < 0) {
            return
        }

        currentListItems = mutableSetOf()
        for (i in firstVisibleItemIndex..lastVisibleItemIndex) {
            currentListItems.add(i)
        }

        // Only log items that were not already visible last time
        val tempSet = currentListItems.toMutableSet()
        // The full visible set was copied beforehand, so previousListItems keeps every visible row
        // and not only the newly logged ones.
        currentListItems.removeAll(previousListItems)
        previousListItems = tempSet

        currentListItems.forEach {
            logSegmentEvent(it)
        }
    }

    private fun logSegmentEvent(position: Int) {
        if (adapter != null) {
            // Positions at or beyond itemCount are skipped. An article that is missing at a valid
            // position is logged with id -1.
            if (adapter!!.itemCount <= position) {
                return
            }
            val paper = adapter!!.getArticle(position)
            val articleID = paper?.id ?: -1
            val context = requireContext()
            val segmentEvents = SegmentEvents.getInstance(context)
            segmentEvents.logArticleView("bookmarks", articleID, eventAction = "view", origin = origin)
        }
    }

    /**
     * Builds the analytics origin. A folderId of 12 gives
     * {"folder_id":12,"type":"bookmark_folder"}, 0 gives folder_id -1, and null gives no origin.
     */
    private val origin: JSONObject? get() {
        if(folderId != null) {
            val origin = mutableMapOf<String, Any>()
            if(folderId!! != 0L ) {
                origin.put("folder_id", folderId!!)
            } else {
                origin.put("folder_id", -1)
            }
            origin.put("type", "bookmark_folder")
            return JSONObject(origin)
        } else {
            return null
        }

    }

    companion object {
        /**
         * Static, so every instance shares it, and each newInstance call overwrites it.
         */
        var bookmarksRequestListener: BookmarksFragmentListener? = null

        /**
         * Stores the folder id, name and position as Serializable arguments for loadData to read,
         * and stores the listener in the companion.
         */
        fun newInstance(folderId: Long?, folderName: String?, position: Int?, listener: BookmarksFragmentListener?): BookmarksFolderFragment {
            bookmarksRequestListener = listener

            val args = Bundle()
            args.putSerializable(Globals.FOLDER_ID, folderId)
            args.putSerializable(Globals.FOLDER_NAME, folderName)
            args.putSerializable(Globals.FOLDER_POSITION, position)

            return BookmarksFolderFragment().apply {
                arguments = args
            }
        }
    }
}
