/*
 * Builds the home screen's trending list by requesting each research area's papers one after
 * another. Each call to loadArea issues one request, and its callback starts the request for the
 * next area, collecting results in a shared list and a set of seen paper IDs. The list alternates
 * a JSON event object with the paper it describes, and showPapers hands it to a TrendingAdapter or
 * shows the empty state. A load requested before the view exists is deferred through loadPending
 * and replayed in onViewCreated. The binding is nulled in onDestroyView, so a late result with no
 * view is dropped.
 */
package io.raltanor.stackademia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.databinding.FragmentTrendingPapersBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.adapter.TrendingAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

private const val PAPERS_LIMIT = 10

/**
 * Tab 2 of the home screen: the trending papers of each research area stored on the device (the
 * ones the user selected, or all when none is selected), area after area, each ranked from 1.
 */
class TrendingPapersFragment : Fragment() {

    private var binding: FragmentTrendingPapersBinding? = null
    /**
     * These are the IDs used by the last load; setupResearchAreas compares against them.
     */
    private var researchAreaIds: List<Long> = emptyList()
    private var loadPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTrendingPapersBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_trending_papers, container, false)
        this.binding = binding
        binding.recyclerViewList.layoutManager = LinearLayoutManager(requireContext())
        // A swipe refresh reloads the current IDs without reading the stored research areas again.
        binding.listSwipeRefresh.setOnRefreshListener { loadPapers() }
        binding.noPapersLayout.visibility = View.GONE
        binding.loader.visibility = View.GONE
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loadPending) {
            loadPending = false
            loadPapers()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Loads the trending papers of the stored research areas.
     */
    fun loadData() {
        // Unlike setupResearchAreas, this always reloads, even when the IDs are unchanged.
        researchAreaIds = storedResearchAreaIds()
        loadPapers()
    }

    /**
     * Loads the papers again when the stored research areas changed since the last load.
     */
    fun setupResearchAreas() {
        val ids = storedResearchAreaIds()
        // List equality compares both order and elements, so the same areas in a new order also
        // trigger a reload.
        if (ids != researchAreaIds) {
            researchAreaIds = ids
            loadPapers()
        }
    }

    private fun storedResearchAreaIds(): List<Long> {
        val areas = GeneralQueries.getResearchAreas()
        // The check for true treats a null selected flag as unselected.
        val selected = areas.filter { it.selected == true }
        // Example: with areas 3, 5 and 8 and only 5 selected, the result is [5]; with none
        // selected it is [3, 5, 8].
        return (if (selected.isEmpty()) areas else selected).map { it.id }
    }

    private fun loadPapers() {
        val binding = binding
        if (binding == null) {
            loadPending = true
            return
        }
        // During a swipe refresh the refresh spinner is already showing, so the loader is shown
        // only otherwise.
        if (!binding.listSwipeRefresh.isRefreshing) {
            binding.loader.visibility = View.VISIBLE
        }
        // Each load starts at the first area with a new result list and an empty set of seen IDs.
        loadArea(researchAreaIds, 0, ArrayList(), HashSet())
    }

    /**
     * The areas are requested one after the other so the list keeps their order. A paper that
     * trends in several areas is listed under the first.
     */
    private fun loadArea(areaIds: List<Long>, index: Int, dataSet: ArrayList<Any>, paperIds: HashSet<Int>) {
        // With no areas at all, this is reached at once and the empty state is shown.
        if (index >= areaIds.size) {
            showPapers(dataSet)
            return
        }
        // At most PAPERS_LIMIT papers are requested per area.
        ResearcherAPI.getTrendingPapers(null, null, areaIds[index], null, null, PAPERS_LIMIT, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                // A failed request, or data of another type, adds nothing for that area, but the
                // chain still moves on.
                if (success && data is PaperResponse.PaperResponseData) {
                    var ranking = 0
                    // HashSet.add returns false for an ID already seen, which drops the duplicate
                    // before it is ranked. Example: if an area returns papers 4, 7 and 9 and 7 was
                    // listed earlier, then 4 gets rank 1 and 9 gets rank 2.
                    data.papers?.filter { paperIds.add(it.id) }?.forEach { paper: Paper ->
                        ranking++
                        val event = JSONObject()
                        // The views key is added only when both metrics and viewed_count are
                        // present.
                        paper.metrics?.viewed_count?.let { event.put("views", it) }
                        event.put("ranking", ranking)
                        event.put("trending_page", 1)
                        // The event is added before its paper, so every paper takes up two
                        // consecutive entries.
                        dataSet.add(event)
                        dataSet.add(paper)
                    }
                }
                // The next request is sent from inside this callback, so only one request is in
                // flight at a time.
                loadArea(areaIds, index + 1, dataSet, paperIds)
            }
        })
    }

    private fun showPapers(dataSet: ArrayList<Any>) {
        // Without a view or context the results are discarded, and a new view starts with the
        // loader hidden.
        val binding = binding ?: return
        val context = context ?: return
        binding.loader.visibility = View.GONE
        binding.listSwipeRefresh.isRefreshing = false
        binding.recyclerViewList.adapter = TrendingAdapter(context, dataSet, null, null, null)
        // When every area failed or returned no new papers, the empty message replaces the list.
        if (dataSet.isEmpty()) {
            binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)?.text =
                getString(R.string.there_are_no_items_in_this_list_trending_subjects)
            binding.noPapersLayout.visibility = View.VISIBLE
            binding.recyclerViewList.visibility = View.GONE
        } else {
            binding.noPapersLayout.visibility = View.GONE
            binding.recyclerViewList.visibility = View.VISIBLE
        }
    }
}
