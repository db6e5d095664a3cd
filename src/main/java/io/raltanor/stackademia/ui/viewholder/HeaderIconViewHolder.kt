package io.raltanor.stackademia.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.JournalContentType
import io.raltanor.stackademia.databinding.ListItemHeaderIconBinding
import io.raltanor.stackademia.ui.listeners.HeaderListItemListener

/**
 * A list header with an arrow icon that opens the full list of its group.
 */
class HeaderIconViewHolder(val binding: ListItemHeaderIconBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the title; the adapter sets the click handlers itself.
     */
    fun bind(name: String?) {
        // A null name clears the title, so a recycled header never shows the previous text.
        binding.itemText.text = name ?: ""
    }

    /**
     * Tapping the row reports the content type's key and name with the row position.
     */
    fun bind(position: Int, contentType: JournalContentType, listener: HeaderListItemListener) {
        bind(contentType.name)
        // The position captured at bind is the one reported, so rows that move need rebinding.
        itemView.setOnClickListener {
            listener.onClick(position, contentType.type, contentType.name)
        }
    }
}
