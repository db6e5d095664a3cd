package io.raltanor.stackademia.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Fallback row for view types an adapter does not know; the adapters leave it unbound.
 */
class RecyclerViewSimpleTextViewHolder(view: View) : RecyclerView.ViewHolder(view)
