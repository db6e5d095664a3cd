package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.databinding.ListItemBottomSheetBinding
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.Utils

/**
 * The options of a feed paper's kebab sheet. Items are the Int markers 0 (hide the paper),
 * 2 (more options) and 4 (cancel), a Journal to unfollow, or a PaperExtra (topic, research area or
 * subject) to exclude from the feed. Each tap goes to the listener with the paper it is about.
 */
class BottomSheetListAdapter(
    private val items: ArrayList<Any>,
    private val context: Context,
    private val listener: BottomSheetListListener,
    private val paperPosition: Int,
    private val paperId: Int,
    private val feedId: Int?,
    private val articleListView: ArticleListView?
) : RecyclerView.Adapter<BottomSheetListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBottomSheetBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_bottom_sheet, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = getLabel(item)
        // The item is captured at bind time, and a rebound holder gets a new listener for its new
        // item.
        holder.itemView.setOnClickListener {
            // Journal and PaperExtra are tested first. Only the Int markers 0 and 2 match the next
            // two branches, and any other item, 4 included, is taken as cancel.
            when (item) {
                is Journal -> listener.onUnfollowJournalClick(paperPosition, paperId, feedId, item, articleListView)
                is PaperExtra -> listener.onExclude(paperPosition, paperId, feedId, item, articleListView)
                0 -> listener.onHidePaperClick(paperPosition, paperId, feedId, articleListView)
                2 -> listener.onMoreClick(paperPosition, paperId, feedId, articleListView)
                else -> listener.onCancelClick()
            }
        }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int = items.size

    private fun getLabel(item: Any): String {
        // The branches follow the same order as the click handling, so each row's label names what
        // its tap does.
        return when (item) {
            is Journal -> context.resources.getString(R.string.unfollow) + " " + (item.name ?: "")
            is PaperExtra -> "Not interested in " + getExtraName(item)
            0 -> "Hide this paper"
            2 -> "More"
            else -> context.resources.getString(R.string.cancel)
        }
    }

    /**
     * A topic carries its own text; research areas and subjects are named from the stored lists.
     */
    private fun getExtraName(extra: PaperExtra): String {
        // A topic wins over a research area, which wins over a subject. An extra with none of
        // these, or with an id not found, gets an empty name.
        extra.topic?.let { return it }
        extra.research_area_id?.let { id -> return GeneralQueries.getResearchArea(id.toLong())?.name ?: "" }
        extra.subject_id?.let { id -> return GeneralQueries.getSubject(id.toLong())?.name ?: "" }
        return ""
    }

    class ViewHolder(val binding: ListItemBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
}
