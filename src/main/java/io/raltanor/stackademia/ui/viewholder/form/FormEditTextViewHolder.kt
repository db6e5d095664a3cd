package io.raltanor.stackademia.ui.viewholder.form

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.databinding.ListItemFormEditTextBinding
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.forms.FormUtils

/**
 * A form field shown as a text input. Text (0) and number (2) fields are typed in; date (3) and
 * single/multi select (4, 5) fields only show the answer and open a picker when tapped. Any other
 * type is treated as text.
 */
class FormEditTextViewHolder(
    val binding: ListItemFormEditTextBinding,
    val context: Context,
    val listener: FormListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The position the watcher reports to. It stays NO_POSITION until the first bind, so the
     * watcher reports nothing before then.
     */
    private var boundPosition = RecyclerView.NO_POSITION
    /**
     * True only once a typed field has its stored text in place. Picker fields leave it false, so
     * filling in their text never reaches the listener.
     */
    private var typing = false

    init {
        // One watcher per row; it reports to whatever position the row is bound to and stays
        // quiet while bind itself fills in the text.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (typing && boundPosition != RecyclerView.NO_POSITION) {
                    // An emptied field counts as no answer, so a mandatory field is invalid again.
                    val text = s?.toString()
                    listener.userInputChanged(boundPosition, if (Utils.isStringNullOrEmpty(text)) null else text)
                }
            }
        })
    }

    fun bind(item: FormField, viewType: Int, position: Int) {
        // Cleared first because the setText calls below fire the watcher. Without this, showing
        // the stored answer would be reported as a change at the new position.
        typing = false
        boundPosition = position
        binding.textInputLayout.hint = FormUtils.getFormHint(item)

        when (viewType) {
            3 -> {
                setPicker {
                    Utils.closeKeyboard(context as? Activity)
                    listener.onDateClicked(position)
                }
                // A date answer is held as a timestamp. No answer, or an answer of any other type,
                // shows as empty.
                val date = item.userInput as? Long
                binding.editText.setText(if (date != null) FormUtils.getDateFromTimestamp(date) else "")
            }
            4, 5 -> {
                setPicker {
                    Utils.closeKeyboard(context as? Activity)
                    listener.onSelectClicked(position, item)
                }
                // Only ticked values are listed. A field with no values at all is treated as
                // having none ticked.
                val checked = item.values?.filter { it.isChecked } ?: emptyList()
                binding.editText.setText(FormUtils.getStringSelections(checked))
            }
            else -> {
                // A recycled row may last have been a picker, so focus, cursor and tap handling
                // are set back for typing.
                binding.editText.isFocusableInTouchMode = true
                binding.editText.isCursorVisible = true
                binding.editText.setOnClickListener(null)
                binding.editText.inputType = when {
                    viewType == 2 -> InputType.TYPE_CLASS_NUMBER
                    item.multiline == true -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    else -> InputType.TYPE_CLASS_TEXT
                }
                binding.editText.setText(item.userInput?.toString() ?: "")
                // Turned on only after the stored text is in, so only later edits are reported.
                typing = true
            }
        }
    }

    /**
     * The field keeps showing the answer but takes no typing; a tap opens the picker instead.
     */
    private fun setPicker(onClick: () -> Unit) {
        // With TYPE_NULL and no focus, a tap does not open the keyboard.
        binding.editText.isFocusable = false
        binding.editText.isCursorVisible = false
        binding.editText.inputType = InputType.TYPE_NULL
        binding.editText.setOnClickListener { onClick() }
    }
}
