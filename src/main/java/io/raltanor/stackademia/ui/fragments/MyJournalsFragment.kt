/*
 * Shows the journals the user follows in a RecyclerView and lets the user unfollow them. loadData
 * opens a Realm, builds a JournalTabAdapter from JournalUtils.getListDetails, and installs a
 * scroll listener that logs view events for newly visible rows once scrolling stops. Unfollowing
 * marks the journal unsubscribed in Realm, calls ResearcherAPI, and removes the row when the call
 * completes; checkJournalCount then swaps between the list and the empty message. onResume reloads
 * from Realm through updateData, which needs loadData to have created the adapter first.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.ResearcherAloomaEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.FragmentMyJournalsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSubjectsActivity
import io.raltanor.stackademia.ui.adapter.JournalTabAdapter
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HeaderListItemListener
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener
import io.raltanor.stackademia.ui.listeners.journal.JournalGroupListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.JournalUtils
import io.raltanor.stackademia.util.NoChangeAnimator
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import java.util.Locale

import org.json.JSONObject

/**
 * Acts as its own card, group and header listener, so every click and follow callback from the
 * adapter comes back into this class.
 */
class MyJournalsFragment : BaseFragment(), JournalCardListener, JournalGroupListener, HeaderListItemListener {

    private lateinit var binding: FragmentMyJournalsBinding

    private var myJournalRecyclerViewAdapter: JournalTabAdapter? = null

    private var layoutManager: GridLayoutManager? = null

    private var progress: ProgressDialog? = null

    private var realm: Realm? = null

    /**
     * Public flag set from outside the class; when it is true, onResume logs the rows that are
     * currently visible.
     */
    @JvmField
    var focusChanged: Boolean = false

    /**
     * Positions already logged by the last idle-scroll pass; logAloomaEvent subtracts them so that
     * each row is logged only when it newly enters view.
     */
    private var previousListItems: MutableSet<Int> = HashSet()
    private var currentListItems: MutableSet<Int> = HashSet()

    /**
     * Layout managers set by getData or updateData go to the RecyclerView, not to this field, so
     * the span count changes here only once showMyJournalsList has assigned the field.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Tablet landscape gives 5 columns, tablet portrait 4, and a phone 3 in either
        // orientation.
        layoutManager?.spanCount = when (Utils.isTablet(context)) {
            true -> if (Utils.isLandscape(context))
                        5
                    else
                        4
            false -> 3
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_journals, container, false)

        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * Order matters: the empty message is styled first, the Realm is opened before getData reads
     * it, and checkJournalCount runs last because it dereferences the adapter with !!.
     */
    override fun loadData() {
        setupEmptyListMessage()

        // This instance lives as long as the fragment and is closed in onDestroy; updateData
        // reuses it for reloads.
        realm = Realm.getDefaultInstance()

        if (context != null) {
            val data = getData()
            val context = requireContext()
            val onCardCLickedListener: JournalCardListener = this
            val onGroupCardClickedListener: JournalGroupListener? = this
            val headerClickedListener: HeaderListItemListener? = this
            // pageLocation 1 is the same value passed to getListDetails and sent as LOCATION from
            // onClick.
            myJournalRecyclerViewAdapter = JournalTabAdapter(data, context, null, onCardCLickedListener, onGroupCardClickedListener, headerClickedListener, null, pageLocation = 1)
            binding.myJournals.adapter = myJournalRecyclerViewAdapter
            binding.myJournals.setHasFixedSize(true)


            // Only the idle state does any work: it logs views for rows that became visible, while
            // dragging and settling are just debug traces.
            binding.myJournals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Dragging")
                        RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Settling")
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            logAloomaEvent()
                            SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Idle")
                        }
                    }

                }
            })

            checkJournalCount()
        }

    }

    /**
     * Sets the empty-list text and colours the quoted all_publications phrase inside it with the
     * accent colour.
     */
    private fun setupEmptyListMessage() {
        val emptyMessage = binding.layoutNoPapers.findViewById(R.id.no_papers_text_field) as TextView
        emptyMessage.text = resources.getString(R.string.there_are_no_items_in_this_list_journals)
        val fontManager = FontManager.getFontManager()
        emptyMessage.typeface = fontManager.bookFont

        // Adds colors to this specific text message
        val textToFindFirstString = "'" + getString(R.string.all_publications) + "'"
        val emptyText = emptyMessage.text.toString()
        // The phrase is searched with its quotes, so the translated message must contain it
        // wrapped in single quotes. For example, if the phrase starts at index 20 and is 18
        // characters long with quotes, characters 20 to 38 are coloured.
        val index = emptyText.indexOf(textToFindFirstString)
        val end = textToFindFirstString.length + index
        val spannableString = SpannableString(emptyText) as Spannable
        val colorAccent = ForegroundColorSpan(resources.getColor(R.color.colorAccent))
        spannableString.setSpan(colorAccent, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        emptyMessage.text = spannableString
    }

    /**
     * Also switches off change animations, so rebinding rows after an update or removal does not
     * flash.
     */
    private fun getData(): List<Any> {
        binding.myJournals.itemAnimator = NoChangeAnimator()

        // first is the list of adapter items and second an optional layout manager suited to them.
        val (first, second) = JournalUtils.getListDetails(realm, requireContext(), null, 1)

        if (second != null) {

            // Inside with, layoutManager resolves to the RecyclerView's property, not to the
            // fragment's field.
            with(binding.myJournals) {
                when (second) {
                    is LinearLayoutManager -> layoutManager = second
                    is GridLayoutManager -> layoutManager = second
                }
            }
        }

        return first as MutableList<Any>
    }

    /**
     * Alternate setup that always uses a grid with the same column counts as
     * onConfigurationChanged and reuses the adapter already built by loadData.
     */
    fun showMyJournalsList() {
        SimpleLogger.logDebug("showMyJournalsList", "called")
        binding.myJournals.itemAnimator = NoChangeAnimator()

        layoutManager = GridLayoutManager(context, when (Utils.isTablet(context)) {
            true -> if (Utils.isLandscape(context)) {
                5
            } else {
                4
            }
            false -> 3
        })
        binding.myJournals.layoutManager = layoutManager
        binding.myJournals.setHasFixedSize(true)
        binding.myJournals.adapter = myJournalRecyclerViewAdapter

        binding.myJournals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Dragging")
                    RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Settling")
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        logAloomaEvent()
                        SimpleLogger.logDebug(MY_JOURNALS_FRAGMENT_TAG, "Idle")
                    }
                }

            }
        })

        checkJournalCount()

    }

    /**
     * Returns quietly when detached, finishing, or with no dialog; the overlay is hidden only when
     * a dialog was actually showing.
     */
    private fun dismissProgressDialog() {
        if (activity == null || requireActivity().isFinishing || progress == null) {
            return
        }

        if (progress!!.isShowing) {
            progress!!.dismiss()
            binding.mainOverlay.visibility = View.GONE
        }
    }

    override fun onButtonClick(follow: Boolean, position: Int) {
        unFollow(position, null)
    }

    /**
     * Called with a position from card buttons, or with a journalId when no position exists; with
     * a position, the id is taken from the adapter row.
     */
    private fun unFollow(position: Int?, journalId: Long?) {
        this.showProgressDialog()
        var journalID: Long? = journalId

        if (position != null) {
            myJournalRecyclerViewAdapter?.getJournal(position)?.run {
                journalID = this.journalID
                val defaultInstance = Realm.getDefaultInstance()

                // use closes this separate Realm instance after the transaction. Inside the
                // lambda, this is the journal from run, so its subscribed flag is cleared.
                defaultInstance.use {
                    it.executeTransaction{
                        this.subscribed = false
                    }
                }

            }
        }

        // Nothing is logged or sent when no id could be resolved, for example when the position no
        // longer maps to a journal.
        if (journalID != null) {
            ResearcherAloomaEvents.logJournalView(context, "my.journals", journalID, null, null, null, "unfollow", null, null)
            UserPrefs.getInstance().setJournalsUpdate(true)


            // Removes journals from notification list if a user stops following it.
            Utils.removeIDFromNotificationsPreferences(journalID!!, "notifications.journal_papers")

            // The list changes only in the completion callback, so the row stays visible while the
            // request is in flight.
            ResearcherAPI.subscribeToJournal(journalID!!, null, false, object : ResearcherApiListener {
                override fun onComplete(success: Boolean, message: String) {
                    // progress is cleared in finally, so the next showProgressDialog never finds a
                    // stale dialog.
                    try {
                        dismissProgressDialog()
                    } catch (e: Exception) {
                    } finally {
                        progress = null
                    }

                    myJournalRecyclerViewAdapter?.run {
                        position?.let {
                            // The row is looked up again by journal id, since the list may have
                            // been reloaded meanwhile. It is removed locally so the list shrinks
                            // without a reload, and notifyItemRangeChanged rebinds the rows that
                            // shifted up.
                            val current = (0 until itemCount).firstOrNull { i -> getJournal(i)?.journalID == journalID }
                            current?.let { index ->
                                items.removeAt(index)
                                notifyItemRemoved(index)
                                // itemCount here is already the reduced count, so every row from
                                // index onward is rebound.
                                notifyItemRangeChanged(index, itemCount)
                            }
                        }
                    }

                    checkJournalCount()

                    FilterUpdatedListener.onFilterUpdated("all_filters")
                }
            })
        }
    }

    /**
     * Precondition: the adapter must exist; loadData and showMyJournalsList call this only after
     * it is set.
     */
    private fun checkJournalCount() {

        val emptyMessage = binding.layoutNoPapers.findViewById(R.id.no_papers_text_field) as TextView

        if (myJournalRecyclerViewAdapter!!.itemCount == 0) {
            emptyMessage.visibility = View.VISIBLE
            binding.myJournals.visibility = View.GONE
        } else {
            emptyMessage.visibility = View.GONE
            binding.myJournals.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        realm?.close()
        super.onDestroy()
    }

    /**
     * updateData is skipped until loadData has built the adapter, since the first resume can come
     * before any data is loaded.
     */
    override fun onResume() {
        super.onResume()

        if (focusChanged) {
            logAloomaEvent()
        }
        if (myJournalRecyclerViewAdapter != null) {
            updateData()
        }
    }

    /**
     * Reloads from Realm and chooses between a full replace and a simple rebind, depending on
     * whether the item count changed.
     */
    private fun updateData() {
        myJournalRecyclerViewAdapter?.let {
            val (first, second) = JournalUtils.getListDetails(realm, requireContext(), null, 1)

            val theSizeIsDifferent = it.itemCount != first.size

            var dataTypeIsTheSame = false

            // An empty adapter counts as a type change; a non-empty one compares the classes of
            // its first item with the new first item. If either side has nothing to compare, the
            // type counts as unchanged.
            if (it.itemCount == 0) {
                dataTypeIsTheSame = false
            } else if (it.itemCount > 0 && first.isNotEmpty() && it.getItem(0) != null) {
                dataTypeIsTheSame = it.getItem(0)!!::class == first[0]!!::class
            } else dataTypeIsTheSame = true

            // Example: the adapter had 0 items and the reload gives 4, so the size differs and the
            // type check is false; the supplied layout manager is installed and then the data is
            // replaced. With 4 old and 4 new items, only notifyDataSetChanged runs.
            if (theSizeIsDifferent) {

                // The layout manager is only replaced when the kind of items changed
                if (!dataTypeIsTheSame && second != null) {

                    with(binding.myJournals) {
                        when (second) {
                            is LinearLayoutManager -> layoutManager = second
                            is GridLayoutManager -> layoutManager = second
                        }
                    }
                }

                it.updateData(first)
            } else {
                it.notifyDataSetChanged()
            }

            checkJournalCount()

        }
    }

    /**
     * Records a Firebase screen view each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Log events on specific conditions
        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
        }
    }

    /**
     * Works only with a GridLayoutManager; with nothing on screen, findFirstVisibleItemPosition is
     * negative and the method returns.
     */
    private fun logAloomaEvent() {
        if (myJournalRecyclerViewAdapter == null)
            return

        if (binding.myJournals.layoutManager is GridLayoutManager) {
            val layoutManager = binding.myJournals.layoutManager as GridLayoutManager
            var first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            if (first < 0) return

            currentListItems = HashSet()
            for (i in first..last) {
                currentListItems.add(i)
            }

            // Example: previously {0..5}, now rows 3 to 8 are visible, so only 6, 7 and 8 are
            // logged and {3..8} becomes the new baseline.
            val duplicateCurrentListItems = HashSet<Int>(currentListItems)
            currentListItems.removeAll(previousListItems)
            previousListItems = duplicateCurrentListItems

            for (number in currentListItems) {
                myJournalRecyclerViewAdapter?.getJournal(number)?.let {
                    val journalId = it.journalID
                    // The content type becomes the event location, for example " Review Articles"
                    // turns into "my.review.articles.page".
                    val string = myJournalRecyclerViewAdapter!!.getJournal(number)!!.content_type.trim().replace(" ", ".").toLowerCase(Locale.ROOT)
                    ResearcherAloomaEvents.logJournalView(context, "my.$string.page", journalId, null, null, null, "view", null, null)
                }
            }
        }

        if (binding.myJournals.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.myJournals.layoutManager as LinearLayoutManager
        }
    }

    override fun onItemClick(position: Int) {
        myJournalRecyclerViewAdapter?.getJournal(position)?.let {
            onJournalClick(it.journalID)
        }
    }

    override fun showProgress(follow: Boolean) {
        showProgressDialog()
    }

    /**
     * Any earlier dialog is dismissed first, so progress always refers to the only dialog on
     * screen; the overlay is shown along with it.
     */
    private fun showProgressDialog() {
        dismissProgressDialog()
        binding.mainOverlay.visibility = View.VISIBLE
        progress = Utils.showProgressDialogWithCustomFont(context, getString(R.string.remove_journal),
                getString(R.string.please_wait), true, false)
    }

    /**
     * Completion callback from a group card. Unlike unFollow, it makes no API call here, and the
     * list is reloaded from Realm rather than having a single row removed.
     */
    override fun onButtonFromGroupClick(follow: Boolean, journalId: Long, guidanceContent: GuidanceContent?, position: Int?, success: Boolean) {
        try {
            dismissProgressDialog()
        } catch (e: Exception) {
        } finally {
            progress = null
        }

        ResearcherAloomaEvents.logJournalView(context, "my.journals", journalId, null, null, null, "unfollow", null, null)

        UserPrefs.getInstance().setJournalsUpdate(true)

        Utils.removeIDFromNotificationsPreferences(journalId, "notifications.journal_papers")

        updateData()

        checkJournalCount()

        FilterUpdatedListener.onFilterUpdated("all_filters")
    }

    /**
     * Header click that opens the subjects screen for the given content type, passing LOCATION 1.
     */
    override fun onClick(position: Int?, type: String, name: String) {
        val intent = Intent(context, PublicationsSubjectsActivity::class.java)
        intent.putExtra("CONTENT_TYPE_NAME", name)
        intent.putExtra("CONTENT_TYPE", type)
        intent.putExtra("LOCATION", 1)
        startActivity(intent)
    }

    /**
     * Logs the select event before navigating, and passes the id to the profile screen under the
     * "journalID" key.
     */
    private fun onJournalClick(journalId: Long) {
        ResearcherAloomaEvents.logJournalView(context, "my.journals", journalId, null, null, null, "select", null, null)
        val intent = Intent(context, JournalProfileActivity::class.java)
        intent.putExtra("journalID", journalId)
        startActivity(intent)
    }

    override fun onItemFromGroupClick(journalId: Long, origin: JSONObject?) {
        this.onJournalClick(journalId)
    }

    /**
     * Listener variant used by group cards, which send their own origin JSON with the view event.
     */
    override fun logAloomaEvent(journalId: Long, origin: JSONObject?) {
        ResearcherAloomaEvents.logJournalView(context, "my.content", journalId, null, null, null, "view", origin, null)
    }

    companion object {

        private const val MY_JOURNALS_FRAGMENT_TAG = "My Journals Fragment Tag"
        private const val JOURNAL_ID = "JOURNAL_ID"

        /**
         * Arguments are set to an empty Bundle; nothing is read back from them in this class.
         */
        @JvmStatic
        fun newInstance(): MyJournalsFragment {
            val fragment = MyJournalsFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
