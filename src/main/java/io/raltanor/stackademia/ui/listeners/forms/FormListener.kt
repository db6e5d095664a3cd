package io.raltanor.stackademia.ui.listeners.forms

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField

/**
 * Input in the rows of a sponsored form; each form screen overrides the rows it shows.
 */
interface FormListener {
    fun onDateClicked(position: Int) {}
    fun onDateSelected(position: Int, date: Long) {}
    fun onSelectClicked(position: Int, item: FormField) {}
    /**
     * newValue is Any?; FormCheckboxViewHolder sends the box's Boolean state.
     */
    fun userInputChanged(position: Int, newValue: Any?) {}
    fun onCheckboxSelected(position: Int, isChecked: Boolean) {}
}
