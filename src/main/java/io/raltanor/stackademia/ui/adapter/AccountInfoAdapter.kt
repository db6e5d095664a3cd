/*
 * Shows a mixed list of OccupationParentModel and Occupation items as title rows, with at most one
 * row selected. getItemViewType maps each item's class to 0 or 1, and onBindViewHolder casts by
 * that type to read the name. A tap highlights the row, stores its position in checkedPosition,
 * asks the previously selected row to rebind and reports the position to the listener. getSelected
 * reads the item back from the stored position.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationParentModel
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.databinding.ListItemAccountInfoBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.AccountInfoViewHolder
import io.raltanor.stackademia.util.Utils

class AccountInfoAdapter(val items: List<Any>, val context: Context, val listener: OnboardingListener) : RecyclerView.Adapter<AccountInfoViewHolder>() {
    /**
     * Refers only to the most recently inflated row; each view holder keeps its own binding.
     */
    lateinit var binding: ListItemAccountInfoBinding
    /**
     * Stays null until the first tap, then holds the adapter position of the highlighted row.
     */
    private var checkedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountInfoViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.list_item_account_info,
                parent,
                false)
        Utils.applyFont(binding.root)
        return AccountInfoViewHolder(binding, context)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AccountInfoViewHolder, position: Int) {
        // Type -1 (null or unrecognised item) binds no text.
        when (holder.itemViewType) {
            0 -> {
                val i = getItem(position)
                holder.bind((i as OccupationParentModel).name)
            }
            1 -> {
                val i = getItem(position)
                // An Occupation with a null name shows an empty title.
                holder.bind((i as Occupation).name ?: "")
            }
        }

        // Re-applies the highlight whenever the selected row is bound again, for example after
        // scrolling back to it.
        if (checkedPosition != null && checkedPosition == position) {
            holder.binding.titleTextView
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            holder.binding.titleTextView
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        holder.itemView.setOnClickListener {
            holder.binding.titleTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            holder.binding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

            // Example: with row 2 selected, tapping row 5 calls notifyItemChanged(2) so row 2
            // rebinds, then stores 5; tapping row 5 again skips the refresh.
            if (checkedPosition == null || checkedPosition != position) {
                if (checkedPosition != null) {
                    notifyItemChanged(checkedPosition!!)
                }
                checkedPosition = position
            }
            checkedPosition = position
            // The position passed is the one captured when this row was bound.
            listener.onAccountInfoItemClicked(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            null -> -1
            is OccupationParentModel -> 0
            is Occupation -> 1
            else -> -1
        }
    }

    /**
     * Returns null for any position at or past the end of items, so every lookup on an empty list
     * gives null.
     */
    fun getItem(position: Int): Any? {
        return if (items.isNotEmpty() && items.size > position) {
            items[position]
        } else {
            null
        }
    }

    /**
     * Gives null before any row has been tapped.
     */
    fun getSelected(): Any? {
        return if (checkedPosition != null) {
            getItem(checkedPosition!!)
        } else {
            null
        }
    }
}
