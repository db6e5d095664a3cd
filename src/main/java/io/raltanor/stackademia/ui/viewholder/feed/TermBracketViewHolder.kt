/*
 * Binds a bracket row in the feed term list, showing "(" in the startBracket view when start is
 * true and ")" in the same view otherwise.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.databinding.ListItemFeedTermBracketBinding

class TermBracketViewHolder(
    val binding: ListItemFeedTermBracketBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(start: Boolean, position: Int) {

        if(start){
            binding.startBracket.text = "("
        } else {
            binding.startBracket.text = ")"
        }
    }
}
