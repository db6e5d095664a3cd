package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.ui.views.ArticleListView

/**
 * Options of a paper's bottom sheet in the feed.
 */
interface BottomSheetListListener {
    /**
     * feedId and articleListView are nullable in every option; ArticleViewHolderMedium supplies a
     * list view only on the feed page.
     */
    fun onHidePaperClick(paperPosition: Int, paperId: Int, feedId: Int?, articleListView: ArticleListView?)
    fun onUnfollowJournalClick(paperPosition: Int, paperId: Int, feedId: Int?, journal: Journal, articleListView: ArticleListView?)

    /**
     * item is what to exclude from the feed (a term, topic, author ...).
     */
    fun onExclude(paperPosition: Int, paperId: Int, feedId: Int?, item: Any, articleListView: ArticleListView?)
    fun onMoreClick(paperPosition: Int, paperId: Int, feedId: Int?, articleListView: ArticleListView?)
    fun onCancelClick()
}
