/*
 * Shows one option of a select field as a checkbox labelled by its label, else its value, and
 * reports each tick with the bound position.
 */
package io.raltanor.stackademia.ui.viewholder.form

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.databinding.ListItemCheckbokBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener

/**
 * One selectable value of a single- or multi-select form field.
 */
class FormCheckboxValueViewHolder(val binding: ListItemCheckbokBinding, val listener: FormListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FormValue, position: Int) {
        // Cleared first, so setting the stored state on a recycled row is not reported to the
        // listener as a tick.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.text = item.label ?: item.value ?: ""
        binding.checkbox.isChecked = item.isChecked
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckboxSelected(position, isChecked)
        }
    }
}
