/*
 * Wires a feed-creation row's two buttons so that each tap asks the listener to add a
 * keyword/topic term or an author term; with a null listener, taps do nothing.
 */
package io.raltanor.stackademia.ui.viewholder.create_feed

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemCreateFeedAddButtonsBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener

class AddButtonsViewHolder(val binding: ListItemCreateFeedAddButtonsBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(listener: FeedCreationListener?) {
        binding.addKeywordTopic.setOnClickListener {
            listener?.addKeywordTopicTerm()
        }

        binding.addAuthor.setOnClickListener {
            listener?.addAuthorTerm()
        }
    }
}
