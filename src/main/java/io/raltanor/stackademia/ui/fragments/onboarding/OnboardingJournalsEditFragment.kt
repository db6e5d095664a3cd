/*
 * Shows a full-screen dialog that lists onboarding journal items from an activity-scoped view
 * model and logs an analytics view event for each row that has become visible since the previous
 * check. Each items emission replaces the adapter's data and applies a one-shot pending scroll
 * position. Visibility checks run after scrolls and after a layout pass, comparing visible
 * positions with previousListItems. Selection changes go to the view model and set scrollToTop,
 * which onBack hands to the static listener stored by newInstance.
 */
package io.raltanor.stackademia.ui.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.data.viewmodels.OnboardingJournalsViewModel
import io.raltanor.stackademia.databinding.FragmentOnboardingJournalsEditBinding
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingJournalsEditAdapter
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingFragmentListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingJournalsListener
import io.raltanor.stackademia.util.Utils
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject

class OnboardingJournalsEditFragment : DialogFragment(), OnboardingJournalsListener, OnboardingFragmentListener {
    /**
     * Scratch set; after logSegmentEvents runs it holds only the positions that were newly visible
     * in that check.
     */
    private var currentListItems: MutableSet<Int> = HashSet()
    /**
     * Positions visible at the last check; onClosed empties it so every row then on screen is
     * logged again.
     */
    private var previousListItems: MutableSet<Int> = HashSet()
    private lateinit var binding : FragmentOnboardingJournalsEditBinding
    /**
     * Null until updateItems sets it to true or onClosed copies the search dialog's value; passed
     * to the listener on back navigation.
     */
    private var scrollToTop: Boolean? = null
    private var adapter: OnboardingJournalsEditAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private val viewModel by activityViewModels<OnboardingJournalsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent full-screen theme makes the dialog cover the whole screen without a
        // title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_journals_edit, container, false)

        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.recycler_view_separator)
        dividerDrawable?.apply {
            dividerItemDecoration.setDrawable(this)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // Adapter width cap is the screen width over 5.4, so a width of 1080 gives 200.0; with no
        // activity it stays 200.0, and toInt truncates the fraction.
        val widthDivider = 5.4
        var maxWidth = 200.0
        if (activity != null) {
            maxWidth = Utils.getScreenWidth(requireActivity()).div(widthDivider)
        }
        adapter = OnboardingJournalsEditAdapter(
            arrayListOf(),
            requireContext(),
            this,
            maxWidth.toInt()
        )
        binding.recyclerView.adapter = adapter

        // The pending scroll position is applied after the new data is set and then cleared, so
        // later refreshes do not jump again.
        viewModel.items.observe(this, {
            adapter?.refreshDataSet(it)
            viewModel.scrollToPosition?.let {
                binding.recyclerView.scrollToPosition(it)
                viewModel.scrollToPosition = null
            }
        })

        viewModel.updatePosition.observe(this, {
            adapter?.updatePosition(it)
        })

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                logSegmentEvents()
            }
        })
        // Removes itself before logging, so it fires once after the first layout and logs the rows
        // visible before any scroll.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                logSegmentEvents()
            }
        })
        binding.addButton.setOnClickListener {
            showFragment()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBack()
        }


        Utils.applyFont(binding.root)
        return binding.root
    }

    /**
     * Only acts while the host activity is not finishing; it dismisses the dialog and then reports
     * scrollToTop.
     */
    private fun onBack() {
        activity?.apply {
            if (!isFinishing) {
                dismiss()
                listener?.onClosed(scrollToTop)
            }
        }
    }

    private fun showFragment() {
        val sup = requireActivity().supportFragmentManager
        val fragment = OnboardingJournalsSearchFragment.newInstance(this)
        fragment.show(sup, "fragment_search")
    }

    /**
     * Called by the search dialog, which receives this fragment in newInstance. It stores that
     * dialog's scroll flag and clears the visibility history so the next layout logs every visible
     * row.
     */
    override fun onClosed(scrollToTop: Boolean?) {
        this.scrollToTop = scrollToTop
        previousListItems = HashSet()
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                logSegmentEvents()
            }
        })
    }

    /**
     * Marks that the selection changed so the listener is told to scroll to the top on close, then
     * delegates to the view model.
     */
    override fun updateItems(context: Context?, position: Int, selected: Boolean) {
        scrollToTop = true
        viewModel.updateItems(context, position, selected)
    }

    // Logs a view event for each item that became visible since the previous check
    private fun logSegmentEvents() {
        if(adapter != null && layoutManager != null) {
            var start = -1
            var end = -1
            if(layoutManager is GridLayoutManager) {
                val layoutManager: GridLayoutManager = layoutManager as GridLayoutManager
                start = layoutManager.findFirstVisibleItemPosition()
                end = layoutManager.findLastVisibleItemPosition()
            } else if(layoutManager != null) {
                start = layoutManager!!.findFirstVisibleItemPosition()
                end = layoutManager!!.findLastVisibleItemPosition()
            }
            // A start of -1 means no visible position, so nothing is logged and the previous set
            // is kept.
            if(context != null && start >= 0) {
                currentListItems = HashSet()

                // Visible range is inclusive; e.g. with rows 3..7 visible and previous {0..4}, the
                // new rows are {5,6,7} and previous becomes {3..7}.
                for(index in start..end) {
                    currentListItems.add(index)
                }

                // The copy is taken before removeAll so previousListItems keeps the full visible
                // range, not just the difference.
                val tmpItems = HashSet(currentListItems)
                currentListItems.removeAll(previousListItems)
                previousListItems = tmpItems
                for(index in currentListItems) {
                    val o: Any? = adapter?.getItem(index)
                    if(o != null) {

                        if(o is PublicationModel) {
                            val publication = o
                            // Publications are logged as a journal view by their id under the
                            // "onboarding.journals" screen.
                            SegmentEvents.getInstance(requireContext()).logJournalView("onboarding.journals", publication.id, null, null, null, "view")

                        } else if(o is GuidanceContent) {
                            // Guidance content produces two events: a content view keyed by
                            // campaign_id, and a journal view for its sponsored id.
                            val object1 = JSONObject()
                            try {
                                val type = o.type
                                if(type != null) {
                                    object1.put("type", type)
                                }
                                // The sponsored id is stored as paper_id for sponsored articles or
                                // journal_id for sponsored journals, and omitted otherwise.
                                if(o.isSponsoredArticle) {
                                    object1.put("paper_id", o.sponsoredID)
                                } else if(o.isSponsoredJournal) {
                                    object1.put("journal_id", o.sponsoredID)
                                }
                            } catch (e: JSONException) {
                                // A JSON error is only printed; the event is still sent with
                                // whatever fields were added before it.
                                e.printStackTrace()
                            }
                            SegmentEvents.getInstance(requireContext()).logContentView(o.campaign_id, "onboarding.journals", "view", object1)
                            val object2 = JSONObject()
                            try {
                                val campaign_id = o.campaign_id
                                if(campaign_id != null) {
                                    // content_id carries campaign_id as an Int and content_type
                                    // carries the type; both are skipped when null.
                                    object2.put("content_id", campaign_id.toInt())
                                }
                                val type = o.type
                                if(type != null) {
                                    object2.put("content_type", type)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            SegmentEvents.getInstance(requireContext()).logJournalView("onboarding.journals", o.sponsoredID, null, null, null, "view", object2)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stored in the companion, so it is shared by all instances and each newInstance call
         * replaces it.
         */
        var listener: OnboardingFragmentListener? = null
        @JvmStatic
        fun newInstance(onboardingListener: OnboardingFragmentListener) =
            OnboardingJournalsEditFragment().apply {
                listener = onboardingListener
                // Arguments start as an empty bundle.
                arguments = Bundle()
            }
    }
}
