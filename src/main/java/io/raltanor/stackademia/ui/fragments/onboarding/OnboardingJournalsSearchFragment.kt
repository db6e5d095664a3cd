/*
 * Shows a full-screen dialog where an onboarding user types a journal query, sees results grouped
 * by content type, and picks one into the activity-scoped view model. Each text change cancels
 * pending requests and calls ResearcherAPI.getJournals. The response is flattened into header
 * strings and PublicationModel rows for PublicationsSearchAdapter. Scroll events and layout passes
 * call logSegmentEvents, which compares the visible positions with those of the previous pass, so
 * a journal is logged only when it newly comes into view. Picking a result notifies the
 * companion-level listener and dismisses the dialog.
 */
package io.raltanor.stackademia.ui.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.viewmodels.OnboardingJournalsViewModel
import io.raltanor.stackademia.databinding.FragmentOnboardingJournalsSearchBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsQueryRequest
import io.raltanor.stackademia.ui.adapter.publications.PublicationsSearchAdapter
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingFragmentListener
import io.raltanor.stackademia.ui.listeners.publications.SearchListener
import io.raltanor.stackademia.util.Utils
import org.json.JSONObject

class OnboardingJournalsSearchFragment : DialogFragment(), SearchListener {
    /**
     * Positions that were visible at the previous logging pass. It is reset whenever the query is
     * cleared, so the rows of a new search are logged from scratch.
     */
    private var previousListItems: MutableSet<Int> = HashSet()
    /**
     * Rebuilt on each logging pass; after the diff it holds only the positions that newly became
     * visible.
     */
    private var currentListItems: MutableSet<Int> = HashSet()
    private lateinit var binding: FragmentOnboardingJournalsSearchBinding
    var layoutManager: LinearLayoutManager? = null
    private var searchAdapter: PublicationsSearchAdapter? = null
    /**
     * Set only when a result is picked. onBack calls the listener only when this is true, so
     * closing from the toolbar sends no onClosed.
     */
    private var scrollToTop: Boolean? = null
    /**
     * The current query, or null when the box is empty. It is passed along with a selection and
     * attached to view events through eventOrigin.
     */
    private var searchTerm: String? = null
    private val viewModel: OnboardingJournalsViewModel by activityViewModels()

    /**
     * scrollToTop must be set before onBack runs, otherwise the listener is not told about the
     * pick.
     */
    override fun onSearchedPublicationClicked(journal: PublicationModel) {
        scrollToTop = true
        viewModel.addSelectedSearchResult(context, journal, searchTerm)
        // Clearing focus fires the focus-change listener, which resets the query, the list and the
        // tracking state before the dialog is dismissed.
        binding.searchView.clearFocus()
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_journals_search, container, false
        )

        // Kept in a field because logSegmentEvents reads the visible positions from it.
        layoutManager = LinearLayoutManager(requireContext())

        binding.searchRecyclerView.layoutManager = layoutManager
        searchAdapter?.setHasStableIds(true)
        searchAdapter = PublicationsSearchAdapter(arrayListOf(), this)
        binding.searchRecyclerView.adapter = searchAdapter

        setupSearch()
        // Taking focus makes the focus listener show the results list right away.
        binding.searchView.requestFocus()
        binding.toolbar.setNavigationOnClickListener { onBack() }

        binding.searchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll step; the diff in logSegmentEvents keeps rows that were
                // already visible from being logged again.
                logSegmentEvents()
            }
        })

        // Log the items visible after the first layout pass
        binding.searchRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself makes this listener fire only once.
                binding.searchRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                logSegmentEvents()
            }
        })

        Utils.applyFont(binding.root)

        return binding.root
    }

    private fun onBack() {
        // Closing is skipped when the fragment is detached or the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            if (scrollToTop == true)
                // The listener is shared through the companion, so this reaches whichever listener
                // the latest newInstance call set.
                listener?.onClosed(scrollToTop!!)
            dismiss()
        }
    }

    private fun setupSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns false so submit keeps SearchView's default handling; searching already
            // happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                binding.emptySearchView.visibility = View.GONE

                // An empty box clears the term, the tracking state and the list, and cancels
                // "journals" requests instead of sending a new query.
                if (Utils.isStringNullOrEmpty(newText)) {
                    searchTerm = null
                    previousListItems = HashSet()
                    ResearcherAPI.cancelAllRequests("journals")
                    searchAdapter?.addAll(mutableListOf())
                } else
                    onTextChanged(newText)

                return false
            }
        })

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.searchRecyclerView.visibility =
                View.VISIBLE
            else {
                // Losing focus resets the whole search: the query (set without submitting), the
                // list, the empty state, the term and the tracking state.
                binding.searchView.setQuery("", false)
                searchAdapter?.addAll(mutableListOf())
                binding.emptySearchView.visibility = View.GONE
                searchTerm = null
                previousListItems = HashSet()
            }
        }

        binding.searchView.setOnSearchClickListener {
            // Tapping the search icon drops focus, which runs the reset in the focus listener.
            binding.searchView.clearFocus()
        }
    }

    private fun onTextChanged(text: String) {
        // Old results are cleared at once, so rows from the previous query are not shown while the
        // new request is pending.
        searchAdapter?.addAll(mutableListOf())
        binding.emptySearchView.visibility = View.GONE
        searchTerm = text

        // Drops pending "buckets" requests from earlier keystrokes. The callback below ignores
        // failures whose message mentions a cancellation or a closed socket.
        ResearcherAPI.cancelAllRequests("buckets")
        // The typed text is the last argument; all other arguments are null or an empty list.
        val request = PublicationsBucketsQueryRequest(
            null,
            mutableListOf(),
            null, null, null, text
        )

        ResearcherAPI.getJournals(
            null,
            null,
            null,
            null,
            null,
            true,
            object : ResearcherGeneralListener {
                // There are three outcomes: success with buckets fills the list, success without
                // buckets shows the empty state, and failure shows a retry dialog unless the
                // fragment is detached or the request was cancelled.
                override fun onComplete(isSuccessful: Boolean, message: String, data: Any?) {
                    if (isSuccessful) {
                        // A safe cast, so data of any other type falls through to the
                        // empty-buckets branch.
                        val buckets = (data as? PublicationsModel)?.data?.buckets
                        if (!buckets.isNullOrEmpty()) {
                            // Used only to check whether any bucket has journals; the list itself
                            // is built from the buckets directly.
                            val resultBuckets = buckets.filter { bucket -> bucket.journals.size > 0 }
                            if (resultBuckets.isEmpty()) {
                                binding.emptySearchView.visibility = View.VISIBLE
                            } else {
                                val allItems = mutableListOf<Any>()
                                binding.emptySearchView.visibility = View.GONE
                                // Builds one mixed list. Each non-empty bucket adds its
                                // content_type_name as a header, if it has one, followed by its
                                // journals. For example, bucket A with j1 and j2 plus an empty
                                // bucket B gives ["A", j1, j2].
                                buckets.forEach { bucket ->
                                    if (bucket.journals.isNotEmpty()) {
                                        bucket.content_type_name?.let { allItems.add(it) }
                                        bucket.journals.map { allItems.add(it) }
                                    }
                                }

                                searchAdapter?.addAll(allItems)
                                // Logs the rows visible once the new items are laid out, because
                                // no scroll event fires for them.
                                binding.searchRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                                    object : ViewTreeObserver.OnGlobalLayoutListener {
                                        override fun onGlobalLayout() {
                                            binding.searchRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                                                this
                                            )
                                            logSegmentEvents()
                                        }
                                    })
                            }

                        } else if (!message.contains("canceled", true) &&
                            !message.contains("socket closed", true)
                        ) {
                            // The empty state is not shown for cancelled or socket-closed
                            // requests, so a superseded query does not briefly show "no results".
                            searchAdapter?.addAll(mutableListOf())
                            binding.emptySearchView.visibility = View.VISIBLE
                        }

                    } else if (context == null) return
                    else if (!message.contains("canceled", true) && !message.contains("closed", true)) Utils.showDialog(
                        requireContext(),
                        resources.getString(R.string.no_internet_connection_error), resources.getString(
                            R.string.retry
                        ), object : DialogListener {
                            override fun onPositiveButtonClicked() {
                                // Retry runs the same text again, repeating the cancellation and
                                // the request.
                                onTextChanged(text)
                            }
                        }, true
                    )
                }
            }, articles = null, retracted = null, segment = null, body = request
        )
    }


    // Logs a view event for each journal that has newly become visible
    private fun logSegmentEvents() {
        if (layoutManager == null)
            return
        // The positions stay NO_POSITION (-1) when no layout manager is set. An empty list also
        // gives a negative first position, and both cases skip logging.
        var firstVisibleItem = RecyclerView.NO_POSITION
        var lastVisibleItem = RecyclerView.NO_POSITION

        if (layoutManager is GridLayoutManager) {
            firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()!!
            lastVisibleItem = layoutManager?.findLastVisibleItemPosition()!!
        } else if (layoutManager != null) {
            firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()!!
            lastVisibleItem = layoutManager?.findLastVisibleItemPosition()!!
        }

        if (context != null && firstVisibleItem >= 0) {
            currentListItems = HashSet()
            // The range is inclusive; for example, first 3 and last 6 give {3, 4, 5, 6}.
            for (i in firstVisibleItem..lastVisibleItem) {
                currentListItems.add(i)
            }

            // The copy is taken before removal, so the next pass compares against every visible
            // position, not just the new ones. For example, previous {0..4} and now {2..6} log {5,
            // 6} and leave {2..6} as previous.
            var items = HashSet<Int>(currentListItems)
            currentListItems.removeAll(previousListItems)
            previousListItems = items


            currentListItems.forEach {
                val item = searchAdapter?.getItem(it)
                // Header strings are skipped; only journal rows are logged.
                if (item is PublicationModel) {
                    SegmentEvents.getInstance(requireContext()).logJournalView(
                        "onboarding.journals",
                        item.id,
                        null,
                        null,
                        null,
                        "view",
                        eventOrigin
                    )
                }
            }
        }
    }

    /**
     * Null when there is no query; otherwise an object holding the term under "event_search".
     */
    private val eventOrigin: JSONObject?
        get() = searchTerm?.let { JSONObject().apply { put("event_search", it) } }

    companion object {
        /**
         * A static field, so it is shared by every instance and outlives the fragment; each
         * newInstance call overwrites it.
         */
        var listener: OnboardingFragmentListener? = null

        @JvmStatic
        fun newInstance(onboardingListener: OnboardingFragmentListener) =
            OnboardingJournalsSearchFragment().apply {
                listener = onboardingListener
                // The bundle is empty, so no arguments are stored.
                arguments = Bundle().apply {
                }
            }
    }
}
