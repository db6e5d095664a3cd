/*
 * Shows one selectable item in the journal-edit list as an image with a checkbox. A publication is
 * checked when its subscribed value is non-null and hides the content-type label. A promoted
 * GuidanceContent item shows the "promoted" label and is checked from its isSelected flag. Both
 * paths then set the image to a square imageWidth on each side.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemJournalEditItemBinding
import io.raltanor.stackademia.util.Utils

class JournalsEditViewHolder(val binding: ListItemJournalEditItemBinding, val context: Context,
                             val imageWidth: Int)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PublicationModel) {
        Utils.loadImageFromURL(item.cover_image_url, binding.journalImage, false, false, null, true)
        binding.checkbox.text = item.name
        // Any non-null subscribed value counts as subscribed, whatever it contains.
        binding.checkbox.isChecked = item.subscribed != null
        binding.contentType.visibility = View.GONE

        setupImage()
    }

    fun bind(item: GuidanceContent) {
        Utils.loadImageFromURL(item.header_img_url, binding.journalImage, false, false, null, true)
        binding.checkbox.text = item.header_title
        binding.contentType.visibility = View.VISIBLE
        // The label text is set on each bind, not only when the holder is created.
        binding.contentType.text = context.resources.getString(R.string.promoted)
        binding.checkbox.isChecked = item.isSelected

        setupImage()
    }

    private fun setupImage() {
        // Width and height both take imageWidth; for example, 120 gives a 120×120 image.
        binding.journalImage.layoutParams.width = imageWidth
        binding.journalImage.layoutParams.height = imageWidth
    }
}
