package io.raltanor.stackademia.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ConfirmationTickBinding

/**
 * The tick shown above the recipients once a paper is shared; the layout is static, so nothing is
 * bound.
 */
class ConfirmationHeaderViewHolder(val binding: ConfirmationTickBinding) : RecyclerView.ViewHolder(binding.root)
