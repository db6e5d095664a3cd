/*
 * Feeds a RecyclerView from one mixed list, feedData, that holds papers, guidance and ad content,
 * a live-events row and plain Int markers (10 loading, 11 create-feed banner, 12 ad slot).
 * getItemViewType maps each entry to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder configures the holder, swaps ad-slot markers for queued ads and preloads
 * images for the next rows. Callers fill the list through addAll, addLiveEvents, addLoading and
 * reset, and set filter, journal and date context beforehand so that holders pick it up. Taps log
 * analytics through SegmentEvents and open PaperViewerActivity, and campaign clicks are also saved
 * as CampaignEvent records. The adapter answers context-menu and guidance-preview callbacks
 * itself, passing bookmark actions on to the folders listener.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.live_events.LiveEventsDataModel
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemCreateFeedBannerBinding
import io.raltanor.stackademia.databinding.ListItemLiveEventsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.fragments.GuidancePreviewFragment
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener
import io.raltanor.stackademia.ui.listeners.live_events.LiveEventListener
import io.raltanor.stackademia.ui.viewholder.ProgressViewHolder
import io.raltanor.stackademia.ui.viewholder.article.ArticleViewHolder
import io.raltanor.stackademia.ui.viewholder.article.ArticleViewHolderMedium
import io.raltanor.stackademia.ui.viewholder.article.GuidanceCardViewHolder
import io.raltanor.stackademia.ui.viewholder.article.SmallArticleViewHolder
import io.raltanor.stackademia.ui.viewholder.feed.CreateFeedBannerViewHolder
import io.raltanor.stackademia.ui.viewholder.live_events.LiveEventsViewHolder
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.AdQueue

import org.json.JSONException
import org.json.JSONObject

import unnamed.UIJobScheduler

// View types: 0 large article, 1 medium article, 2 guidance card, 3 live events,
// 4 small article, 10 loading row, 11 create-feed banner, 12 ad slot
class PapersPagedAdapter(
    var context: Context,
    val aloomaPage: String,
    private val papersAdapterListener: PapersAdapterListener? = null,
    private val liveEventsListener: LiveEventListener? = null,
    private val mainActivityListener: MainActivityListener? = null,
    private val bookmarksFoldersFragmentListener: BookmarksFoldersFragmentListener? = null,
    private val smallViewCard: Boolean = false,
    val layoutManager: LinearLayoutManager? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PapersAdapterListener,
    ResearcherContextMenuListener {

    /**
     * Set in onAttachedToRecyclerView. Posted updates (removeLiveEvents, ad swaps and removals,
     * onDismissAddClick rebinds) only run once it is set, and before attachment they are skipped.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Entries are Paper, GuidanceContent, LiveEventsDataModel or Int markers, and getItemViewType
     * turns each into a view type. Null means an empty adapter with itemCount 0.
     */
    var feedData: ArrayList<Any>? = null
    private var state: ResearcherAPI.State? = ResearcherAPI.State.LOADING
    /**
     * A value above zero makes article holders receive the filter's terms, while null or zero
     * passes no terms. It is also read when large and medium holders are created, so it must be
     * set before creation to reach them there.
     */
    var filterID: Int? = null
    private var newDate: String? = null
    /**
     * Any non-null value switches large article and guidance cards to their freescroll layouts,
     * the same as viewChoice 2.
     */
    private var journalId: Long? = null
    private var folderId: Long? = null
    var searchRequestForBookmarks: Boolean = false
    /**
     * Created on first use with the "feed" name. addAll and insertAd both reload it before ads are
     * placed.
     */
    private val adQueue: AdQueue by lazy { AdQueue("feed") }

    private val layoutInflater: LayoutInflater by lazy { (LayoutInflater.from(context)) }
    /**
     * Passed as-is into article-view logs and viewer intents. eventOrigin below is the default
     * origin for article logs, and feed taps may replace it with the current feed view's origin.
     */
    var eventDetails: JSONObject? = null
    var eventOrigin: JSONObject? = null

    /**
     * Adapter-wide campaign context rather than a per-row value. Article taps read its campaign_id
     * to tag logs and intents, and sendCampaignProgress records clicks against it.
     */
    var guidanceContent: GuidanceContent? = null


    /**
     * Compares the feed before and after an append. Papers match by id, and guidance items only
     * when both ids are non-null and equal. Every other pair, including two identical Int markers
     * or two live-events rows, counts as different, so DiffUtil treats such rows as removed and
     * reinserted.
     */
    class DiffCallback(
        private val mOldList: List<Any>,
        private val mNewList: List<Any>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return mOldList.size
        }

        override fun getNewListSize(): Int {
            return mNewList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: Any = mOldList[oldItemPosition]
            val newItem: Any = mNewList[newItemPosition]
            return when {
                oldItem is Paper && newItem is Paper -> oldItem.id == newItem.id
                oldItem is GuidanceContent && newItem is GuidanceContent -> oldItem.id != null && newItem.id != null && oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * Decides whether a matched row needs rebinding. For papers only the seen, bookmark and
         * hidden flags count, so changes to other fields do not trigger a rebind. Sponsored
         * guidance compares the same three flags on its article form and reports a change if
         * either side has no article form. Other guidance falls back to id equality.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: Any = mOldList[oldItemPosition]
            val newItem: Any = mNewList[newItemPosition]
            return when {
                (oldItem is Paper && newItem is Paper) -> {
                    (oldItem.isFullySeen == newItem.isFullySeen
                            && oldItem.isBookmarked == newItem.isBookmarked
                            && oldItem.hidden == newItem.hidden)
                }
                (oldItem is GuidanceContent && oldItem.isSponsoredArticle && newItem is GuidanceContent && newItem.isSponsoredArticle) -> {
                    val oldArticle: Paper? = oldItem.representAsArticle()
                    val newArticle: Paper? = newItem.representAsArticle()
                    (oldArticle != null && newArticle != null && oldArticle.isFullySeen == newArticle.isFullySeen
                            && oldArticle.isBookmarked == newArticle.isBookmarked
                            && oldArticle.hidden == newArticle.hidden)

                }
                (oldItem is GuidanceContent && newItem is GuidanceContent) -> oldItem.id != null && newItem.id != null && oldItem.id == newItem.id
                else -> false
            }
        }

    }

    fun setFilterID(filterId: Int) {
        filterID = filterId
    }

    fun setFolderId(id: Long?) {
        folderId = id
    }

    fun setJournalID(journalID: Long?) {
        journalId = journalID
    }

    /**
     * Passed to every large and medium holder on its next bind.
     */
    fun setDateOverride(newDate: String) {
        this.newDate = newDate
    }

    fun setState(state: ResearcherAPI.State) {
        this.state = state
    }

    /**
     * Inserts a marker at position, normally 10, which getItemViewType shows as the loading row.
     * Nothing happens while feedData is null.
     */
    fun addLoading(position: Int, item: Int) {
        feedData?.let {
            it.add(position, item)
            notifyItemInserted(position)
        }
    }

    /**
     * Removes the row only if it still holds the loading marker 10, so a stale or out-of-range
     * position leaves the list unchanged.
     */
    fun removeLoading(position: Int) {
        feedData?.let {
            if (it.size > position) {
                //remove loading item
                if (it[position] == 10) {
                    it.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Despite the names, tempList is a copy of the current feed and oldList is that copy with
     * items appended. Diffing the two yields insertions at the end. feedData is extended before
     * dispatchUpdatesTo, so the adapter already reports the new size when RecyclerView applies the
     * updates. For example, with 20 rows and 10 new papers, positions 20 to 29 are inserted.
     */
    fun addAll(items: List<Any>) {
        val oldList: ArrayList<Any> = ArrayList()
        val tempList: ArrayList<Any> = ArrayList()
        feedData?.let {
            tempList.addAll(it)
        }
        oldList.addAll(tempList)
        oldList.addAll(items)

        val result = DiffUtil.calculateDiff(DiffCallback(tempList, oldList))
        if (feedData == null) {
            feedData = ArrayList()
        }
        feedData!!.addAll(items)
        result.dispatchUpdatesTo(this)
        // Refreshes the ad queue after every append so ad slots in the new page can be filled when
        // they are bound.
        adQueue.loadAllData()
    }

    /**
     * Keeps at most one live-events row, always at index 0. An existing one is replaced in place;
     * otherwise the new one goes in front of all other rows.
     */
    fun addLiveEvents(liveEvents: LiveEventsDataModel) {
        if (feedData == null) {
            feedData = ArrayList()
        }
        if (feedData!!.isNotEmpty()) {
            if (feedData!![0] is LiveEventsDataModel) {
                feedData!![0] = liveEvents
            } else {
                feedData!!.add(0, liveEvents)
            }
        } else {
            feedData!!.add(liveEvents)
        }
    }

    /**
     * Posted to the RecyclerView so the removal happens outside a layout or scroll pass. Only a
     * live-events row at index 0 is removed.
     */
    fun removeLiveEvents() {
        recyclerView?.post {
            if (feedData?.isNotEmpty() == true) {
                if (feedData!![0] is LiveEventsDataModel) {
                    feedData!!.removeAt(0)
                    notifyItemRemoved(0)
                }
            }
        }
    }

    /**
     * Empties the feed but carries over a live-events row found at index 0, so afterwards the list
     * is either empty or holds just that row. notifyDataSetChanged then rebinds everything.
     */
    fun reset() {
        var liveEvent: Any? = null
        if (feedData?.isNotEmpty() == true && feedData!![0] is LiveEventsDataModel) {
            liveEvent = feedData!![0]
        }
        feedData?.clear()
        if (liveEvent != null) {
            if (feedData == null) {
                feedData = ArrayList()
            }
            feedData!!.add(liveEvent)
        }

        notifyDataSetChanged()
    }

    /**
     * Returns null only when feedData is null. An out-of-range position throws, so callers check
     * itemCount first.
     */
    fun getItem(position: Int): Any? {
        return feedData?.get(position)
    }

    override fun getItemCount(): Int {
        return if (feedData == null) 0 else feedData!!.size
    }

    /**
     * The id is the item's hashCode, so equal items give the same id; for example, two loading
     * markers both give 10.
     */
    override fun getItemId(position: Int): Long {
        return feedData!![position].hashCode().toLong()
    }

    /**
     * swipeMode is true when viewChoice is 2 or a journal id is set, and it selects the freescroll
     * layouts for large articles and guidance cards. Types 10 and 12, and any other type not
     * listed, get the loading layout, so an ad slot shows a progress row until insertAd replaces
     * its marker.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val swipeMode = (UserPrefs.getInstance().viewChoice == 2 || journalId != null)
        return when (viewType) {
            0 -> ArticleViewHolder(
                layoutInflater.inflate(
                    if (!swipeMode) R.layout.paper_large else R.layout.paper_large_freescroll,
                    parent,
                    false
                ) as ViewGroup, swipeMode, filterID
            )
            1 -> ArticleViewHolderMedium(
                layoutInflater.inflate(R.layout.paper_medium, parent, false) as LinearLayout,
                filterID
            )
            2 -> GuidanceCardViewHolder(
                layoutInflater.inflate(
                    if (!swipeMode) R.layout.list_item_guidance_card else R.layout.list_item_guidance_card_freescroll,
                    parent,
                    false
                ) as ViewGroup,
                UserPrefs.getInstance().viewChoice
            )
            3 -> {
                val liveEventsViewBinding: ListItemLiveEventsBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.list_item_live_events, parent, false
                )
                LiveEventsViewHolder(
                    liveEventsViewBinding,
                    context,
                    liveEventsListener
                )
            }
            4 -> {
                val smallCard: View =
                    layoutInflater.inflate(R.layout.paper_small, parent, false)
                // Small cards receive aloomaPage and the bookmark-search flag at creation, so
                // changing searchRequestForBookmarks later affects only holders created
                // afterwards.
                SmallArticleViewHolder(smallCard, aloomaPage, searchRequestForBookmarks)
            }
            11 -> {
                val liveEventsViewBinding: ListItemCreateFeedBannerBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.list_item_create_feed_banner, parent, false
                )
                CreateFeedBannerViewHolder(liveEventsViewBinding, mainActivityListener)
            }
            else -> ProgressViewHolder(
                layoutInflater.inflate(R.layout.item_loading, parent, false) as LinearLayout
            )
        }
    }


    /**
     * Each branch needs both the holder's view type and the item's class to agree. When they do
     * not, no configuration runs and only the image preloading below does.
     */
    override fun onBindViewHolder(pViewHolder: RecyclerView.ViewHolder, pPosition: Int) {
        var liveEvent: LiveEventsDataModel? = null
        val item = getItem(pPosition)

        if ((item is GuidanceContent) && (pViewHolder.itemViewType == 2)) {
            pViewHolder.setIsRecyclable(true)
            configureGuidance(pPosition, item, pViewHolder as GuidanceCardViewHolder)

        } else if (pViewHolder.itemViewType == 12) {
            // An ad slot is bound as a placeholder, then insertAd either swaps in a queued ad or
            // drops the row.
            insertAd(pPosition)

        } else if (pViewHolder.itemViewType == 0 && item is Paper) {
            // Journal feed pages hide the large card's menu button.
            if (aloomaPage == "journal_feed") {
                (pViewHolder as ArticleViewHolder).kebabButton?.visibility = View.GONE
            }

            configureArticleViewHolder(item, pViewHolder, pPosition)

        } else if (pViewHolder.itemViewType == 1 && item is Paper) {
            configureArticleViewHolder(
                item,
                (pViewHolder as ArticleViewHolderMedium),
                pPosition
            )

        } else if (pViewHolder.itemViewType == 4 && item is Paper) {
            // The menu handler reads adapterPosition at click time rather than the bound position,
            // so it still points at the right row after rows above it are inserted or removed.
            val holder: SmallArticleViewHolder = pViewHolder as SmallArticleViewHolder
            holder.setArticle(item, "")
            holder.menuButton.setOnClickListener { view ->
                ResearcherContextMenuManager.showContextMenuFromView(
                    view,
                    holder.adapterPosition,
                    this,
                    false,
                    0
                )
            }
            // Acts only on ACTION_UP but returns true for every event, so the overlay consumes the
            // whole gesture. The tap logs a "select" article view and opens the paper with
            // eventDetails and eventOrigin.
            holder.overlay.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    SegmentEvents.getInstance(context).logArticleView(
                        aloomaPage,
                        item.id,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "select",
                        null,
                        null,
                        null,
                        null,
                        eventOrigin,
                        null
                    )
                    val intent: Intent? = PaperViewerActivity
                        .getIntent(
                            context,
                            item.id,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            eventDetails,
                            eventOrigin
                        )
                    context.startActivity(intent)
                }
                true
            }

        } else if (pViewHolder.itemViewType == 3 && item is LiveEventsDataModel) {
            liveEvent = item
            val viewHolder = pViewHolder as LiveEventsViewHolder
            Utils.applyFont(viewHolder.itemView)
            viewHolder.bind(liveEvent)
        } else if (pViewHolder.itemViewType == 11) {
            val viewHolder = pViewHolder as CreateFeedBannerViewHolder
            Utils.applyFont(viewHolder.itemView)
            viewHolder.bind()
        }

        // Warms the image cache for the next five rows; binding position 3 preloads images for
        // papers at positions 4 to 8 that exist. An error on one row is printed and does not stop
        // the others.
        for (i in pPosition + 1..pPosition + 5) {
            try {
                if (i < itemCount) {
                    val item2 = getItem(i)
                    if (item2 is Paper) {
                        Utils.preloadImage(item2.image_url, context)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decides what fills an ad slot. An empty queue or a null ad removes the slot. A sponsored
     * article needs a sponsoredID and a locally stored paper, and a sponsored journal needs its
     * journal stored locally; otherwise the slot is removed as well. A valid ad replaces the
     * marker in a posted step, because the list must not change while onBindViewHolder runs during
     * layout.
     */
    private fun insertAd(position: Int) {
        adQueue.loadAllData()
        if (adQueue.hasNext()) {
            val ad = adQueue.next()
            if (ad == null) {
                deleteAd(position)
            } else {
                if (ad.isSponsoredArticle) {
                    if (ad.sponsoredID == null) {
                        deleteAd(position)
                        return
                    }
                    val doc: Paper? =
                        PaperQueries.getPaper(ad.sponsoredID!!.toInt())
                    if (doc == null) {
                        deleteAd(position)
                        return
                    }
                }
                if (ad.isSponsoredJournal) {
                    if (JournalQueries.getJournal(ad.sponsoredID) == null) {
                        deleteAd(position)
                        return
                    }
                }
                recyclerView?.post {
                    // A row that no longer holds the slot marker 12 (an earlier removal moved it)
                    // is left as it is.
                    if (feedData?.getOrNull(position) != 12) return@post
                    // Marked before the swap so getPendingSeenAdsFromCurrentFeed finds it. The
                    // flag is also saved to the database, and both outcomes of that save are
                    // ignored.
                    ad.pendingSeen = true
                    feedData?.let {
                        it[position] = ad
                        // The row now holds GuidanceContent, so its rebind gets view type 2 and a
                        // guidance card holder.
                        notifyItemChanged(position)
                        GuidanceContentQueries.setAdObjectPendingSeen(ad,
                            object : RealmCallbackListener {
                                override fun onComplete(message: String?) {}
                                override fun onFailure(message: String?) {}
                            })
                    }
                }
            }
        } else {
            deleteAd(position)
        }
    }

    private fun deleteAd(position: Int) {
        // Posted for the same reason as the ad swap: removing a row from inside onBindViewHolder
        // must wait until the current layout pass ends. Only a row still holding the slot marker
        // 12 is removed, so a stale position never deletes real content.
        recyclerView?.post {
            if (feedData?.getOrNull(position) == 12) {
                feedData?.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Defaults to the loading type 10, so markers other than 11 and 12 and any unlisted class show
     * a progress row. Papers take their size from smallViewCard and viewChoice: smallViewCard
     * gives 4, viewChoice 0 or 2 gives 0 (large), and any other choice, for example 1, gives 1
     * (medium).
     */
    override fun getItemViewType(position: Int): Int {
        var itemViewType: Int = 10
        when (val item = getItem(position)) {
            is Paper -> {
                itemViewType = if (smallViewCard)
                    4
                else if (UserPrefs.getInstance().viewChoice != 0 && UserPrefs.getInstance().viewChoice != 2)
                    1
                else
                    0
            }
            is GuidanceContent -> {
                itemViewType = 2
            }
            is Int -> {
                when (item) {
                    11 -> {
                        itemViewType = 11
                    }
                    12 -> {
                        itemViewType = 12
                    }
                }
            }
            is LiveEventsDataModel -> {
                itemViewType = 3
            }
        }
        return itemViewType
    }

    /**
     * Keeps the view so posted updates have a target.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Builds the card expanded when the content is flagged expands or viewChoice is 1, and expands
     * must be non-null here. Heights are only known after layout, so the checks run in nested
     * posts that read the parent's height first and then the content's.
     */
    private fun configureGuidance(
        position: Int,
        guidanceContent: GuidanceContent,
        holder: GuidanceCardViewHolder
    ) {
        holder.createLayout(
            context,
            guidanceContent,
            this,
            false,
            guidanceContent.expands!! || UserPrefs.getInstance().viewChoice == 1
        )
        // For type "guidance", content taller than its parent marks the card expandable, and
        // updateExpands always runs to set up the overlay.
        if (guidanceContent.type == "guidance") {
            holder.parent.post {
                val parentHeight = holder.parent.height
                holder.mainLayout.post {
                    if (holder.mainLayout.height > parentHeight) {
                        guidanceContent.expands = true
                    }
                    updateExpands(position, holder, guidanceContent)
                }
            }
        } else if (!guidanceContent.isSponsoredArticle) {
            // Other non-sponsored cards that overflow and contain images have their images shrunk
            // in order. Sponsored articles get no extra sizing.
            holder.parent.post {
                val parentHeight = holder.parent.height
                holder.mainLayout.post {
                    var mainHeight = holder.mainLayout.height
                    val imageContainer: Boolean = holder.layoutCreator.isContainsImage

                    if (mainHeight > parentHeight && imageContainer) {
                        guidanceContent.expands = true
                        // Shrink images until the card fits its parent
                        for (view in holder.layoutCreator.addedViews) {
                            if (view is ImageView) {
                                val param = view.layoutParams
                                // Worked example: a parent of 600, content of 800 and a first
                                // image 300 high give a difference of 200, so that image becomes
                                // 100. mainHeight then holds that image height, and since 100 is
                                // under 600 the loop stops after this image. A result at or below
                                // zero is raised to 8.
                                val difference = Math.abs(mainHeight - parentHeight)
                                mainHeight = param.height - difference
                                if (mainHeight <= 0) {
                                    mainHeight = 8
                                }
                                param.height = mainHeight
                                view.layoutParams = param
                                if (mainHeight <= parentHeight) {
                                    break
                                }
                            }
                        }
                    }
                    // Only cards marked expandable reach updateExpands from this branch.
                    if (guidanceContent.expands!!) {
                        updateExpands(position, holder, guidanceContent)
                    }
                }
            }
        }
    }

    private fun configureArticleViewHolder(
        paper: Paper,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Gathers every non-null term list from the stored filter for filterID. The terms reach
        // the holder only when filterID is above zero; a null or non-positive id passes null.
        // Large and medium holders get the same arguments and differ only in holder class.
        val filterTerms: ArrayList<String> = ArrayList()
        val filter: PaperFilter? = Database.getPaperFilterByID(filterID)
        filter?.terms?.forEach { t ->
            if (t?.terms != null) {
                filterTerms.addAll(t.terms!!)
            }
        }
        var overlay: View? = null
        val articleViewHolder = holder is ArticleViewHolder
        val articleViewHolderMedium = holder is ArticleViewHolderMedium
        if (articleViewHolder) {
            if (filterID != null) {
                (holder as ArticleViewHolder).setArticle(
                    position,
                    paper,
                    context,
                    aloomaPage,
                    if (filterID!! > 0) filterTerms else null,
                    newDate,
                    papersAdapterListener
                )
            } else {
                (holder as ArticleViewHolder).setArticle(
                    position,
                    paper,
                    context,
                    aloomaPage,
                    null,
                    newDate,
                    papersAdapterListener
                )
            }
        }
        if (articleViewHolderMedium) {
            if (filterID != null) {
                (holder as ArticleViewHolderMedium).setArticle(
                    position,
                    paper,
                    context,
                    aloomaPage,
                    if (filterID!! > 0) filterTerms else null,
                    newDate,
                    papersAdapterListener
                )
            } else {
                (holder as ArticleViewHolderMedium).setArticle(
                    position,
                    paper,
                    context,
                    aloomaPage,
                    null,
                    newDate,
                    papersAdapterListener
                )
            }
        }
        when {
            articleViewHolder -> {
                overlay = (holder as ArticleViewHolder).overlay
            }
            articleViewHolderMedium -> {
                overlay = (holder as ArticleViewHolderMedium).overlay
            }
            holder is SmallArticleViewHolder -> {
                overlay = holder.overlay
            }

        }
        // The overlay is the tap target for large, medium and small holders. For any other holder
        // it stays null and no listener is set.
        val mainView: View? = overlay
        // The listener is attached inside a job given to UIJobScheduler rather than directly
        // during binding.
        UIJobScheduler.submitJob {
            mainView?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Campaign status comes from the adapter's guidanceContent, not from the
                    // tapped paper, so every article tap is tagged while that property has a
                    // campaign_id.
                    val isCampaignArticle = (guidanceContent?.campaign_id != null)
                    // The origin starts as eventOrigin or an empty object, and on the "feed" page
                    // the current feed view's origin takes precedence. A campaign adds content_id
                    // and criteria, and an origin that is still empty is sent as null. Errors here
                    // are printed and the tap continues.
                    var originBuffer: JSONObject? = (eventOrigin ?: JSONObject())
                    val currentView = FeedViewManager.getCurrentView()

                    try {
                        if (currentView != null && (aloomaPage == "feed") && currentView.eventOrigin != null) {
                            originBuffer = currentView.eventOrigin
                        }

                        if (isCampaignArticle) {
                            originBuffer!!.put("content_id", guidanceContent?.campaign_id)
                            originBuffer.put("criteria", guidanceContent?.type)
                        }
                        if (originBuffer != null && originBuffer.length() == 0) {
                            originBuffer = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // viewChoice is reported only on the "feed" page.
                    val viewChoice = if(aloomaPage == "feed"){
                        UserPrefs.getInstance().viewChoice
                    }else {
                        null
                    }
                    SegmentEvents.getInstance(context).logArticleView(
                        aloomaPage,
                        paper.id,
                        filterID,
                        null,
                        null,
                        null,
                        null,
                        viewChoice,
                        "select",
                        eventDetails,
                        null,
                        null,
                        null,
                        originBuffer,
                        null
                    )

                    // With a current feed view, the intent carries filter state. On "feed",
                    // isFilterOpen is true when openOnly is true and false otherwise,
                    // isFilterTopItem follows topPapersEnabled, and topPaperType is sent only when
                    // top papers are on. Other pages send null for all three, as does the branch
                    // without a current view.
                    val intent: Intent? = if (currentView != null) {

                        val isFilterOpen: Boolean? = when {
                            currentView.filterSetting.openOnly == true && (aloomaPage == "feed") -> {
                                true
                            }
                            aloomaPage == "feed" -> {
                                false
                            }
                            else -> null
                        }

                        val isFilterTopItem: Boolean? = when {
                            currentView.filterSetting.topPapersEnabled && (aloomaPage == "feed") -> {
                                true
                            }
                            aloomaPage == "feed" -> {
                                false
                            }
                            else -> null
                        }
                        val topPaperType: Int? = if(isFilterTopItem == true) {currentView.filterSetting.topPapersType}else {null}
                        PaperViewerActivity.getIntent(
                            context,
                            paper.id,
                            filterID,
                            null,
                            null,
                            if (isCampaignArticle) guidanceContent?.campaign_id else null,
                            null,
                            isFilterOpen,
                            isFilterTopItem,
                            topPaperType,
                            eventDetails
                        )

                    } else {
                        PaperViewerActivity.getIntent(
                            context,
                            paper.id,
                            filterID,
                            null,
                            null,
                            if (isCampaignArticle) guidanceContent?.campaign_id else null,
                            null,
                            null,
                            null,
                            null,
                            eventDetails
                        )
                    }
                    // Campaign progress is recorded before the viewer starts, and it does nothing
                    // when guidanceContent has no campaign_id.
                    sendCampaignProgress(position, aloomaPage, filterID)
                    context.startActivity(intent)
                }
                true
            }
        }
    }


    /**
     * Hides the overlay and the fading edge when the card does not expand and viewChoice is not 1.
     * Otherwise it shows the overlay and makes it open the preview. For non-"guidance" types the
     * overlay is sized after layout to the parent's height minus 52 dp; a 600 px parent at 2x
     * density gives 496 px.
     */
    private fun updateExpands(
        position: Int,
        holder: GuidanceCardViewHolder,
        guidanceContent: GuidanceContent
    ) {
        if (!guidanceContent.expands!! && UserPrefs.getInstance().viewChoice != 1) {
            holder.scrollView.setFadingEdgeLength(0)
            holder.overlay.visibility = View.GONE
            holder.overlay.setOnClickListener(null)
        } else {
            holder.overlay.visibility = View.VISIBLE
            if (guidanceContent.type != "guidance") {
                val mainViewParam = holder.overlay.layoutParams
                holder.parent.post {
                    mainViewParam.height = holder.parent.height - Utils.dpToPx(52.0f)
                    holder.overlay.layoutParams = mainViewParam
                }
            }
            holder.overlay.setOnClickListener { showFragment(position, guidanceContent) }
        }
    }


    /**
     * Requires context to be an AppCompatActivity, or the cast throws. The adapter is passed twice
     * to the preview fragment, and the row position is set before the fragment is shown.
     */
    private fun showFragment(position_: Int, guidanceContent: GuidanceContent?) {
        val fm = (context as AppCompatActivity).supportFragmentManager
        val editNameDialogFragment =
            GuidancePreviewFragment.newInstance(guidanceContent, this, this)
        editNameDialogFragment.setItemPosition(position_)
        editNameDialogFragment.show(fm, "guidance_frag")
    }

    /**
     * Does nothing unless guidanceContent has a campaign_id. Otherwise it marks the card clicked
     * and saves a click event of type 2 timed in whole seconds, calling Utils.sendCampaignEvents
     * once that save succeeds. It then logs a content "click". Positions are reported one-based,
     * so row 4 is sent as 5, and ad_start_index adds one to FEED_START_INDEX in the same way.
     * filter_id is added only on "feed" with a positive filter.
     */
    fun sendCampaignProgress(position: Int, aloomaPage: String?, filterID: Int? = null) {
        val guidanceContent: GuidanceContent? = guidanceContent
        if (guidanceContent != null && guidanceContent.campaign_id != null) {
            val event = CampaignEvent()
            event.campaign_id = guidanceContent.campaign_id
            event.event_timestamp = System.currentTimeMillis() / 1000
            event.event_type_id = 2 //articleClick
            DatabaseAsync.setGuidanceCardClicked(
                guidanceContent, true,
                object : RealmCallbackListener {
                    override fun onComplete(message: String?) {}
                    override fun onFailure(message: String?) {}
                })
            DatabaseAsync.saveCampaignEvent(event, object : RealmCallbackListener {
                override fun onComplete(message: String?) {
                    Utils.sendCampaignEvents(context)
                }

                override fun onFailure(message: String?) {
                    SimpleLogger.logError("CampaignTest", message)
                }
            })
            val typeInformation = JSONObject()
            try {
                typeInformation.put("type", guidanceContent.type)
                if (guidanceContent.isSponsoredArticle) {
                    typeInformation.put("paper_id", guidanceContent.sponsoredID)
                } else if (guidanceContent.isSponsoredJournal) {
                    typeInformation.put("journal_id", guidanceContent.sponsoredID)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val positionInformation = JSONObject()
            try {
                positionInformation.put("ad_start_index", Globals.FEED_START_INDEX + 1)
                positionInformation.put("ad_interval", Globals.FEED_AD_INTERVAL)
                positionInformation.put("position", position + 1)
                if (aloomaPage == "feed" && filterID != null) {
                    if (filterID > 0) {
                        positionInformation.put("filter_id", filterID)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SegmentEvents.getInstance(context).logContentView(
                guidanceContent.campaign_id!!, aloomaPage,
                "click", typeInformation, positionInformation
            )
        }
    }

    /**
     * Returns null for an empty feed or a position past the end.
     */
    fun getItemAtPosition(zPos: Int): Any? {
        if (itemCount != 0 && itemCount > zPos) {
            return getItem(zPos)
        }
        return null
    }

    /**
     * Like getItemAtPosition, but returns only papers; guidance, live events and markers give
     * null.
     */
    fun getArticleAtPosition(zPos: Int): Paper? {
        var paper: Paper? = null
        if (itemCount != 0 && itemCount > zPos && getItem(zPos) != null && getItem(zPos) is Paper) {
            paper = getItem(zPos) as Paper
        }
        return paper
    }

    /**
     * Resolves a row to a paper: papers are returned directly and guidance through its elements.
     * The first element whose content_ids list starts with a non-null id decides, and the paper
     * with that id is looked up. The return inside forEach leaves getArticle at once, so later
     * elements are never checked even if that lookup gives null.
     */
    fun getArticle(zPos: Int): Paper? {
        var paper: Paper? = null
        if (itemCount != 0 && itemCount > zPos && getItem(zPos) != null) {
            val item: Any? = getItem(zPos)
            if (item is Paper) {
                return item
            } else if (item is GuidanceContent) {
                val guidanceContent: GuidanceContent = item
                if (guidanceContent.elements != null) {
                    guidanceContent.elements!!.forEach {
                        if (it.content_ids != null && it.content_ids!!.size > 0 && it.content_ids!![0] != null) {
                            paper = PaperQueries.getPaper(it.content_ids!![0]!!.toInt())
                            return paper
                        }
                    }
                }
            }
        }
        return paper
    }


    /**
     * The range change rebinds every row after the removed one, because holders keep the position
     * they were bound with in listeners and logs. Example: removing row 3 of 10 leaves 9 rows and
     * rebinds positions 3 to 8.
     */
    fun hideItem(position: Int) {
        val list = feedData
        list?.removeAt(position)
        list?.let {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list.size - position)
        }
    }

    /**
     * Collects the ads that insertAd marked pendingSeen and that are still in the feed.
     */
    fun getPendingSeenAdsFromCurrentFeed(): ArrayList<GuidanceContent> {
        val list = ArrayList<GuidanceContent>()
        feedData?.forEach { item: Any? ->
            if (item is GuidanceContent && item.pendingSeen == true) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Replaces the context used for intents, analytics and fragment transactions.
     */
    fun updateContext(activity: MainTabbedActivity) {
        context = activity
    }

    /**
     * Posted so the rebind does not run during layout.
     */
    override fun onDismissAddClick(position: Int, guidanceContent: GuidanceContent) {
        recyclerView?.post { notifyItemChanged(position) }
    }

    override fun onCreated(position: Int) {
        bookmarksFoldersFragmentListener?.create(position)
    }

    /**
     * Bookmark actions hide the context menu first and then go to the folders listener. Without
     * that listener the click is ignored and the menu stays open, while cancel always hides it.
     */
    override fun onDeleteClick(feedItem: Int) {
        if (bookmarksFoldersFragmentListener != null) {
            dismissContextMenu()
            bookmarksFoldersFragmentListener.delete(feedItem)
        }
    }

    override fun onMoveToClick(feedItem: Int) {
        if (bookmarksFoldersFragmentListener != null) {
            dismissContextMenu()
            bookmarksFoldersFragmentListener.moveBookmark(feedItem)
        }
    }

    override fun onCancelClick(feedItem: Int) {
        dismissContextMenu()
    }

    private fun dismissContextMenu() {
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    /**
     * Only Paper rows count; live events, guidance and markers do not.
     */
    fun hasPapers(): Boolean {
        if (feedData == null) {
            return false
        }
        for(item in feedData!!){
            if(item is Paper){
                return true
            }
        }
        return false
    }

    /**
     * Logs what the row at position shows. A paper produces a "view" article log. Guidance with a
     * campaign_id gets an origin carrying content_id and criteria, an article or journal view log
     * depending on its sponsored kind, and a content "view" log with a one-based position.
     */
    private fun logSegmentEvent(position: Int?) {
        feedData?.let {
            if (position != null && it.size > position) {
                val item: Any? =
                    it[position]
                if (item is Paper) {
                    //segment article view
                    SegmentEvents.getInstance(context).logArticleView(
                        "feed",
                        item.id,
                        filterID,
                        null,
                        null,
                        null,
                        null,
                        UserPrefs.getInstance().viewChoice,
                        "view",
                        eventDetails,
                        null,
                        null,
                        null,
                        eventOrigin,
                        null
                    )
                } else if (item is GuidanceContent) {

                    if (item.campaign_id != null) {
                        //segment content view
                        val originBuffer = (eventOrigin ?: JSONObject())
                        try {
                            originBuffer.put("content_id", item.campaign_id!!)
                            originBuffer.put("criteria", item.type)
                            if (eventOrigin != null) {
                                val keyList = eventOrigin!!.keys()
                                var key: String
                                while (keyList.hasNext()) {
                                    key = keyList.next()
                                    originBuffer.put(key, eventOrigin!!.get(key))
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val id = item.sponsoredID
                        if (item.isSponsoredArticle) {
                            //segment sponsored article
                            SegmentEvents.getInstance(context).logArticleView("feed",
                                id?.toInt(),
                                filterID,
                                null,
                                null,
                                null,
                                null,
                                UserPrefs.getInstance().viewChoice,
                                "view",
                                eventDetails,
                                null,
                                null,
                                null,
                                originBuffer,
                                null
                            )

                        } else if (item.isSponsoredJournal) {
                            //segment sponsored journal
                            SegmentEvents.getInstance(context).logJournalView("feed",
                                id,
                                null,
                                null,
                                null,
                                "view",
                                originBuffer,
                                eventDetails,
                                filterID
                            )
                        }

                        val typeInformation = (eventDetails ?: JSONObject())
                        try {
                            typeInformation.put("type", item.type)
                            if (item.isSponsoredArticle) {
                                typeInformation.put("paper_id", item.sponsoredID)
                            } else if (item.isSponsoredJournal) {
                                typeInformation.put("journal_id", item.sponsoredID)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val positionInformation = JSONObject()
                        try {
                            positionInformation.put("ad_start_index", Globals.FEED_START_INDEX + 1)
                            positionInformation.put("ad_interval", Globals.FEED_AD_INTERVAL)
                            positionInformation.put("position", position + 1)
                            if (filterID != null) {
                                positionInformation.put("filter_id", filterID)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        SegmentEvents.getInstance(context)
                            .logContentView(
                                item.campaign_id!!,
                                "feed",
                                "view",
                                typeInformation,
                                positionInformation
                            )
                    }
                    // The stored ad record decides whether this is a first sight. When its seen
                    // flag is false, the ad is marked seen and a type-1 campaign event is saved,
                    // and Utils.sendCampaignEvents is called once that save succeeds. A missing
                    // record or null flag skips this, and true means the ad was already counted.
                    val adObject: GuidanceContent? =
                        GuidanceContentQueries.getAdForId(item.id)
                    if (item.campaign_id != null && adObject?.seen != null) {
                        if (!adObject.seen!!) {
                            val event = CampaignEvent()
                            event.campaign_id = item.campaign_id
                            event.event_timestamp = System.currentTimeMillis() / 1000
                            event.event_type_id = 1
                            GuidanceContentQueries.setAdObjectSeen(item,
                                object : RealmCallbackListener {
                                    override fun onComplete(message: String?) {}
                                    override fun onFailure(message: String?) {}
                                })
                            DatabaseAsync.saveCampaignEvent(event,
                                object : RealmCallbackListener {
                                    override fun onComplete(message: String?) {
                                        Utils.sendCampaignEvents(context)
                                    }

                                    override fun onFailure(message: String?) {
                                        SimpleLogger.logError("CampaignTest", message)
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

}
