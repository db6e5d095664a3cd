/*
 * Drives a journals screen that either lists journals grouped in buckets for the user's subjects
 * or, when no subject ids are known, offers a search box and a grid of research areas to browse.
 * The host calls loadData after the view exists. loadData sets up the lists and runs loadContent,
 * which fetches the user, resolves subjectIds and lets toggleLogic pick the mode. Follow and
 * unfollow changes, whether made here or returned from child activities through onActivityResult,
 * are pushed into the bound rows by updateSelectedPublications. Scroll-idle checks and search
 * results send analytics view events, while a shared loader, overlay and retry layout reflect
 * request state.
 */
package io.raltanor.stackademia.ui.fragments.publications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreasDataModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.models.search.SearchListModel
import io.raltanor.stackademia.data.models.user.UserModel
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.FragmentPublicationsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsQueryRequest
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchAllActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchSubjectsActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSubjectsActivity
import io.raltanor.stackademia.ui.adapter.onboarding.PublicationsAdapter
import io.raltanor.stackademia.ui.adapter.publications.PublicationsSearchAdapter
import io.raltanor.stackademia.ui.adapter.publications.ResearchAreasAdapter
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.listeners.publications.PublicationListener
import io.raltanor.stackademia.ui.listeners.publications.SearchListener
import io.raltanor.stackademia.ui.viewholder.onboarding.PublicationsViewHolder
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter and search callbacks itself, so the adapters built here receive this
 * instance and route clicks back to the methods below.
 */
class PublicationsFragment : Fragment(), OnboardingListener, PublicationListener, ResearchAreasOrSubjectsListener, SearchListener {

    /**
     * Set in onCreateView and read by nearly every method, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: FragmentPublicationsBinding
    /**
     * Request code for the subjects list opened by onFindMoreClicked; its result carries JSON
     * lists of followed and unfollowed ids.
     */
    private val ACTIVITY_RESULT = 100
    /**
     * Request code for the journal profile opened by onPublicationClicked; its result carries a
     * FOLLOW flag and a publication_id.
     */
    private val PROFILE_ACTIVITY_RESULT = 200
    /**
     * Decides the mode: null or empty leads to the search and browse layout, otherwise journals
     * are requested for these ids. Set in loadContent and forwarded as JSON by onFindMoreClicked.
     */
    var subjectIds: List<Long>? = null
    private val PUBLICATIONS_TAG = "Publications Tag"
    /**
     * Cache for the research area grid, refilled by setupResearchAreas and reused when a reload
     * passes updateRas false while it has entries.
     */
    var researchAreas = ArrayList<ResearchAreaModel>()

    /**
     * Page size sent with the journals request and also the most journals taken from each bucket.
     */
    val limit = 10

    private var researchAreasAdapter: ResearchAreasAdapter? = null
    private var adapter: PublicationsAdapter? = null

    /**
     * Same object as this, passed to PublicationsAdapter for its listener arguments.
     */
    val listener = this
    /**
     * Replaced as a whole, not merged, each time the subjects screen returns its lists.
     */
    var followedPublications = ArrayList<Long>()
    var unfollowedPublications = ArrayList<Long>()

    /**
     * Backing list handed to the search adapter each time the search layout is set up.
     */
    private val searchItems: ArrayList<Any> = ArrayList()
    private var searchAdapter: PublicationsSearchAdapter? = null

    /**
     * Positions visible at the previous scroll-idle check, so logSegmentEvent logs only positions
     * that newly appeared.
     */
    private var previousListItems: MutableSet<Int> = mutableSetOf()
    private var currentListItems: MutableSet<Int> = mutableSetOf()

    /**
     * True from loadData until loadContent's first callback; updateJournals does nothing while it
     * is set.
     */
    private var initialLoad = true

    /**
     * Page name sent with every analytics event from this screen.
     */
    private val eventPage = "top_journals"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_publications, container, false)

        SimpleLogger.logDebug("Halvard", "Journals Tab - create view")

        // Hidden until toggleLogic chooses a mode and shows its own version of the search area.
        binding.searchLayout.visibility = View.GONE
        setupEmptyListMessage()
        Utils.applyFont(binding.root)
        return binding.root
    }

    /**
     * Must be called after onCreateView. Sets up both recycler views, the tap handlers and the
     * scroll listener, then starts loadContent with the overlay shown and the research areas
     * refreshed.
     */
    fun loadData() {
        // Marks a fresh load so updateJournals ignores calls until the user request answers.
        initialLoad = true

        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager

        // The research area grid gets separators in both directions; each uses its custom drawable
        // when that resolves and the default divider otherwise.
        val mDividerItemDecorationHorizontal = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        val mDividerItemDecorationVertical = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawableHorizontal = ContextCompat.getDrawable(requireContext(), R.drawable.research_areas_separator_horizontal)
        val drawableVertical = ContextCompat.getDrawable(requireContext(), R.drawable.research_areas_separator_vertical)

        drawableHorizontal?.let { mDividerItemDecorationHorizontal.setDrawable(it) }
        drawableVertical?.let { mDividerItemDecorationVertical.setDrawable(it)}

        binding.raRecyclerView.addItemDecoration(mDividerItemDecorationHorizontal)
        binding.raRecyclerView.addItemDecoration(mDividerItemDecorationVertical)

        // Research areas are laid out in two columns.
        val mLayoutManagerRA = GridLayoutManager(requireContext(), 2)
        binding.raRecyclerView.layoutManager = mLayoutManagerRA

        // Tapping any of these areas hides the retry layout. setupSearch later replaces this root
        // listener with one that clears search focus instead.
        binding.root.setOnClickListener {
            binding.retryLayout.visibility = View.GONE
        }

        binding.layoutNoPapers.setOnClickListener {
            binding.retryLayout.visibility = View.GONE
        }

        binding.publicationsContainer.setOnClickListener {
            binding.retryLayout.visibility = View.GONE
        }

        binding.mainOverlay.setOnClickListener {
            binding.retryLayout.visibility = View.GONE
        }

        binding.retryLayout.setOnClickListener {
            binding.retryLayout.visibility = View.GONE
        }

        // Any scroll state change hides the retry layout; when scrolling stops, logSegmentEvent
        // records journals that have come into view.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                binding.retryLayout.visibility = View.GONE
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        SimpleLogger.logDebug(PUBLICATIONS_TAG, "Dragging")
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug(PUBLICATIONS_TAG, "Settling")
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        logSegmentEvent()
                        SimpleLogger.logDebug(PUBLICATIONS_TAG, "Idle")
                    }
                }
            }
        })

        loadContent()
    }

    /**
     * Only results that carry extras are handled. From the subjects screen, each JSON id list
     * present replaces its field, and both lists are then applied, so a list missing from this
     * result is applied again with its earlier contents. From the profile screen, the single
     * publication is set to the returned FOLLOW state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let {
            if (requestCode == ACTIVITY_RESULT) {
                val gson = Gson()

                if (data.hasExtra("FOLLOWED_PUBLICATIONS")) {
                    // The TypeToken keeps the generic type so Gson builds an ArrayList of Long.
                    val listZonesType = object : TypeToken<ArrayList<Long>?>() {}.type
                    followedPublications = gson.fromJson(data.getStringExtra("FOLLOWED_PUBLICATIONS"), listZonesType)
                }
                if (data.hasExtra("UNFOLLOWED_PUBLICATIONS")) {
                    val listZonesType = object : TypeToken<ArrayList<Long>?>() {}.type
                    unfollowedPublications = gson.fromJson(data.getStringExtra("UNFOLLOWED_PUBLICATIONS"), listZonesType)
                }
                updateSelectedPublications(true, followedPublications)
                updateSelectedPublications(false, unfollowedPublications)
            } else if (requestCode == PROFILE_ACTIVITY_RESULT && data.hasExtra("FOLLOW")) {
                val follow = it.getBoolean("FOLLOW")
                val publicationId = data.getLongExtra("publication_id", 0)

                updateSelectedPublications(follow, arrayListOf(publicationId))
            }
        }
    }

    /**
     * Sets the text of the empty state that setupResearchAreas shows when no research areas load.
     */
    private fun setupEmptyListMessage() {
        val emptyTextView = binding.layoutNoPapers.findViewById<TextView>(R.id.no_papers_text_field)
        val noPublicationsFollowing = resources.getString(R.string.there_are_no_publications_to_follow)
        emptyTextView.text = noPublicationsFollowing
    }

    /**
     * Fetches the user and resolves subjectIds, preferring engagement subjects and falling back to
     * the locally stored audience user; if neither has ids, subjectIds keeps its previous value.
     * On success toggleLogic continues and handles the loader; on failure the retry layout
     * appears. Either way initialLoad ends, which enables updateJournals.
     */
    private fun loadContent(showLayoutOverlay: Boolean = true, updateRas: Boolean = true) {
        showProgressDialog(showLayoutOverlay)
        ResearcherAPI.getUser(null, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success) {
                    if (data is UserModel) {
                        if (!data.engagements?.subjects.isNullOrEmpty()) {
                            // mapNotNull drops subjects without an id; if every subject lacks one,
                            // the list is empty and toggleLogic picks the search layout.
                            subjectIds = data.engagements?.subjects?.mapNotNull {
                                it.subject_id
                            }
                        } else {
                            val audienceUser = GeneralQueries.getAudienceUser()
                            audienceUser?.subject_ids?.let { subjectIds ->
                                if (subjectIds.isNotEmpty()) {
                                    this@PublicationsFragment.subjectIds = subjectIds.map {
                                        it.toLong()
                                    }
                                }
                            }
                        }
                        toggleLogic(updateRas)
                    } else {
                        // A success whose data is not a UserModel relies only on the audience
                        // user.
                        val audienceUser = GeneralQueries.getAudienceUser()
                        audienceUser?.subject_ids?.let { subjectIds ->
                            if (subjectIds.isNotEmpty()) {
                                this@PublicationsFragment.subjectIds = subjectIds.map {
                                    it.toLong()
                                }
                            }
                        }
                        toggleLogic(updateRas)
                    }
                } else {
                    showUserMessage(context, binding.root)
                    dismissProgressDialog()
                }
                initialLoad = false
            }
        })

    }

    /**
     * Chooses the mode from subjectIds. With ids it requests up to limit journals in buckets for
     * those subjects. For each non-empty bucket it adds a ContentTypeModel header and the bucket's
     * journal list to the adapter items. A failed call, data of another type, or a null or empty
     * bucket list falls through to the retry layout.
     */
    private fun toggleLogic(updateRas: Boolean) {
        if (subjectIds.isNullOrEmpty()) {
            setupSearchLayout(updateRas)
        } else {
            val request = PublicationsBucketsQueryRequest(subjectIds, null, false)
            ResearcherAPI.getJournals(null, null, null, null, limit, true, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if (success && data is PublicationsModel) {
                        data.data.buckets?.let { buckets ->
                            if (buckets.isNotEmpty()) {
                                val itemsToAdapter = ArrayList<Any>()
                                // Empty buckets are dropped before counting; if none are left,
                                // there is nothing to list for these subjects and the screen falls
                                // back to search and browse.
                                val filteredBuckets = buckets.filter {
                                    it.journals.size > 0
                                }
                                if (filteredBuckets.isEmpty()) {
                                    setupSearchLayout(updateRas)
                                    dismissProgressDialog()
                                    return
                                } else if (filteredBuckets.size == 1 && filteredBuckets[0].journals.isNotEmpty()) {
                                    setupPublicationsLayout()

                                    filteredBuckets[0].apply {
                                        itemsToAdapter.add(ContentTypeModel(content_type_name ?: "", content_type ?: ""))
                                        itemsToAdapter.add(
                                                ContentUtils.getItemsWithPromotedContent(
                                                    journals.take(limit),
                                                    null,
                                                    this.research_area_id,
                                                    limit
                                                )
                                        )
                                    }

                                    context?.let {
                                        adapter = PublicationsAdapter(false, itemsToAdapter, it, eventPage, listener, listener, null, null, true)
                                        binding.recyclerView.adapter = adapter
                                    }

                                    logSegmentEvent()
                                    dismissProgressDialog()
                                    return
                                } else {
                                    // With two or more non-empty buckets, each adds a header, its
                                    // list and an integer 4 item. Example: buckets holding 3, 0
                                    // and 5 journals give six items, three each from the first and
                                    // third.
                                    setupPublicationsLayout()

                                    buckets.forEach { bucket ->
                                        if (bucket.journals.isNotEmpty()) {
                                            itemsToAdapter.add(
                                                    ContentTypeModel(bucket.content_type_name
                                                            ?: "", bucket.content_type ?: ""))
                                            itemsToAdapter.add(ContentUtils.getItemsWithPromotedContent(bucket.journals.take(limit),
                                                    null, null, limit))
                                            itemsToAdapter.add(4)
                                        }
                                    }

                                    // If the fragment is detached when the response arrives, no
                                    // adapter is built, but the loader is still dismissed.
                                    context?.let {
                                        adapter = PublicationsAdapter(false, itemsToAdapter, it, eventPage, listener, listener)
                                        binding.recyclerView.adapter = adapter
                                        logSegmentEvent()
                                        dismissProgressDialog()
                                        return
                                    }
                                    dismissProgressDialog()
                                    return
                                }
                            }
                        }
                    }
                    // Reached by every case above that did not return.
                    showUserMessage(context, binding.root)
                    dismissProgressDialog()
                }
            }, null, false, null, request)
        }
    }

    /**
     * Journals mode: a tappable search bar that opens the full search screen takes the place of
     * the inline SearchView, and the journal list takes the place of the research area grid.
     */
    private fun setupPublicationsLayout() {
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchTextView.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        binding.browseByRa.visibility = View.GONE
        binding.searchLayout.setOnClickListener {
            SegmentEvents.getInstance(requireContext()).logJournalSearch(eventPage)
            binding.retryLayout.visibility = View.GONE
            startActivity(Intent(context, PublicationsSearchAllActivity::class.java))
        }
        binding.retryLayout.visibility = View.GONE
        binding.raRecyclerView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Search and browse mode: shows the inline SearchView and the research area grid and binds a
     * new search adapter over searchItems. The loader is dismissed inside setupResearchAreas.
     */
    private fun setupSearchLayout(updateRas: Boolean) {
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchTextView.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        binding.browseByRa.visibility = View.VISIBLE

        setupResearchAreas(updateRas)

        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchAdapter = PublicationsSearchAdapter(searchItems, this)
        binding.searchRecyclerView.adapter = searchAdapter

        setupSearch()
    }

    private fun setupSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Any edit hides both lists and the browse heading. Queries of two or more characters
            // search, so "a" only clears results while "ab" sends a request. Returning false
            // leaves the default handling to SearchView.
            override fun onQueryTextChange(newText: String): Boolean {
                binding.raRecyclerView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.browseByRa.visibility = View.GONE
                if (newText.length > 1) {
                    binding.emptySearchView.visibility = View.GONE
                    onTextChanged(newText)
                } else {
                    searchAdapter?.addAll(ArrayList())
                }
                return false
            }
        })


        // Replaces the root listener set in loadData: tapping outside drops search focus, which
        // the focus listener below turns into a reset to the browse grid.
        binding.root.setOnClickListener {
            binding.searchView.clearFocus()
        }

        // Gaining focus logs a search event and shows results in place of the grid. Losing focus
        // clears the query and results and brings the grid back.
        binding.searchView.setOnQueryTextFocusChangeListener { _, isFocused ->
            if (isFocused) {
                context?.let {
                    SegmentEvents.getInstance(it).logJournalSearch(eventPage)
                }
                binding.searchRecyclerView.visibility = View.VISIBLE
                binding.browseByRa.visibility = View.GONE
                binding.raRecyclerView.visibility = View.GONE
                binding.emptySearchView.visibility = View.GONE
            } else {
                binding.searchView.queryHint = resources.getString(R.string.search_all_content)
                binding.searchView.setQuery("", false)
                searchAdapter?.addAll(ArrayList())
                binding.emptySearchView.visibility = View.GONE
                binding.searchRecyclerView.visibility = View.GONE
                binding.browseByRa.visibility = View.VISIBLE
                binding.raRecyclerView.visibility = View.VISIBLE
            }
        }
        binding.searchView.setOnSearchClickListener {
            binding.searchView.clearFocus()
        }
    }

    /**
     * Clears the shown results and cancels pending requests tagged search before asking for up to
     * 5 matches. Results form one flat list: a publications heading, the journals, an integer 6
     * item, then a subjects heading and the subjects. Each journal shown is logged as viewed
     * together with the query.
     */
    fun onTextChanged(text: String) {
        searchAdapter?.addAll(ArrayList())
        binding.emptySearchView.visibility = View.GONE
        ResearcherAPI.cancelAllRequests("search")
        ResearcherAPI.search(text, 5, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success && data is SearchListModel) {
                    val itemsToAdapter = ArrayList<Any>()
                    data.apply {
                        // No journals and no subjects: the empty view is shown and the list stays
                        // cleared.
                        if (this.journals.isNullOrEmpty() && this.subjects.isNullOrEmpty()) {
                            binding.emptySearchView.visibility = View.VISIBLE
                            return
                        } else {
                            binding.emptySearchView.visibility = View.GONE
                        }
                        this.journals?.let {
                            if (it.isNotEmpty()) {
                                itemsToAdapter.add(resources.getString(R.string.in_publications))
                                it.forEach { journal ->
                                    journal.type = 1
                                    itemsToAdapter.add(journal)
                                    context?.let { context ->
                                        SegmentEvents.getInstance(context).logJournalView(
                                            eventPage, journal.id, text, null, null, "view", null, null
                                        )
                                    }
                                }
                                itemsToAdapter.add(6)
                            }
                        }

                        this.subjects?.let {
                            if (it.isNotEmpty()) {
                                itemsToAdapter.add(resources.getString(R.string.in_subjects))
                                it.forEach { subject ->
                                    subject.type = 2
                                    itemsToAdapter.add(subject)
                                }
                            }
                        }
                        searchAdapter?.addAll(itemsToAdapter)
                    }
                } else {
                    // Failures whose message contains canceled or socket closed, in any case,
                    // leave the list alone. Every other failure clears the list and shows the
                    // empty view.
                    if (!message.contains("canceled", true) && !message.contains("socket closed", true)) {
                        searchAdapter?.addAll(arrayListOf())
                        binding.emptySearchView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Fetches research areas when updateRas is true or the cache is empty; otherwise the current
     * grid and adapter stay as they are. A failed or empty response shows the no-papers layout.
     * The loader is dismissed on every path.
     */
    private fun setupResearchAreas(updateRas: Boolean) {
        if (updateRas || researchAreas.size == 0) {
            binding.raRecyclerView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            ResearcherAPI.getResearchAreas(object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if (success && data is ResearchAreasDataModel && !data.research_areas.isNullOrEmpty()) {
                        binding.layoutNoPapers.visibility = View.GONE
                        // Cleared before the refill so repeated loads do not duplicate areas.
                        researchAreas.clear()
                        researchAreas.addAll(data.research_areas!!)

                        showResearchAreasList()
                    } else {
                        binding.layoutNoPapers.visibility = View.VISIBLE
                    }
                    dismissProgressDialog()
                }
            })
        } else {
            binding.layoutNoPapers.visibility = View.GONE
            dismissProgressDialog()
        }
    }

    /**
     * Drops search focus and results, then binds a new adapter over the cached areas.
     */
    private fun showResearchAreasList() {
        binding.searchView.clearFocus()
        searchAdapter?.addAll(ArrayList())
        binding.searchRecyclerView.visibility = View.GONE
        researchAreasAdapter = ResearchAreasAdapter(researchAreas, this)
        binding.raRecyclerView.adapter = researchAreasAdapter
    }

    /**
     * Opens the subjects screen for the tapped area, passing the area as JSON. The click is logged
     * only when the area has an id.
     */
    override fun onResearchAreaClicked(researchArea: ResearchAreaModel) {
        researchArea.id?.let {
            SegmentEvents.getInstance(requireContext()).logJournalResearchAreaClick(it)
        }

        val intent = Intent(requireContext(), PublicationsSearchSubjectsActivity::class.java)
        intent.putExtra("research_areas", Gson().toJson(researchArea))

        startActivity(intent)
    }

    /**
     * Quiet refresh for the host: no overlay, and no research area fetch while the cache has
     * entries. Ignored until the first load has finished.
     */
    fun updateJournals() {
        if (!initialLoad) {
            binding.retryLayout.visibility = View.GONE
            loadContent(showLayoutOverlay = false, updateRas = false)
        }
    }

    /**
     * Shows the retry layout; its button reruns loadContent with the overlay and a research area
     * refresh.
     */
    fun showUserMessage(context: Context?, rootView: View?, userMessage: String? = null) {
        binding.retryLayout.visibility = View.VISIBLE
        binding.retry.setOnClickListener {
            loadContent()
            binding.retryLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the subjects list for one content type with the current subject ids as JSON. Follow
     * changes made there come back to onActivityResult under ACTIVITY_RESULT.
     */
    override fun onFindMoreClicked(position: Int, raOrSubjectId: Long?, contentTypeString: String?, subjectName: String?, contentTypeName: String?) {
        val intent = Intent(context, PublicationsSubjectsActivity::class.java)
        contentTypeString?.let {
            intent.putExtra("CONTENT_TYPE", contentTypeString)
        }
        subjectIds?.let {
            intent.putExtra("SUBJECT_IDS", Gson().toJson(subjectIds))
        }
        contentTypeName?.let {
            intent.putExtra("CONTENT_TYPE_NAME", it)
        }
        startActivityForResult(intent, ACTIVITY_RESULT)
    }

    /**
     * Logs the action, then follows or unfollows on the server. Only on success are the journals
     * update preference set and the rows changed; the loader is hidden either way.
     */
    override fun onFollowButtonClicked(follow: Boolean, publicationId: Long) {
        val action = if (follow) "follow" else "unfollow"
        context?.let {
            SegmentEvents.getInstance(it).logJournalView(
                eventPage, publicationId, null, null, null, action
            )
        }
        showProgressDialog()
        ResearcherAPI.subscribeToJournal(publicationId, null, follow) { success, _ ->
            if (success) {
                UserPrefs.getInstance().setJournalsUpdate(true)
                updateSelectedPublications(follow, arrayListOf(publicationId))
            }
            dismissProgressDialog()
        }
    }

    /**
     * For each listed id, sets subscribed to the current Unix time in seconds when following, or
     * to null otherwise. Top-level PublicationModel items change in the outer adapter. Journals
     * inside list rows change in the nested adapter of that row's view holder, which exists only
     * for rows currently laid out.
     */
    private fun updateSelectedPublications(isFollowing: Boolean, publicationsIds: ArrayList<Long>) {
        val timestamp = System.currentTimeMillis() / 1000

        adapter?.items?.asSequence()?.forEachIndexed { adapterIndex, item ->
            if (item is List<*> && item.size > 0 && item[0] is PublicationModel) {
                item.forEachIndexed { index, journal ->
                    if (journal is PublicationModel && publicationsIds.contains(journal.id)) {
                        (binding.recyclerView.findViewHolderForAdapterPosition(adapterIndex) as? PublicationsViewHolder)?.let { holder ->
                            holder.adapter?.let { adapter ->
                                if (adapter.getItemCount() > index) {
                                    adapter.items[index] = journal.apply {
                                        this.subscribed = if (isFollowing) timestamp else null
                                    }
                                    holder.adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            } else if (item is PublicationModel && publicationsIds.contains(item.id)) {
                adapter?.apply {
                    if (adapter!!.getItemCount() > adapterIndex) {
                        item.apply {
                            this.subscribed = if (isFollowing) timestamp else null
                        }
                        this.notifyItemChanged(adapterIndex)
                    }
                }
            }
        }
    }

    /**
     * Started for a result, so a follow change made on the profile returns under
     * PROFILE_ACTIVITY_RESULT.
     */
    override fun onPublicationClicked(publicationId: Long) {
        context?.let {
            SegmentEvents.getInstance(it).logJournalView(
                eventPage, publicationId, null, null, null, "select"
            )
        }
        val intent = Intent(context, JournalProfileActivity::class.java)
        intent.putExtra("publication_id", publicationId)
        startActivityForResult(intent, PROFILE_ACTIVITY_RESULT)
    }

    override fun onViewClicked() {
        binding.retryLayout.visibility = View.GONE
    }

    /**
     * Creates the fragment with no arguments; all data is fetched once loadData runs.
     */
    companion object {
        @JvmStatic
        fun getInstance(): PublicationsFragment {
            val fragment = PublicationsFragment()
            return fragment
        }
    }

    /**
     * The overlay is optional so quiet refreshes leave the content usable; the loader is always
     * shown.
     */
    private fun showProgressDialog(showLayoutOverlay: Boolean = true) {
        if (showLayoutOverlay){
            binding.mainOverlay.visibility = View.VISIBLE
        }
        binding.loader.visibility = View.VISIBLE
    }

    /**
     * Skips the change when the fragment has no activity, or when the activity is finishing or
     * destroyed, so responses that come back after the screen is gone do not touch the views.
     */
    private fun dismissProgressDialog() {
        activity?.let {
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                binding.loader.visibility = View.GONE
                binding.mainOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * Opens full search results for the text currently in the SearchView.
     */
    override fun showMoreClicked() {
        val intent = Intent(requireContext(), PublicationsSearchActivity::class.java)
        intent.putExtra("SEARCH_TERM", binding.searchView.query.toString())
        startActivity(intent)
    }

    /**
     * A blank or whitespace-only query is logged as null. Unlike onPublicationClicked, the profile
     * opens without a request code, so follow changes made there do not come back here.
     */
    override fun onSearchedPublicationClicked(id: Long) {
        val searchTerm = if(binding.searchView.query.toString().trim().isNotEmpty()) binding.searchView.query.toString() else null
        context?.let {
            SegmentEvents.getInstance(it).logJournalView(
                    eventPage, id, searchTerm, null, null, "select", null, null
            )
        }

        val intent = Intent(requireContext(), JournalProfileActivity::class.java)
        intent.putExtra("publication_id", id)
        startActivity(intent)
    }

    /**
     * Passes the subject as JSON; a null name is sent as an empty string.
     */
    override fun onSubjectClicked(id: Long, name: String?) {
        val intent = Intent(requireContext(), PublicationsSearchActivity::class.java)
        intent.putExtra("subject", Gson().toJson(SubjectModel(id, name ?: "")))
        startActivity(intent)
    }

    /**
     * Logs a view event for each Journal inside list rows that came on screen since the last call.
     * Example: with {0, 1, 2} visible before and 1 to 4 now, positions 3 and 4 are logged and {1,
     * 2, 3, 4} is kept for the next call. Does nothing without an adapter.
     */
    private fun logSegmentEvent() {
        if (adapter == null) {
            return
        }

        if (binding.recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

            var min = layoutManager.findFirstVisibleItemPosition()
            val max = layoutManager.findLastVisibleItemPosition()

            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so there is
            // nothing to log.
            if (min < 0) {
                return
            }
            currentListItems = mutableSetOf()

            while (min <= max) {
                currentListItems.add(min)
                min++
            }

            // create new set
            val visibleItems = currentListItems.toMutableSet()

            // remove old items from new set
            currentListItems.removeAll(previousListItems)

            // copy visible items - set for next iteration
            previousListItems = visibleItems

            for (position in currentListItems) {
                // Positions with no item are skipped.
                adapter?.getItem(position) ?: continue

                if (adapter!!.getItem(position) is List<*>) {
                    val list = adapter!!.getItem(position) as List<*>
                    list.forEach {
                        if (it is Journal) {

                            // Adds campaign details when the item at this position is promoted
                            // content.
                            val eventOrigin = getEventOrigin(position)

                            context?.let { moContext ->
                                SegmentEvents.getInstance(moContext).logJournalView(eventPage, it.id, null, null, null, "view", eventOrigin, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a JSON object holding content_id, plus content_type when it is set, for a
     * GuidanceContent item at the given position. Returns null for a null or out-of-range
     * position, a missing adapter or any other kind of item. On a JSONException the error is sent
     * to Crashlytics and the partly filled object is still returned, because it is stored before
     * the first put.
     */
    private fun getEventOrigin(position: Int?): JSONObject? {
        var jsonCampContent: JSONObject? = null
        position?.let {

            adapter?.let { moAdapter ->

                if (it < moAdapter.getItemCount() && moAdapter.getItem(it) is GuidanceContent) {
                    try {
                        val content = moAdapter.getItem(it) as GuidanceContent
                        val json = JSONObject()
                        jsonCampContent = json
                        json.put("content_id", content.campaign_id)
                        if (content.type != null) {
                            json.put("content_type", content.type)
                        }
                    } catch (ex: JSONException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        }
        return jsonCampContent
    }
}
