/*
 * A RecyclerView adapter that lists Paper objects and RelatedContentModel items, choosing its data
 * source and row layouts from the integer type. At construction, and whenever the folder changes,
 * refreshDataset fills dataset either from a list the caller passes in or, for bookmark and note
 * lists, from bookmarked papers copied out of Realm and sorted newest first. Binding a paper row
 * makes a tap log an analytics event and open the paper viewer; binding a related-content row
 * makes a tap open its URL in a web view and log a click. The adapter is also its own context-menu
 * listener, and it passes delete, move and create actions to the bookmark folders listener only
 * for type 0 lists.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.RelatedContentModel
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.databinding.ListItemRelatedContentBinding
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.listeners.ListUpdatedListener
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener
import io.raltanor.stackademia.ui.viewholder.RelatedContentViewHolder
import io.raltanor.stackademia.ui.viewholder.article.SmallArticleViewHolder
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.Sort
import org.json.JSONException
import org.json.JSONObject

/**
 * List types: 0 bookmarks, 2 suggestions, 3 related content, 4 notes.
 */
class SmallArticleAdapter(
    private var context: Context,
    val type: Int,
    val aloomaPage: String,
    query: String = "",
    val originPaperId: Int?,
    private val bookmarksFoldersFragmentListener: BookmarksFoldersFragmentListener? = null,
    val listUpdatedListener: ListUpdatedListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResearcherContextMenuListener {
    /**
     * Starts empty and takes the constructor's query in init; updateQuery replaces it later and
     * rebinds every row with it.
     */
    var query = ""
    /**
     * Holds Paper and RelatedContentModel items; onBindViewHolder binds nothing for items of any
     * other class.
     */
    var dataset: List<Any>? = null
    /**
     * Null, zero or negative all select the default folder, meaning papers whose BookmarksFolderId
     * is null.
     */
    private var folderId: Long? = null
    /**
     * When set, getEventDetails adds it as feed_type to every logged event.
     */
    var feedType: String? = null
    /**
     * Points at the adapter itself, so the context menu opened from a bookmark row calls back into
     * onDeleteClick, onMoveToClick and the other overrides below.
     */
    private var listener: ResearcherContextMenuListener? = this
    /**
     * Sent to PaperViewerActivity on every paper tap and logged as related_paper_id for related
     * lists.
     */
    private var relatedPaperID: Int? = null

    init {
        this.query = query
        // With no argument, refreshDataset loads bookmarked papers from Realm for types 0 and 4
        // and sets an empty list for types 2 and 3.
        if (type == 0 || type == 4 || type == 2 || type == 3) {
            refreshDataset()
        }
    }

    // papers of the dataset loaded at construction time
    val papers: List<Paper>? = dataset?.filterIsInstance<Paper>()

    fun setRelatedPaperID(relatedPaperID: Int) {
        this.relatedPaperID = relatedPaperID
    }

    /**
     * For a bookmark list this reloads from Realm, because the default empty argument makes
     * refreshDataset query the newly selected folder.
     */
    fun setFolderId(id: Long?) {
        folderId = id
        refreshDataset()
    }

    /**
     * Returns the Paper id as the row id, and -1 for positions that are out of range or hold
     * something other than a Paper.
     */
    override fun getItemId(position: Int): Long {
        dataset?.let {
            if (it.isNotEmpty() && it.size > position && it[position] is Paper) {
                return (it[position] as Paper).id.toLong()
            }
        }
        return -1
    }

    /**
     * An empty or null dataset yields 12, so the value is only read for rows that exist.
     */
    override fun getItemViewType(position: Int): Int {
        // 13: related content, 12: article
        return if (dataset.isNullOrEmpty()) {
            12
        } else {
            when (dataset!![position]) {
                is RelatedContentModel -> 13
                else -> 12
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only related lists (type 3) inflate the related-content layout for view type 13; every
        // other list inflates paper_small whatever the view type.
        return if (this.type == 3) {
            if (viewType == 13) {
                val binding = DataBindingUtil.inflate<ListItemRelatedContentBinding>(
                    inflater, R.layout.list_item_related_content, parent, false)
                Utils.applyFont(binding.root)
                RelatedContentViewHolder(binding)
            } else {
                // Paper rows inside a related list use the paper_related layout instead of
                // paper_small.
                SmallArticleViewHolder(inflater.inflate(R.layout.paper_related, parent, false), aloomaPage)
            }
        } else {
            // generic article list
            SmallArticleViewHolder(inflater.inflate(R.layout.paper_small, parent, false), aloomaPage)
        }
    }

    /**
     * Sets an empty list rather than null, so getItemCount reports 0.
     */
    fun clearDataset() {
        this.dataset = ArrayList<Any>()
        notifyDataSetChanged()
    }

    /**
     * The related list uses the given dataset as is; bookmark and note lists fall back to the
     * stored bookmarks when it is empty.
     */
    fun refreshDataset(newDataset: List<Any>? = ArrayList()) {
        val realm = Realm.getDefaultInstance()
        // Example: type 0 given a list of three papers shows those three, while type 0 given an
        // empty list falls back to the Realm query. Types 2 and any unknown type ignore newDataset
        // and show nothing, and type 3 takes newDataset even when it is null.
        when (type) {
            2 -> {
                this.dataset = ArrayList<Any>()
                notifyDataSetChanged()
            }
            3 -> {
                this.dataset = newDataset
                notifyDataSetChanged()
            }
            4 -> {
                if (newDataset != null && newDataset.isNotEmpty()) {
                    this.dataset = newDataset
                } else {
                    this.refreshDatasetForBookmarks()
                }
                notifyDataSetChanged()
            }
            0 -> {
                if (newDataset != null && newDataset.isNotEmpty()) {
                    this.dataset = newDataset
                } else {
                    this.refreshDatasetForBookmarks()
                }
                notifyDataSetChanged()
            }
            else -> {
                this.dataset = ArrayList<Any>()
                notifyDataSetChanged()
            }
        }
        realm.close()
    }

    private fun refreshDatasetForBookmarks() {
        val realm = Realm.getDefaultInstance()
        // if no folder has been selected then show the default folder, i.e. where
        // bookmarksFolderId is null. If folder is selected, then only show articles from that folder
        val selectedFolderId: Long? = if ((folderId ?: 0L) > 0L) folderId else null
        when (type) {
            // copyFromRealm makes unmanaged copies, so the papers stay readable after realm.close
            // below.
            0 -> {dataset = realm.copyFromRealm(
                realm.where(Paper::class.java).greaterThan(Paper.Cols.BookmarkedDate, 0)
                    .equalTo(Paper.Cols.BookmarksFolderId, selectedFolderId)
                    .sort(Paper.Cols.BookmarkedDate, Sort.DESCENDING).findAll())
            }
            // The notes list ignores the selected folder and shows every bookmarked paper.
            4 -> {
                dataset = realm.copyFromRealm(realm.where(Paper::class.java).greaterThan(Paper.Cols.BookmarkedDate, 0)
                    .sort(Paper.Cols.BookmarkedDate, Sort.DESCENDING).findAll())
            }
        }
        realm.close()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Utils.applyFont(holder.itemView)
        // Items other than Paper and RelatedContentModel fall to the empty else branch and keep
        // whatever listeners the recycled holder had.
        dataset?.get(position)?.let {
            when (it) {
                is Paper -> {
                    holder as SmallArticleViewHolder
                    holder.setArticle(it, query)
                    holder.apply {
                        if (type == 0) {
                            // Reads adapterPosition when the click happens rather than capturing
                            // position, so the menu acts on the row's current place after inserts
                            // or removals.
                            menuButton.setOnClickListener { v ->
                                val adapterPosition = (holder).adapterPosition
                                ResearcherContextMenuManager.showContextMenuFromView(v,
                                    adapterPosition, listener!!, false, 0)
                            }
                        }
                        // Acts only on ACTION_UP but returns true for every event, so the overlay
                        // consumes the whole gesture and views beneath it get no touches.
                        overlay.setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_UP) {

                                dismissContextMenu()
                                val eventOrigin = JSONObject()
                                // Related lists log a related_paper origin with no search term;
                                // all other lists log the search term derived from query with an
                                // empty origin object.
                                if (type == 3) {
                                    try {
                                        eventOrigin.put("criteria", "related_paper")
                                        eventOrigin.put("criteria_id", "r_1_1")
                                        eventOrigin.put("related_paper_id", relatedPaperID)
                                    } catch (exception: JSONException) {
                                        exception.printStackTrace()
                                    }
                                    logArticleView(it.id, null, eventOrigin)
                                } else {
                                    // if type is suggestion or others
                                    logArticleView(it.id,
                                        Utils.getSearchTerm(query), eventOrigin)
                                }

                                val intent = PaperViewerActivity.getIntent(
                                    context, it.id, null, null, relatedPaperID,
                                    null, null, null, null, null,
                                    getEventDetails()
                                )
                                context.startActivity(intent)
                            }
                            true
                        }
                    }
                }
                is RelatedContentModel -> {
                    holder as RelatedContentViewHolder
                    holder.bind(it)
                    // Opens the URL first, then logs the click under the "trendmd" page with
                    // originPaperId instead of the tapped item's id.
                    holder.itemView.setOnClickListener { view ->
                        onRelatedContentClick(it.url)
                        // Starts from feed_type when set, then adds url and title only when they
                        // are non-null.
                        val eventDetails = getEventDetails() ?: JSONObject()
                        if (it.url != null) {
                            eventDetails.put("url", it.url)
                        }
                        if (it.title != null) {
                            eventDetails.put("title", it.title)
                        }

                        SegmentEvents.getInstance(context)
                            .logArticleView(
                                "trendmd",
                                originPaperId,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "click",
                                eventDetails,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Logs a "select" action for the tapped paper under aloomaPage, with feed_type details when
     * feedType is set.
     */
    private fun logArticleView(id: Int, searchTerm: String?, eventOrigin: JSONObject?) {
        SegmentEvents.getInstance(context)
            .logArticleView(
                aloomaPage,
                id, null, null, null, null, searchTerm, null, "select", getEventDetails(),
                null, null, null, eventOrigin, null
            )
    }

    override fun getItemCount(): Int = dataset!!.size

    /**
     * Returns null for an empty list, a position at or past the end, or a row that is not a Paper.
     */
    fun getArticle(position: Int): Paper? {
        return if (this.dataset.isNullOrEmpty() || this.dataset!!.size <= position ||
            this.dataset!![position] !is Paper) {
            null
        } else this.dataset!![position] as Paper
    }

    /**
     * Same guards as getArticle, but for RelatedContentModel rows.
     */
    fun getRelatedContent(position: Int): RelatedContentModel? {
        return if (this.dataset.isNullOrEmpty() || this.dataset!!.size <= position ||
            this.dataset!![position] !is RelatedContentModel) {
            null
        } else this.dataset!![position] as RelatedContentModel
    }

    fun updateQuery(query: String?) {
        this.query = query ?: ""
        notifyDataSetChanged()
    }

    private fun dismissContextMenu() {
        // Hides the menu only if one is showing.
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    /**
     * Create, delete and move actions only take effect in bookmark lists that were given a folders
     * listener; otherwise they do nothing.
     */
    override fun onCreated(position: Int) {
        if (type == 0 &&
            bookmarksFoldersFragmentListener != null) {
            bookmarksFoldersFragmentListener.create(position)
        }
    }

    override fun onMostRelevant() {}

    override fun onMostRecent() {}

    override fun onRenameClick(feedItem: Int) {
        // not used here
    }

    override fun onDeleteClick(feedItem: Int) {
        if (type == 0 &&
            bookmarksFoldersFragmentListener != null) {
            // Hides the menu before handing the position from the menu to the listener.
            dismissContextMenu()
            bookmarksFoldersFragmentListener.delete(feedItem)
        }
    }

    override fun onMoveToClick(feedItem: Int) {
        if (type == 0 &&
            bookmarksFoldersFragmentListener != null) {
            dismissContextMenu()
            bookmarksFoldersFragmentListener.moveBookmark(feedItem)
        }
    }

    override fun onCancelClick(feedItem: Int) {
        // Cancel only hides the menu, whatever the list type.
        dismissContextMenu()
    }

    fun onRelatedContentClick(url: String?) {
        // check internet connection
        if (Utils.hasInternetConnection(context) && url != null) {
            val webpage: Uri = Uri.parse(url)

            var urlToOpen = webpage
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                urlToOpen = Uri.parse("https://"+url)
            }

            val intent = Intent(context, WebViewActivity::class.java).apply {
                    // The extra's key comes from the web_view_url string resource, so
                    // WebViewActivity has to read it with the same resource.
                    putExtra(context.resources.getString(R.string.web_view_url), urlToOpen.toString())
            }
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context, "Please check your Internet connection and try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Builds a new object on each call, so callers such as the related-content click can add keys
     * without touching other events. It returns null when feedType is unset.
     */
    private fun getEventDetails(): JSONObject? {
        var eventDetails: JSONObject? = null
        if (this.feedType != null) {
            eventDetails = JSONObject()
            eventDetails.put("feed_type", this.feedType)
        }
        return eventDetails
    }
}
