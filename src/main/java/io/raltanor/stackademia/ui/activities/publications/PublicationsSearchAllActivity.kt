/*
 * Shows a two-column grid of research areas fetched from ResearcherAPI, plus a search box that,
 * while it has focus, replaces the grid with a live list of matching journals and subjects.
 * setupUI loads the areas behind a loader overlay. setupSearch wires the SearchView so that typed
 * text goes to onTextChanged, which builds a mixed list of header strings, models and an Int
 * marker for PublicationsSearchAdapter. The search box's focus state decides which list is
 * visible, and losing focus resets the query and results. Clicks come back through the listener
 * callbacks and open other activities, passing either an id, the query text or a Gson-serialized
 * model.
 */
package io.raltanor.stackademia.ui.activities.publications

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreasDataModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.models.search.SearchListModel
import io.raltanor.stackademia.databinding.ActivityPublicationsSearchAllBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.publications.PublicationsSearchAdapter
import io.raltanor.stackademia.ui.adapter.publications.ResearchAreasAdapter
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.publications.SearchListener
import io.raltanor.stackademia.util.Utils

class PublicationsSearchAllActivity : BaseActivity(), ResearchAreasOrSubjectsListener,
    SearchListener {

    var contentType: String? = null
    /**
     * Filled in place by setupUI's callback. The same list object is then given to
     * ResearchAreasAdapter.
     */
    var researchAreas = arrayListOf<ResearchAreaModel>()
    /**
     * Holds Any because search results mix header strings, journal and subject models and the Int
     * marker. This list only seeds the adapter, and later contents arrive through the adapter's
     * addAll.
     */
    private val searchItems = ArrayList<Any>()
    private lateinit var binding: ActivityPublicationsSearchAllBinding
    private var adapter: ResearchAreasAdapter? = null
    private var searchAdapter: PublicationsSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_publications_search_all
        )

        // Only starts the research-area request and shows the overlay here. The grid's layout
        // manager and adapter are installed later, by the request's callback.
        setupUI()


        val dividerItemDecorationHorizontal =
            DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        val dividerItemDecorationVertical =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerHorizontalDrawable =
            ContextCompat.getDrawable(this, R.drawable.research_areas_separator_horizontal)
        val dividerVerticalDrawable =
            ContextCompat.getDrawable(this, R.drawable.research_areas_separator_vertical)
        // If getDrawable returns null, the decoration keeps its default divider drawable.
        dividerHorizontalDrawable?.let {
            dividerItemDecorationHorizontal.setDrawable(it)
        }
        dividerVerticalDrawable?.let {
            dividerItemDecorationVertical.setDrawable(it)
        }

        binding.recyclerView.addItemDecoration(dividerItemDecorationHorizontal)
        binding.recyclerView.addItemDecoration(dividerItemDecorationVertical)

        // The title is blanked so that the toolbar shows no label, and the up arrow is routed to
        // onBackPressed.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        setupEmptyListMessage()

        // The search results use their own vertical RecyclerView. The focus listener toggles
        // between it and the grid by changing visibility.
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)
        searchAdapter?.setHasStableIds(true)
        searchAdapter = PublicationsSearchAdapter(searchItems, this)
        binding.searchRecyclerView.adapter = searchAdapter

        setupSearch()

        Utils.applyFont(binding.root)
    }



    private fun setupSearch() {

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String): Boolean {
                binding.emptySearchView.visibility = View.GONE
                // Text of one character or less clears the results instead of searching: "a"
                // clears the list, while "ab" calls onTextChanged. Returning false leaves the
                // SearchView's default handling in place.
                if (newText.length > 1) {
                    onTextChanged(newText)
                } else {
                    searchAdapter?.addAll(arrayListOf())
                }
                return false
            }
        })

        // Tapping the background or the toolbar removes focus, which runs the reset branch of the
        // focus listener below.
        binding.root.setOnClickListener {
            binding.searchView.clearFocus()
        }
        binding.toolbar.setOnClickListener {
            binding.searchView.clearFocus()
        }

        // Gaining focus logs a search event and swaps the grid and its heading for the search
        // list. Losing focus restores the hint and empties the query, which also fires
        // onQueryTextChange with "" and so clears the results a second time. It then brings the
        // grid back.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                SegmentEvents.getInstance(this).logJournalSearch("all.journals.research.areas")
                binding.searchRecyclerView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.browseByRa.visibility = View.GONE
            } else {
                binding.searchView.queryHint = resources.getString(R.string.search_all_content)
                binding.searchView.setQuery("", false)
                searchAdapter?.addAll(arrayListOf())
                binding.emptySearchView.visibility = View.GONE
                binding.searchRecyclerView.visibility = View.GONE
                binding.browseByRa.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        binding.searchView.setOnSearchClickListener {
            binding.searchView.clearFocus()
        }
    }

    /**
     * Results and the empty view are cleared before the request, so the previous query's rows
     * never sit beside a new query. Requests tagged "search" are cancelled first.
     */
    fun onTextChanged(text: String) {
        searchAdapter?.addAll(arrayListOf())
        binding.emptySearchView.visibility = View.GONE

        ResearcherAPI.cancelAllRequests("search")

        ResearcherAPI.search(text, 5, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {

                if (success) {
                    data?.let {
                        if (it is SearchListModel) {
                            val searchListModel = it
                            val searchList = arrayListOf<Any>()
                            // When both journals and subjects are null or empty, only the empty
                            // view is shown and the method returns without calling addAll. The
                            // list that was already cleared stays empty.
                            if (!searchListModel.journals.isNullOrEmpty() || !searchListModel.subjects.isNullOrEmpty()) {
                                binding.emptySearchView.visibility = View.GONE
                            } else {
                                binding.emptySearchView.visibility = View.VISIBLE
                                return
                            }

                            // Example: 2 journals and 1 subject build [publications header, j1,
                            // j2, 6, subjects header, s1]. Each journal added also logs a "view"
                            // event together with the query text.
                            if (!searchListModel.journals.isNullOrEmpty()) {
                                searchList.add(resources.getString(R.string.in_publications))
                                searchListModel.journals.forEach { journal ->
                                    // 1 marks a journal row in the search adapter
                                    journal.type = 1
                                    searchList.add(journal)
                                    SegmentEvents.getInstance(this@PublicationsSearchAllActivity)
                                        .logJournalView(
                                            "journal_search", journal.id, text, null, null, "view", null, null)
                                }
                                // 6 marks the "see more" row in the search adapter
                                searchList.add(6)
                            }

                            if (!searchListModel.subjects.isNullOrEmpty()) {
                                searchList.add(resources.getString(R.string.in_subjects))
                                searchListModel.subjects.forEach { subject ->
                                    // 2 marks a subject row in the search adapter
                                    subject.type = 2
                                    searchList.add(subject)
                                }
                            }
                            searchAdapter?.addAll(searchList)
                        }
                    }
                } else {
                    // Failures whose message contains "canceled" or "socket closed", in any case,
                    // leave the results and the empty view untouched. Every other failure clears
                    // the list and shows the empty view.
                    if (!message.contains("canceled", ignoreCase = true) && !message.contains(
                            "socket closed",
                            ignoreCase = true
                        )
                    ) {
                        searchAdapter?.addAll(arrayListOf())
                        binding.emptySearchView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Only a success whose data is a ResearchAreasDataModel with a non-empty list replaces the
     * areas and builds the grid, and the early return keeps that path from reaching the error
     * view. Every other outcome (failure, null data, another type or an empty list) falls through
     * and shows layoutNoPapers. The overlay is dismissed on both paths.
     */
    private fun setupUI() {
        showProgressDialog()
        ResearcherAPI.getResearchAreas(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success) {
                    data?.let {
                        if (it is ResearchAreasDataModel) {
                            val researchAreasModel = it
                            if (!researchAreasModel.research_areas.isNullOrEmpty()) {
                                binding.layoutNoPapers.visibility = View.GONE
                                researchAreas.clear()
                                researchAreas.addAll(researchAreasModel.research_areas)
                                showResearchAreasList()
                                dismissProgressDialog()
                                return
                            }
                        }
                    }
                }

                binding.layoutNoPapers.visibility = View.VISIBLE
                dismissProgressDialog()
            }
        })
    }

    /**
     * The grid has two columns. It gets its own horizontal divider on top of the two decorations
     * added in onCreate.
     */
    private fun showResearchAreasList() {
        val layoutManager = GridLayoutManager(this, 2)

        val dividerItemDecorationHorizontal =
            DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        val dividerHorizontalDrawable =
            ContextCompat.getDrawable(this, R.drawable.recycler_view_separator)
        dividerHorizontalDrawable?.let {
            dividerItemDecorationHorizontal.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecorationHorizontal)

        binding.recyclerView.layoutManager = layoutManager
        adapter = ResearchAreasAdapter(this.researchAreas, this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResearchAreaClicked(researchArea: ResearchAreaModel) {

        // The click is logged only when the area has a non-null id. The area itself is always
        // passed on as JSON under "research_areas".
        researchArea.id?.let { SegmentEvents.getInstance(this).logJournalResearchAreaClick(researchAreaID = it.toLong()) }

        val intent = Intent(applicationContext, PublicationsSearchSubjectsActivity::class.java)
        intent.putExtra("research_areas", Gson().toJson(researchArea))
        startActivity(intent)
    }

    /**
     * Sets the error text in advance, so it is already in place if setupUI later reveals
     * layoutNoPapers.
     */
    private fun setupEmptyListMessage() {
        val noPapersMessage = binding.layoutNoPapers.findViewById(
            R.id.no_papers_text_field
        ) as TextView
        noPapersMessage.text = resources.getString(
            R.string.unable_to_get_research_areas
        )
    }

    //ProgressDialog
    private fun showProgressDialog() {
        binding.mainOverlay.visibility = View.VISIBLE
        binding.loader.visibility = View.VISIBLE
    }

    private fun dismissProgressDialog() {
        // The request's callback can arrive after the activity is finishing or destroyed. In that
        // case the views are left alone.
        if (!isDestroyed && !isFinishing) {
            binding.loader.visibility = View.GONE
            binding.mainOverlay.visibility = View.GONE
        }
    }

    override fun showMoreClicked() {
        val intent = Intent(applicationContext, PublicationsSearchActivity::class.java)
        // Passes the current query text unchanged under "SEARCH_TERM".
        intent.putExtra("SEARCH_TERM", binding.searchView.query.toString())
        startActivity(intent)
    }

    override fun onSearchedPublicationClicked(id: Long) {
        var searchTerm: String? = null
        // A blank or whitespace-only query is logged as null. Otherwise the untrimmed query text
        // is logged.
        if (binding.searchView.query.toString().trim().isNotEmpty()) {
            searchTerm = binding.searchView.query.toString()
        }
        SegmentEvents.getInstance(this)
            .logJournalView("journal_search", id, searchTerm, null, null, "select", null, null)
        val intent = Intent(this, JournalProfileActivity::class.java)
        intent.putExtra("publication_id", id)
        startActivity(intent)
    }

    override fun onSubjectClicked(id: Long, name: String?) {
        SegmentEvents.getInstance(this).logJournalSubjectClick(subjectID = id, eventPage = "journal_search")
        val intent = Intent(applicationContext, PublicationsSearchActivity::class.java)
        // A null name becomes an empty string. The subject goes as JSON under "subject" to the
        // same PublicationsSearchActivity that showMoreClicked opens.
        val subject = SubjectModel(id,name ?: "")
        intent.putExtra("subject", Gson().toJson(subject))
        startActivity(intent)
    }
}
