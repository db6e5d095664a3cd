/*
 * Runs the onboarding step where the user picks research topics from a paged list and can search
 * for more. Topics are fetched with the research area ids received from the previous step, and
 * each later page starts from the server's next cursor. Picking a topic, in the list or in search,
 * fetches up to five related topics and inserts them into the main list. Search results are shown
 * in a separate list that swaps visibility with the main one. The Next button is enabled only
 * while the stored selection in TopicsQueries is non-empty, and it logs the chosen topics before
 * opening the journals step.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.topic.TopicsModel
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.databinding.ActivityOnboardingTopicsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.thesaurus.AutocompleteDataResponse
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingTopicsAdapter
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

class OnboardingTopicsActivity : ResearcherActivity(), OnboardingListener {

    /**
     * Assigned in onCreate before any listener is attached; every handler below reads it.
     */
    lateinit var binding: ActivityOnboardingTopicsBinding

    /**
     * Holds the main list; new pages are appended to it and related topics are inserted into it.
     */
    var adapter: OnboardingTopicsAdapter? = null
    var layoutManager: FlexboxLayoutManager? = null
    /**
     * Set while the search box holds text and cleared when the box empties or loses focus. A
     * selection adds the "search" origin to its event only while this is non-null.
     */
    var searchTerm : String? = null
    // Topics picked from search, inserted once the list is scrolled back to the top
    var newSearchTopics : ArrayList<OnboardingTopic>? = null
    /**
     * Set when a topic is unselected in search results, so the main list's visible rows are
     * redrawn once the search box loses focus.
     */
    var searchUnselect : Boolean = false

    /**
     * Sent with every paged request and passed unchanged to the next step as JSON. Stays empty if
     * the intent has no extra with that key.
     */
    private var selectedResearchAreasIds: ArrayList<Long> = arrayListOf()

    /**
     * Stops the scroll listener from starting a second page request while one is still in flight.
     */
    private var loadingItems: Boolean = false
    private var lastPage: Boolean = false
    /**
     * Null on the first request. It is replaced by each response's next_cursor, and a null value
     * there marks the last page.
     */
    private var nextCursor: Int? = null
    /**
     * Page size for list requests. Half of it also caps how close to the end the user may scroll
     * before the next page is requested.
     */
    val limit = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress bar is set to 100, so this screen shows a full bar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_topics)
        binding.progressBar.progress = 100
        adapter = OnboardingTopicsAdapter(arrayListOf(), this, this)
        binding.recyclerView.setAdapter(adapter)
        layoutManager = FlexboxLayoutManager(this)
        layoutManager?.setFlexDirection(FlexDirection.ROW)
        binding.recyclerView.layoutManager = layoutManager

        // The ids arrive as a JSON string, the same form the Next button writes for the following
        // step.
        intent.extras?.let {
            if (it.containsKey("selected_research_areas")) {
                val type = object : TypeToken<ArrayList<Long>>() {}.type
                selectedResearchAreasIds = Gson().fromJson(
                    it.getString("selected_research_areas"),
                    type
                ) as ArrayList<Long>
            }
        }

        // loadInitial runs before the scroll listener is attached, so the first page is always
        // requested through it and not through loadNext.
        loadInitial()
        setupSearch()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Animations are turned off while scrolling. topicClicked turns them back on for
                // the insert that follows a selection.
                binding.recyclerView.itemAnimator = null

                val position = layoutManager?.findFirstVisibleItemPosition()

                // Pending search picks are inserted only once the first visible item is position
                // 0. The list is then forced back to the top after the next layout, and the
                // pending list is cleared so the insert happens once.
                newSearchTopics?.let { searchTopics ->
                    if (searchTopics.isNotEmpty() && position != null && position == 0) {
                        insertTopic(-1, searchTopics)
                        reloadVisibleItems()
                        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first, so the scroll to the top runs
                                // on a single layout pass only.
                                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                binding.recyclerView.scrollToPosition(0)
                            }
                        })
                        newSearchTopics = null
                    }
                }

                val manager = layoutManager ?: return

                val itemsLeft = manager.itemCount
                // This is the distance from the last visible item to the end of the list. With 100
                // items and item 80 visible last, the distance is 20 and the threshold is min(25,
                // 50) = 25, so the next page is loaded. With item 60 visible last, the distance is
                // 40 and nothing is loaded.
                val lastItemIndex = abs(manager.findLastVisibleItemPosition() - itemsLeft)
                val minLimit = min(itemsLeft * 0.25, (limit / 2.0f).toDouble())
                if (loadingItems.not() && lastPage.not() && lastItemIndex < minLimit) {
                    loadNext()
                }
            }
        })

        // The search results are cleared and the search box loses focus before the event is logged
        // and the journals step opens. This page is not finished, so back navigation returns to
        // it.
        binding.nextButton.setOnClickListener {

            searchAdapter?.refreshDataSet(arrayListOf())
            binding.searchView.clearFocus()

            logSegmentEvent()

            val intent = Intent(this, OnboardingJournalsActivity::class.java)
            intent.putExtra("selected_research_areas", Gson().toJson(selectedResearchAreasIds))
            startActivity(intent)
        }

        binding.recyclerView.itemAnimator = null
        binding.toolbar.setNavigationOnClickListener { onBack() }
        Utils.applyFont(binding.root)
    }

    /**
     * onBack either closes the page itself or asks first, so the default back handling is not run.
     */
    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        binding.searchView.clearFocus()
        val selectedTopics = TopicsQueries.getSelectedTopics()
        // The selection is read from stored topics, not from the adapter, so the warning appears
        // whenever anything is stored.
        if (selectedTopics.isNullOrEmpty()) {
            closePage()
        } else {
            Utils.showWarning(
                this,
                layoutInflater,
                R.layout.dialog_progess_lost,
                object : DialogListener {
                    override fun onOkButtonClicked() {
                        closePage()
                    }
                })
        }

        // The transition override runs right after the dialog is shown or the page is closed. It
        // does not wait for the user's answer.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Stored topics are cleared and the page finishes at once. It does not wait for the clear
     * callbacks, which do nothing.
     */
    private fun closePage() {
        TopicsQueries.clearTopics(object : RealmCallbackListener {
            override fun onComplete(message: String) {
            }

            override fun onFailure(message: String) {
            }

        })
        finish()
    }

    /**
     * Loads the first page. A failure, or a reply with no topics, shows a dialog whose retry calls
     * this method again with the same cursor.
     */
    fun loadInitial() {
        binding.loader.visibility = View.VISIBLE
        ResearcherAPI.getTopics(
            selectedResearchAreasIds,
            limit,
            nextCursor,
            null,
            true,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    binding.loader.visibility = View.GONE
                    if (success && data is TopicsModel && data.data?.topics.isNullOrEmpty()
                            .not()
                    ) {
                        nextCursor = data.next_cursor
                        lastPage = nextCursor == null
                        // refreshDataSet is used here, so the whole list is replaced rather than
                        // appended to.
                        adapter?.refreshDataSet(data.data?.topics ?: return)
                    } else {
                        runOnUiThread {
                            Utils.showDialog(
                                this@OnboardingTopicsActivity,
                                resources.getString(R.string.no_internet_connection_error),
                                resources.getString(R.string.retry),
                                object : DialogListener {
                                    override fun onPositiveButtonClicked() {
                                        loadInitial()
                                    }
                                })
                        }
                    }
                }
            })
    }

    /**
     * The flag is raised before the request and lowered on any reply. Only a reply with topics
     * advances the cursor; any other reply sets lastPage, so paging stops with no retry.
     */
    private fun loadNext() {
        loadingItems = true
        ResearcherAPI.getTopics(
            selectedResearchAreasIds,
            limit,
            nextCursor,
            null,
            true,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    loadingItems = false
                    if (data is TopicsModel && data.data?.topics.isNullOrEmpty().not()) {
                        nextCursor = data.next_cursor
                        lastPage = nextCursor == null
                        adapter?.addAll(data.data?.topics ?: return)
                    } else {
                        lastPage = true
                    }
                }
            }
        )
    }

    /**
     * The Next button is updated before the related-topic request starts, so it reflects the
     * selection state without waiting for the network.
     */
    override fun onTopicClicked(topic: OnboardingTopic, selected: Boolean) {
        validateNextButton()
        topicClicked(topic, selected)
    }

    private fun topicClicked(topic: OnboardingTopic, selected: Boolean) {
        // Animations are turned back on so the related topics animate in. The next scroll turns
        // them off again.
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        if (selected) {

            SegmentEvents.getInstance(this)
                .logOnboardingInteraction("onboarding.topics", "select_topic")

            // The topic's own name is the query, with no area ids, no cursor and a limit of 5.
            // This returns up to five related topics.
            ResearcherAPI.getTopics(
                null, 5, null, topic.topic, true,
                object : ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        if (success && data is TopicsModel && data.data?.topics.isNullOrEmpty()
                                .not() && data.data?.topics.isNullOrEmpty().not()
                        ) {
                            // The related topics go in at the clicked topic's current adapter
                            // position. If that position is unknown, or the reply has no topics,
                            // only the visible rows are redrawn.
                            adapter?.getPositionForItem(topic)?.let { position ->
                                try {
                                    insertTopic(position, data.data?.topics ?: return)
                                    reloadVisibleItems()
                                } catch (error: Exception) {
                                    SimpleLogger.logDebug("Mira", error.toString())
                                }
                            } ?: reloadVisibleItems()
                        } else {
                            reloadVisibleItems()
                        }
                    }
                }
            )
        } else {
            reloadVisibleItems()
        }
    }

    /**
     * Passes the position and topics straight to the adapter. Both callers pass -1 when inserting
     * search results.
     */
    fun insertTopic(position: Int, topics: List<OnboardingTopic>) {
        adapter?.insertItemsRange(position, topics)
    }

    /**
     * Holds only autocomplete results and has its own click listener. Selections made here reach
     * the main list through insertTopic.
     */
    private var searchAdapter : OnboardingTopicsAdapter? = null
    private fun setupSearch() {
        searchAdapter = OnboardingTopicsAdapter(
            arrayListOf(),
            this,
            object : OnboardingListener {
                override fun onTopicClicked(topic: OnboardingTopic, selected: Boolean) {
                    if (selected) {

                        searchUnselect = false

                        // Params stay null unless a search term is set, so the event then carries
                        // no origin.
                        var params: JSONObject? = null
                        searchTerm?.let {
                            params = JSONObject().apply {
                                put("origin", "search")
                            }
                        }

                        SegmentEvents.getInstance(this@OnboardingTopicsActivity)
                            .logOnboardingInteraction(
                                "onboarding.topics", "select_topic", params
                            )

                        // An overlay blocks the screen until the related-topic request returns.
                        showLoading(true)
                        ResearcherAPI.getTopics(null,5, null, topic.topic, true,
                            object : ResearcherGeneralListener {
                                override fun onComplete(
                                    success: Boolean,
                                    message: String,
                                    data: Any?
                                ) {
                                    showLoading(false)
                                    var dataSet = arrayListOf<OnboardingTopic>()
                                    val instance = topic
                                    // A new copy of the clicked result, marked selected, is placed
                                    // first. Related topics from the reply follow it, so with five
                                    // related topics six items are inserted.
                                    val selectedTopic = OnboardingTopic().apply {
                                        this.topic = instance.topic
                                        this.subject_ids = instance.subject_ids
                                        this.research_area_ids = instance.research_area_ids
                                        this.selected = true
                                    }
                                    dataSet.add(selectedTopic)

                                    if (data is TopicsModel &&
                                        data.data?.topics.isNullOrEmpty().not()
                                    ) {
                                        if (data.data?.topics.isNullOrEmpty().not()) {
                                            dataSet.addAll(data.data?.topics ?: return)
                                        }
                                    }

                                    // The query is cleared with submit set to true. The query
                                    // listener then empties the search results and shows the main
                                    // list again.
                                    binding.searchView.setQuery("", true)
                                    binding.searchView.clearFocus()

                                    // If the main list is already at the top, the items go in now.
                                    // Otherwise they wait in newSearchTopics, and the scroll to
                                    // position 0 lets the scroll listener insert them.
                                    val position = layoutManager?.findFirstVisibleItemPosition()
                                    if (position != null && position == 0) {
                                        insertTopic(-1, dataSet)
                                        reloadVisibleItems()
                                    } else {
                                        newSearchTopics = dataSet
                                        binding.recyclerView.scrollToPosition(0)
                                    }

                                    validateNextButton()
                                }
                            })
                    } else {
                        // Unselecting only marks that a redraw is needed. The main list is redrawn
                        // when the search box loses focus.
                        searchUnselect = true
                        validateNextButton()
                    }
                }
            })

        binding.searchRecyclerView.setAdapter(searchAdapter)
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        binding.searchRecyclerView.layoutManager = layoutManager

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to the SearchView's default handling; results only
            // follow text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Any non-empty text starts an autocomplete request. Empty text clears the results
                // and brings back the main list.
                if (Utils.isStringNullOrEmpty(newText).not()) onTextChanged(newText)
                else {
                    searchAdapter?.refreshDataSet(arrayListOf())
                    searchTerm = null
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.searchRecyclerView.visibility = View.GONE
                }
                return false
            }
        })

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                SegmentEvents.getInstance(this)
                    .logOnboardingInteraction("onboarding.topics", "topic_search")
            } else {
                // Losing focus resets the whole search state: the query, the term, the empty view
                // and which list is visible.
                binding.searchView.setQuery("", true)
                binding.recyclerView.visibility = View.VISIBLE
                binding.searchRecyclerView.visibility = View.GONE
                binding.emptySearchView.visibility = View.GONE
                searchTerm = null

                if (searchUnselect) {
                    reloadVisibleItems()
                    searchUnselect = false
                }
            }
        }

        // Tapping the search icon clears focus straight away.
        binding.searchView.setOnSearchClickListener {
            binding.searchView.clearFocus()
        }

        // The SearchView's built-in close button is looked up by id. Clicks on it clear the
        // results and the empty view before the query is reset.
        val closeButton = binding.searchView.findViewById<View>(R.id.search_close_btn)
        closeButton?.setOnClickListener {
            searchAdapter?.refreshDataSet(arrayListOf())
            binding.emptySearchView.visibility = View.GONE
            binding.searchView.setQuery("", true)
        }
    }

    /**
     * Rebinds each row from the first to the last visible position so their selected state is
     * redrawn. Rows outside that range keep their old state until they are bound again.
     */
    fun reloadVisibleItems() {
        val firstVisible = layoutManager?.findFirstVisibleItemPosition()
        val lastVisible = layoutManager?.findLastVisibleItemPosition()

        firstVisible?.let {
            lastVisible?.let {
                for (i in firstVisible..lastVisible) {
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * The main list is hidden before the request, so the search list shows even while results
     * load.
     */
    fun onTextChanged(text: String) {
        binding.emptySearchView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.searchRecyclerView.visibility = View.VISIBLE
        searchTerm = text
        // Earlier autocomplete requests are cancelled so an older reply cannot overwrite newer
        // results. Their failures come back through the error branch below.
        ResearcherAPI.cancelAllRequests("autocomplete")
        ResearcherAPI.getAutocomplete(
            text,
            "Topic".lowercase(Locale.ROOT),
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if (success) {
                        // Each term is turned into an unselected topic carrying the term's subject
                        // and research area ids.
                        if (data is AutocompleteDataResponse && data.terms?.size ?: 0 > 0) {
                            val dataList = ArrayList<OnboardingTopic>()
                            data.terms?.forEach { term ->
                                val topic = OnboardingTopic()
                                topic.apply {
                                    this.topic = term.term
                                    this.subject_ids = term.subject_ids
                                    this.research_area_ids = term.research_area_ids
                                }
                                dataList.add(topic)
                            }

                            searchAdapter?.refreshDataSet(dataList)
                        } else {
                            searchAdapter?.refreshDataSet(arrayListOf())

                            // The "no results" view is shown only when the text is more than
                            // whitespace.
                            if (Utils.isStringNullOrEmpty(text.trim()).not()) {
                                binding.emptySearchView.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        runOnUiThread {
                            // Failures whose message mentions "canceled" or "closed" are ignored,
                            // since the cancel step above causes them. Any other failure shows a
                            // retry dialog that repeats the same query.
                            if (message.contains("canceled", true).not() && message.contains(
                                    "closed",
                                    true
                                ).not()
                            ) {
                                Utils.showDialog(
                                    this@OnboardingTopicsActivity,
                                    resources.getString(R.string.no_internet_connection_error),
                                    resources.getString(R.string.retry),
                                    object : DialogListener {
                                        override fun onPositiveButtonClicked() {
                                            onTextChanged(text)
                                        }
                                    }, true)
                            }
                        }
                    }
                }
            })
    }

    /**
     * The loader and overlay are always shown and hidden together.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            binding.loader.visibility = View.VISIBLE
            binding.mainOverlay.visibility = View.VISIBLE
        } else {
            binding.loader.visibility = View.GONE
            binding.mainOverlay.visibility = View.GONE
        }
    }

    /**
     * The button is tinted with the primary color and enabled when any topic is stored as
     * selected. Otherwise it uses the secondary color and is disabled.
     */
    fun validateNextButton() {
        val selectedTopics = TopicsQueries.getSelectedTopics()
        if (selectedTopics.isNullOrEmpty().not()) {
            binding.nextButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
            binding.nextButton.isEnabled = false
        }
    }

    private fun logSegmentEvent() {
        // Reads the selected items of the main list only. Picks still sitting in the search list
        // or in newSearchTopics are not counted.
        val subjects = adapter?.items?.filter { it.selected }

        val segmentTopics = !subjects.isNullOrEmpty()
        // Topic names are made distinct and items without a name are skipped. Both sets stay null
        // when nothing is selected.
        val topicNames: HashSet<String>? = if (segmentTopics) {
            HashSet<String>().apply {
                addAll(ArrayList<String>().apply {
                    subjects?.forEach {
                        add(it.topic ?: return@forEach)
                    }
                }.distinct())
            }
        } else null

        // The subject ids of all selected topics are merged into one set, so an id shared by two
        // topics is sent once.
        val topicSubjectIds: HashSet<Long>? = if (segmentTopics) {
            HashSet<Long>().apply {
                subjects?.forEach {
                    addAll(it.subject_ids ?: return@forEach)
                }
            }
        } else null

        // Two steps are logged: step 6 with the topic names and step 2 with the merged subject
        // ids, both with the same event origin.
        SegmentEvents.getInstance(this)
            .logRegistrationOnboardingStepFinished(6, topicNames, getEventOrigin())
        SegmentEvents.getInstance(this)
            .logRegistrationOnboardingStepFinished(2, topicSubjectIds, getEventOrigin())
    }
}
