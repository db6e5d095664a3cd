package io.raltanor.stackademia.ui.viewholder.onboarding

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ListItemOnboardingFeedBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.Utils

/**
 * A feed made during onboarding, with a button to delete it.
 */
class FeedViewHolder(val binding: ListItemOnboardingFeedBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The position is the one bound; the adapter rebinds the rows after a removal so it stays
     * current.
     */
    fun bind(item: PaperFilter, position: Int, listener: OnboardingListener) {
        binding.name.text = item.displayName
        // Replaced on each bind, so a recycled row deletes the feed it now shows, at the position
        // captured here.
        binding.deleteButton.setOnClickListener {
            listener.onFeedDeleted(position)
        }
        Utils.applyFont(binding.root)
    }
}
