/*
 * Holds the views of a compact paper row and fills them from a Paper. The constructor looks up
 * every child view once and hides the menu button unless the row is on the bookmarks page outside
 * a bookmark search. setArticle sets up the title and loads the journal cover directly. It hands
 * the font, date, open icon, journal name and content tag updates to UIJobScheduler as separate
 * jobs.
 */
package io.raltanor.stackademia.ui.viewholder.article

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.Utils

import unnamed.UIJobScheduler

class SmallArticleViewHolder(val artView: View, aloomaPage:String,searchRequestForBookmarks:Boolean=false) : RecyclerView.ViewHolder(artView) {

    var titleRoot: ViewGroup
    var menuButton: ImageView

    var articleLargeJournal: TextView
    var date: TextView

    var seenIcon: ImageView

    val overlay:View
    var contentTag: TextView
    val image : ImageView?

    init {
        titleRoot = artView.findViewById(R.id.titleLayout)
        menuButton=artView.findViewById(R.id.menu_button)

        articleLargeJournal = artView.findViewById(R.id.article_large_journal)
        date = artView.findViewById(R.id.article_large_date)
        seenIcon = artView.findViewById(R.id.article_open_copy)
        overlay = artView.findViewById(R.id.overlay)
        contentTag = itemView.findViewById(R.id.content_tag)
        image = artView.findViewById(R.id.journalImage)
        // The menu is only shown on the bookmarks page, and not for bookmark searches
        if(aloomaPage!="bookmarks" || searchRequestForBookmarks){
            menuButton.visibility=View.GONE
        }
    }

    fun setArticle(paper: Paper, query: String) {

        // Holds the whole query followed by each whitespace-separated word, so "deep learning"
        // yields ["deep learning", "deep", "learning"]. These terms go to setupPaperView along
        // with the title.
        val listOfStartingCharacters = ArrayList<String>()
        listOfStartingCharacters.add(query)
        listOfStartingCharacters.addAll(query.split("\\s+".toRegex()).toList())

        UIJobScheduler.submitJob {
            Utils.applyFontForPaper(artView)
        }

        // Layouts without a journalImage view are set up in "small" style, and those with one in
        // "related" style.
        ContentUtils.setupPaperView(paper, titleRoot, listOfStartingCharacters, if(image==null) "small" else "related", null,paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE)
        UIJobScheduler.submitJob {
            // The 1000L keeps the multiplication in Long, so 1,700,000,000 seconds becomes
            // 1,700,000,000,000 milliseconds.
            val duration = Utils.getDurationAsTime(paper.created_date * 1000L)
            date.text = duration
        }

        UIJobScheduler.submitJob {
            if (!Utils.isStringNullOrEmpty(paper.open_url)) {
                seenIcon.visibility = View.VISIBLE
            } else {
                seenIcon.visibility = View.GONE
            }
        }
        // The cover lookup runs right away, while the name lookup below repeats the same journal
        // query inside a job.
        if (image!=null) {
            val journal = JournalQueries.getJournal(paper.journal?.id)
            if (journal != null) {
                Utils.loadImageFromURL(journal.cover_image_url, image!!)
            }
        }
        UIJobScheduler.submitJob {
            val journal = JournalQueries.getJournal(paper.journal?.id)
            if (journal != null) {
                articleLargeJournal.text = journal.name
            } else {
                articleLargeJournal.setText(R.string.publication_not_found)
            }
        }

        UIJobScheduler.submitJob {
            // Only null hides the tag, so an empty content_type still shows an empty visible tag.
            if (paper.content_type != null) {
                contentTag.text = paper.content_type
                contentTag.visibility = View.VISIBLE
            } else {
                contentTag.visibility = View.GONE
            }
        }
    }
}
