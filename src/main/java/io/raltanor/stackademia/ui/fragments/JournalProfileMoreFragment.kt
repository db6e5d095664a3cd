/*
 * Shows a grid of journals from a Realm-backed view model and lets the user open a journal's
 * profile or follow and unfollow it. onCreateView reads the ids that newInstance stored in the
 * arguments and builds the view model with a Realm change listener, so later changes to the
 * journal results refresh the adapter. Card taps come back through JournalCardListener. An item
 * tap logs an event and starts JournalProfileActivity, while a button tap goes to
 * updateFollowState. That method shows a progress dialog, writes the new subscribed flag in a
 * Realm transaction, then sends a paper request and a subscription request, and it closes the
 * dialog only when the subscription call completes.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.ResearcherAloomaEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.databinding.RecyclerViewBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.activities.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.ui.journal_profile.FragmentInteractionListener
import io.raltanor.stackademia.ui.activities.ui.journal_profile.JournalViewModel
import io.raltanor.stackademia.ui.adapter.JournalTabAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import android.content.Intent

/**
 * Every constructor parameter has a default, so a no-argument constructor exists, and a fragment
 * the system recreates that way gets a null listener.
 */
class JournalProfileMoreFragment(private var listener: FragmentInteractionListener? = null)
    : Fragment(), JournalCardListener {

    private lateinit var binding: RecyclerViewBinding
    private lateinit var journalViewModel: JournalViewModel
    private var journalsAdapter: JournalTabAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false)
        // Bundle getters return 0 for a missing key, so these values are null only when there are
        // no arguments at all, and a publisher id that newInstance left out reads back as 0.
        val journalId = arguments?.getLong(ARG_JOURNAL_ID)
        val publisherID = arguments?.getInt(ARG_PUBLISHER_ID)

        // When there are no arguments, the inflated layout is returned with no adapter and no
        // layout manager.
        if (journalId != null && publisherID != null) {
            // realmChangedListener is declared further down, but property initializers run at
            // construction, so it is already set when this runs.
            this.journalViewModel = JournalViewModel(
                journalId,
                publisherID,
                realmChangeListener = realmChangedListener
            )


            // The grid is set up only if the journals already hold a value at this point; nothing
            // here observes later values.
            journalViewModel.journals.value?.let {
                context?.let { contextValues ->
                    journalsAdapter = JournalTabAdapter(it, contextValues, journalListener = this, pageLocation = 0)
                    // more columns on tablets, the most in landscape
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(
                            binding.recyclerView.context,
                            if (Utils.isTablet(binding.recyclerView.context)) {
                                // For example, a phone in landscape still gets 3 columns, because
                                // orientation is only checked on tablets.
                                if (Utils.isLandscape(binding.recyclerView.context)) 5 else 4
                            } else 3
                        )
                    binding.recyclerView.adapter = journalsAdapter
                }

                // If context was null above, the recycler has no adapter, and this refresh does
                // nothing.
                updateUI(it)

            }

            binding.fragmentTabDivider.visibility = View.GONE
            // These layout params replace the recycler's existing ones, with wrap-content size and
            // a 5-pixel top margin.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 5, 0, 0)
            binding.recyclerView.layoutParams = params
            Utils.applyFont(binding.root)
            return binding.root
        }
        return binding.root

    }

    /**
     * Runs whenever the observed Realm results change, including after the write in
     * updateFollowState, and redraws the whole grid.
     */
    private val realmChangedListener = RealmChangeListener<RealmResults<Journal>> { journals ->
        updateUI(journals)
    }

    private fun updateUI(journals: List<Journal>) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {

        private const val ARG_JOURNAL_ID = "journal_id"
        private const val ARG_PUBLISHER_ID = "publisher_id"
        private const val JOURNALS_PROFILE_MORE_TAG = "Journals Profile More Tag"

        @JvmStatic
        fun newInstance(
            journalId: Long,
            publisherId: Int?,
            listener: FragmentInteractionListener?
        ) = JournalProfileMoreFragment(listener).apply {
            arguments = Bundle().apply {
                putLong(ARG_JOURNAL_ID, journalId)
                // The key is left out when the id is null, so onCreateView reads it back as 0.
                publisherId?.let { putInt(ARG_PUBLISHER_ID, it) }
            }
        }
    }

    override fun onButtonClick(follow: Boolean, position: Int) {
        updateFollowState(follow, position)
    }

    override fun onItemClick(position: Int) {
        // A null journal at this position makes the tap do nothing.
        journalsAdapter?.getJournal(position)?.let { journal ->
            val journalID = journal.journalID
            ResearcherAloomaEvents.logJournalView(
                context, "all.journals", journalID, null, null,
                null, "select", null, null
            )
            val intent = Intent(context, JournalProfileActivity::class.java)
            intent.putExtra("journalID", journalID)
            startActivity(intent)
        }
    }

    private fun updateFollowState(setSubscribed: Boolean, position: Int) {

        // This is null only when there is no adapter. The !! throws if the adapter has no journal
        // at the position.
        var journalId = journalsAdapter?.let { it.getJournal(position)!!.journalID }

        var title = getString(R.string.remove_journal)
        var analyticsValue = "unfollow"

        // The dialog title and the analytics value both switch to the follow variant when
        // subscribing.
        if (setSubscribed) {
            title = getString(R.string.add_journal)
            analyticsValue = "follow"
        }



        UserPrefs.getInstance().setJournalsUpdate(true)

        val dialog: ProgressDialog? = Utils.showProgressDialogWithCustomFont(
            context,
            title,
            getString(io.raltanor.stackademia.R.string.please_wait),
            true,
            false
        )

        ResearcherAloomaEvents.logJournalView(
            context, "all.journals", journalId, null, null,
            null, analyticsValue, null, null
        )

        // When unfollowing, the journal's id is removed from the notification preferences stored
        // under this key.
        if (!setSubscribed) {
            Utils.removeIDFromNotificationsPreferences(
                journalId,
                "notifications.journal_papers"
            )
        }
        // Changing a managed Realm object needs a write transaction, and use closes this Realm
        // instance when the block ends.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                if (journalsAdapter!!.getJournal(position) != null) {
                    journalsAdapter!!.getJournal(position)!!.subscribed = setSubscribed
                }
            }
        }

        // The flag is passed as true only when seen papers are hidden. Otherwise it is null, and
        // the request leaves that filter out.
        var bool: Boolean? = if (UserPrefs.getInstance().hideSeenPapers) true else null

        ResearcherAPI.getPapers(
            null,
            journalId,
            null,
            20,
            null,
            bool,
            null,
            null,
            null,
            null, object : ResearcherPaperListener {
                // The callback is empty, so the response of this request is ignored.
                override fun onComplete(
                    success: Boolean,
                    message: String,
                    response: PaperResponse?
                ) {
                }
            }
        )


        ResearcherAPI.subscribeToJournal(journalId,
            null,
            setSubscribed,
            object : ResearcherApiListener {
                override fun onComplete(success: Boolean, message: String?) {
                    // The activity != null check comes first, and because && stops early,
                    // requireActivity is never called on a detached fragment, where it would
                    // throw.
                    if (activity != null && !this@JournalProfileMoreFragment.requireActivity().isDestroyed &&
                        !this@JournalProfileMoreFragment.requireActivity().isFinishing &&
                        !this@JournalProfileMoreFragment.requireActivity().isFinishing
                    ) {
                        if (dialog != null) {
                            if (dialog.isShowing) {
                                try {
                                    dialog.dismiss()
                                } catch (e: IllegalArgumentException) {
                                    SimpleLogger.logError(
                                        JOURNALS_PROFILE_MORE_TAG,
                                        e.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
}
