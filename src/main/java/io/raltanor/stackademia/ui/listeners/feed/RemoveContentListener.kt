package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.ui.views.ArticleListView

/**
 * The remove-content dialog was confirmed for a paper, a journal or a paper extra.
 */
interface RemoveContentListener {
    /**
     * Every argument is nullable; which of paper, journal or paper extra is set says what to
     * remove.
     */
    fun onConfirmButtonClicked(
        paperPosition: Int?,
        paperId: Int?,
        feedId: Int?,
        journal: Journal?,
        paperExtra: PaperExtra?,
        articleListView: ArticleListView?
    )
}
