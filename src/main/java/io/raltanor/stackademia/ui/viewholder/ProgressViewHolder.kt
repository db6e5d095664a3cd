package io.raltanor.stackademia.ui.viewholder

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

/**
 * The loading row at the end of a paged list; it holds only a spinner.
 */
class ProgressViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)
