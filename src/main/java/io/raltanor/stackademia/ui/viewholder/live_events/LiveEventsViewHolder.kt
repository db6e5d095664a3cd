/*
 * Hosts a horizontal nested list of live events inside one row of an outer list. bind builds a new
 * LiveEventsAdapter over the model's events and passes it the listener this holder was created
 * with. It attaches the adapter with a horizontal LinearLayoutManager and then makes the nested
 * list visible.
 */
package io.raltanor.stackademia.ui.viewholder.live_events

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.live_events.LiveEventsDataModel
import io.raltanor.stackademia.databinding.ListItemLiveEventsBinding
import io.raltanor.stackademia.ui.adapter.live_events.LiveEventsAdapter
import io.raltanor.stackademia.ui.listeners.live_events.LiveEventListener

class LiveEventsViewHolder(val binding: ListItemLiveEventsBinding, val context: Context,
                           val listener: LiveEventListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LiveEventsDataModel) {
        // Null or empty events return before anything is touched, so the nested list keeps its
        // earlier adapter and visibility. The !! below relies on this check.
        if (data.events.isNullOrEmpty())
            return

        val adapter = LiveEventsAdapter(data.events!!,  listener = listener, context = context)
        val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.liveEventsRecyclerView.layoutManager = llm
        binding.liveEventsRecyclerView.adapter = adapter
        binding.liveEventsRecyclerView.visibility = View.VISIBLE
    }
}
