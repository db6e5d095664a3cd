/*
 * Shows a publication search result with a follow/unfollow toggle. selectedPublicationsIds is a
 * list shared with the caller and holds the selection state. bind reads it to choose the first
 * button state. Each click adds or removes the publication id, restyles the button and reports the
 * new state to the OnboardingListener.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.databinding.ListItemPublicationSearchBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.Utils

import java.util.ArrayList

class PublicationSearchViewHolder(
        val binding: ListItemPublicationSearchBinding,
        val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
            publication: PublicationModel,
            selectedPublicationsIds: ArrayList<Long>,
            listener: OnboardingListener
    ) {
        Utils.loadImageFromURL(publication.cover_image_url, binding.publicationImage)
        binding.publicationName.text = publication.name

        // The argument is true when the id is absent, which shows Follow; when the id is present
        // it is false, which shows Unfollow.
        setupFollowButton(!selectedPublicationsIds.contains(publication.id))

        // The click handler is replaced on every bind, so a recycled row acts only for its current
        // publication. Each click checks the shared list again instead of relying on the state
        // captured at bind time. If the id is present, the click removes it, shows Follow and
        // reports false; otherwise it adds the id, shows Unfollow and reports true. The list is
        // updated before the listener is called.
        binding.followButton.setOnClickListener {
            if (selectedPublicationsIds.contains(publication.id)) {
                setupFollowButton(true)
                selectedPublicationsIds.remove(publication.id)
                listener.onPublicationFollowButtonClicked(publication.id, false)
            } else {
                setupFollowButton(false)
                selectedPublicationsIds.add(publication.id)
                listener.onPublicationFollowButtonClicked(publication.id, true)
            }
        }

        Utils.applyFont(binding.root)
    }

    private fun setupFollowButton(showFollow: Boolean) {
        if (showFollow) {
            binding.followButton.background = ContextCompat.getDrawable(context, R.drawable.follow_button_border)
            // The follow label is padded with two spaces on each side.
            binding.followButton.text = "  " + context.resources.getString(R.string.follow) + "  "
        } else {
            // Unfollow uses a plain background colour in place of the bordered drawable.
            binding.followButton.setBackgroundColor(ContextCompat.getColor(context, R.color.follow_button_background))
            binding.followButton.text = context.resources.getString(R.string.unfollow)
        }
    }
}
