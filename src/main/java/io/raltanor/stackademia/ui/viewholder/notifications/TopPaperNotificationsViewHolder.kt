/*
 * Shows a whole list of top-paper notifications as a single row. bind wraps the given items in a
 * TopPaperNotificationsAdapter and attaches it to the nested RecyclerView with a default vertical
 * LinearLayoutManager. It also hides the tab divider that the shared recycler-view layout
 * contains.
 */
package io.raltanor.stackademia.ui.viewholder.notifications

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.RecyclerViewBinding
import io.raltanor.stackademia.network.response.notifications.TopPaperNotification
import io.raltanor.stackademia.ui.adapter.notifications.TopPaperNotificationsAdapter

class TopPaperNotificationsViewHolder(val binding: RecyclerViewBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<TopPaperNotification>, context: Context) {
        // Each bind creates a new adapter and layout manager, replacing any from a previous bind.
        val adapter = TopPaperNotificationsAdapter(items, context)
        val llm = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = adapter
        binding.fragmentTabDivider.visibility = View.GONE
    }
}
