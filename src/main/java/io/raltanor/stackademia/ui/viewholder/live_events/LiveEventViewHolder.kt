/*
 * Fills one live-event row from a LiveEventModel. The journal name, paper title and journal image
 * are each set only when that field is non-null; then the row font is applied and the title gets
 * the bold font.
 */
package io.raltanor.stackademia.ui.viewholder.live_events

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.live_events.LiveEventModel
import io.raltanor.stackademia.databinding.ListItemLiveEventBinding
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils

class LiveEventViewHolder(val binding: ListItemLiveEventBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(liveEvent: LiveEventModel) {
        // A null field skips its assignment, so that view keeps whatever it held before this bind.
        liveEvent.journal_name?.let {
            binding.journalName.text = it
        }
        liveEvent.title?.let {
            binding.paperTitle.text = it
        }
        liveEvent.journal_image_url?.let {
            Utils.loadImageFromURL(it, binding.image)
        }
        Utils.applyFont(binding.root)
        // This runs after applyFont on the root, so the bold face is the last typeface given to
        // the title.
        binding.paperTitle.typeface = FontManager.getFontManager().boldFont
    }
}
