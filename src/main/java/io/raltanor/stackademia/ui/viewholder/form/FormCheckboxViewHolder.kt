package io.raltanor.stackademia.ui.viewholder.form

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.databinding.ListItemTypeCheckboxBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.forms.FormUtils

/**
 * A form field answered by ticking a box, such as accepting terms.
 */
class FormCheckboxViewHolder(val binding: ListItemTypeCheckboxBinding, val listener: FormListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The label marks a required_true field with " *". The listener is cleared before the stored
     * answer is shown, so rebinding does not report a change.
     */
    fun bind(item: FormField, position: Int) {
        binding.formCheckbox.setOnCheckedChangeListener(null)
        binding.formCheckbox.text = FormUtils.getRequiredFormHint(item)
        // Anything that is not a Boolean, null included, shows unchecked; a String "true" stays
        // unticked.
        binding.formCheckbox.isChecked = item.userInput as? Boolean ?: false
        binding.formCheckbox.setOnCheckedChangeListener { _, isChecked ->
            listener.userInputChanged(position, isChecked)
        }
    }
}
