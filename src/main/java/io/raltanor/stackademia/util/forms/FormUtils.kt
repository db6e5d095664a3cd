/*
 * Stateless helpers for form rendering: they map a field type string to a numeric code, turn
 * selected option values into display text, and build label hints with a required marker. They
 * also convert a picked calendar day into epoch milliseconds and back into a readable date string.
 * None of the functions share state, so they can be called in any order.
 */
package io.raltanor.stackademia.util.forms

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.util.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FormUtils {
    /**
     * Null, empty or unrecognised types all give -1; for example "date" gives 3 and "Date" gives
     * -1, since matching is case-sensitive.
     */
    fun getFormType(type: String?): Int {
        if (Utils.isStringNullOrEmpty(type)) return -1
        when (type) {
            "text" -> return 0
            "bool" -> return 1
            "number" -> return 2
            "date" -> return 3
            "singleSelect" -> return 4
            "multiSelect" -> return 5
            "checkbox" -> return 6
        }
        return -1
    }

    fun getStringSelections(selectedValues: List<FormValue>): String {
        val labels: MutableList<String> = ArrayList()
        for (selectedValue in selectedValues) {
            if (selectedValue.label != null) labels.add(selectedValue.label!!)
        }
        // Labels are joined with a comma and space; an empty list, or one whose labels are all
        // null, gives an empty string.
        return java.lang.String.join(", ", labels)
    }

    fun getFormHint(formField: FormField): String {
        if (formField.label == null) return ""
        // The two hint functions differ only in the flag that adds the " *" suffix: mandatory
        // here, required_true below; a null label gives an empty hint in both.
        return if (formField.mandatory) formField.label!! + " *" else formField.label!!
    }

    fun getRequiredFormHint(formField: FormField): String {
        if (formField.label == null) return ""
        return if (formField.required_true) formField.label!! + " *" else formField.label!!
    }

    /**
     * Month is zero-based as in Calendar, and the hour, minute and second keep the current time of
     * day, so two calls for the same day give different timestamps.
     */
    fun getTimestampFromDate(year: Int, month: Int, dayOfMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        return calendar.timeInMillis
    }

    fun getDateFromTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        // Locale.ROOT gives English month names whatever the device locale; the output is the
        // two-digit day, full month name and four-digit year in the default time zone.
        val format = SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
        return format.format(date)
    }
}
