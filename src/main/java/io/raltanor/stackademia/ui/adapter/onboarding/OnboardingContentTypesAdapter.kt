package io.raltanor.stackademia.ui.adapter.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.databinding.ListItemContentTypeBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.ContentTypeViewHolder
import io.raltanor.stackademia.util.Utils

/**
 * The content type tiles of the old onboarding. A tap selects or unselects a tile, which then
 * shows the type's selected image, and tells the listener the tile's position.
 */
class OnboardingContentTypesAdapter(
    private val contentTypes: List<ContentTypeModel>,
    private val listener: OnboardingListener
) : RecyclerView.Adapter<ContentTypeViewHolder>() {

    /**
     * The selected types in the order they were tapped.
     */
    val selectedContentTypes = ArrayList<ContentTypeModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTypeViewHolder {
        val binding = DataBindingUtil.inflate<ListItemContentTypeBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_content_type, parent, false)
        return ContentTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentTypeViewHolder, position: Int) {
        val item = contentTypes[position]
        holder.bind(item)
        // This runs after bind, so the selected image is the last image set here for a tile in
        // selectedContentTypes.
        if (selectedContentTypes.contains(item)) {
            Utils.loadImageFromURL(item.selected_image_url, holder.binding.image, false, true)
        }
        holder.itemView.setOnClickListener {
            // remove returns false when the type was not selected, so one tap toggles it. Matching
            // goes by ContentTypeModel equality.
            if (!selectedContentTypes.remove(item)) {
                selectedContentTypes.add(item)
            }
            // adapterPosition is read at tap time rather than the position bound, so it stays
            // current if rows have moved since the bind.
            notifyItemChanged(holder.adapterPosition)
            // The selection list is already updated when the listener hears of the tap.
            listener.onContentTypeClicked(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = contentTypes.size
}
