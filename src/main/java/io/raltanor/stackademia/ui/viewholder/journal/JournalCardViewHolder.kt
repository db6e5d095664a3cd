/*
 * Binds one small journal card: it shows an optional tag label, the journal name and cover image,
 * and either a follow or an unfollow button. Which button shows depends on whether the current
 * user's stored journal ids contain this journal's id. Every click is passed to the
 * JournalCardListener with the position given to bind, so the listener, not this holder, turns
 * that index back into an item.
 */
package io.raltanor.stackademia.ui.viewholder.journal

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.databinding.ViewJournalFollowSmallBinding
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener
import io.raltanor.stackademia.util.Utils

class JournalCardViewHolder(private val binding: ViewJournalFollowSmallBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(journal: Journal, journalTag: String?, position: Int, listener: JournalCardListener) {
        binding.promoted.visibility = View.GONE

        // The tag label is shown only when a non-empty tag is given; otherwise it stays hidden, so
        // a recycled view never keeps an earlier card's tag.
        if (!Utils.isStringNullOrEmpty(journalTag)) {
            binding.promoted.visibility = View.VISIBLE
            binding.promoted.text = journalTag
        } else {
            binding.promoted.visibility = View.GONE
        }
        binding.journalText.text = journal.name
        Utils.loadImageFromURL(journal.cover_image_url, binding.journalImage)
        // The image and the name report the same click, and the position is the one captured at
        // bind time.
        binding.journalImage.setOnClickListener { view: View? ->
            listener.onItemClick(
                position
            )
        }
        binding.journalText.setOnClickListener { view: View? ->
            listener.onItemClick(
                position
            )
        }

        val user = UserQueries.getUser()
        // With no stored user or no journal id list this is false, so the follow button is shown.
        val following = user?.journal_ids?.contains(journal.id) == true
        if (following) {
            binding.followJournal.visibility = View.GONE
            binding.unFollow.visibility = View.VISIBLE
        } else {
            binding.followJournal.visibility = View.VISIBLE
            binding.unFollow.visibility = View.GONE
        }
        // The first argument tells the listener the wanted state: false means unfollow and true
        // means follow.
        binding.unFollow.setOnClickListener { view: View? -> listener.onButtonClick(false, position) }
        binding.followJournal.setOnClickListener { view: View? ->
            listener.onButtonClick(
                true,
                position
            )
        }
    }
}
