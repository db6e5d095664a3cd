/*
 * Lists top-paper notifications by title. Tapping a row's title logs an article-view event with
 * the criteria notifications_history, then opens the paper viewer for that paper id from the
 * adapter's context.
 */
package io.raltanor.stackademia.ui.adapter.notifications

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationBinding
import io.raltanor.stackademia.network.response.notifications.TopPaperNotification
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.viewholder.notifications.TopPaperNotificationViewHolder
import io.raltanor.stackademia.util.Utils
import org.json.JSONObject

class TopPaperNotificationsAdapter(val items: List<TopPaperNotification>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemTopPaperNotificationBinding>(LayoutInflater.from(parent.context), R.layout.list_item_top_paper_notification, parent, false)
        return TopPaperNotificationViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only returns TopPaperNotificationViewHolder; the
     * click target is the title layout, not the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as TopPaperNotificationViewHolder).bind(item.paper_title)
        holder.binding.titleLayout.setOnClickListener { openPaper(item.paper_id.toInt()) }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Records the view first and then launches the viewer. The JSON object carries only the
     * criteria key, and the view choice is read from the shared UserPrefs instance.
     */
    private fun openPaper(paperId: Int) {
        var obj = JSONObject()
        // A failed put is only printed, so the event is still logged with whatever the object
        // holds.
        try {
            obj.put("criteria", "notifications_history")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SegmentEvents.getInstance(context).logArticleView(
            "selected",
            paperId,
            null,
            null,
            null,
            null,
            null,
            UserPrefs.getInstance().viewChoice,
            "select",
            null,
            null,
            null,
            null,
            obj,
            null
        )
        val intent = PaperViewerActivity.getIntent(context, paperId)
        // The new-task flag is needed because the context given to this adapter need not be an
        // Activity, and starting an activity from a non-Activity context requires it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
