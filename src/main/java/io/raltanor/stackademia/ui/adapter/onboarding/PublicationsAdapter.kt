/*
 * Feeds a RecyclerView from one mixed list, where the runtime type of each element picks its row:
 * research area, content type and subject headers, publication cards, nested publication lists,
 * find-more cards, separators and promoted guidance cards. getItemViewType maps each element to a
 * view-type number, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds
 * the row and sets click handlers that report to the two optional listeners. The two selection
 * lists are shared state: clicks toggle entries in them, bound rows read them to draw their state,
 * and updateListsForMainAdapter lets outside code change them. addAll appends with a DiffUtil
 * update, and guidance clicks also write campaign state through DatabaseAsync and log analytics
 * events.
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemFindMorePublicationsBinding
import io.raltanor.stackademia.databinding.ListItemHeaderIconBinding
import io.raltanor.stackademia.databinding.ListItemOnboardingListBinding
import io.raltanor.stackademia.databinding.ListItemPublicationBinding
import io.raltanor.stackademia.databinding.ListItemSeparatorBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.listeners.publications.PublicationListener
import io.raltanor.stackademia.ui.viewholder.HeaderIconViewHolder
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.SeparatorViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.FindMorePublicationsViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.PublicationViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.PublicationsViewHolder
import io.raltanor.stackademia.util.DiffCallbackPublications
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter keeps and mutates the items list it is given, so a caller holding the same ArrayList
 * sees rows added by addAll. The optional ids, subject name and search term are only used as
 * fallbacks and as analytics context; contentType is the key that header and find-more rows pass
 * back to the onboarding listener.
 */
class PublicationsAdapter(val onboarding: Boolean,
                          var items: ArrayList<Any>,
                          val context: Context,
                          val eventPage : String,
                          val listener: OnboardingListener? = null,
                          private val publicationListener: PublicationListener? = null,
                          val contentType: ContentTypeModel? = null,
                          private val selectedResearchAreaId : Long? = null,
                          private val onlyOneBucket: Boolean = false,
                          private val selectedSubjectId: Long? = null,
                          private val subjectName: String? = null,
                          val searchTerm: String? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag used when saving a campaign event fails.
     */
    private val tag = "PublicationsAdapter"

    /**
     * Ids of the followed journals. Publication and guidance rows get this list in bind and toggle
     * entries in it on click, then call notifyItemChanged so the row redraws its state.
     */
    var selectedPublicationsIds = ArrayList<Long>()
    /**
     * Guidance cards whose journal is currently followed. Entries are added only when
     * GuidanceUtils finds no match already in the list, so each card appears at most once.
     */
    var selectedPromotedContent = ArrayList<GuidanceContent>()

    /**
     * The viewType comes from getItemViewType. Types 0, 6 and 7 share the header layout because
     * research area, content type and subject headers differ only in what is bound and clicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0,6, 7 -> {
                val view = DataBindingUtil.inflate<ListItemHeaderIconBinding>(
                    layoutInflater,
                    R.layout.list_item_header_icon,
                    parent,
                    false)
                Utils.applyFont(view.root)
                HeaderIconViewHolder(view)
            }
            1 -> {
                val viewHolderBind = DataBindingUtil.inflate<ListItemPublicationBinding>(layoutInflater,
                    R.layout.list_item_publication,
                    parent,
                    false)
                // Card width is a fixed share of the full screen width, so about 2.8 cards fit
                // across a horizontal row; on a 1080 px screen, 1080 / 2.8 = 385.7, truncated to
                // 385 px.
                viewHolderBind.root.layoutParams.width = (getScreenWidth() / 2.8).toInt()
                Utils.applyFont(viewHolderBind.root)
                PublicationViewHolder(viewHolderBind, onboarding, context, publicationListener)
            }
            2 -> {
                val viewHolderBind = DataBindingUtil.inflate<ListItemOnboardingListBinding>(layoutInflater,
                    R.layout.list_item_onboarding_list,
                    parent,
                    false)
                Utils.applyFont(viewHolderBind.root)
                PublicationsViewHolder(viewHolderBind, onboarding, context, eventPage, listener, publicationListener,onlyOneBucket)
            }
            3 -> {
                val viewHolderBind = DataBindingUtil.inflate<ListItemFindMorePublicationsBinding>(layoutInflater,
                    R.layout.list_item_find_more_publications,
                    parent,
                    false)
                viewHolderBind.root.layoutParams.width = (getScreenWidth() / 2.8).toInt()
                Utils.applyFont(viewHolderBind.root)
                FindMorePublicationsViewHolder(viewHolderBind, context)
            }
            4 -> {
                val viewHolderBind = DataBindingUtil.inflate<ListItemSeparatorBinding>(layoutInflater,
                    R.layout.list_item_separator,
                    parent,
                    false)
                Utils.applyFont(viewHolderBind.root)
                SeparatorViewHolder(viewHolderBind)
            }
            // Guidance cards reuse the publication layout and width, but their holder gets no
            // publicationListener, since their clicks are handled in onBindViewHolder.
            5 ->{
                val viewHolderBind = DataBindingUtil.inflate<ListItemPublicationBinding>(layoutInflater,
                    R.layout.list_item_publication,
                    parent,
                    false)
                viewHolderBind.root.layoutParams.width = (getScreenWidth() / 2.8).toInt()
                Utils.applyFont(viewHolderBind.root)
                PublicationViewHolder(viewHolderBind, onboarding, context)
            }
            else -> {
                val view = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }
        }
    }

    /**
     * Each branch re-checks the element's type before casting, so a row whose element does not
     * match its view type is left unbound. Click listeners capture the position at bind time.
     */
    override fun onBindViewHolder(holderNote: RecyclerView.ViewHolder, position: Int) {
        when (holderNote.itemViewType) {
            0 -> {
                if (items[position] is ResearchAreaModel) {
                    val researchAreaModel = items[position] as ResearchAreaModel

                    val viewHolder = holderNote as HeaderIconViewHolder
                    viewHolder.bind(researchAreaModel.name)

                    // The row and its text view get the same handler, so a tap on either one
                    // reports the same way. Find-more is only reported when the adapter has a
                    // content type key and the area has an id; onViewClicked fires either way.
                    holderNote.itemView.setOnClickListener {
                        if (contentType?.content_type != null && researchAreaModel.research_area_id != null) {
                           listener?.onFindMoreClicked(position, researchAreaModel.research_area_id)
                        }
                        publicationListener?.onViewClicked()
                    }
                    viewHolder.binding.itemText.setOnClickListener {
                        if (contentType?.content_type != null && researchAreaModel.research_area_id != null) {
                            listener?.onFindMoreClicked(position, researchAreaModel.research_area_id)
                        }
                        publicationListener?.onViewClicked()
                    }
                }
            }
            1 -> {
                if (items[position] is PublicationModel) {
                    val publicationModel = items[position] as PublicationModel
                    val viewHolder = holderNote as PublicationViewHolder
                    viewHolder.bind(publicationModel, selectedPublicationsIds,null, position)

                    // Uses the constructor's research area id if there is one, otherwise a Long
                    // stored as the last list element, which is also the payload of that list's
                    // find-more card. Any other last element gives null.
                    val researchAreaIdd = selectedResearchAreaId ?: items.lastOrNull().let {
                        if (it is Long)  it else null
                    }

                    holderNote.itemView.setOnClickListener {

                        // During onboarding a tap flips follow state locally, logs follow or
                        // unfollow and tells the onboarding listener the new state; outside
                        // onboarding the id is just forwarded to publicationListener and the local
                        // selection is not touched.
                        if(onboarding) {
                            if (selectedPublicationsIds.contains(publicationModel.id)) {
                                selectedPublicationsIds.remove(publicationModel.id)

                                SegmentEvents.getInstance(context).logJournalView("onboarding.journals", publicationModel.id, searchTerm, researchAreaIdd, null, "unfollow", origin = null, null, null)
                                listener?.onPublicationClicked(false, publicationModel.id)
                            } else {
                                selectedPublicationsIds.add(publicationModel.id)

                                SegmentEvents.getInstance(context).logJournalView("onboarding.journals", publicationModel.id, searchTerm, researchAreaIdd, null, "follow", origin = null, null, null)
                                listener?.onPublicationClicked(true, publicationModel.id)
                            }
                        }else{
                            publicationListener?.onPublicationClicked(publicationModel.id)
                        }

                        // Rebinds the row so PublicationViewHolder redraws it from the updated
                        // selectedPublicationsIds.
                        notifyItemChanged(position)
                    }
                }
            }
            // A nested list row. Its elements are copied, then the key of the header just above it
            // is appended, so the inner holder knows what the list belongs to. For example, with a
            // ResearchAreaModel of id 12 at position 3 and a list of two publications at 4,
            // objectsList holds those two publications followed by 12.
            2 -> if (items[position] is List<*>) {
                val publicationModeList = items[position] as List<*>
                val viewHolder = holderNote as PublicationsViewHolder

                val objectsList = ArrayList<Any?>()
                objectsList.addAll(publicationModeList)

                var researchAreaId: Long? = null
                // Only the element directly before this row is checked; the three checks are
                // exclusive because that element has a single type.
                if (position > 0 && items.size > position - 1 && items[position - 1] is ResearchAreaModel) {
                    val researchAreaModel = items[position - 1] as ResearchAreaModel
                    if (researchAreaModel.research_area_id != null) {
                        researchAreaId = researchAreaModel.research_area_id
                        objectsList.add(researchAreaId)
                    }
                }

                var contentTypeModel: ContentTypeModel? = null
                if (position > 0 && items.size > position - 1 && items[position - 1] is ContentTypeModel) {
                    contentTypeModel = items[position - 1] as ContentTypeModel
                    objectsList.add(contentTypeModel.content_type)
                }

                var subjectId: Long? = null
                var subjectName = ""
                if (position > 0 && items.size > position - 1 && items[position - 1] is SubjectModel) {
                    val subjectModel = items[position - 1] as SubjectModel
                    objectsList.add(subjectModel.id)
                    subjectId = subjectModel.id
                    subjectName = subjectModel.name
                }

                // Outside onboarding, ids missing from the preceding header fall back to the ones
                // given to the adapter, so lists under a content type header still carry the
                // screen's area or subject.
                if (!onboarding){
                    researchAreaId = researchAreaId ?: this.selectedResearchAreaId
                    subjectId = subjectId ?: this.selectedSubjectId
                }

                // Binding is chosen by header: a content type header above the row wins, then a
                // subject id from either source, else the adapter's own contentType with whatever
                // area id was found.
                if (contentTypeModel != null) {
                    if (onboarding) {
                        viewHolder.bind(objectsList, contentTypeModel, selectedPublicationsIds,null)
                    } else {
                        viewHolder.bind(objectsList, contentTypeModel, selectedPublicationsIds, researchAreaId,subjectId)
                    }
                }else if (subjectId != null){
                    viewHolder.bind(objectsList, contentType, selectedPublicationsIds, researchAreaId,subjectId,subjectName)
                } else {
                    viewHolder.bind(objectsList, contentType, selectedPublicationsIds, researchAreaId)
                }

                holderNote.itemView.setOnClickListener {
                    publicationListener?.onViewClicked()
                }
            }
            // Find-more card. A Long element is taken as a research area id and a String as a
            // content type key; name and key default to empty strings when the adapter has no
            // contentType.
            3 -> if (items[position] is Long || items[position] is String) {
                val viewHolder = holderNote as FindMorePublicationsViewHolder

                val name: String = contentType?.name ?: ""
                val contentTypeKey: String = contentType?.content_type ?: ""

                viewHolder.bind(name)

                if (items[position] is Long) {
                    holderNote.itemView.setOnClickListener {
                        // subjectName here is the constructor property, since this branch declares
                        // no local of that name.
                        listener?.onFindMoreClicked(position, items[position] as Long, contentTypeKey,subjectName, name)
                    }
                } else if (items[position] is String) {
                    holderNote.itemView.setOnClickListener {
                        listener?.onFindMoreClicked(position, null, items[position] as String,null, name)
                    }
                }
            }
            4 -> {
                val viewHolder = holderNote as SeparatorViewHolder

                holderNote.itemView.setOnClickListener {
                    publicationListener?.onViewClicked()
                }
            }
            // Promoted guidance card. Only cards with a journal id are clickable; others get a
            // null listener so a recycled holder does not keep the handler of an earlier card.
            5 ->
            {
                if (items[position] is GuidanceContent) {
                    val guidanceContent = items[position] as GuidanceContent
                    // Same trailing Long lookup as for publication rows, but without the
                    // constructor id as first choice.
                    var researchAreaId: Long? = items.lastOrNull().let {
                        if (it is Long)  it else null
                    }

                    val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(guidanceContent)
                    if(journalId != null){
                        SimpleLogger.log("Guidance, journal id"+journalId)

                        val journal = JournalQueries.getJournal(journalId)
                        // The card is only drawn when the journal exists in local storage, yet the
                        // click handler below is set whenever the journal id exists.
                        if(journal != null){

                            val tag = GuidanceUtils.getJournalTagFromGuidanceContent(guidanceContent)

                            (holderNote as PublicationViewHolder).bind(PublicationModel(id = journalId,name = journal.name ?: "",imageUrl = journal.cover_image_url),selectedPublicationsIds,tag, position)
                        }

                        holderNote.itemView.setOnClickListener {
                            // Unfollow records the event, clears campaign progress, removes the id
                            // and the matching promoted entry, then tells the listener; follow
                            // does the reverse and only adds the card if it is not already
                            // selected.
                            if (selectedPublicationsIds.contains(journalId)) {

                                SegmentEvents.getInstance(context).logJournalView("onboarding.journals", journalId, searchTerm, researchAreaId, null, "unfollow", origin = getEventOrigin(position), null, null)
                                setCampaignProgress(guidanceContent,false)
                                selectedPublicationsIds.remove(journalId)

                                GuidanceUtils.containsPromotedContentAtPosition(selectedPromotedContent,guidanceContent)?.let {
                                    selectedPromotedContent.removeAt(it)
                                }

                                listener?.onPublicationClicked(false, journalId, guidanceContent)

                            } else {
                                SegmentEvents.getInstance(context).logJournalView("onboarding.journals", journalId, searchTerm, researchAreaId, null, "follow", origin = getEventOrigin(position), null, null)
                                setCampaignProgress(guidanceContent,true)
                                selectedPublicationsIds.add(journalId)

                                if(GuidanceUtils.containsPromotedContentAtPosition(selectedPromotedContent,guidanceContent) == null){
                                    selectedPromotedContent.add(guidanceContent)
                                }

                                listener?.onPublicationClicked(true, journalId, guidanceContent)
                            }
                            // Redraws the card so it reflects the toggled selection.
                            notifyItemChanged(position)
                        }
                    } else {
                        holderNote.itemView.setOnClickListener(null)
                    }
                }
            }
            // Content type header: both the row and its text report the header's own content type
            // key and name, with no research area id.
            6->{
                if (items[position] is ContentTypeModel) {
                    val contentType = items[position] as ContentTypeModel

                    val viewHolder = holderNote as HeaderIconViewHolder
                    viewHolder.bind(contentType.name)

                    holderNote.itemView.setOnClickListener {
                        listener?.onFindMoreClicked(position, null, contentType.content_type,null, contentType.name)
                    }
                    viewHolder.binding.itemText.setOnClickListener {
                        listener?.onFindMoreClicked(position, null, contentType.content_type,null, contentType.name)
                    }
                }
            }
            // Subject header: reports the subject id and name, with a null content type key.
            7->{
                if (items[position] is SubjectModel) {
                    val subject = items[position] as SubjectModel

                    val viewHolder = holderNote as HeaderIconViewHolder
                    viewHolder.bind(subject.name)

                    holderNote.itemView.setOnClickListener {
                        listener?.onFindMoreClicked(position,subject.id, null,subject.name)
                    }
                    viewHolder.binding.itemText.setOnClickListener {
                        listener?.onFindMoreClicked(position,subject.id, null,subject.name)
                    }
                }
            }
        }

        // Fonts are applied again after every bind, since branches may have changed the row's text
        // views.
        Utils.applyFont(holderNote.itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Order matters only where types could overlap; each element maps to exactly one number. The
     * Int value 4 is the marker for a separator row, and any other Int maps to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is ResearchAreaModel -> 0
            items[position] is ContentTypeModel -> 6
            items[position] is SubjectModel -> 7
            items[position] is PublicationModel -> 1
            items[position] is List<*> -> 2
            items[position] is Long || items[position] is String -> 3
            items[position] is Int -> {
                if(items[position] == 4) {
                    4
                }else{
                    -1
                }
            }
            items[position] is GuidanceContent -> 5
            else -> -1
        }
    }

    /**
     * Reads the full display width in pixels from the window manager; used only to size horizontal
     * cards.
     */
    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        return width
    }

    /**
     * Returns null instead of throwing when position is at or past the end.
     */
    fun getItem(position: Int): Any? {
        return if (itemCount > position) {
            items[position]
        } else {
            null
        }
    }

    /**
     * listTemp is a snapshot of the current items and list is that snapshot with the new elements
     * added, so DiffUtil compares the before and after states. items is mutated before the result
     * is dispatched, so getItemCount already matches the new state when the notifications run.
     */
    fun addAll(publications: List<Any>) {

        val list: MutableList<Any> = ArrayList()
        val listTemp: MutableList<Any> = ArrayList()

        if (items.isNotEmpty()) {
            listTemp.addAll(items)
        }

        list.addAll(listTemp)
        list.addAll(publications)

        val diffCallback = DiffCallbackPublications(listTemp, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.addAll(publications)
        diffResult.dispatchUpdatesTo(this)


    }

    /**
     * Lets outside code keep this adapter's selection in step with a change made elsewhere. A null
     * id does nothing. Selecting adds the id once and adds the promoted card unless GuidanceUtils
     * already finds it; deselecting removes the id and the promoted entries below.
     */
    fun updateListsForMainAdapter(selected: Boolean, publicationId: Long?,promotedContent: GuidanceContent? = null){
        if(publicationId == null){
            return
        }
        if(!selected){

            if(selectedPublicationsIds.contains(publicationId))
                selectedPublicationsIds.remove(publicationId)

            // Only the first promoted content pointing at this journal is dropped
            val contentToRemove = ArrayList<GuidanceContent>()
            // Stops after the first match, so if two selected cards point at the same journal, the
            // other one stays unless it is the promotedContent passed in.
            for (content in selectedPromotedContent) {

                val selectedJournalPromotedContentId =  GuidanceUtils.getJournalIdFromGuidanceContent(content)
                if(selectedJournalPromotedContentId == publicationId){
                    contentToRemove.add(content)
                    break
                }
            }
            selectedPromotedContent.removeAll(contentToRemove)

            if(promotedContent != null && selectedPromotedContent.contains(promotedContent)){
                selectedPromotedContent.remove(promotedContent)
            }

        }else{

            if(!selectedPublicationsIds.contains(publicationId))
                selectedPublicationsIds.add(publicationId)

            if(promotedContent != null){
                if(selectedPromotedContent.isEmpty()){
                    selectedPromotedContent.add(promotedContent)
                }else {
                    if(GuidanceUtils.containsPromotedContentAtPosition(selectedPromotedContent,promotedContent) == null){
                        selectedPromotedContent.add(promotedContent)
                    }
                }

            }
        }
    }

    /**
     * Does nothing when the card has no campaign_id. A click marks the card clicked, saves a click
     * event of type 2 and logs a content view with a payload naming the sponsored paper or
     * journal; an unclick marks the card unclicked and deletes the type 2 event for that campaign.
     */
    private fun setCampaignProgress(guidanceContent: GuidanceContent, clicked: Boolean){


        if(clicked){

            guidanceContent.campaign_id?.let {

                val campaignEvent = CampaignEvent()
                campaignEvent.apply {
                    campaign_id = guidanceContent.campaign_id
                    // Timestamp in whole seconds: 12,345 ms since the epoch becomes 12.
                    event_timestamp = System.currentTimeMillis() / 1000
                    // campaign event type for a click
                    event_type_id = 2
                }

                DatabaseAsync.setGuidanceCardClicked(guidanceContent,true,object :
                    RealmCallbackListener {
                    // Both callbacks are empty, so the marking is not awaited and its outcome is
                    // not reported.
                    override fun onComplete(message: String) {

                    }

                    override fun onFailure(message: String) {

                    }
                })

                DatabaseAsync.saveCampaignEvent(campaignEvent, object : RealmCallbackListener {

                    override fun onComplete(message: String) {

                    }

                    override fun onFailure(message: String) {
                        SimpleLogger.logError(tag,message)
                    }
                })

                // If building the payload throws, the event is still logged with whatever keys
                // were put before the failure.
                val payload = JSONObject()
                try {
                    payload.put("type", guidanceContent.type)

                    if(guidanceContent.isSponsoredArticle()){
                        payload.put("paper_id", guidanceContent.sponsoredID)
                    }else if(guidanceContent.isSponsoredJournal()){
                        payload.put("journal_id", guidanceContent.sponsoredID)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                SegmentEvents.getInstance(context).logContentView(guidanceContent.campaign_id,"onboarding.journals","click", payload,null)
            }

        } else {
            guidanceContent.campaign_id?.let {

                DatabaseAsync.setGuidanceCardClicked(guidanceContent,false,object :
                    RealmCallbackListener {
                    override fun onComplete(message: String) {

                    }

                    override fun onFailure(message: String) {
                    }
                })

                DatabaseAsync.deleteCampaignEvent(guidanceContent.campaign_id, 2, object : RealmCallbackListener {
                    override fun onComplete(message: String) {
                    }

                    override fun onFailure(message: String) {
                    }
                })
            }
        }
    }

    /**
     * Builds the origin object lazily: it stays null unless there is a subject id, a research area
     * id or a guidance element at position. For example, with only a research area id of 7 and a
     * guidance element at position, the result holds event_research_area 7, content_id and, if
     * set, content_type.
     */
    private fun getEventOrigin(position: Int?): JSONObject? {

        var eventOriginData: JSONObject? = null

        selectedSubjectId?.let{

            eventOriginData = JSONObject()
            eventOriginData!!.put("event_subject", it)
        }
        selectedResearchAreaId?.let{

            if(eventOriginData == null){
                eventOriginData = JSONObject()
            }

            eventOriginData!!.put("event_research_area", it)
        }
        position?.let{
            // Guards against a position past the end, since a handler can run after the list has
            // changed.
            if(position < items.size){

                if(items[position] is GuidanceContent){

                    try{

                        eventOriginData = eventOriginData ?: JSONObject()

                        val contentItem = items[position] as GuidanceContent

                        eventOriginData!!.put("content_id", contentItem.campaign_id)

                        // content_type is only put when the card has a type, so the key can be
                        // missing.
                        contentItem.type?.let{ eventOriginData!!.put("content_type", it) }

                    }catch (e: JSONException){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }


                }

            }
        }

        return eventOriginData
    }


}
