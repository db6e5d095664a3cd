/*
 * Binds one excluded-term row that shows the term's name and treats a release over the text's
 * right-hand drawable, when one is present, as a delete. Terms matched on journal_id are looked up
 * through JournalQueries by their first id, so the row can show the journal's name and cover. Any
 * other term shows its trimmed displayed name. A delete calls onDeleteButtonClick on the optional
 * ExcludeTermListener with the term and its position.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ListItemExcludeTermBinding
import io.raltanor.stackademia.ui.listeners.feed.ExcludeTermListener
import io.raltanor.stackademia.util.Utils

class ExcludedTermViewHolder(
    val binding: ListItemExcludeTermBinding,
    private val excludeTermListener: ExcludeTermListener?
) :
    RecyclerView.ViewHolder(binding.root){

    fun bind(term: Terms, position: Int) {

        Utils.applyFont(binding.root)

        // The cover is hidden first so a recycled row never shows an earlier journal's cover; only
        // a found journal with a non-empty cover URL makes it visible again.
        binding.journalImage.visibility = View.GONE

        // If the id list is empty, the first id is null or the journal is not found, the text
        // falls back to the trimmed displayed name.
        if(term.match_field.equals("journal_id")){
            binding.excludedTerm.text = term.displayedName.trim()
            if(!term.ids.isNullOrEmpty()) {

                if (term.ids!![0] != null) {
                    // Only the first id is looked up, so any further ids in the list do not affect
                    // the row.
                    var journal = JournalQueries.getJournalLight(term.ids!![0]!!)
                    if(journal != null) {

                        if(!Utils.isStringNullOrEmpty(journal.name)) {
                            binding.excludedTerm.text = journal.name
                        }

                        if(!Utils.isStringNullOrEmpty(journal.cover_image_url)) {

                            binding.journalImage.visibility = View.VISIBLE
                            Utils.loadImageFromURL(journal.cover_image_url, binding.journalImage)
                        }
                    }
                }
            }

        } else {
            binding.excludedTerm.text = term.displayedName.trim()
        }

        binding.excludedTerm.setOnTouchListener(View.OnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.excludedTerm.getCompoundDrawables()[2] != null) {
                        // Touch released over the trailing delete icon
                        if (event.rawX >= binding.excludedTerm.getRight() - binding.excludedTerm.getCompoundDrawables()[2].bounds.width()) {
                            if (excludeTermListener != null) {
                                excludeTermListener?.onDeleteButtonClick(term, position)
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs.
            false
        })
    }
}
