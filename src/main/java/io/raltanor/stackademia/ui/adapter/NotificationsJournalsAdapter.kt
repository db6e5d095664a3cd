/*
 * Lists the user's journals, each with a switch that turns journal-paper notifications on or off.
 * A switch the user presses logs an analytics event and sends the new setting through
 * ResearcherAPI. On binding, the switch is set from the stored "notifications.journal_papers"
 * preference object.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.databinding.ListItemNotificationsJournalBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONException
import org.json.JSONObject

class NotificationsJournalsAdapter(private val usersJournals: List<Journal>?, val context: Context): RecyclerView.Adapter<NotificationsJournalsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null journal list shows as an empty list.
        return usersJournals?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.list_item_notifications_journal,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Binding assumes the list is non-null. getItemCount reports zero when it is null, so
        // binding is not expected for a null list.
        usersJournals!!.get(position)?.let {
            holder.binding.journalTitle.typeface = FontManager.getFontManager().avenirBookFont
            holder.binding.journalTitle.text = it.name
            // The listener is attached before isChecked is assigned below. The isPressed check
            // ignores that programmatic change, so only the user's own taps log an event or call
            // the API.
            holder.binding.journalSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if(buttonView.isPressed){
                    var eventName = if(isChecked) "enabled" else "disabled"
                    var journalId = it.id
                    var journalIdObject = JSONObject()
                    try {
                        // The journal id is sent as an integer under "journal_id". A JSONException
                        // here is logged and the event still goes out without the id.
                        journalIdObject.accumulate("journal_id",journalId.toInt())
                    } catch (e: JSONException) {
                        SimpleLogger.logDebug("Notificaiton","Unable to set journal id")
                    }
                    SegmentEvents.getInstance(context).logNotificationUpdated(eventName,journalIdObject,3,null)
                    // The API callback is empty, so success or failure does not change the switch.
                    ResearcherAPI.setIdsListForNotificationsPrefs(isChecked, it.id, "notifications.journal_papers") { success, error ->
                    }
                }
            }
            // When no journal-paper preference string is stored, the method returns without
            // setting the switch state.
            if(Utils.isStringNullOrEmpty(UserPrefs.getInstance().notificationsJournalPapers)){
                return
            }
            val journalPrefObj = ResearcherAPI.getPreferenceObjectFromUserPrefs("notifications.journal_papers")
            // Checked means the preference's journal_ids contains this journal's id.
            journalPrefObj?.let { prefObject ->
                holder.binding.journalSwitch.isChecked = prefObject.settings!!.journal_ids.contains(it.id)
            }

        }
    }



    class ViewHolder(var binding: ListItemNotificationsJournalBinding):RecyclerView.ViewHolder(binding.root)

}
