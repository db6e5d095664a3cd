/*
 * Binds the create-feed banner row by wiring its button so that a tap calls onCreateFeed on the
 * optional MainActivityListener.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.databinding.ListItemCreateFeedBannerBinding
import io.raltanor.stackademia.ui.listeners.MainActivityListener

class CreateFeedBannerViewHolder(
    var binding: ListItemCreateFeedBannerBinding, val mainActivityListener: MainActivityListener?
) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind() {
        binding.createFeedButton.setOnClickListener {
            // With no listener, the tap does nothing.
            if(mainActivityListener != null){
                mainActivityListener.onCreateFeed()
            }
        }
    }
}
