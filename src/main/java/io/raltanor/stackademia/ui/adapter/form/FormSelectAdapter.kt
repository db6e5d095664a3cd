/*
 * Lists form values as checkbox rows, all of one view type, and keeps each value's checked flag in
 * the items list it shares with the caller. Rows are bound by position, and updateItems writes a
 * new checked state back into that list.
 */
package io.raltanor.stackademia.ui.adapter.form

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.databinding.ListItemCheckbokBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.ui.viewholder.form.FormCheckboxValueViewHolder
import io.raltanor.stackademia.util.Utils

class FormSelectAdapter(
    val items: ArrayList<FormValue>,
    val listener: FormListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ListItemCheckbokBinding>(layoutInflater, R.layout.list_item_checkbok, parent, false)
        // Every row uses the same layout, so viewType is not read.
        val holder = FormCheckboxValueViewHolder(binding, listener)
        Utils.applyFont(binding.root)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as FormCheckboxValueViewHolder).bind(item, position)
    }

    /**
     * Positions at or past the end are ignored, and no notify call follows, so the shown row is
     * not rebound.
     */
    fun updateItems(position: Int, isChecked: Boolean) {
        if (items.size <= position) return
        items[position].isChecked = isChecked
    }
}
