package io.raltanor.stackademia.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ListItemBottomSheetBinding
import io.raltanor.stackademia.ui.listeners.BottomSheetTermListener
import io.raltanor.stackademia.util.Utils

/**
 * The operators ("OR", "AND") offered in the bottom sheet for the link between two feed terms.
 * termItemPosition is the term whose operator is being chosen; a tap reports it with the choice.
 */
class BottomSheetTermAdapter(
    private val items: ArrayList<String>,
    private val listener: BottomSheetTermListener,
    private val termItemPosition: Int
) : RecyclerView.Adapter<BottomSheetTermAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBottomSheetBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_bottom_sheet, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item
        // Both positions are taken at bind time. items is never changed here, so they stay right.
        holder.itemView.setOnClickListener {
            // position is the chosen operator's index in items, and termItemPosition is the term
            // it applies to.
            listener.onItemClick(item, position, termItemPosition)
        }
        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ListItemBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
}
