package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.article.TrendingPapersExpandedViewHolder
import io.raltanor.stackademia.ui.viewholder.article.TrendingPapersListViewHolder
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

/**
 * Trending papers of a research area or subject. The items come in pairs: a JSONObject with the
 * paper's "ranking" and "views", shown as a small rank line, then the Paper. The top-ranked paper
 * gets the large card and the others the medium one. journal, when given, is shown on every card;
 * otherwise each paper's own journal is looked up.
 */
class TrendingAdapter(
    private val context: Context,
    private val items: ArrayList<Any>,
    private val journal: Journal?,
    private val researchAreaId: Long?,
    private val subjectId: Long?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // The large card goes to the paper whose preceding rank line says 1, not to the first
            // position. A paper with no rank line before it ranks 0 and gets the medium card.
            item is Paper && getRanking(position) == 1 -> TYPE_TOP_PAPER
            item is Paper -> TYPE_PAPER
            // Rank lines fall through to the plain text holder in onCreateViewHolder.
            item is JSONObject -> TYPE_RANK
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TOP_PAPER -> TrendingPapersExpandedViewHolder(inflater.inflate(R.layout.paper_large, parent, false))
            TYPE_PAPER -> TrendingPapersListViewHolder(inflater.inflate(R.layout.paper_medium, parent, false))
            else -> RecyclerViewSimpleTextViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Paper -> {
                // A given journal overrides the lookup. Otherwise the lookup uses the paper's own
                // journal id, which may be null.
                val paperJournal = journal ?: JournalQueries.getJournal(item.journal?.id)
                when (holder) {
                    is TrendingPapersExpandedViewHolder -> holder.bind(context, paperJournal, item, researchAreaId, subjectId)
                    is TrendingPapersListViewHolder -> holder.bind(context, paperJournal, item, researchAreaId, subjectId)
                }
            }
            is JSONObject -> {
                // "#3 · 120 views"; a paper without metrics shows only its rank.
                val views = item.optInt("views", -1)
                // A missing "ranking" reads as 0, giving "#0". A views value of 0 is still shown,
                // as "0 views", because only a missing value gives -1.
                val text = "#" + item.optInt("ranking") + if (views >= 0) " · $views views" else ""
                holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = text
                Utils.applyFont(holder.itemView)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The paper at position, or null for rank lines and positions outside the list.
     */
    fun getArticle(position: Int): Paper? = items.getOrNull(position) as? Paper

    /**
     * This is null for rank lines and for positions outside the list.
     */
    fun getArticleID(position: Int): Int? = getArticle(position)?.id

    /**
     * The ranking sits in the JSONObject just before a paper; 0 when there is none.
     */
    private fun getRanking(position: Int): Int = (items.getOrNull(position - 1) as? JSONObject)?.optInt("ranking") ?: 0

    companion object {
        private const val TYPE_RANK = 0
        private const val TYPE_PAPER = 1
        private const val TYPE_TOP_PAPER = 2
    }
}
