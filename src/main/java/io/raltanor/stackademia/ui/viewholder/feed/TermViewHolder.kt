/*
 * Binds one term row of the feed creation list from a FilterCreationContext, showing a label for
 * its match field, optional brackets and the term's displayed name. A tap on the row passes the
 * context and its position to the optional FeedCreationListener.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.databinding.ListItemFeedTermBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener

class TermViewHolder(
    val binding: ListItemFeedTermBinding, private val feedCreationListener: FeedCreationListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, feedCreationContext: FilterCreationContext, position: Int) {

        // The raw match_field is shown by default, and the when below swaps in a localized label
        // only for "abstract", "author" and "topic"; for example, "abstract" shows the keyword
        // string.
        binding.matchFieldTextView.text = feedCreationContext.match_field
        when(feedCreationContext.match_field) {
            "abstract" -> binding.matchFieldTextView.text = context.resources.getString(R.string.keyword)
            "author" -> binding.matchFieldTextView.text = context.resources.getString(R.string.author)
            "topic" -> binding.matchFieldTextView.text = context.resources.getString(R.string.topic)
        }

        // Both brackets are hidden first, so any bracket_type outside 0 to 3 shows no bracket; a
        // value of 4, for example, leaves both hidden.
        binding.startBracket.visibility = View.GONE
        binding.endBracket.visibility = View.GONE
        // 0: no bracket, 1: start bracket, 2: end bracket, 3: both brackets
        when(feedCreationContext.bracket_type) {
            0 -> {
                binding.startBracket.visibility = View.GONE
                binding.endBracket.visibility = View.GONE
            }
            1 -> {
                binding.startBracket.visibility = View.VISIBLE
                binding.endBracket.visibility = View.GONE
            }
            2 -> {
                binding.startBracket.visibility = View.GONE
                binding.endBracket.visibility = View.VISIBLE
            }
            3 -> {
                binding.startBracket.visibility = View.VISIBLE
                binding.endBracket.visibility = View.VISIBLE
            }
        }

        binding.termTextView.text = feedCreationContext.displayedName

        binding.mainLayout.setOnClickListener {
            if (feedCreationListener != null) {
                feedCreationListener?.onTermClick(feedCreationContext, position)
            }
        }
    }
}
