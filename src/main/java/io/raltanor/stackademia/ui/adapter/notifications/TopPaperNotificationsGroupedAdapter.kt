/*
 * Renders a mixed list in which each String is a section header and each List is a group of
 * notifications shown through a nested RecyclerView holder. getItemViewType picks the row kind
 * from each element's runtime type, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then casts the element back the same way, so the items and their order must
 * stay in step with what the RecyclerView was last told. Any other element gets a plain
 * simple_list_item_1 row that is never bound to data.
 */
package io.raltanor.stackademia.ui.adapter.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationHeaderBinding
import io.raltanor.stackademia.databinding.RecyclerViewBinding
import io.raltanor.stackademia.network.response.notifications.TopPaperNotification
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.notifications.TopPaperNotificationHeaderViewHolder
import io.raltanor.stackademia.ui.viewholder.notifications.TopPaperNotificationsViewHolder
import io.raltanor.stackademia.util.Utils

/**
 * For example, items of ["Today", [n1, n2], "Earlier", [n3]] give view types 0, 2, 0, 2, so
 * headers and groups alternate in list order.
 */
class TopPaperNotificationsGroupedAdapter(val items: List<Any>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_LIST = 2

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) VIEW_TYPE_HEADER else if (items[position] is List<*>) VIEW_TYPE_LIST else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<ListItemTopPaperNotificationHeaderBinding>(
                    inflater, R.layout.list_item_top_paper_notification_header, parent, false
                )
                TopPaperNotificationHeaderViewHolder(binding)
            }
            VIEW_TYPE_LIST -> {
                val binding = DataBindingUtil.inflate<RecyclerViewBinding>(
                    inflater, R.layout.recycler_view, parent, false
                )

                TopPaperNotificationsViewHolder(binding)
            }
            else -> {
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of type -1 match no branch here, so they only get the font applied.
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                val header = items[position] as String
                (holder as TopPaperNotificationHeaderViewHolder).bind(header, context)
            }

            VIEW_TYPE_LIST -> {
                val list = (items[position] as List<*>)
                // Only bind when every element of the group is a notification
                val notifications = list.filterIsInstance<TopPaperNotification>().takeIf { it.size == list.size }

                // A group such as [n1, "x"] filters down to one element, and since 1 differs from
                // 2, takeIf yields null and nothing is bound. An empty group passes takeIf but
                // fails isNotEmpty.
                if (notifications != null && notifications.isNotEmpty()) {
                    (holder as TopPaperNotificationsViewHolder).bind(notifications, context)
                }
            }
        }

        Utils.applyFont(holder.itemView)
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
