/*
 * Fills a search-result card for one paper. It looks up the paper's journal in Realm, shows the
 * author line and the journal name, then marks query matches in both texts with a background
 * colour span. Matching runs in two passes: first the whole trimmed query as one phrase, then each
 * whitespace-separated word of two or more characters. The same words go to
 * ContentUtils.setupPaperView, which renders the title. Fonts are applied at the end, and the
 * journal title font is set last.
 */
package io.raltanor.stackademia.ui.viewholder.search

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.databinding.SearchPaperBinding
import io.raltanor.stackademia.ui.listeners.search.SearchListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import java.util.Locale

class SearchResultViewHolder(val context: Context, val binding: SearchPaperBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(paper: Paper, searchQuery: String?, position: Int, listener: SearchListener?) {
        // On every bind the menu button is hidden and the card content stretches into its space.
        hideMenuButton()
        val realm: Realm = Realm.getDefaultInstance()
        // If no journal matches the paper's journal id, findFirst returns null and the "not found"
        // text is shown instead.
        val journal = realm.where(Journal::class.java)
                .equalTo(Journal.Cols.ID, paper.journal?.id)
                .findFirst()
        // The flag is true only for a non-null, empty author list; in that case the placeholder
        // text is set in italics and is never highlighted.
        val noAuthorsFlag: Boolean
        if (paper.authors != null) {
            if (paper.authors!!.size == 0) {
                binding.cardView.articleLargeDate.setText(R.string.no_authors)
                binding.cardView.articleLargeDate.setTypeface(FontManager.getFontManager().avenirBookFont, Typeface.ITALIC)
                noAuthorsFlag = true
            } else {
                binding.cardView.articleLargeDate.text = Utils.generateAuthorString(paper)
                binding.cardView.articleLargeDate.setTypeface(FontManager.getFontManager().avenirBookFont, Typeface.NORMAL)
                noAuthorsFlag = false
            }
        } else {
            // A null author list is handled like a non-empty one and is passed to
            // Utils.generateAuthorString.
            binding.cardView.articleLargeDate.text = Utils.generateAuthorString(paper)
            binding.cardView.articleLargeDate.setTypeface(FontManager.getFontManager().avenirBookFont, Typeface.NORMAL)
            noAuthorsFlag = false
        }

        if (journal != null) {
            binding.cardView.journalTitle.text = journal.name
            binding.cardView.journalTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)

        } else {
            binding.cardView.journalTitle.text = context.resources.getString(R.string.publication_not_found)
        }
        val titleLayout = binding.cardView.titleLayout
        // Collects the query words for the title; if it stays empty, null is passed to
        // setupPaperView.
        val searchWordsList = arrayListOf<String>()

        if (!searchQuery.isNullOrEmpty()) {
            // The query and both texts are lowercased with the same locale, and leading and
            // trailing characters up to ' ' are trimmed. Indexes found in the lowercase strings
            // are then used as span positions in the displayed text.
            val query = searchQuery.lowercase(Locale.UK).trim { it <= ' ' }
            // Splits on runs of whitespace; for example " Deep  Learning " becomes ["deep",
            // "learning"].
            val queryWords = query.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The spans go on Spannable copies of the current texts; the lowercase strings are
            // used only to find positions.
            val journalTitle = Spannable.Factory.getInstance().newSpannable(binding.cardView.journalTitle.text)
            val authors = Spannable.Factory.getInstance().newSpannable(binding.cardView.articleLargeDate.text)
            val journalTitleString = binding.cardView.journalTitle.text.toString().lowercase(Locale.UK)
            val authorString = binding.cardView.articleLargeDate.text.toString().lowercase(Locale.UK)
            if (query.isNotEmpty() && journalTitleString.contains(query)) {
                // Each search resumes at index + 1, so overlapping matches are also covered; for
                // example "aa" in "aaa" gets spans 0–2 and 1–3.
                var indexOfKeyword = journalTitleString.indexOf(query, 0)
                while (indexOfKeyword >= 0) {
                    // Night mode uses a different highlight colour from day mode.
                    journalTitle.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")), indexOfKeyword, indexOfKeyword + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    indexOfKeyword = journalTitleString.indexOf(query, indexOfKeyword + 1)
                }
            }
            if (!noAuthorsFlag) {
                if (query.isNotEmpty() && authorString.contains(query)) {
                    var indexOfKeyword = authorString.indexOf(query, 0)
                    while (indexOfKeyword >= 0) {
                        authors.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")), indexOfKeyword, indexOfKeyword + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        indexOfKeyword = authorString.indexOf(query, indexOfKeyword + 1)
                    }
                }
            }

            // Every word goes into searchWordsList, but only words of two or more characters are
            // highlighted here; for example "a study" highlights only "study".
            for (string in queryWords) {

                searchWordsList.add(string)
                if (string.length >= 2) {
                    var indexOfKeyword = journalTitleString.indexOf(string, 0)
                    while (indexOfKeyword >= 0) {
                        journalTitle.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")), indexOfKeyword, indexOfKeyword + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        indexOfKeyword = journalTitleString.indexOf(string, indexOfKeyword + 1)
                    }
                    if (!noAuthorsFlag) {
                        indexOfKeyword = authorString.indexOf(string, 0)
                        while (indexOfKeyword >= 0) {
                            authors.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")), indexOfKeyword, indexOfKeyword + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            indexOfKeyword = authorString.indexOf(string, indexOfKeyword + 1)
                        }
                    }
                }
            }
            // The spanned copies replace the plain texts; without a query this block is skipped
            // and the texts stay unspanned.
            binding.cardView.journalTitle.text = journalTitle
            binding.cardView.articleLargeDate.text = authors

        }
        // The title is drawn and highlighted by ContentUtils.setupPaperView; the remaining
        // arguments are passed as they are.
        ContentUtils.setupPaperView(paper, titleLayout, if (searchWordsList.isEmpty()) null else searchWordsList, "small", null, paper.titleContainsComplexHtml, ContentUtils.TYPE_TITLE, false)
        binding.cardView.root.setOnClickListener {
            // Any open researcher context menu is closed before the paper id is reported; with a
            // null listener the tap only closes the menu.
            dismissContextMenu()
            listener?.onPaperClicked(paper.id)
        }
        Utils.applyFontForPaper(binding.cardView.root)
        // This runs after applyFontForPaper, so the journal title ends up in the bold font
        // whatever that call set.
        binding.cardView.journalTitle.setTypeface(FontManager.getFontManager().boldFont)
    }

    private fun hideMenuButton() {
        binding.cardView.menuButton.visibility = View.GONE
        val params = binding.cardView.cardContent.layoutParams
        (params as LinearLayout.LayoutParams).weight = 1f
        // The params are assigned again so the new weight is applied.
        binding.cardView.cardContent.layoutParams = params
    }
    private fun dismissContextMenu() {
        // The shared menu is hidden only when it is showing; the true argument is passed as it is.
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

}
