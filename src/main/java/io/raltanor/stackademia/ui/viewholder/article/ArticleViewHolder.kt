/*
 * Binds a Paper to a large article card in a RecyclerView list. setArticle captures some values up
 * front, such as the formatted date, the journal and the seen flag, and queues most view updates
 * as separate jobs on UIJobScheduler. The filter tag and the kebab listener are applied directly
 * instead. A bookmark click updates the icon and the database through updateBookmark before the
 * network call, then calls updateBookmark again with the opposite value if the server reports
 * failure.
 */
package io.raltanor.stackademia.ui.viewholder.article

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.UserStateUtils
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import unnamed.UIJobScheduler

/**
 * filterId is fixed for the holder's lifetime, and in this class it is read only when building
 * bookmark and unbookmark events.
 */
class ArticleViewHolder(
    layout: View,
    var freeScroll: Boolean,
    val filterId: Int?
) : RecyclerView.ViewHolder(layout) {

    /**
     * These five views are declared non-null, so construction throws if the layout lacks any of
     * their ids.
     */
    var contentTag: TextView = itemView.findViewById(R.id.content_tag)
    var titleRoot: ViewGroup = itemView.findViewById(R.id.titleLayout)
    var abstractRoot: ViewGroup = itemView.findViewById(R.id.abstractLayout)
    var overlay: View = itemView.findViewById(R.id.overlay)
    var feedTagTextView: TextView = itemView.findViewById(R.id.feed_tag)
    var layout_: View = layout

    /**
     * These views may be absent from a layout, and every use goes through a safe call, so a layout
     * without them still binds.
     */
    var mArticlePicture: ImageView? = layout.findViewById(R.id.article_large_picture)
    @JvmField var mArticleJournal: TextView? = layout.findViewById(R.id.article_large_journal)
    @JvmField var mArticleDate: TextView? = layout.findViewById(R.id.article_large_date)
    @JvmField var openCopyTextView: View? = layout.findViewById(R.id.article_open_copy)
    var mArticleAuthor: TextView? = layout.findViewById(R.id.article_large_author)
    @JvmField var rootLayout: ViewGroup? = layout.findViewById(R.id.rootLayout)
    @JvmField var seenIcon: ImageView? = layout.findViewById(R.id.seen_icon)
    var bookmarkButton: AppCompatImageButton? = layout.findViewById(R.id.bookmark_button)
    var mJournalIcon: ImageView? = layout.findViewById(R.id.article_large_icon)
    var kebabButton: ImageView? = layout.findViewById(R.id.kebab_button)

    fun setArticle(
        paperPosition: Int,
        paper: Paper,
        context: Context?,
        aloomaPage: String?,
        terms: List<String>?,
        dateOverride: String?,
        pagedAdapterListener: PapersAdapterListener? = null
    ) {
        val realm = Realm.getDefaultInstance()
        UIJobScheduler.submitJob {
            Utils.applyFontForPaper(layout_)
            mArticleJournal?.typeface = FontManager.getFontManager().getBoldFont()
            mArticleAuthor?.typeface = FontManager.getFontManager().getAvenirBookFont()
            mArticleDate?.typeface = FontManager.getFontManager().getAvenirBookFont()
        }

        UIJobScheduler.submitJob {
            ContentUtils.setupPaperView(paper, titleRoot, terms, "large", null, paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE)
            ContentUtils.setupPaperView(paper, abstractRoot, terms, "large", null, paper.abstractContainsComplexHtml, ContentUtils.TYPE_ABSTRACT)
        }

        val journal: Journal? = paper.journal
        // The timestamp is scaled from seconds to milliseconds, e.g. 1600000000 becomes
        // 1600000000000, and the L suffix keeps the product in Long arithmetic.
        val date = Utils.getDurationAsTime(paper.created_date * 1000L)
        UIJobScheduler.submitJob {
            mArticleDate?.text = date
            // A non-null dateOverride replaces the computed date and is parsed as HTML.
            if (dateOverride != null) {
                mArticleDate?.text = Html.fromHtml(dateOverride)
            }
            if (!Utils.isStringNullOrEmpty(paper.open_url)) {
                openCopyTextView?.visibility = View.VISIBLE
            } else {
                openCopyTextView?.visibility = View.GONE
            }
        }

        // The seen state is computed at bind time, so the queued job shows that value even if the
        // paper changes before the job runs.
        val seen = paper.pendingSeen || paper.isFullySeen
        UIJobScheduler.submitJob {
            if (seen) {
                seenIcon?.visibility = View.VISIBLE
            } else {
                seenIcon?.visibility = View.GONE
            }
        }

        UIJobScheduler.submitJob {
            // An empty image URL is treated the same as a null one and hides the picture.
            if (paper.image_url != null && paper.image_url!!.isNotEmpty()) {
                mArticlePicture?.visibility = View.VISIBLE
                Utils.loadImageFromURL(paper.image_url, mArticlePicture)
            } else {
                mArticlePicture?.visibility = View.GONE
            }
        }

        UIJobScheduler.submitJob {
            if (journal?.name != null) {
                mArticleJournal?.text = journal.name
            } else {
                mArticleJournal?.setText(R.string.publication_not_found)
            }
            // The icon is cleared when there is no cover URL so a recycled holder does not keep
            // showing the previous journal's icon.
            if (journal?.cover_image_url != null) {
                Utils.loadImageFromURL(journal.cover_image_url, mJournalIcon)
            } else {
                mJournalIcon?.setImageDrawable(null)
            }
        }

        UIJobScheduler.submitJob {
            mArticleAuthor?.text = Utils.generateAuthorString(paper)
        }

        // Only the feed page passes its current list view along
        var articleListView: ArticleListView? = FeedViewManager.getCurrentView()
        // On any other page the list view is null, so bookmark and kebab events carry no
        // eventOrigin or eventDetails.
        if (aloomaPage != "feed") {
            articleListView = null
        }

        UIJobScheduler.submitJob {
            bookmarkButton?.visibility = View.VISIBLE
            bookmarkButton?.setImageResource(if (paper.isBookmarked) R.drawable.ic_bookmark_tick else R.drawable.tab_bar_bookmarks)

            bookmarkButton?.setOnClickListener {
                // The target state is read from the paper at click time, not at bind time, so
                // repeated clicks toggle correctly.
                val bookmark = !paper.isBookmarked

                // The first-ever bookmark shows the tab indicator, but only when the context is a
                // MainTabbedActivity.
                if (bookmark && !UserStateUtils.userHasEverBookmarked()) {
                    if (context is MainTabbedActivity) context.setBookmarkIconIndicator()
                }

                // Optimistic update
                updateBookmark(bookmark, context, paper, aloomaPage, articleListView)

                // paper.isBookmarked is read here after updateBookmark has run, not taken from the
                // local bookmark value; on failure the opposite state is applied, restoring the
                // icon and the stored bookmark.
                ResearcherAPI.bookmarkPaper(paper.id, paper.isBookmarked) { success, _ ->
                    if (!success) {
                        // Revert change if failed
                        updateBookmark(!bookmark, context, paper, aloomaPage, articleListView)
                    }
                }
            }
        }

        UIJobScheduler.submitJob {
            if (paper.content_type != null) {
                contentTag.text = paper.content_type
                contentTag.visibility = View.VISIBLE
            } else {
                contentTag.visibility = View.GONE
            }
        }

        // The filter tag is handled only when there are no search terms. Names are joined with ",
        // " starting from the first filter, e.g. A, null, B gives "A, B". If the first name is
        // empty, the tag stays hidden even when later filters have names. With terms present, the
        // tag's visibility is left as it was.
        if (terms == null && !paper.matched_filters.isNullOrEmpty()) {
            feedTagTextView.visibility = View.GONE
            var filterText: String? = paper.matched_filters!![0]?.name
            if (!Utils.isStringNullOrEmpty(filterText)) {
                for (i in 1 until paper.matched_filters!!.size) {
                    val filter = paper.matched_filters!![i]
                    if (filter != null && !Utils.isStringNullOrEmpty(filter.name)) {
                        filterText += ", ${filter.name}"
                    }
                }
                feedTagTextView.visibility = View.VISIBLE
                feedTagTextView.text = filterText
            }
        } else if (terms == null) {
            feedTagTextView.visibility = View.GONE
        }

        // This listener is set directly rather than queued, and a click does nothing when no
        // pagedAdapterListener was passed.
        kebabButton?.setOnClickListener {
            pagedAdapterListener?.onKebabButtonClick(
                paperPosition,
                paper.id,
                articleListView
            )
        }

        realm.close()
    }

    /**
     * Applies one bookmark state by recording it through Database and setting the matching icon;
     * it is used both for the optimistic change and for its revert.
     */
    private fun updateBookmark(
        bookmark: Boolean,
        context: Context?,
        paper: Paper,
        aloomaPage: String?,
        articleListView: ArticleListView?
    ) {
        if (bookmark) {
            // The two Database calls take aloomaPage and filterId in different positions and
            // types, so edits must follow each signature separately.
            Database.bookmarkArticle(
                context,
                paper,
                null,
                aloomaPage,
                filterId?.toString(),
                articleListView?.eventOrigin,
                articleListView?.eventDetails
            )
            // The icon is set after the Database call, whether the change is the optimistic one or
            // its revert.
            bookmarkButton?.setImageResource(R.drawable.ic_bookmark_tick)
        } else {
            Database.unbookmarkArticle(
                context,
                paper,
                null,
                filterId,
                aloomaPage,
                articleListView?.eventOrigin,
                articleListView?.eventDetails
            )
            bookmarkButton?.setImageResource(R.drawable.tab_bar_bookmarks)
        }
    }
}
