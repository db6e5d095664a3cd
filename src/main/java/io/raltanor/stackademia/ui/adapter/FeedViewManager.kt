package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.ViewGroup

import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.views.ArticleListView

import org.json.JSONObject

/**
 * Holds the paper lists of the home tab, one ArticleListView per side menu entry, so a feed
 * keeps its loaded pages while another one is shown, and which entry is selected: the filter
 * type (the side menu item type), the feed id of a custom feed and the journal id of a journal.
 */
object FeedViewManager {

    /**
     * Keys are "type:id" for custom feeds and journals, for example "5:42", and just the type for
     * 12, 13 and 14.
     */
    private val views = HashMap<String, ArticleListView>()

    private var selectedFilterId: Int? = null
    private var selectedFilterType: Int? = null
    private var selectedPublicationId: Long? = null

    /**
     * Key of the view shown on the home tab, or null before one is shown.
     */
    var currentViewId: String? = null
        private set

    fun getCurrentSelectedFilterID(): Int? = selectedFilterId

    fun setCurrentSelectedFilterID(filterId: Int?) {
        selectedFilterId = filterId
    }

    fun getCurrentSelectedFilterType(): Int? = selectedFilterType

    fun setCurrentSelectedFilterType(type: Int?) {
        selectedFilterType = type
    }

    fun getCurrentSelectedPublicationId(): Long? = selectedPublicationId

    fun setCurrentSelectedPublicationId(publicationId: Long?) {
        selectedPublicationId = publicationId
    }

    fun getCurrentView(): ArticleListView? = getView(currentViewId)

    fun getView(viewId: String?): ArticleListView? = viewId?.let { views[it] }

    /**
     * Returns the list of a side menu entry: custom feeds (type 5) by feed id, journals (type 6)
     * by journal id, and the app's own feeds (12, 13, 14) by type. Other types have no list and
     * give null. A list made here is empty until it is reloaded.
     *
     * Unless fromPopup, the list is kept and becomes the current one. A popup (the delete
     * dialog's preview) gets the kept list when there is one, else a new list that is not kept.
     * ArticleListView has one layout for every screen and no swipe, so isTablet and enableSwipe
     * change nothing.
     */
    fun getView(
        item: SideMenuFeedItem,
        context: Context,
        fragment: TabbedFragment,
        eventOrigin: JSONObject?,
        isTablet: Boolean,
        enableSwipe: Boolean,
        fromPopup: Boolean
    ): ArticleListView? {
        val viewId = viewIdFor(item) ?: return null
        // A kept list is reused as is. The context and fragment given to a later call only matter
        // when a new list is made.
        val view = views[viewId] ?: ArticleListView(
            context,
            if (item.type == 5) item.id else null,
            if (item.type == 6) item.id?.toLong() else null,
            fragment.mainActivityListener
        )
        // A null origin keeps the one a reused list already had.
        if (eventOrigin != null) {
            view.eventOrigin = eventOrigin
        }
        if (!fromPopup) {
            views[viewId] = view
            currentViewId = viewId
        }
        return view
    }

    /**
     * Forgets one list, as when its feed is deleted.
     */
    fun removeView(view: ArticleListView) {
        // The lookup is by identity. A popup list that was never kept is not found, and nothing
        // happens.
        val viewId = views.entries.firstOrNull { it.value === view }?.key ?: return
        forget(viewId)
    }

    /**
     * Forgets the lists of custom feeds whose id is not in feedIds.
     */
    fun keepFeedViews(feedIds: Collection<Int>) {
        // Example: with feedIds [3] and keys "5:3", "5:8" and "6:8", only "5:8" is forgotten.
        // Journal and app feed lists are never touched here.
        val gone = views.keys.filter { it.startsWith("5:") && it.removePrefix("5:").toInt() !in feedIds }
        gone.forEach { forget(it) }
    }

    /**
     * Forgets every list but keeps the selection, so the lists are built again, with the new
     * theme, when the restarted home screen shows them.
     */
    fun redraw() {
        // The keys are copied first because forget removes entries from the map.
        views.keys.toList().forEach { forget(it) }
    }

    /**
     * Forgets every list and the selection, as at a new start of the app.
     */
    fun clear() {
        redraw()
        selectedFilterId = null
        selectedFilterType = null
        selectedPublicationId = null
    }

    private fun viewIdFor(item: SideMenuFeedItem): String? = when (item.type) {
        5, 6 -> item.id?.let { "${item.type}:$it" }
        12, 13, 14 -> "${item.type}"
        else -> null
    }

    private fun forget(viewId: String) {
        // The view is detached from its parent so a forgotten list does not stay on screen.
        views.remove(viewId)?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        // getCurrentView then returns null until another list is shown.
        if (currentViewId == viewId) {
            currentViewId = null
        }
    }
}
