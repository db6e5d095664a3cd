package io.raltanor.stackademia.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.RelatedContentModel
import io.raltanor.stackademia.databinding.ListItemRelatedContentBinding
import io.raltanor.stackademia.util.Utils

/**
 * A related link from outside the app, shown under a paper; the adapter handles the tap.
 */
class RelatedContentViewHolder(val binding: ListItemRelatedContentBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A link without a title shows its address. The image is the sponsor's logo; links without a
     * sponsor logo hide it, so a recycled row never keeps the previous one.
     */
    fun bind(item: RelatedContentModel) {
        // The fallback to url and then to empty means a recycled row never keeps the old title.
        binding.title.text = item.title ?: item.url ?: ""
        val logo = item.sponsorship?.image_url
        if (Utils.isStringNullOrEmpty(logo)) {
            binding.image.visibility = View.GONE
        } else {
            // The image is made visible again because an earlier bind of this recycled row may
            // have hidden it.
            binding.image.visibility = View.VISIBLE
            Utils.loadImageFromURL(logo, binding.image)
        }
        Utils.applyFont(binding.root)
    }
}
