/*
 * Shows a list of PaperFilter entries as FeedViewHolder rows, each inflated from a data-binding
 * layout and given the shared OnboardingListener when bound. The items list is the only source for
 * counts and binding. updateItems swaps that list for a new one. addItem and removeItem change it
 * in place and send the matching change notices, so the RecyclerView stays in step with the data.
 */
package io.raltanor.stackademia.ui.adapter.onboarding.deprecated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ListItemOnboardingFeedBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.FeedViewHolder
import io.raltanor.stackademia.util.Utils

class OnboardingFeedsAdapterDeprecated(var items: ArrayList<PaperFilter>, val listener: OnboardingListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ListItemOnboardingFeedBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_feed, parent, false)
        return FeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as FeedViewHolder).bind(item, position, listener)
        // The font is applied again on every bind, after the holder has set its content.
        Utils.applyFont(holder!!.itemView)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: ArrayList<PaperFilter>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    fun addItem(item: PaperFilter) {
        this.items.add(item)
        // The new item is always last, so after the add its index is size minus one.
        notifyItemInserted(this.items.size-1)
    }

    fun removeItem(position: Int) {
        this.items.removeAt(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemCount);
    }

    fun getItem(position: Int): PaperFilter? {
        // A position at or past the end returns null instead of throwing.
        return if (items.size > position) items[position] else null
    }
}
