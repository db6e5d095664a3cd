/*
 * Shows a mixed list of publications, promoted content and paper filters as package cards.
 * Publications and promoted content (tags 14 and 16) share one card whose tap calls
 * onPackageClicked, while paper filters (tag 15) get a checkbox card whose toggle is applied
 * inside the adapter. getItemViewType picks the tag, onCreateViewHolder the layout, and
 * onBindViewHolder the binding and click wiring. Filter check state lives on the PaperFilter
 * objects in items, which updatedCheckedFilter mutates before requesting a rebind; refreshDataSet
 * swaps the list in place after dispatching a diff.
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemFeedPackageItemBinding
import io.raltanor.stackademia.databinding.ListItemJournalPackageItemBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.FeedPackageItemViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.JournalPackageItemViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.OnboardingJournalsDiffUtil

/**
 * cellWidth may be null and is passed to each card's bind; with no listener, card taps do nothing
 * because of the safe call.
 */
class OnboardingJournalsPackageAdapter(val items: ArrayList<Any>, val cellWidth: Int? = null, val listener: OnboardingListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // 14 = publication, 15 = feed filter, 16 = promoted content
        val viewHolder = when (viewType) {
            // One card layout and holder serve both publications and promoted content; only the
            // bind overload differs.
            14, 16 -> {

                //Inflate binding and view holder
                val binding = DataBindingUtil.inflate<ListItemJournalPackageItemBinding>(inflater, R.layout.list_item_journal_package_item, parent, false)
                Utils.applyFont(binding.root)
                JournalPackageItemViewHolder(binding)
            }
            15 -> {

                //Inflate binding and view holder
                val binding = DataBindingUtil.inflate<ListItemFeedPackageItemBinding>(inflater, R.layout.list_item_feed_package_item, parent, false)
                Utils.applyFont(binding.root)
                FeedPackageItemViewHolder(binding)
            }
            else -> {

                //Inflate default layout (shouldn't get here)
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            14 -> {
                // A type mismatch at this position skips binding and the click handler.
                if (items[position] is PublicationModel) {
                    val item = items[position] as PublicationModel
                    (holder as JournalPackageItemViewHolder).let { viewHolder ->
                        viewHolder.bind(item, cellWidth)
                        viewHolder.itemView.setOnClickListener { listener?.onPackageClicked() }
                    }
                }
            }
            15 -> {

                if (items[position] is PaperFilter) {
                    val item = items[position] as PaperFilter
                    (holder as FeedPackageItemViewHolder).let { viewHolder ->
                        viewHolder.bind(item)
                        viewHolder.binding.checkbox.setOnClickListener {
                            // checked is read from the filter captured at bind time and inverted,
                            // so an unchecked filter becomes checked and vice versa.
                            val checked = item.checked
                            // The position is read at click time so the update lands on the row's
                            // current index.
                            updatedCheckedFilter((holder as FeedPackageItemViewHolder).absoluteAdapterPosition, !checked)
                        }
                    }
                }
            }
            16 -> {
                if (items[position] is GuidanceContent) {
                    val item = items[position] as GuidanceContent
                    (holder as JournalPackageItemViewHolder).let { viewHolder ->
                        viewHolder.bind(item, cellWidth)
                        viewHolder.itemView.setOnClickListener { listener?.onPackageClicked() }
                    }
                }
            }
        }
        Utils.applyFont(holder.itemView)
    }


    /**
     * Any item that is none of the three types gets -1 and the default text row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is PublicationModel -> 14
            items[position] is GuidanceContent -> 16
            items[position] is PaperFilter -> 15
            else -> -1
        }
    }


    /**
     * A position at or past the end, or one now holding something other than a PaperFilter,
     * changes nothing.
     */
    private fun updatedCheckedFilter(position: Int, checked: Boolean) {
        if (items.size <= position) return

        val itemTemp = items[position]

        if(itemTemp is PaperFilter){
            // The flag is written on the object held in items, so the rebind triggered next reads
            // the new state in onBindViewHolder.
            itemTemp.checked = checked
            notifyItemChanged(position)
        }

    }

    fun refreshDataSet(newItems: List<Any>) {
        // The diff is computed synchronously and dispatched against the old contents before items
        // is cleared and refilled.
        val diffCallback = OnboardingJournalsDiffUtil(items, newItems)
        val result = DiffUtil.calculateDiff(diffCallback)
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    companion object{

    }

    /**
     * Returns null instead of throwing when position is at or past the end.
     */
    fun getItem(position: Int): Any ?= if (itemCount > position) items[position] else null
}
