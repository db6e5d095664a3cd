/*
 * Binds one trending paper and its optional journal into an expanded RecyclerView row. The
 * constructor looks up the row's views and sets their fonts once. bind then submits each piece of
 * view work (click handling, bookmark toggle, title, date, picture, journal and tag) to
 * UIJobScheduler as its own job. Values such as the journal id, the date text and the seen flag
 * are read from the paper beforehand. The bookmark button changes local state first through
 * updateBookmark, and calls it again with the opposite value if ResearcherAPI reports a failure.
 */
package io.raltanor.stackademia.ui.viewholder.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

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

class TrendingPapersExpandedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var rootLayout : ViewGroup = itemView.findViewById(R.id.rootLayout)
    val contentTag : TextView = itemView.findViewById(R.id.content_tag)
    var mArticlePicture: ImageView = itemView.findViewById(R.id.article_large_picture)
    var mArticleJournal: TextView = itemView.findViewById(R.id.article_large_journal)
    var mJournalIcon : ImageView = itemView.findViewById(R.id.article_large_icon)
    var mArticleDate: TextView = itemView.findViewById(R.id.article_large_date)
    var mArticleAuthor: TextView = itemView.findViewById(R.id.article_large_author)

    internal var titleRoot: ViewGroup = itemView.findViewById(R.id.titleLayout)
    private var abstractRoot: ViewGroup = itemView.findViewById(R.id.abstractLayout)
    /**
     * Assigned in init, so it is set before bind can run.
     */
    lateinit var bookmarkButton: AppCompatImageButton
    var kebabButton : ImageView? = null
    var seenIcon : ImageView = itemView.findViewById(R.id.seen_icon)
    var openCopyTextView: View = itemView.findViewById(R.id.article_open_copy)

    var overlay: View? = null

    init {
        bookmarkButton = itemView.findViewById(R.id.bookmark_button)
        titleRoot = itemView.findViewById(R.id.titleLayout)
        abstractRoot = itemView.findViewById(R.id.abstractLayout)

        mArticleJournal.typeface = FontManager.getFontManager().boldFont
        mArticleAuthor.typeface = FontManager.getFontManager().getAvenirBookFont()
        mArticleDate.typeface = FontManager.getFontManager().getAvenirBookFont()
        mJournalIcon = itemView.findViewById(R.id.article_large_icon)
        kebabButton = itemView.findViewById(R.id.kebab_button)
    }

    /**
     * Each visibility below is set in both branches because a recycled holder keeps whatever the
     * previous paper left on its views. When context is null, a click neither logs an event nor
     * opens the viewer.
     */
    fun bind(context: Context?, journal: Journal?, paper: Paper, researchAreaId: Long?, subjectId: Long?) {
        bookmarkButton.visibility = View.VISIBLE

        // Read once so the click handler needs only the id; it is null when no journal is passed.
        val journalId : Long? = journal?.id

        // Makes the row span the list's full width and size its height to its content.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
        kebabButton?.visibility = View.INVISIBLE

        UIJobScheduler.submitJob {
            itemView.setOnClickListener {
                context?.let { SegmentEvents.getInstance(context).logArticleView("trending.papers", paper.id,
                        null, "trending", researchAreaId, subjectId, null, null, "select", null, null, null, null, null, null) }
                context?.let {
                    val intent = PaperViewerActivity.getIntent(context, paper.id, null, null, null, null, null, null, null, null,
                            null, null, "trending", researchAreaId, subjectId)
                    // JOURNAL_ID is added only when a journal was passed, so papers without one
                    // open with no such extra.
                    if (journalId != null)
                        intent.putExtra("JOURNAL_ID", journalId)
                    intent.putExtra("trending", "trending")

                    context.startActivity(intent)
                }
            }
        }

        UIJobScheduler.submitJob {
            abstractRoot.visibility = View.GONE

            bookmarkButton.setImageResource(if (paper.isBookmarked) R.drawable.ic_bookmark_tick else R.drawable.tab_bar_bookmarks)

            bookmarkButton.setOnClickListener {

                // The wanted state is the inverse of the current flag, taken before updateBookmark
                // runs.
                val bookmark = !paper.isBookmarked

                updateBookmark(bookmark, context, paper)

                // paper.isBookmarked is read after updateBookmark has run, so the server gets
                // whatever state the Database call left on the paper.
                ResearcherAPI.bookmarkPaper(paper.id, paper.isBookmarked) { success, _ ->
                    // Revert the local bookmark state when the server call failed
                    if (!success) {
                        updateBookmark(!bookmark, context, paper)
                    }
                }
            }
        }


        UIJobScheduler.submitJob {
            ContentUtils.setupPaperView(paper, titleRoot, null, "trending_large", null, paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE)
        }

        // created_date holds seconds and is scaled to milliseconds before formatting; for example,
        // 90 becomes 90000.
        val textTime = Utils.getDurationAsTime(paper.created_date * 1000L)

        UIJobScheduler.submitJob {
            mArticleDate.text = textTime
        }

        UIJobScheduler.submitJob {
            if (!Utils.isStringNullOrEmpty(paper.open_url)) {
                openCopyTextView.visibility = View.VISIBLE
            } else {
                openCopyTextView.visibility = View.GONE
            }
        }
        // A paper counts as seen when it is either pending or fully seen.
        val seen : Boolean = paper.pendingSeen || paper.isFullySeen

        UIJobScheduler.submitJob {
            if (seen) {
                seenIcon.visibility = View.VISIBLE
            } else {
                seenIcon.visibility = View.GONE
            }

        }

        UIJobScheduler.submitJob {
            if (Utils.isStringNullOrEmpty(paper.image_url)) {
                mArticlePicture.visibility = View.GONE
            } else {
                mArticlePicture.visibility = View.VISIBLE
                Utils.loadImageFromURL(paper.image_url, mArticlePicture)
            }

            // Sets the picture's height to half of its constrained height on the existing params,
            // whether or not an image is shown.
            val layoutParams = mArticlePicture.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = 0.5f
        }

        UIJobScheduler.submitJob {
            if (journal != null) {
                mArticleJournal.text = journal.name
                Utils.loadImageFromURL(journal.cover_image_url, mJournalIcon)
            } else {
                // With no journal the icon is cleared, so a recycled row does not keep the
                // previous journal's icon.
                mArticleJournal.setText(R.string.publication_not_found)
                mJournalIcon.setImageDrawable(null)
             }
            mArticleJournal.typeface = FontManager.getFontManager().boldFont
        }

        UIJobScheduler.submitJob {
            mArticleAuthor.text = Utils.generateAuthorString(paper)
        }

        UIJobScheduler.submitJob {
            // Only null hides the tag; an empty content_type still shows an empty tag.
            if (paper.content_type != null) {
                contentTag.text = paper.content_type
                contentTag.visibility = View.VISIBLE
            } else
                contentTag.visibility = View.GONE
        }

        // Called directly, outside any UIJobScheduler job.
        Utils.applyFontForPaper(itemView)
    }

    /**
     * Serves both the user's toggle and the revert after a failed server call, so it changes the
     * stored bookmark and the icon together for either value.
     */
    private fun updateBookmark(bookmark: Boolean, context: Context?, paper: Paper) {

        if (bookmark) {
            Database.bookmarkArticle(context, paper, null, "trending.papers", null, null, null)
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_tick)
        } else {
            Database.unbookmarkArticle(context, paper, null, null, "trending.papers", null, null)
            bookmarkButton.setImageResource(R.drawable.tab_bar_bookmarks)
        }

    }
}
