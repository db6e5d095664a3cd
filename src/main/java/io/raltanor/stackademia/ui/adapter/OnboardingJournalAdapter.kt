/*
 * Binds journals and promoted cards to follow tiles and keeps the user's picks in two
 * insertion-ordered collections keyed by journal id, which outlast every setDataset call.
 * onBindViewHolder resolves each item to a journal and an id, shows the follow or unfollow button
 * from checkedJournalIds, and attaches one toggle to every tappable view. The toggle updates both
 * collections, redraws the row and notifies the selection screen. The getters return copies of the
 * picks in the order they were checked.
 */
package io.raltanor.stackademia.ui.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ViewJournalFollowSmallBinding
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.ui.activities.onboarding.OnboardingJournalSelectionActivity
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils

/**
 * The grid of journals to pick during the old onboarding: promoted journal cards (GuidanceContent)
 * and journals. A tap checks or unchecks a journal; the checked ids, and the campaigns of promoted
 * cards they were picked from, are what the screen subscribes to. The selection survives search,
 * which only swaps the shown items.
 */
class OnboardingJournalAdapter(items: List<Any>) : RecyclerView.Adapter<OnboardingJournalAdapter.ViewHolder>() {

    private val items = ArrayList<Any>(items)
    private var query: String = ""
    /**
     * The insertion order is the order the user checked journals in, and checking the same id
     * again cannot add a duplicate.
     */
    private val checkedJournalIds = LinkedHashSet<Long>()
    /** Journal id to the campaign of the promoted card it was checked from. */
    private val campaignIds = LinkedHashMap<Long, Int>()

    /**
     * Shows another list, e.g. search matches; the query's text is set in bold in the names.
     */
    fun setDataset(newItems: List<Any>, query: String?) {
        items.clear()
        items.addAll(newItems)
        // A null query becomes empty, so highlight leaves names unstyled.
        this.query = query ?: ""
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? = items.getOrNull(position)

    /**
     * The caller gets a copy, so changing it does not change the selection.
     */
    fun getCheckedJournalIDs(): ArrayList<Long> = ArrayList(checkedJournalIds)

    fun getCampaignIds(): ArrayList<CampaignIdsObject> =
        ArrayList(campaignIds.map { (journalId, campaignId) -> CampaignIdsObject(journalId, campaignId) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewJournalFollowSmallBinding>(
            LayoutInflater.from(parent.context), R.layout.view_journal_follow_small, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val guidanceContent = item as? GuidanceContent
        // A promoted card gives its journal through GuidanceUtils, and any other item must be a
        // Journal itself.
        val journal: Journal? = if (guidanceContent != null) GuidanceUtils.getJournalFromGuidanceContent(guidanceContent) else item as? Journal
        // When no journal object is found, the id falls back to the one the card carries, and it
        // can still be null.
        val journalId = journal?.id ?: GuidanceUtils.getJournalIdFromGuidanceContent(guidanceContent)
        val binding = holder.binding

        val tag = GuidanceUtils.getJournalTagFromGuidanceContent(guidanceContent)
        if (guidanceContent != null && !Utils.isStringNullOrEmpty(tag)) {
            binding.promoted.visibility = View.VISIBLE
            binding.promoted.text = tag
        } else {
            binding.promoted.visibility = View.GONE
        }
        binding.journalText.text = highlight(journal?.name ?: "")
        Utils.loadImageFromURL(journal?.cover_image_url ?: guidanceContent?.header_img_url, binding.journalImage)

        // A row without an id always shows as unchecked, and its toggle ignores taps.
        val checked = journalId != null && checkedJournalIds.contains(journalId)
        binding.followJournal.visibility = if (checked) View.GONE else View.VISIBLE
        binding.unFollow.visibility = if (checked) View.VISIBLE else View.GONE

        val toggle = View.OnClickListener { view ->
            if (journalId == null) return@OnClickListener
            // remove returns true only if the id was checked, so this one call both tests and
            // unchecks it, and the campaign link is dropped with it.
            if (checkedJournalIds.remove(journalId)) {
                campaignIds.remove(journalId)
            } else {
                checkedJournalIds.add(journalId)
                // A journal checked from a plain Journal item records no campaign.
                guidanceContent?.campaign_id?.let { campaignIds[journalId] = it }
            }
            // The position is read at tap time, because the row may have moved since it was bound.
            notifyItemChanged(holder.adapterPosition)
            (view.context as? OnboardingJournalSelectionActivity)?.onItemChecked()
        }
        holder.itemView.setOnClickListener(toggle)
        binding.journalImage.setOnClickListener(toggle)
        binding.journalText.setOnClickListener(toggle)
        binding.followJournal.setOnClickListener(toggle)
        binding.unFollow.setOnClickListener(toggle)
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int = items.size

    private fun highlight(name: String): CharSequence {
        // For example, query "bio" in "Molecular Biology" is found at index 10, so characters 10
        // to 13 ("Bio") are made bold.
        val start = if (query.isEmpty()) -1 else name.indexOf(query, ignoreCase = true)
        if (start < 0) return name
        return SpannableString(name).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class ViewHolder(val binding: ViewJournalFollowSmallBinding) : RecyclerView.ViewHolder(binding.root)
}
