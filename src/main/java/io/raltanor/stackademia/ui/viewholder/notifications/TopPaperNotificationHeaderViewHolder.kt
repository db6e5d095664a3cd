/*
 * Shows the date header above a group of top-paper notifications, and shows the localized "today"
 * string instead when the date is the current day.
 */
package io.raltanor.stackademia.ui.viewholder.notifications

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationHeaderBinding
import io.raltanor.stackademia.util.Utils

class TopPaperNotificationHeaderViewHolder(val binding: ListItemTopPaperNotificationHeaderBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(date: String, context: Context) {
        // This is a plain string comparison with today formatted as "dd MMMM". A date passed in
        // any other pattern never matches and is shown unchanged.
        if (Utils.getCurrentDate("dd MMMM") == date) {
            binding.header.text = context.resources.getString(R.string.today)
        } else {
            binding.header.text = date
        }
    }
}
