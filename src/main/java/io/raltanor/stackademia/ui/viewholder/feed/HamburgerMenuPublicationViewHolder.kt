/*
 * Binds a publication row in the side menu, showing its cover image, its name and an unfollow
 * button that appears only when showUnFollow is true. A tap on either the image or the name builds
 * a FeedMenuItem from the publication and passes it to the SideMenuItemListener.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.databinding.ListItemHamburgerMenuPublicationBinding
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.Utils

class HamburgerMenuPublicationViewHolder(
    val binding: ListItemHamburgerMenuPublicationBinding,
            val contentType: String,
    val listener: SideMenuItemListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(publicationModel: PublicationModel, showUnFollow: Boolean, position: Int) {

        Utils.loadImageFromURL(publicationModel.cover_image_url, binding.image)
        binding.name.text = publicationModel.name

        if (showUnFollow) {
            binding.unFollowButton.visibility = View.VISIBLE
        } else {
            binding.unFollowButton.visibility = View.GONE
        }


        binding.image.setOnClickListener {
            onItemClick(publicationModel)
        }

        binding.name.setOnClickListener {
            onItemClick(publicationModel)
        }
    }

    private fun onItemClick(publicationModel: PublicationModel) {
        // The item carries the publication's name and id with "-1" as its filter id, a value that
        // MenuViewHolder renders as a section header.
        listener.onFeedMenuItemClick(FeedMenuItem(publicationModel.name, false, "-1", false, publicationModel.id))
    }
}
