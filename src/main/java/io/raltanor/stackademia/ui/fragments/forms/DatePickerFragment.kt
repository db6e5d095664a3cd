package io.raltanor.stackademia.ui.fragments.forms

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.forms.FormUtils

import java.util.Calendar

/**
 * Date picker for a date field of a sponsored form. It opens on today, and the picked date goes
 * back to the form screen (its listener) as a timestamp in milliseconds with the field's position.
 * The position is kept in the arguments, so a picker the system re-creates still knows its field.
 */
class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            this,
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        (requireActivity() as FormListener).onDateSelected(requireArguments().getInt("position"), FormUtils.getTimestampFromDate(year, month, dayOfMonth))
    }
}
