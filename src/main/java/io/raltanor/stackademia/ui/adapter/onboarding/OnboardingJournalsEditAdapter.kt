/*
 * Shows a mixed list of PublicationModel and GuidanceContent items as checkbox rows for editing
 * subscriptions; any other item gets a plain text row. getItemViewType tags each position 14 or 16
 * (else -1), onCreateViewHolder picks the layout from that tag, and onBindViewHolder binds the
 * item and sends the toggled state to the listener on checkbox clicks. The items list passed in is
 * mutated in place by refreshDataSet, which diffs old against new before swapping contents.
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemJournalEditItemBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingJournalsListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.JournalsEditViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.OnboardingJournalsDiffUtil

class OnboardingJournalsEditAdapter(val items: ArrayList<Any>,
                                    val context: Context,
                                    val listener: OnboardingJournalsListener,
                                    val imageWidth: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // 14 = publication, 16 = promoted content
        val viewHolder =
            if (viewType == 14 || viewType == 16) {
                val binding = DataBindingUtil.inflate<ListItemJournalEditItemBinding>(inflater,
                    R.layout.list_item_journal_edit_item, parent, false)
                Utils.applyFont(binding.root)
                // imageWidth is handed unchanged to every row holder.
                JournalsEditViewHolder(binding, context, imageWidth)
            } else {
                // Tag -1 lands here; onBindViewHolder matches no branch for it, so the row gets
                // only the font pass.
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            14 -> {
                // If the item here is not a PublicationModel, binding and click wiring are skipped
                // for this row.
                if (items[position] is PublicationModel) {
                    val item = items[position] as PublicationModel
                    (holder as JournalsEditViewHolder).let { viewHolder ->
                        viewHolder.bind(item)
                        viewHolder.binding.checkbox.setOnClickListener {
                            // A publication counts as subscribed when subscribed is non-null, so
                            // the listener gets true for an unsubscribed item and false for a
                            // subscribed one.
                            val subscribed = item.subscribed != null

                            // The position is read at click time, not captured at bind, so it
                            // follows later inserts and moves; it may be RecyclerView.NO_POSITION
                            // if the row was removed.
                            listener.updateItems(context, viewHolder.absoluteAdapterPosition, !subscribed)
                        }
                    }
                }
            }
            16 -> {
                if (items[position] is GuidanceContent) {
                    val item = items[position] as GuidanceContent
                    (holder as JournalsEditViewHolder).let { viewHolder ->
                        viewHolder.bind(item)
                        viewHolder.binding.checkbox.setOnClickListener {
                            // For promoted content isSelected is the current state itself; the
                            // click sends its inverse.
                            val subscribed = item.isSelected

                            listener.updateItems(context, viewHolder.absoluteAdapterPosition, !subscribed)
                        }
                    }
                }
            }
        }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is PublicationModel -> 14
            items[position] is GuidanceContent -> 16
            else -> -1
        }
    }

    fun refreshDataSet(newItems: List<Any>) {
        // The diff is computed synchronously and dispatched while items still holds the old
        // contents, then the list is replaced in place.
        val diffCallback = OnboardingJournalsDiffUtil(items, newItems)
        val result = DiffUtil.calculateDiff(diffCallback)
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    fun updatePosition(position: Int) {
        // Only asks for a rebind, so the row shows whatever state the item at that index already
        // holds; an index at or past the end is ignored.
        if (items.size <= position) return

        notifyItemChanged(position)
    }

    /**
     * Returns null instead of throwing when position is at or past the end.
     */
    fun getItem(position: Int): Any ?= if (itemCount > position) items[position] else null
}
