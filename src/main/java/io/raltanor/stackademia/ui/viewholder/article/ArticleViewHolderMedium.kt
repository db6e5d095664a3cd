/*
 * Fills a medium paper row from a Paper and handles its bookmark and kebab taps. setArticle hands
 * the font, title and text fields to UIJobScheduler as jobs, works out the date, seen flag and
 * journal before submitting them, and sets the bookmark icon and both click handlers directly. A
 * bookmark tap goes through updateBookmark, which writes the change through Database and swaps the
 * icon, and then sends the request to ResearcherAPI. The filterId given at construction goes with
 * every bookmark event.
 */
package io.raltanor.stackademia.ui.viewholder.article

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.Utils

import unnamed.UIJobScheduler

/**
 * Binds one Paper into the medium article row (paper_medium): title, journal, date and the
 * bookmark and kebab buttons, without the abstract and picture of the large row. The adapter
 * wires the tap on [overlay].
 */
class ArticleViewHolderMedium(layout: LinearLayout, val filterId: Int?) : RecyclerView.ViewHolder(layout) {

    private val titleRoot: ViewGroup = itemView.findViewById(R.id.titleLayout)
    val overlay: View = itemView.findViewById(R.id.overlay)
    private val contentTag: TextView = itemView.findViewById(R.id.content_tag)
    /**
     * These nullable views may be missing from the inflated layout; every use goes through a safe
     * call, so a missing view is skipped.
     */
    private val journalName: TextView? = itemView.findViewById(R.id.article_large_journal)
    private val date: TextView? = itemView.findViewById(R.id.article_large_date)
    private val openCopy: View? = itemView.findViewById(R.id.article_open_copy)
    private val seenIcon: ImageView? = itemView.findViewById(R.id.seen_icon)
    private val bookmarkButton: ImageView? = itemView.findViewById(R.id.bookmark_button)
    private val kebabButton: ImageView? = itemView.findViewById(R.id.kebab_button)

    fun setArticle(
        paperPosition: Int,
        paper: Paper,
        context: Context?,
        aloomaPage: String?,
        terms: List<String>?,
        dateOverride: String?,
        pagedAdapterListener: PapersAdapterListener? = null
    ) {
        UIJobScheduler.submitJob {
            Utils.applyFontForPaper(itemView)
            // Lays the title out into titleRoot in the medium style, passing the terms and the
            // paper's complex-HTML flag along.
            ContentUtils.setupPaperView(paper, titleRoot, terms, "medium", null, paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE)
        }

        // created_date is in seconds; an override replaces it and is rendered as HTML.
        val duration = Utils.getDurationAsTime(paper.created_date * 1000L)
        // Either flag shows the seen icon: a paper with pendingSeen true and isFullySeen false
        // still shows it.
        val seen = paper.pendingSeen || paper.isFullySeen
        val journal = paper.journal
        UIJobScheduler.submitJob {
            date?.text = if (dateOverride != null) Html.fromHtml(dateOverride) else duration
            // A null or empty open_url hides the open-copy marker; any other value shows it.
            openCopy?.visibility = if (Utils.isStringNullOrEmpty(paper.open_url)) View.GONE else View.VISIBLE
            seenIcon?.visibility = if (seen) View.VISIBLE else View.GONE
            if (journal?.name != null) {
                journalName?.text = journal.name
            } else {
                journalName?.setText(R.string.publication_not_found)
            }
            // Both branches set the tag's visibility, so a recycled row never keeps the previous
            // paper's content type.
            if (paper.content_type != null) {
                contentTag.text = paper.content_type
                contentTag.visibility = View.VISIBLE
            } else {
                contentTag.visibility = View.GONE
            }
        }

        // Only the feed page passes its list view along, as the large row does.
        val articleListView: ArticleListView? = if (aloomaPage == "feed") FeedViewManager.getCurrentView() else null

        // The icon follows the paper's state at bind time, so a recycled row shows this paper's
        // state.
        bookmarkButton?.setImageResource(if (paper.isBookmarked) R.drawable.ic_bookmark_tick else R.drawable.tab_bar_bookmarks)
        // Example: an unbookmarked paper gives bookmark = true, so bookmarkArticle runs and the
        // tick appears; if the request fails, updateBookmark(false) calls unbookmarkArticle and
        // restores the plain icon. The request reads paper.isBookmarked again after updateBookmark
        // has run.
        bookmarkButton?.setOnClickListener {
            // Optimistic update; a failed request applies the opposite state the same way.
            val bookmark = !paper.isBookmarked
            updateBookmark(bookmark, context, paper, aloomaPage, articleListView)
            ResearcherAPI.bookmarkPaper(paper.id, paper.isBookmarked) { success, _ ->
                if (!success) {
                    updateBookmark(!bookmark, context, paper, aloomaPage, articleListView)
                }
            }
        }

        // Without a pagedAdapterListener the tap does nothing; off the feed page the list view
        // passed is null.
        kebabButton?.setOnClickListener {
            pagedAdapterListener?.onKebabButtonClick(paperPosition, paper.id, articleListView)
        }
    }

    /**
     * Writes the change through Database, then swaps the icon. filterId goes to bookmarkArticle as
     * a String and to unbookmarkArticle as an Int; the event origin and details are null when
     * articleListView is.
     */
    private fun updateBookmark(
        bookmark: Boolean,
        context: Context?,
        paper: Paper,
        aloomaPage: String?,
        articleListView: ArticleListView?
    ) {
        if (bookmark) {
            Database.bookmarkArticle(context, paper, null, aloomaPage, filterId?.toString(),
                articleListView?.eventOrigin, articleListView?.eventDetails)
            bookmarkButton?.setImageResource(R.drawable.ic_bookmark_tick)
        } else {
            Database.unbookmarkArticle(context, paper, null, filterId, aloomaPage,
                articleListView?.eventOrigin, articleListView?.eventDetails)
            bookmarkButton?.setImageResource(R.drawable.tab_bar_bookmarks)
        }
    }
}
