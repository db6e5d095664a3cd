package io.raltanor.stackademia.ui.viewholder.form

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.databinding.ListItemTypeSwitchBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.forms.FormUtils

/**
 * A yes/no form field.
 */
class FormSwitchViewHolder(val binding: ListItemTypeSwitchBinding, val listener: FormListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is cleared before the stored answer is shown, so rebinding does not report a
     * change.
     */
    fun bind(item: FormField, position: Int) {
        binding.formSwitch.setOnCheckedChangeListener(null)
        binding.formSwitch.text = FormUtils.getFormHint(item)
        // A missing answer, or one that is not a Boolean, shows as off.
        binding.formSwitch.isChecked = item.userInput as? Boolean ?: false
        // The position is captured on each bind, so a recycled row reports the field it now shows.
        binding.formSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener.userInputChanged(position, isChecked)
        }
    }
}
