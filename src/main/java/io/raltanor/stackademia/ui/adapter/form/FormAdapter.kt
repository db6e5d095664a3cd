/*
 * Shows a list of form fields in a RecyclerView, picking a checkbox, switch or text row for each
 * field from the number FormUtils.getFormType returns for its type. getItemViewType supplies that
 * number, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * back by the same number, so both when blocks must keep the same cases. The field list is shared
 * with the caller and changed in place by the two update methods, which ignore positions past the
 * end.
 */
package io.raltanor.stackademia.ui.adapter.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.databinding.ListItemFormEditTextBinding
import io.raltanor.stackademia.databinding.ListItemTypeCheckboxBinding
import io.raltanor.stackademia.databinding.ListItemTypeSwitchBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.ui.viewholder.form.FormCheckboxViewHolder
import io.raltanor.stackademia.ui.viewholder.form.FormEditTextViewHolder
import io.raltanor.stackademia.ui.viewholder.form.FormSwitchViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.forms.FormUtils
import io.realm.RealmList

class FormAdapter(val items: ArrayList<FormField>, val listener: FormListener, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    // View types come from FormUtils.getFormType: 6 is a checkbox, 1 a switch, anything else a text field
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            6 -> {
                // Each branch passes false for attach because RecyclerView adds the row itself,
                // then applies the app font to the whole inflated tree before handing the binding
                // to the holder.
                val binding = DataBindingUtil.inflate<ListItemTypeCheckboxBinding>(layoutInflater, R.layout.list_item_type_checkbox, parent, false)
                Utils.applyFont(binding.root)
                FormCheckboxViewHolder(binding, listener)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ListItemTypeSwitchBinding>(layoutInflater, R.layout.list_item_type_switch, parent, false)
                Utils.applyFont(binding.root)
                FormSwitchViewHolder(binding, listener)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ListItemFormEditTextBinding>(layoutInflater, R.layout.list_item_form_edit_text, parent, false)
                Utils.applyFont(binding.root)
                // Only the text holder is given the context; the other holders get the binding and
                // listener alone.
                FormEditTextViewHolder(binding, context, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder's view type was set by RecyclerView from getItemViewType when the holder was
        // created, so the cast always matches the inflated layout.
        when (holder.itemViewType) {
            6 -> {
                (holder as FormCheckboxViewHolder).bind(item, position)
            }
            1 -> {
                (holder as FormSwitchViewHolder).bind(item, position)
            }
            else -> {
                (holder as FormEditTextViewHolder).bind(item, holder.itemViewType, position)
            }
        }
    }

    /**
     * Copies the given values into a new RealmList, replaces the field's values with it, and
     * rebinds that row. A position equal to or above the size is ignored; with 4 items, position 4
     * returns at once.
     */
    fun updateValueItemAtPosition(position: Int, formValues: ArrayList<FormValue>) {
        if (items.size <= position) return
        val realmList = RealmList<FormValue>()
        realmList.addAll(formValues)
        items[position].values = realmList
        notifyItemChanged(position)
    }

    fun updateItem(position: Int, newUserInput: Any?) {
        if (items.size <= position) return
        // No notify call follows, so the visible row is not rebound and keeps what it already
        // shows.
        items[position].userInput = newUserInput
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView calls this before onCreateViewHolder, and its result is the viewType that
        // both other methods switch on.
        return FormUtils.getFormType(items[position].type)
    }
}
