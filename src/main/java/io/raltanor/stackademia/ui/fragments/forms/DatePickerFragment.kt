package io.raltanor.stackademia.ui.fragments.forms

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.forms.FormUtils

import java.util.Calendar

/**
 * Date picker for a date field of a sponsored form. It opens on today, and the picked date goes
 * back to the listener as a timestamp in milliseconds with the field's position.
 */
class DatePickerFragment(
    private val pickerContext: Context,
    private val listener: FormListener,
    private val position: Int
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            pickerContext,
            this,
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month arrives zero-based (January is 0) and goes to getTimestampFromDate as is.
        listener.onDateSelected(position, FormUtils.getTimestampFromDate(year, month, dayOfMonth))
    }
}
