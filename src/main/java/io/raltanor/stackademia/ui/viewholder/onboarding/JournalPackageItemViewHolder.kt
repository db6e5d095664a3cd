/*
 * Shows either a journal cover or a promoted guidance item in the same kind of cell. Each bind
 * overload loads that item's image and shows or hides the promoted badge. Both then call
 * setupImage, which sizes the image from the cell width.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ListItemJournalPackageItemBinding
import io.raltanor.stackademia.util.Utils

class JournalPackageItemViewHolder(val binding: ListItemJournalPackageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PublicationModel, cellWidth: Int?) {
        Utils.loadImageFromURL(item.cover_image_url, binding.journalImage)
        binding.promoted.visibility = View.GONE

        setupImage(cellWidth)
   }

    fun bind(item: GuidanceContent, cellWidth: Int?) {
        Utils.loadImageFromURL(item.header_img_url, binding.journalImage)
        binding.promoted.visibility = View.VISIBLE

        setupImage(cellWidth)
    }

    private fun setupImage(cellWidth: Int?) {
        // A null width leaves the image's layout params as they are.
        if (cellWidth == null)
            return

        // width-to-height ratio of a cover image
        val ratio = 0.76
        // Height is width divided by 0.76. For example, a 300 px cell gives 394.7, which toInt
        // below truncates to 394 px.
        val imageHeight = (cellWidth / ratio)
        binding.journalImage.layoutParams.width = cellWidth
        binding.journalImage.layoutParams.height = imageHeight.toInt()
        // The layout params are changed in place, so a new layout pass is requested to apply the
        // new size.
        binding.journalImage.requestLayout()
    }
}
