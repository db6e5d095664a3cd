/*
 * Binds a row that shows a logic-flow string between feed terms. A tap anywhere on the row passes
 * that string and the row's position to the optional FeedCreationListener.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.databinding.ListItemFeedTermLogicFlowBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener

class TermLogicFlowViewHolder(
    val binding: ListItemFeedTermLogicFlowBinding, private val feedCreationListener: FeedCreationListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(logicFlow: String, position: Int) {

        binding.logicFlowTextView.text = logicFlow.toString()

        binding.mainLayout.setOnClickListener {
            if (feedCreationListener != null) {
                feedCreationListener?.onLogicFlowClick(logicFlow, position)
            }
        }
    }
}
