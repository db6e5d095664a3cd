/*
 * Shows one group as a horizontal list of journal or guidance-content cards and acts as the
 * JournalCardListener for the inner JournalTabAdapter. A follow or unfollow click first sets the
 * journal's subscribed flag in a Realm transaction, then calls ResearcherAPI. When the call
 * returns, it removes or refreshes the card depending on pageLocation and reports the result to
 * the JournalGroupListener. Each time scrolling comes to rest, it finds the positions that newly
 * came into view, logs them through the group listener and sends campaign view events for unseen
 * guidance content. Those events go through a chain of DatabaseAsync callbacks: mark as pending
 * seen, save the events, then send them.
 */
package io.raltanor.stackademia.ui.viewholder.journal

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.RecyclerViewBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.ui.adapter.JournalTabAdapter
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener
import io.raltanor.stackademia.ui.listeners.journal.JournalGroupListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList

import org.json.JSONException
import org.json.JSONObject

class JournalGroupViewHolder(
    private val binding: RecyclerViewBinding,
    private val listener: JournalGroupListener?,
    val context: Context
) : RecyclerView.ViewHolder(binding.root), JournalCardListener {
    val activity: Activity? = null
    var items: List<Any>? = null
    var journalsAdapter: JournalTabAdapter? = null
    /**
     * Positions that were visible at the last idle state; these are compared with the current
     * visible range to find newly shown cards.
     */
    private var previousListItems: MutableSet<Int> = HashSet()
    private var currentListItems: MutableSet<Int> =HashSet()
    /**
     * Changes what happens after a follow response: 1 removes the card from the row and 2 rebinds
     * it in place. Any other value leaves the row unchanged.
     */
    var pageLocation: Int = 1
    /**
     * items must hold at least one element, because items[0] is read. If the first element is
     * neither GuidanceContent nor Journal, no adapter is set by this call.
     */
    fun bind(items: List<Any>, viewPool: RecyclerView.RecycledViewPool, pageLocation: Int) {
        this.items = items
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.pageLocation = pageLocation
        binding.recyclerView.layoutManager = manager
        if (items[0] is GuidanceContent) {
            journalsAdapter = JournalTabAdapter(
                items, context, null, this, null, null,
                viewPool, true, this.pageLocation
            )
            binding.recyclerView.adapter = journalsAdapter
        } else if (items[0] is Journal) {
            journalsAdapter =
                JournalTabAdapter(
                    items, context, null, this, null, null, viewPool, true,
                    this.pageLocation
                )
            binding.recyclerView.adapter = journalsAdapter
        }
        // Only the idle state triggers visibility logging; dragging and settling are just written
        // to the debug log.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug(
                        JOURNALS_GROUP_TAG,
                        "Dragging"
                    )
                    RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug(
                        JOURNALS_GROUP_TAG,
                        "Settling"
                    )
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        logAloomaEvent()
                        SimpleLogger.logDebug(JOURNALS_GROUP_TAG, "Idle")
                    }
                }
            }
        })
        Utils.applyFont(binding.root)
    }

    /**
     * Does nothing when the adapter has no journal at this position. Otherwise the local flag is
     * written before the network call, so the stored state already reflects the click while the
     * request runs.
     */
    override fun onButtonClick(follow: Boolean, position: Int) {
        val journal: Journal? = journalsAdapter?.getJournal(position)
        if (journal == null) return
        val id = journal.id
        var guidanceContent: GuidanceContent? = null
        if (journalsAdapter?.getItem(position) is GuidanceContent) {
            guidanceContent = journalsAdapter?.getItem(position) as GuidanceContent
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(Realm.Transaction { innerRealm: Realm? ->
                val journalInTransaction =
                    journalsAdapter?.getJournal(position) ?: return@Transaction
                journalInTransaction.subscribed = follow
            })
        }
        // Campaign ids are sent only when following a guidance card that has a campaign id;
        // unfollowing or following a plain journal sends null.
        val campaignIds: CampaignIdsObject? =
            if (follow && guidanceContent != null && guidanceContent.campaign_id != null)
                CampaignIdsObject(id, guidanceContent.campaign_id!!)
            else null
        listener?.showProgress(follow)
        ResearcherAPI.subscribeToJournal(
            id,
            campaignIds,
            follow
        ) { success: Boolean, message: String? ->
            if (pageLocation == 1) {
                journalsAdapter!!.items.removeAt(position)
                journalsAdapter!!.notifyItemRemoved(position)
                journalsAdapter!!.notifyItemRangeChanged(position, journalsAdapter!!.itemCount)
            } else if (pageLocation == 2) {
                journalsAdapter!!.notifyItemChanged(position)
            }
            listener?.onButtonFromGroupClick(
                follow,
                id,
                guidanceContent,
                position,
                success
            )
        }
    }

    override fun onItemClick(position: Int) {
        val journal: Journal? = journalsAdapter?.getJournal(position)
        if (journal == null) return
        val id = journal.id
        // The origin is read from items, the list given to bind, by the same position the adapter
        // used.
        val eventOrigin = getEventOrigin(position)
        listener?.onItemFromGroupClick(id, eventOrigin)
    }

    /**
     * Returns content_id and content_type for guidance content, and only content_type for a
     * journal. It returns null when the position is null, out of range or holds another type.
     */
    private fun getEventOrigin(position: Int?): JSONObject? {
        var eventOrigin: JSONObject? = null
        if (position != null && items != null && position < items!!.size && items!![position] is GuidanceContent) {
            try {
                val content = items!![position] as GuidanceContent
                eventOrigin = JSONObject()
                eventOrigin.put("content_id", content.campaign_id)
                // When the guidance type is null, the object carries only content_id.
                val type = content.type ?: return eventOrigin
                eventOrigin.put("content_type", type)
                return eventOrigin
            } catch (e: JSONException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return eventOrigin
            }
        }
        if (position != null && items != null && position < items!!.size && items!![position] is Journal) {
            val journal = items!![position] as Journal
            try {
                eventOrigin = JSONObject()
                eventOrigin.put("content_type", journal.content_type)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return eventOrigin
    }

    /**
     * Example: if positions {0,1,2} were visible last time and 1..4 are visible now, only 3 and 4
     * are logged, and the stored set becomes {1,2,3,4}.
     */
    private fun logAloomaEvent() {
        if (journalsAdapter == null) return
        val manager: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        val lastVisiblePosition = manager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
        // visible, so nothing is logged and the stored set is kept.
        if (firstVisiblePosition < 0) return
        currentListItems = HashSet()
        for (i in firstVisiblePosition..lastVisiblePosition) {
            currentListItems.add(i)
        }
        // Only items that became visible since the last idle state are logged
        val set: MutableSet<Int> = HashSet(currentListItems)
        currentListItems.removeAll(previousListItems)
        previousListItems = set
        val guidanceContentList: RealmList<GuidanceContent?> = RealmList<GuidanceContent?>()
        for (viewableItem in currentListItems) {
            val journal = journalsAdapter?.getJournal(viewableItem)
            if (journal != null) {
                val id = journal.id
                val eventOrigin = getEventOrigin(viewableItem)
                listener?.logAloomaEvent(id, eventOrigin)
            }
            // Only guidance-content positions are gathered for campaign progress; plain journals
            // stop at the listener log above.
            if (items == null || viewableItem >= items!!.size || items!![viewableItem] !is GuidanceContent) continue
            guidanceContentList.add(items!![viewableItem] as GuidanceContent?)
        }
        if (guidanceContentList.size > 0) sendCampaignProgress(guidanceContentList)
    }

    private fun sendCampaignProgress(guidanceContentList: RealmList<GuidanceContent?>?) {
        // An event is built only for non-null cards with a campaign id whose pendingSeen is not
        // true, and a null pendingSeen counts as false.
        if (guidanceContentList == null || guidanceContentList.size == 0) return
        val campaignEventList: RealmList<CampaignEvent?> = RealmList<CampaignEvent?>()
        for (guidanceContent in guidanceContentList) {
            val pendingSeen = if (guidanceContent?.pendingSeen != null) guidanceContent.pendingSeen!! else false
            if (guidanceContent != null && guidanceContent.campaign_id != null && !pendingSeen) {
                val campaignEvent = CampaignEvent()
                campaignEvent.campaign_id = guidanceContent.campaign_id
                // The timestamp is in whole seconds: for example, 12_345 ms becomes 12.
                campaignEvent.event_timestamp = System.currentTimeMillis() / 1000
                campaignEvent.event_type_id = 1
                campaignEventList.add(campaignEvent)
                val eventOrigin = JSONObject()
                try {
                    eventOrigin.put("type", guidanceContent.type)
                    if (guidanceContent.isSponsoredArticle) {
                        eventOrigin.put("paper_id", guidanceContent.sponsoredID)
                    } else if (guidanceContent.isSponsoredJournal) {
                        eventOrigin.put("journal_id", guidanceContent.sponsoredID)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SegmentEvents.getInstance(context).logContentView(
                    guidanceContent.campaign_id!!,
                    "all.journals.journals",
                    "view",
                    eventOrigin
                )
            }
        }
        // Every card passed in, including those skipped above, is marked as pending seen before
        // the events are saved. A later idle state will therefore skip these cards.
        DatabaseAsync.setGuidanceCardsListPendingSeen(
            guidanceContentList.filterNotNull(),
            object : RealmCallbackListener {
                override fun onComplete(message: String?) {
                    DatabaseAsync.saveCampaignEventList(
                        campaignEventList.filterNotNull(),
                        object : RealmCallbackListener {
                            override fun onComplete(message: String?) {
                                // The send runs only after both the flag update and the event save
                                // have completed.
                                Utils.sendCampaignEvents(context)
                            }

                            override fun onFailure(message: String?) {
                                SimpleLogger.logError("DebugTest", message!!)
                            }
                        })
                }

                // If marking fails, nothing further runs, so the events built above are neither
                // saved nor sent.
                override fun onFailure(message: String?) {
                }
            })
    }

    companion object {
        /**
         * Tag for the scroll-state debug log lines.
         */
        private const val JOURNALS_GROUP_TAG = "Journals Group Tag"
    }
}
