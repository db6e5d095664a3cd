/*
 * Binds the feed-creation help row: the question-mark icon asks the listener to open the help
 * screen, and the keyword and topic body texts go to Utils.setSpan with the "eg:" label, bold
 * style and the text_color colour.
 */
package io.raltanor.stackademia.ui.viewholder.create_feed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemCreateFeedHelpBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.raltanor.stackademia.util.Utils

class HelpViewHolder(val binding: ListItemCreateFeedHelpBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: FeedCreationListener?) {
        // With a null listener the icon does nothing.
        binding.questionMarkIcon.setOnClickListener{
            listener?.openHelpScreen()
        }

        val abstractText = SpannableString(binding.keywordBody.text)
        Utils.setSpan(abstractText, binding.keywordBody.text.toString(), "eg:", Typeface.BOLD, ContextCompat.getColor(context, R.color.text_color), 0f)
        Utils.setSpan(abstractText, binding.topicBody.text.toString(), "eg:", Typeface.BOLD, ContextCompat.getColor(context, R.color.text_color), 0f)
    }

}
