/*
 * Shows live events as fixed-width cards in a RecyclerView. Each row inflates a data-bound layout
 * and, when a context is given, sizes itself from the screen width. A click passes the event's id
 * to the listener.
 */
package io.raltanor.stackademia.ui.adapter.live_events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.live_events.LiveEventModel
import io.raltanor.stackademia.databinding.ListItemLiveEventBinding
import io.raltanor.stackademia.ui.listeners.live_events.LiveEventListener
import io.raltanor.stackademia.ui.viewholder.live_events.LiveEventViewHolder
import io.raltanor.stackademia.util.Utils

class LiveEventsAdapter(val items: List<LiveEventModel>, val listener: LiveEventListener?, val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemLiveEventBinding>(LayoutInflater.from(parent.context), R.layout.list_item_live_event, parent, false)
        context?.let {
            // Card width is a fraction of the screen width. A 1080-pixel screen gives 1080 / 1.5 =
            // 720 and a 1600-pixel screen gives 1600 / 2.5 = 640. With a null context the layout's
            // own width is kept.
            if (Utils.getScreenWidth(it) < 1500) {
                binding.root.layoutParams.width = (Utils.getScreenWidth(it) / 1.5).toInt()
            } else {
                binding.root.layoutParams.width = (Utils.getScreenWidth(it) / 2.5).toInt()
            }
        }
        return LiveEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LiveEventViewHolder. A click does
        // nothing when the model has no id or there is no listener.
        val model = items[position]
        (holder as LiveEventViewHolder).binding.root.setOnClickListener { v ->
            model.id?.let { id -> listener?.onClick(id) }
        }
        Utils.applyFont(holder.itemView)
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
