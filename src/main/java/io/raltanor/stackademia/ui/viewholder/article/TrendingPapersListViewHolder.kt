/*
 * Binds one trending paper to a list row. The init block looks up the row's child views once, and
 * bind fills them from a Paper and an optional Journal. Every view change in bind is queued as a
 * separate UIJobScheduler job. A row tap logs an article view and opens PaperViewerActivity; a tap
 * on the floating button flips the bookmark locally through updateBookmark, sends it to
 * ResearcherAPI and flips it back if the call reports failure.
 */
package io.raltanor.stackademia.ui.viewholder.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils

import unnamed.UIJobScheduler

class TrendingPapersListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleRoot: ViewGroup
    /**
     * bind dereferences this with !!, as it does mArticleDate and openCopyTextView, so the row
     * layout must contain these ids.
     */
    private val seenIcon: ImageView?
    private val rootLayout: ViewGroup?
    private val mArticleJournal: TextView?
    private val mArticleDate: TextView?
    private val openCopyTextView: View?
    private val bookmarkButtonSmall: ImageView?
    private val bookMark: ImageView
    /**
     * This floating button is the visible bookmark control; bind hides the bookMark image and
     * shows this one.
     */
    private val bookmarkFAB: FloatingActionButton
    var contentTag: TextView

    /**
     * The row-tap listener does nothing when context is null; researchAreaId and subjectId only go
     * into the analytics event.
     */
    fun bind(context: Context?, journal: Journal?, paper: Paper, researchAreaId: Long?, subjectId : Long?) {

        UIJobScheduler.submitJob {
            bookMark.visibility = View.GONE
            bookmarkFAB.visibility = View.VISIBLE
        }

        UIJobScheduler.submitJob {
            // The icon reflects paper.isBookmarked as it is when bind runs; later taps change it
            // through updateBookmark.
            bookmarkFAB.setImageResource(if (paper.isBookmarked) R.drawable.ic_bookmark_tick else R.drawable.tab_bar_bookmarks)
        }

        UIJobScheduler.submitJob {
            itemView.setOnClickListener {
                if (context != null) {
                    SegmentEvents.getInstance(context).logArticleView(
                        "trending.papers", paper.id, null,
                        "trending",researchAreaId,subjectId,null,null,
                        "select",null,null,null,null,null,null)

                    // JOURNAL_ID is added only when a journal was passed in, and the "trending"
                    // extra marks where the paper was opened from.
                    val intent = PaperViewerActivity.getIntent(context, paper.id, null, null, null, null, null,null,null,null)
                    if (journal != null) {
                        intent.putExtra("JOURNAL_ID", journal.id)
                    }
                    intent.putExtra("trending", "trending")
                    context.startActivity(intent)
                }
            }
        }

        UIJobScheduler.submitJob {
            bookmarkFAB.setOnClickListener {
                // newState is fixed before the request so the failure callback can undo exactly
                // this change. For example, an unbookmarked paper gets newState true, is stored
                // and shows the tick; if the call fails, updateBookmark(false) removes it and
                // restores the outline icon.
                val newState = !paper.isBookmarked
                updateBookmark(newState, context, paper)
                ResearcherAPI.bookmarkPaper(paper.id, paper.isBookmarked) { successful: Boolean, msg: String? ->
                    // Revert the local state when the server call fails
                    if (!successful) updateBookmark(!newState, context, paper)
                }
            }
        }

        // created_date is multiplied by 1000, so it is read as seconds and turned into
        // milliseconds, e.g. 1,700 becomes 1,700,000. The string is built before queuing, and the
        // job only assigns it.
        val duration_str = Utils.getDurationAsTime(paper.created_date * 1000L)
        UIJobScheduler.submitJob {
            mArticleDate!!.text = duration_str
        }

        UIJobScheduler.submitJob {
            // A null or empty open_url hides the open-copy label.
            if (!Utils.isStringNullOrEmpty(paper.open_url)) {
                openCopyTextView!!.visibility = View.VISIBLE
            } else {
                openCopyTextView!!.visibility = View.GONE
            }
        }

        // A paper counts as seen when it is either pending or fully seen.
        val seen = paper.pendingSeen || paper.isFullySeen

        UIJobScheduler.submitJob {
            ContentUtils.setupPaperView(paper, titleRoot, null, "medium", null, paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE)
        }

        UIJobScheduler.submitJob {
                if (seen) {
                    seenIcon!!.visibility = View.VISIBLE
                } else {
                    seenIcon!!.visibility = View.GONE
                }
            }

        UIJobScheduler.submitJob {
            // The author view is looked up on every bind rather than cached in init, and the ?.
            // skips layouts without it.
            itemView.findViewById<TextView>(R.id.article_large_author)?.text = Utils.generateAuthorString(paper)
        }
        UIJobScheduler.submitJob {
            if (journal != null) {
                mArticleJournal?.text = journal.name
            } else {
                // Falls back to a placeholder string when no journal is known.
                mArticleJournal?.setText(R.string.publication_not_found)
            }
        }
        UIJobScheduler.submitJob {

        mArticleJournal?.setTypeface(FontManager.getFontManager().avenirBookFont)

        Utils.applyFontForPaper(itemView)
        }
        UIJobScheduler.submitJob {
        // Only a null content_type hides the tag; an empty string still shows it, with no text.
        if (paper.content_type != null) {
            contentTag.text =paper.content_type
            contentTag.visibility = View.VISIBLE
        } else {
            contentTag.visibility = View.GONE
        }
        }
    }

    /**
     * Writes the bookmark change to Database under the "trending.papers" source and swaps the
     * button icon to match.
     */
    private fun updateBookmark(bookmark: Boolean, context: Context?, paper: Paper) {
        if (bookmark) {
            Database.bookmarkArticle(context, paper, null, "trending.papers",null,null, null)
            bookmarkFAB.setImageResource(R.drawable.ic_bookmark_tick)
        } else {
            Database.unbookmarkArticle(context, paper,null, null,"trending.papers",null, null)
            bookmarkFAB.setImageResource(R.drawable.tab_bar_bookmarks)
        }
    }

    init {
        titleRoot = itemView.findViewById(R.id.titleLayout)
        bookMark = itemView.findViewById(R.id.bookmarkListLarge)
        bookmarkFAB = itemView.findViewById(R.id.bookmark_button)
        rootLayout = itemView.findViewById(R.id.smallLayout)

        mArticleJournal = itemView.findViewById(R.id.article_large_journal)
        mArticleDate = itemView.findViewById(R.id.article_large_date)
        seenIcon = itemView.findViewById(R.id.seen_icon)

        bookmarkButtonSmall = itemView.findViewById(R.id.bookmarkListLarge)
        openCopyTextView = itemView.findViewById(R.id.article_open_copy)

        contentTag = itemView.findViewById(R.id.content_tag)
    }
}
