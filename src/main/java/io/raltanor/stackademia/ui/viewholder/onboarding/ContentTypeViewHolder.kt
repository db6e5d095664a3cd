/*
 * Fills a content-type tile with the item's name and with its image loaded from image_url, passing
 * two extra flags to Utils.loadImageFromURL, and then applies the row font.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.databinding.ListItemContentTypeBinding
import io.raltanor.stackademia.util.Utils

class ContentTypeViewHolder(val binding: ListItemContentTypeBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContentTypeModel) {
        binding.name.text = item.name
        Utils.loadImageFromURL(item.image_url, binding.image, false, true)
        Utils.applyFont(binding.root)
    }
}
