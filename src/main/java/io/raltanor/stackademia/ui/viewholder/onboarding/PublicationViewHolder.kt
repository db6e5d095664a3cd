package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.databinding.ListItemPublicationBinding
import io.raltanor.stackademia.ui.listeners.publications.PublicationListener
import io.raltanor.stackademia.util.Utils

/**
 * A journal card in a row of journals; its check box shows whether the journal is picked. During
 * onboarding (or without a publication listener) that is the onboarding selection, which the
 * adapter toggles when the card is tapped. On the publications page it is the follow state, and
 * ticking the box asks the listener to follow or unfollow.
 */
class PublicationViewHolder(
    val binding: ListItemPublicationBinding,
    val onboarding: Boolean,
    val context: Context,
    val publicationListener: PublicationListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * tag labels a promoted journal; a null or empty tag hides the label, so a recycled card never
     * keeps another journal's tag. The position is not needed by the card itself.
     */
    fun bind(publication: PublicationModel, selectedPublicationsIds: ArrayList<Long>, tag: String?, position: Int) {
        binding.publicationName.text = publication.name
        // Loaded on every bind, so a recycled card shows this journal's cover.
        Utils.loadImageFromURL(publication.cover_image_url, binding.publicationImage)

        if (Utils.isStringNullOrEmpty(tag)) {
            binding.promoted.visibility = View.GONE
        } else {
            binding.promoted.visibility = View.VISIBLE
            binding.promoted.text = tag
        }

        // Cleared before isChecked is set. Otherwise showing a recycled card's state would fire
        // the previous journal's follow or unfollow.
        binding.checkbox.setOnCheckedChangeListener(null)
        val listener = publicationListener
        // In this branch no change listener is set, so the box can never report a follow.
        if (onboarding || listener == null) {
            // The box only shows the selection; taps go to the card.
            binding.checkbox.isClickable = false
            binding.checkbox.isChecked = selectedPublicationsIds.contains(publication.id)
        } else {
            // subscribed holds the follow time; null means not followed.
            binding.checkbox.isClickable = true
            // The box is ticked before its listener is attached, so the stored state is not
            // reported back as a tap.
            binding.checkbox.isChecked = publication.subscribed != null
            // follow is the new ticked state: true asks to follow, false to unfollow.
            binding.checkbox.setOnCheckedChangeListener { _, follow ->
                listener.onFollowButtonClicked(follow, publication.id)
            }
        }
        Utils.applyFont(binding.root)
    }
}
