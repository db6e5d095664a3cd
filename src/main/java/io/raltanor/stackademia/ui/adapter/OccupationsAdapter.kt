/*
 * Shows a list of occupations as centred text rows and tracks one selected occupation by its id.
 * Clicking a row records that id and rebinds the row, which then gets the accent background and
 * white text. Other rows get a white background and default text color.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.databinding.ListItemHeaderBinding
import io.raltanor.stackademia.util.Utils

class OccupationsAdapter(private val context: Context?, occupationArrayList: List<Occupation>) : RecyclerView.Adapter<OccupationsAdapter.ViewHolder>() {
    private val occupationArrayList: List<Occupation>
    /**
     * Holds an occupation id, not a list position, and starts at 0. It can only be changed by row
     * clicks.
     */
    var selectedOccupation: Int = 0
        private set

    init {
        this.occupationArrayList = occupationArrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_header, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val occupation = occupationArrayList[position]
        // With a null context the highlight colors are skipped, but the text, padding and click
        // handling are still set.
        if (context != null) {
            // Example: occupations with ids 4 and 7, and a click on the row for 7, set
            // selectedOccupation to 7. That row is rebound with the accent colors.
            if (selectedOccupation == occupation.id) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
                holder.binding.itemText.setTextColor(ContextCompat.getColor(context, R.color.toolbar_white))
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.itemText.setTextColor(ContextCompat.getColor(context, R.color.default_text))
            }
        }
        holder.binding.itemText.setText(occupation.name)
        holder.binding.itemText.setPadding(10, 10, 10, 10)
        holder.binding.itemText.setGravity(Gravity.CENTER)
        holder.itemView.setOnClickListener {
            // An occupation without an id leaves the selection unchanged, but its row is still
            // rebound.
            if(occupation.id != null) {
                selectedOccupation = occupation.id!!
            }
            // Only the clicked position is notified.
            notifyItemChanged(position)
        }

        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount(): Int {
        return occupationArrayList.size
    }

    class ViewHolder(binding: ListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ListItemHeaderBinding

        init {
            this.binding = binding
        }
    }
}
