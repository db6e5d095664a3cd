/*
 * A dialog that turns new-paper notifications on or off for one journal. It reads a journal id and
 * an optional guidance content id from its arguments and loads both records. The checkbox starts
 * checked when the journal id is in the stored "notifications.journal_papers" id list. On confirm
 * it logs analytics events, sends the new state to the server without waiting for the reply,
 * reports the choice to the companion's listener when the journal was found, and dismisses.
 */
package io.raltanor.stackademia.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.FragmentJournalNotificationsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.listeners.JournalProfileNotificationsListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONException
import org.json.JSONObject

class JournalNotificationsFragment : DialogFragment() {

    private lateinit var binding: FragmentJournalNotificationsBinding
    private var guidanceContent: GuidanceContent? = null

    companion object {

        /**
         * Shared by every instance and replaced by each newInstance call. It is not part of the
         * arguments Bundle.
         */
        var listener : JournalProfileNotificationsListener? = null

        fun newInstance(journalID: Long, guidanceContentId: String?, listener: JournalProfileNotificationsListener): JournalNotificationsFragment {
            val fragment = JournalNotificationsFragment()
            val args = Bundle()
            args.putLong("journalID", journalID)
            // The id is stored only when non-empty, so onCreateView reads its "" default when none
            // was given.
            if(!Utils.isStringNullOrEmpty(guidanceContentId)) {
                args.putString("GUIDANCE_ID", guidanceContentId)
            }
            fragment.arguments = args
            this.listener = listener

            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journal_notifications, container, false)
        // Null only when there are no arguments. If the key is absent, Bundle.getLong returns 0
        // and journal 0 is looked up.
        val journalId = arguments?.getLong("journalID")
        val journal: Journal? = journalId?.let { JournalQueries.getJournal(it) }

        // The "" default lets the single emptiness check cover a missing key. After the check, the
        // value is non-null, which is what the !! relies on.
        val guidance_id = arguments?.getString("GUIDANCE_ID", "")
        if (!Utils.isStringNullOrEmpty(guidance_id)) {
            guidanceContent = GuidanceContentQueries.getGuidanceContentForId(guidance_id!!)
        }

        if(journalId != null){
            // The journal itself may still be null here; getSubtext then falls back to the generic
            // name.
            binding.notificationSubtext.setText(getSubtext(journal))
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        val userSettings = ResearcherAPI.getPreferenceObjectFromUserPrefs("notifications.journal_papers")
        // The preference object is asserted non-null. A missing settings object or id list becomes
        // an empty list, leaving the box unchecked.
        val idsList = userSettings!!.settings?.journal_ids
                ?: ArrayList()
        binding.notificationCheckbox.isChecked = idsList.contains(journalId)
        binding.okButton.setOnClickListener {
            // The checkbox is read at tap time, so the user's change is what gets logged and sent.
            val updatedValue = if(binding.notificationCheckbox.isChecked) "enabled" else "disabled"
            val properties = JSONObject()
            // A JSONException is only logged, and the event is still sent, possibly without the
            // id.
            try { properties.accumulate("journal_id", journalId?.toInt()) } catch (e: JSONException) { SimpleLogger.logDebug("Notification", "Unable to set journal id") }
            SegmentEvents.getInstance(requireContext()).logNotificationUpdated(updatedValue, properties, 3, "selected")
            journal?.let {journal ->
                SegmentEvents.getInstance(requireContext()).logJournalView("selected", journal.id, null, null, null,
                        updatedValue, null, null)
            }
            // The result callback is ignored, so the dialog closes before the server answers.
            ResearcherAPI.setIdsListForNotificationsPrefs(binding.notificationCheckbox.isChecked, journalId, "notifications.journal_papers") { _,_-> }
            journal?.let {
                // The listener hears nothing when no journal record was found.
                listener?.onDismiss(binding.notificationCheckbox.isChecked, journal)
            }
            dismiss()
        }
        Utils.applyFont(binding.root)
        return binding.root
    }

    /**
     * Example: with a null journal or an empty name, the opt-in string is formatted with
     * R.string.this_journal. Otherwise it is formatted with journal.name.
     */
    private fun getSubtext(journal: Journal?): String {
        val newLineString = resources.getString(R.string.opt_in_to_receive_notifications)
        val journalName = resources.getString(R.string.this_journal)
        return if(journal == null || Utils.isStringNullOrEmpty(journal.name)) {
            String.format(newLineString, journalName)
        }else{
            String.format(newLineString, journal.name)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Loads the transition with the activity context. The listener reacts to no animation
        // event.
        val anim = AnimationUtils.loadAnimation(activity, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })
        return anim
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        val window = dialog?.window
        // Set once the dialog exists, so it opens and closes with the DialogAnimation style.
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }
}
