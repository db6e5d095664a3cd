package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.ui.views.ArticleListView

/**
 * Actions on the rows of a papers list; each holder of the list overrides the ones it handles.
 */
interface PapersAdapterListener {
    /**
     * ArticleViewHolderMedium calls this with a list view only on the feed page; elsewhere
     * articleListView is null.
     */
    fun onKebabButtonClick(paperPosition: Int, paperId: Int, articleListView: ArticleListView?) {}
    fun onDismissAddClick(position: Int, guidanceContent: GuidanceContent) {}
}
