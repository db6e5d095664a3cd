package io.raltanor.stackademia.ui.viewholder.article

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.util.guidance.GuidanceLayoutCreator

/**
 * A sponsored or guidance card in the feed (list_item_guidance_card or its free-scroll form). The
 * card's elements are built by [layoutCreator]; [parent] bounds the card, [mainLayout] holds the
 * elements and [overlay] opens the full preview when the card is cut short.
 */
class GuidanceCardViewHolder(layout: ViewGroup, private val viewChoice: Int) : RecyclerView.ViewHolder(layout) {

    val parent: ViewGroup = itemView.findViewById(R.id.rootLayout)
    val mainLayout: ViewGroup = itemView.findViewById(R.id.mainLayout)
    val scrollView: NestedScrollView = itemView.findViewById(R.id.scrollView)
    val overlay: View = itemView.findViewById(R.id.overlay)

    /**
     * Only createLayout sets this. Reading it before the first createLayout throws, as with any
     * unset lateinit.
     */
    lateinit var layoutCreator: GuidanceLayoutCreator
        private set

    /**
     * Replaces the elements a previous bind added. With disableEvents the elements take no taps
     * of their own and the whole card opens the preview instead.
     */
    fun createLayout(
        context: Context,
        content: GuidanceContent,
        adapter: PapersPagedAdapter,
        expandedView: Boolean,
        disableEvents: Boolean
    ) {
        // The first bind has no creator yet; later binds remove the old elements first, so a
        // recycled card never shows two contents.
        if (this::layoutCreator.isInitialized) {
            layoutCreator.removeAllViews()
        }
        // A new creator is made on every bind; viewChoice is fixed when the holder is built.
        layoutCreator = GuidanceLayoutCreator(context, content, adapter, expandedView, viewChoice)
        if (disableEvents) {
            // This is called before createLayout, so the elements are built with events already
            // off.
            layoutCreator.disableEvents()
        }
        layoutCreator.createLayout(parent)
    }
}
