/*
 * Runs a paper search screen that shows saved search history while no search is active and a list
 * of results after a query is submitted. A submitted query goes through getSearchResults to
 * ResearcherAPI.getPapers, and the response comes back through loadData(true, papers) and
 * getListItems into the adapter. Clearing the query takes reset and loadData(false) back to the
 * history stored through GeneralQueries for the current type. The fields searchType,
 * searchSortType and historyTerm are shared by the request, the input settings and the analytics
 * JSON. The visible-position sets make sure each result row is logged as viewed only when it newly
 * comes into view.
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.SearchHistory
import io.raltanor.stackademia.databinding.ActivitySearchBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.SearchRequest
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.adapter.SearchPapersAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.listeners.search.SearchListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

/**
 * Its overrides receive taps on history rows and papers, deletions of history rows, and choices
 * from the sort context menu.
 */
class SearchActivity : BaseActivity(), SearchListener, ResearcherContextMenuListener {

    internal lateinit var binding: ActivitySearchBinding

    private var adapter: SearchPapersAdapter? = null
    private var searchTerm: String? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Stops reset from running twice. reset calls setQuery(""), which fires onQueryTextChange
     * again. The flag is already true at that point, so the second call is skipped, and loadData
     * sets the flag back to false.
     */
    var textViewEmptyProcessing = false
    /**
     * Either "keywords" or "authors". It picks the request fields, the keyboard capitalisation,
     * which history list is shown and the analytics "type".
     */
    private var searchType = "keywords"
    /**
     * Either "relevance" or "date". Author searches ignore it and always request "date".
     */
    private var searchSortType = "relevance"
    private var emptyTextView: TextView? = null
    /**
     * Set when a history row starts the search, and makes the analytics "source" become "history".
     * It is cleared when the submitted text differs from it, ignoring case, or when the query is
     * cleared.
     */
    private var historyTerm: String? = null
    /**
     * Positions that were visible at the last check. It is emptied for each new search so that the
     * first rows of new results get logged again.
     */
    var previousListItems: MutableSet<Int> = HashSet()
    private var currentListItems: MutableSet<Int> = HashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // The overlay swallows all touches while it is shown
        binding.mainOverlay.setOnTouchListener { _, _ -> true }

        Utils.applyFont(binding.root)

        // The empty message is filled in now but stays hidden until a search returns nothing.
        emptyTextView = binding.emptyView.findViewById(R.id.no_papers_text_field)
        setupEmptyMessage()
        emptyTextView?.visibility = View.GONE

        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = SearchPapersAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Starts in history mode for the default search type.
        loadData(false)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step. Only rows that were not visible at the previous step
                // produce a view event.
                logArticlesInView()
                dismissContextMenu()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        SimpleLogger.logDebug("Search", "Dragging")
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        SimpleLogger.logDebug("Search", "Settling")
                    }
                }
            }
        })

        binding.recyclerView.setOnClickListener { dismissContextMenu() }
        binding.root.setOnClickListener { dismissContextMenu() }
        binding.searchView.setOnClickListener { dismissContextMenu() }

        binding.searchView.isFocusable = true
        binding.progressBar.visibility = View.GONE
        textViewEmptyProcessing = false
        binding.searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submits with an empty query do nothing.
                if (binding.searchView.query.isNotEmpty()) {
                    // A case-insensitive match keeps historyTerm, so a search started from history
                    // still counts as one.
                    if (!binding.searchView.query.toString().equals(historyTerm, true)) {
                        historyTerm = null
                    }
                    // Logged before searchTerm is updated, so the event reads the current query
                    // text and historyTerm.
                    setSearchAloomaEvent("search")
                    searchTerm = query

                    getSearchResults(query)
                    binding.searchView.isFocusable = false
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Emptying the text by hand returns the screen to history mode, the same way the
                // clear button does.
                if (binding.searchView.query.isEmpty() && !textViewEmptyProcessing) {
                    historyTerm = null
                    textViewEmptyProcessing = true
                    reset()
                }
                return false
            }
        })

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus -> dismissContextMenu() }

        // Looks up the SearchView's built-in clear button by its platform resource name so that
        // its click can be replaced.
        val searchCloseButtonId = binding.searchView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = binding.searchView.findViewById<ImageView>(searchCloseButtonId)
        closeButton.setOnClickListener {
            historyTerm = null
            textViewEmptyProcessing = true
            reset()
        }
        binding.searchView.requestFocus()

        binding.closeButton.setOnClickListener { finish() }

        // Checks the radio button that matches the current searchType.
        var radioButtonToCheck: RadioButton = binding.keywordsButton
        if (searchType != "keywords") {
            radioButtonToCheck = binding.authorsButton
        }

        val radioButtonToCheckId = radioButtonToCheck.id
        binding.radioGroup.check(radioButtonToCheckId)
        // Changing the type also resets the sort: keywords go to "relevance" and authors go to
        // "date". It then reloads the history list for the new type.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            searchType = if (checkedId == binding.keywordsButton.id) { "keywords" } else { "authors" }
            searchSortType = if (searchType == "keywords") { "relevance" } else { "date" }
            loadData(false)
        }

        // Shows the raw sort key until updateSortName replaces it with a localised label.
        binding.sortButton.text = searchSortType

        binding.sortButton.setOnClickListener {
            // Opens the sort menu anchored to this button. The chosen option comes back through
            // onMostRecent or onMostRelevant.
            ResearcherContextMenuManager.showContextMenuFromView(it, 0, this, true, 2)
        }

        binding.recyclerView.setOnClickListener { dismissContextMenu() }
        binding.root.setOnClickListener { dismissContextMenu() }
        binding.searchView.setOnClickListener { dismissContextMenu() }
        Utils.applyFont(binding.root)
    }

    override fun onResume() {
        super.onResume()
        binding.searchView.isFocusable = false
    }

    override fun onPostResume() {
        super.onPostResume()
        // mCurrentNightMode is compared with the app-wide default. If they differ, the activity
        // restarts itself so the new theme is applied.
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate()
        }
    }

    private fun getNightModeChangedRestartActivityIntent(): Intent {
        // A launcher intent is replaced by a plain explicit intent for this class. Any other
        // intent is reused, so its extras carry over to the restarted activity.
        return if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
            Intent(this, this.javaClass)
        } else intent
    }

    private fun fakeRecreate() {
        startActivity(getNightModeChangedRestartActivityIntent())
        // Pending user events are sent before this instance finishes.
        ResearcherAPI.sendPendingUserEvents()
        finish()
        overridePendingTransition(
                getNightModeChangedEnterAnim(),
                getNightModeChangedExitAnim()
        )
    }

    /**
     * Logs view events only for rows that have newly come into view. Example: the previous set is
     * {0,1,2,3} and the visible range is now 2..5. The current set {2,3,4,5} minus the previous
     * set leaves {4,5}, which are logged, and the previous set becomes {2,3,4,5}.
     */
    internal fun logArticlesInView() {
        var indexStart: Int
        var indexEnd: Int
        val layoutManager = linearLayoutManager ?: return SimpleLogger.logError("Search", "layoutManager cannot be null")

        indexStart = layoutManager.findFirstVisibleItemPosition()
        indexEnd = layoutManager.findLastVisibleItemPosition()

        // A negative value means no item is laid out, for example when the list is empty.
        if (indexStart < 0) {
            return
        }

        currentListItems = HashSet()
        while (indexStart <= indexEnd) {
            currentListItems.add(indexStart++)
        }

        val newPreviousSet = HashSet(currentListItems)
        currentListItems.removeAll(previousListItems)
        previousListItems = newPreviousSet
        for (value in currentListItems) {
            logSegmentEvent(value)
        }
    }

    /**
     * Positions at or past the adapter's item count are ignored; with no adapter the count is
     * treated as 0. Only Paper items with an id produce a "view" event, so history rows are never
     * logged here.
     */
    private fun logSegmentEvent(position: Int?) {
        val papers = adapter?.items ?: ArrayList()

        if (position != null) {
            if (adapter?.itemCount ?: 0 <= position) {
                return
            } else if (papers[position] is Paper) {
                val paper = papers[position] as? Paper
                paper?.id?.let {
                    SegmentEvents.getInstance(applicationContext)
                            .logArticleView("search", it, null, null, null, null,
                                    null, null, "view", null, null, null, null, origin, null)
                }
            }
        }
    }

    /**
     * Built again on every read from the current query text, type, sort and historyTerm. This
     * means events logged at different moments can carry different values.
     */
    private val origin: JSONObject
        get() {
            return JSONObject().apply {
                val searchQuery = binding.searchView.query?.toString()
                put("search_term", searchQuery)
                put("type", if (searchType == "keywords") "keyword" else "author")

                // Example: keywords with "date" gives "recent" and keywords with "relevance" gives
                // "relevant". Author searches always report "recent".
                var order = if (searchSortType == "date") "recent" else "relevant"
                if (searchType == "authors") {
                    order = "recent"
                }
                put("order", order)

                val source = if (historyTerm?.isNotEmpty() == true) {
                    "history"
                } else "free_text"
                put("source", source)
            }
        }

    /**
     * Unlike origin, search_term here prefers historyTerm over the typed text, and the source is
     * decided with Utils.isStringNullOrEmpty.
     */
    private fun setSearchAloomaEvent(type: String) {
        val jsonObject = JSONObject().apply {
            val searchQuery = binding.searchView.query?.toString()
            var part1 = searchQuery
            if (historyTerm != null) {
                part1 = historyTerm
            }

            put("search_term", part1)

            val source = if (!Utils.isStringNullOrEmpty(historyTerm)) {
                "history"
            } else "free_text"
            put("source", source)
            put("type", if (searchType == "keywords") "keyword" else "author")

            var order = if (searchSortType == "date") "recent" else "relevant"
            if (searchType == "authors") {
                order = "recent"
            }
            put("order", order)
        }
        SegmentEvents.getInstance(applicationContext).logArticleSearch("search", type, jsonObject)
    }

    private fun reset() {
        searchSortType = "relevance"
        // Submitting an empty query is ignored by the submit listener's guard. The text change
        // still fires and is absorbed by textViewEmptyProcessing.
        binding.searchView.setQuery("", true)
        binding.searchView.isFocusable = false
        loadData(false)
    }

    /**
     * Shows the loader, builds a SearchRequest for the current type and calls
     * ResearcherAPI.getPapers. The query goes in either the keywords argument or the author
     * argument, never both.
     */
    private fun getSearchResults(query: String) {
        handleLoader(true)
        val searchRequest = SearchRequest()
        searchRequest.setQuery(query)
        searchRequest.setFields(when (searchType) {
            "keywords" -> arrayListOf("title", "abstract")
            "authors" -> arrayListOf("authors.name.keyword")
            else -> arrayListOf("title", "abstract")
        })

        // Emptying the previous set makes the rows that are visible after the new results load
        // count as new.
        previousListItems = HashSet()
        val author = if (searchType == "authors") {
            query
        } else null

        val keywords = if (searchType == "keywords") {
            query
        } else null

        // Author results are always requested newest first, whatever searchSortType holds.
        val searchSort = if (!Utils.isStringNullOrEmpty(searchType) && searchType == "authors"){
            "date"
        } else searchSortType

        ResearcherAPI.getPapers(
                keywords = keywords,
                author = author,
                searchSort = searchSort,
                responeListener = object : ResearcherPaperListener {
                    override fun onComplete(success: Boolean, message: String, paperResponse: PaperResponse?) {
                        val papers = paperResponse?.data?.papers
                        handleLoader(false)
                        // The term is saved whether or not the call succeeded. searchType is read
                        // when the response arrives, not when the request was made.
                        saveSearchHistory(query, searchType)
                        if (success) {
                            if (papers != null && papers.isNotEmpty()) {
                                setupEmptyList(false)
                                loadData(true, papers)

                                // A one-shot listener. It waits until the new rows are laid out so
                                // the visible positions are correct, logs them, then removes
                                // itself.
                                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        logArticlesInView()
                                    }
                                })
                            } else {
                                setupEmptyList(true)
                            }
                        } else {
                            setupEmptyList(true)
                        }
                    }

                })
    }

    /**
     * Keyword queries capitalise the first letter of sentences and author queries capitalise each
     * word. The mode is then filled with either results or history.
     */
    private fun loadData(isSearchClicked: Boolean, papers: List<Paper>? = null) {
        if (searchType == "keywords") {
            binding.searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else {
            binding.searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }

        getListItems(isSearchClicked, papers)

        // Re-arms the empty-query reset for the next time the text is cleared.
        textViewEmptyProcessing = false
    }

    private fun getListItems(isSearchClicked: Boolean, papers: List<Paper>? = null) {
        val items = ArrayList<Any>()
        // In results mode the type switch and history header are hidden and the sort button is
        // shown. History mode does the reverse.
        showSearchHistory(!isSearchClicked)
        if (isSearchClicked) {
            if (searchType == "keywords") {
                // Only keyword searches relabel the sort button, because author searches always
                // sort by date.
                updateSortName(searchSortType)
            }
            // If a search succeeds with no papers, this list stays empty.
            if (papers != null) {
                items.addAll(papers)
            }
        } else {
            // History is kept separately for each search type.
            val searchHistory = getSearchHistory(searchType)
            items.addAll(searchHistory)

            setupEmptyList(false)
        }

        adapter?.setSearchQuery(binding.searchView.query?.toString())
        adapter?.updateItems(items)
    }

    private fun getSearchHistory(id: String): List<SearchHistory> {
        return GeneralQueries.getSearchHistoryList(id)
    }

    private fun saveSearchHistory(name: String, searchType: String) {
        // The outcome of the save is ignored.
        GeneralQueries.saveOrUpdateSearchedTerm(name, searchType, object : RealmCallbackListener {
            override fun onComplete(message: String) {}
            override fun onFailure(message: String) {}
        })
    }

    private fun showSearchHistory(selected: Boolean) {
        if (selected) {
            binding.run {
                radioGroup.visibility = View.VISIBLE
                searchHistoryHeader.visibility = View.VISIBLE
                sortButton.visibility = View.GONE
                dismissContextMenu()
            }
        } else {
            binding.run {
                radioGroup.visibility = View.GONE
                searchHistoryHeader.visibility = View.GONE
                sortButton.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSortName(searchSort: String) {
        // Compared ignoring case. Any value other than "date" is shown as most relevant.
        val selectedTitle = if (searchSort.equals("date", true)) {
            resources.getString(R.string.most_recent)
        } else {
            resources.getString(R.string.most_relevant)
        }
        binding.sortButton.text = selectedTitle
    }

    override fun onMostRecent() {
        super.onMostRecent()
        onOpenSortClicked("date")
    }

    override fun onMostRelevant() {
        super.onMostRelevant()
        onOpenSortClicked("relevance")
    }

    private fun onOpenSortClicked(type: String) {
        // Picking the sort that is already active only closes the menu.
        if (type.equals(searchSortType, true)) {
            dismissContextMenu()
            return
        }

        searchSortType = type
        updateSortName(type)
        if (historyTerm == null || historyTerm?.isEmpty() == true) {
        }
        // Logged after searchSortType changes, so the event reports the new order.
        setSearchAloomaEvent("change_order")

        // Searches again with the text currently in the box, which is an empty string if the query
        // is null.
        val searchTerm = binding.searchView.query?.toString() ?: ""
        dismissContextMenu()
        getSearchResults(searchTerm)
    }

    override fun onCancelClick(feedItem: Int) {
        super.onCancelClick(feedItem)
        dismissContextMenu()
    }

    private fun setupEmptyList(show: Boolean) {
        // The list is hidden and the message is refreshed first, so it reflects the connection
        // state at this moment.
        if (show) {
            setupEmptyMessage()
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            emptyTextView?.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            emptyTextView?.visibility = View.GONE
        }
    }

    private fun setupEmptyMessage() {
        emptyTextView?.let { textView ->
            var emptyMessage = resources.getString(R.string.there_are_no_search_results)
            // Without a connection the no-internet text replaces the no-results text.
            if (!Utils.hasInternetConnection(applicationContext)) {
                emptyMessage = resources.getString(R.string.no_internet_connection)
            }
            textView.text = emptyMessage
        }
    }

    private fun handleLoader(state: Boolean) {
        if (state) {
            // While the overlay is shown, the touch listener set in onCreate consumes every touch,
            // which blocks input during loading.
            binding.mainOverlay.visibility = View.VISIBLE
            binding.mainOverlay.isEnabled = false
            binding.mainOverlay.isClickable = false
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onPaperClicked(paperId: Int) {
        handleLoader(true)
        downloadPaper(paperId)
    }

    /**
     * Logs a "select" event with origin on every attempt, including retries. Success opens
     * PaperViewerActivity with searchTerm, the last submitted query, and origin serialised under
     * "event_origin". Failure shows a retry dialog.
     */
    private fun downloadPaper(paperId: Int) {
        val query = binding.searchView.query?.toString()
        SegmentEvents.getInstance(applicationContext)
                .logArticleView("search", paperId, null, null, null, null,
                        null, null, "select", null, null, null, null, origin, null)

        ResearcherAPI.getSinglePaper(paperId) { success: Boolean, _: String ->
            handleLoader(false)
            if (success) {
                val paperViewerIntent = PaperViewerActivity.getIntent(
                        context = this,
                        paperId = paperId,
                        search = searchTerm
                )
                paperViewerIntent.putExtra("event_origin", origin.toString())
                startActivity(paperViewerIntent)
            } else {
                // The dialog is not shown once the activity is finishing.
                if (!isFinishing) {
                    val dialog = AlertDialog.Builder(this)
                            .setTitle("Unable to download paper")
                            .setMessage("Please check your internet connection and try again.")
                            .setCancelable(true)
                            .setPositiveButton("Retry") { dialog, _ ->
                                if (!isFinishing && dialog != null) {
                                    try {
                                        dialog.dismiss()
                                        // Retry calls this method again, so another failure opens
                                        // a new dialog.
                                        downloadPaper(paperId)
                                    } catch (e: IllegalArgumentException) {
                                        SimpleLogger.logError(javaClass.simpleName, e.toString())
                                    }
                                }
                            }
                            .setNegativeButton("Cancel") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    Utils.changeFontForAlertDialog(dialog)
                }
            }
        }
    }

    /**
     * historyTerm is set before setQuery(name, true). The submit that follows then finds matching
     * text, keeps historyTerm and runs the search with source "history". The term is saved again
     * under the current type.
     */
    override fun onSearchClicked(id: String?) {
        val searchHistory = GeneralQueries.getSearchHistory(id)
        searchHistory?.apply {
            historyTerm = name
            binding.searchView.setQuery(name, true)
            GeneralQueries.saveOrUpdateSearchedTerm(name, searchType, object : RealmCallbackListener {
                override fun onComplete(message: String) {}
                override fun onFailure(message: String) {}
            })
        }
    }

    /**
     * Shows the loader and logs a delete event if the row still exists. It then deletes the term
     * and removes the row at the given adapter position on the UI thread when the delete
     * completes.
     */
    override fun onSearchDeleted(id: String?, position: Int) {
        handleLoader(true)

        val searchHistory = GeneralQueries.getSearchHistory(id)
        searchHistory?.apply {
            val jsonObject = JSONObject().apply {
                put("search_term", name)
            }
            SegmentEvents.getInstance(applicationContext)
                    .logArticleSearch("search", "delete_history_term", jsonObject)
        }

        GeneralQueries.deleteSearchedTerm(id, object : RealmCallbackListener {
            override fun onComplete(message: String) {
                handleLoader(false)

                runOnUiThread {
                    adapter?.deleteSearchHistoryItem(position)
                }
            }

            override fun onFailure(message: String) {}
        })
    }

    private fun dismissContextMenu() {
        // Hides the menu only when it is showing, so callers can invoke this freely.
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }
}
