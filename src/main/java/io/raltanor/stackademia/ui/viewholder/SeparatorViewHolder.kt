/*
 * Styles a separator row for the hamburger menu by giving it the separator colour and a fixed
 * height of two pixels.
 */
package io.raltanor.stackademia.ui.viewholder

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemSeparatorBinding

class SeparatorViewHolder(val binding: ListItemSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateForHamburgerMenu(context: Context?) {
        // With a null context the colour is left unchanged, but the height below is still applied.
        context?.let {
            binding.mainLayout
                    .setBackgroundColor(
                            ContextCompat.getColor(it, R.color.recycler_view_separator_color)
                    )
        }
        // Layout-param heights are in pixels, so the line is two physical pixels thick at every
        // screen density.
        binding.mainLayout.layoutParams.height = 2
    }
}
