/*
 * Binds one search result row. It shows the name, loads the image when there is one, and routes a
 * tap by view type either to the subject callback or to the publication callback of the given
 * SearchListener.
 */
package io.raltanor.stackademia.ui.viewholder.publications

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.ResearcherAnnotations.SearchItemType
import io.raltanor.stackademia.databinding.ListItemPublicationSearchItemBinding
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener
import io.raltanor.stackademia.ui.listeners.publications.SearchListener
import io.raltanor.stackademia.util.Utils

/**
 * One result of the publications search: a journal (view types 1 and 7) or a subject (2).
 */
class SearchItemViewHolder(val binding: ListItemPublicationSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A journal tap reports its id. A subject tap goes to the screen's subject handler, which
     * every screen listing subjects here also implements; without one the tap does nothing.
     * Rows without an image hide it.
     */
    fun bind(id: Long?, name: String?, imageUrl: String?, viewType: Int, listener: SearchListener) {
        binding.name.text = name ?: ""
        // The image is hidden again when empty, because a recycled holder may still show an
        // earlier one.
        if (Utils.isStringNullOrEmpty(imageUrl)) {
            binding.image.visibility = View.GONE
        } else {
            binding.image.visibility = View.VISIBLE
            Utils.loadImageFromURL(imageUrl, binding.image)
        }

        binding.mainLayout.setOnClickListener {
            // A row without an id does nothing when tapped, whatever its type.
            if (id == null) return@setOnClickListener
            if (viewType == SearchItemType.Subject) {
                (listener as? ResearchAreasOrSubjectsListener)?.onSubjectClicked(id, name)
            } else {
                listener.onSearchedPublicationClicked(id)
            }
        }
    }
}
