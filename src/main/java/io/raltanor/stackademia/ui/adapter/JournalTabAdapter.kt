/*
 * Shows a mixed journal feed in a RecyclerView where each entry's runtime class picks its row:
 * promoted guidance content and plain journals become journal cards, content types become icon
 * headers, and nested lists become horizontal group rows. The adapter keeps its own mutable copy
 * of the entries. It passes itself to the holders as their click listener and forwards those
 * clicks to the listeners given to it. updateData diffs the current entries against a new list
 * before replacing them, so RecyclerView receives fine-grained change notifications instead of a
 * full refresh.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.JournalContentType
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.RecyclerViewBinding
import io.raltanor.stackademia.databinding.ViewJournalFollowSmallBinding
import io.raltanor.stackademia.ui.listeners.HeaderListItemListener
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener
import io.raltanor.stackademia.ui.listeners.journal.JournalGroupListener
import io.raltanor.stackademia.ui.viewholder.HeaderIconViewHolder
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.journal.JournalCardViewHolder
import io.raltanor.stackademia.ui.viewholder.journal.JournalGroupViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils

/**
 * Implements JournalCardListener and HeaderListItemListener so that each bound holder reports
 * clicks here, and the adapter relays them to journalListener and headerListener.
 */
class JournalTabAdapter(
    items: List<Any>,
    private val context: Context,
    private val guidanceContentType: String? = null,
    private val journalListener: JournalCardListener,
    private val journalGroupListener: JournalGroupListener? = null,
    private val headerListener: HeaderListItemListener? = null,
    private var viewPool: RecyclerView.RecycledViewPool? = null,
    private val setSize: Boolean = false,
    private val pageLocation: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), JournalCardListener, HeaderListItemListener {

    /**
     * Mutable backing list, filled in init from the constructor's items and later replaced
     * wholesale by updateData.
     */
    var items: MutableList<Any> = mutableListOf()

    init {
        this.items.clear()
        this.items.addAll(items)

        // A pool is created when none is passed, because group rows attach it to their nested
        // RecyclerView and bind with viewPool!!, so it must be non-null from here on.
        if (viewPool == null) {
            viewPool = RecyclerView.RecycledViewPool()
        }
    }

    /**
     * The view type codes 0 to 3 are shared by onCreateViewHolder and onBindViewHolder. Anything
     * of another class gets -1 and falls through to a plain text holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is GuidanceContent -> 0
            items[position] is Journal -> 1
            items[position] is JournalContentType -> 2
            items[position] is List<*> -> 3
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Guidance content and journals share the same card layout and differ only in how they
            // are bound.
            0 -> {
                val binding = DataBindingUtil.inflate<ViewJournalFollowSmallBinding>(inflater, R.layout.view_journal_follow_small, parent, false)
                // With setSize on, each card is one third of the screen width, e.g. 1080 px wide
                // screen gives 360 px cards.
                if (setSize) {
                    binding.root.layoutParams.width = getScreenWidth()/3
                }
                JournalCardViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ViewJournalFollowSmallBinding>(inflater, R.layout.view_journal_follow_small, parent, false)
                if (setSize) {
                    binding.root.layoutParams.width = getScreenWidth()/3
                }
                JournalCardViewHolder(binding)
            }
            2 -> HeaderIconViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_header_icon, parent, false))
            3 -> {
                val binding = DataBindingUtil.inflate<RecyclerViewBinding>(inflater, R.layout.recycler_view, parent, false)
                // Every nested group list draws from the same pool, so card views can be reused
                // across group rows.
                binding.recyclerView.setRecycledViewPool(viewPool)
                JournalGroupViewHolder(binding, journalGroupListener, context)
            }
            else -> RecyclerViewSimpleTextViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Guidance content is resolved to a journal id and then to a stored journal. If either
            // lookup returns null, nothing is bound for the row. The tag taken from the guidance
            // content is passed to the card, while plain journals pass a null tag.
            0 -> {
                (items[position] as? GuidanceContent)?.let { guidanceContent ->
                    GuidanceUtils.getJournalIdFromGuidanceContent(guidanceContent)?.let {
                        JournalQueries.getJournal(it)?.let { journal ->
                            (holder as JournalCardViewHolder).bind(journal, GuidanceUtils.getJournalTagFromGuidanceContent(guidanceContent), position, this)
                        }
                    }
                }
            }
            1 -> {
                (items[position] as? Journal)?.let { journal ->
                    (holder as JournalCardViewHolder).bind(journal, null, position, this)
                }
            }
            2 -> {
                (items[position] as? JournalContentType)?.let { journal ->
                    (holder as HeaderIconViewHolder).bind(position, journal, this)
                }
            }
            // The group row receives the inner list unchecked, together with the shared pool and
            // the page location from the constructor.
            3 -> {
                (items[position] as? List<Any>)?.let { journals ->
                    (holder as JournalGroupViewHolder).bind(journals, viewPool!!, pageLocation)
                }
            }
        }
        // Runs for every holder, including the text fallback, which receives no other binding.
        Utils.applyFont(holder.itemView)
    }

    /**
     * Returns the default display's width in pixels. It is queried again for each card created
     * while setSize is on.
     */
    fun getScreenWidth():Int{
        var wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var display: Display = wm.getDefaultDisplay()
        var size: Point = Point()
        display.getSize(size);
        return size.x;
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null for a null position, a position at or past the end, or an entry that is neither
     * guidance content nor a journal. Guidance content is converted through GuidanceUtils rather
     * than JournalQueries.
     */
    fun getJournal(position: Int?): Journal? {
        if (position == null)
            return null
        return if (items.size > position) {
            when {
                items[position] is GuidanceContent -> GuidanceUtils.getJournalFromGuidanceContent(items[position] as GuidanceContent)
                items[position] is Journal -> items[position] as Journal
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Bounds-checked access to the raw entry, with null past the end.
     */
    fun getItem(position: Int): Any? {
        return if (items.size > position) {
            items[position]
        } else {
            null
        }
    }

    override fun onItemClick(position: Int) {
        journalListener.onItemClick(position)
    }

    override fun onButtonClick(follow: Boolean, position: Int) {
        journalListener.onButtonClick(follow, position)
    }

    override fun onClick(position: Int?, type: String, name: String) {
        headerListener?.onClick(position, type, name)
    }

    /**
     * The diff is computed while items still holds the old entries, because DiffCallback reads
     * that same list object. Only after the diff are the entries swapped and the updates
     * dispatched.
     */
    fun updateData( newData: List<Any>, position: Int? = null) {
        DiffUtil.calculateDiff(DiffCallback(items, newData)).also { diffResult ->
            items.clear()
            items.addAll(newData)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Decides item identity and content equality for each pair of entries of the same class. Pairs
     * of different classes are never the same item. Example: two journals with the same id but
     * different subscribed values count as the same item with changed contents, so that row is
     * rebound.
     */
    class DiffCallback(
        private val mOldList: List<Any>,
        private val mNewList: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return mOldList.size
        }

        override fun getNewListSize(): Int {
            return mNewList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = mOldList[oldItemPosition]
            val newItem = mNewList[newItemPosition]
            // Any two guidance content entries count as the same item regardless of their data.
            return if (oldItem is GuidanceContent && newItem is GuidanceContent) {
                true
            } else if (oldItem is Journal && newItem is Journal) { // If the getId is the same then they have identical items
                if (oldItem.id == newItem.id) {
                    true
                } else {
                    false
                }
            } else if (oldItem is JournalContentType && newItem is JournalContentType) { // If the getId is the same then they have identical items
                oldItem.id == newItem.id
            } else if (oldItem is List<*> && newItem is List<*>) {
                // Nested lists are matched by element count only.
                return oldItem.size == newItem.size
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = mOldList[oldItemPosition]
            val newItem = mNewList[newItemPosition]
            return if (oldItem is GuidanceContent && newItem is GuidanceContent) {
                // Guidance rows are rebound only when the sponsored flag changes.
                oldItem.isSponsoredJournal == newItem.isSponsoredJournal
            } else if (oldItem is Journal && newItem is Journal) {
                oldItem.subscribed == newItem.subscribed
            } else if (oldItem is JournalContentType && newItem is JournalContentType) {
                oldItem.type == newItem.type
            } else if (oldItem is List<*> && newItem is List<*>) {
                oldItem.size == newItem.size
            } else{
                false
            }
        }
    }
}
