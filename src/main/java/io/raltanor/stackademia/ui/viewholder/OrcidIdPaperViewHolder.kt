package io.raltanor.stackademia.ui.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.databinding.ArticleListSmallOrcidBinding
import io.raltanor.stackademia.ui.listeners.RecyclerViewClickListener
import io.raltanor.stackademia.util.Utils

/**
 * One work from the user's ORCID record.
 */
class OrcidIdPaperViewHolder(val binding: ArticleListSmallOrcidBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A tap reports view type 1 with the in-app paper id (null when the work is not in the app)
     * and the DOI, so the listener can open either the paper or its DOI page.
     */
    fun bind(context: Context, paper: MyPapersWork, position: Int, listener: RecyclerViewClickListener) {
        binding.paperTitle.text = paper.title ?: ""
        // A work without a journal shows the not-found text rather than an empty line.
        binding.journalName.text = paper.journal_name ?: context.resources.getString(R.string.publication_not_found)

        // created_date is in seconds; works without a date hide the date line.
        val created = paper.created_date
        // Zero or a negative value counts as no date.
        if (created != null && created > 0) {
            binding.paperDate.visibility = View.VISIBLE
            // The 1000L makes the product a Long, so large second counts cannot overflow Int:
            // 1,600,000,000 s becomes 1,600,000,000,000 ms.
            binding.paperDate.text = Utils.getDurationAsTime(created * 1000L)
        } else {
            binding.paperDate.visibility = View.GONE
        }

        itemView.setOnClickListener {
            // The DOI is always sent, so a work with no paper id can still be opened.
            listener.onClick(position, 1, paper.paper_id, paper.doi)
        }
    }
}
