/*
 * Lets the user pick values for one form field and hands the picks back to the caller. The field
 * arrives as JSON in the FORM_FIELD extra, together with an optional POSITION. Type 4 fields are
 * shown as a radio group whose buttons update the values list, and type 5 fields as a RecyclerView
 * list that a FormSelectAdapter manages. On back, the current values go back as JSON in
 * FORM_VALUES with the same POSITION and RESULT_OK.
 */
package io.raltanor.stackademia.ui.activities.forms

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.databinding.ActivityFormSelectBinding
import io.raltanor.stackademia.ui.adapter.form.FormSelectAdapter
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.forms.FormUtils
import io.realm.RealmList

class FormSelectActivity : AppCompatActivity(), FormListener {
    private var formField: FormField? = null
    /**
     * Backing list for the type 4 radio buttons: it holds the same FormValue objects the buttons
     * change, and onBack returns it as is.
     */
    var values: java.util.ArrayList<FormValue> = ArrayList()
    private var formType: Int? = null
    private var adapter: FormSelectAdapter? = null
    /**
     * Stays -1 when no POSITION extra is given, and onBack returns it unchanged so the caller can
     * match the result to its field.
     */
    private var position: Int = -1
    private lateinit var binding: ActivityFormSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_select)
        val extras = intent.extras
        val gson = Gson()

        extras?.run {
            if (containsKey("FORM_FIELD")) {
                formField = gson.fromJson(getString("FORM_FIELD"), FormField::class.java)
            }

            if (containsKey("POSITION")) {
                position = getInt("POSITION")
            }
        }
        // Update the header text of the screen
        if (!Utils.isStringNullOrEmpty(formField?.label)) {
            binding.valuesHeaderText.text = formField!!.label
        }

        formType = FormUtils.getFormType(formField?.type)

        // This local shadows the values field, which is why the field is reached through
        // this.values below.
        val values: RealmList<FormValue>? = formField?.values

        if (formType == 4) {
            binding.recyclerView.visibility = View.GONE
            binding.singeSelectScroll.visibility = View.VISIBLE

            // Clears the list so it holds only this field's non-null entries, in their original
            // order, which the radio button ids depend on.
            this.values.clear()

            if (!values.isNullOrEmpty()) {
                val length = values.size

                for (index in 0 until length) {
                    val value = values[index]

                    if (value != null) {
                        this.values.add(value)

                        // The index becomes the button's view id, so ids line up with positions in
                        // the Realm list, null entries included.
                        createRadioButton(value, index)
                            .also { binding.radioGroup.addView(it) }
                    }
                }

            }

        } else if (formType == 5) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.singeSelectScroll.visibility = View.GONE

            if (!values.isNullOrEmpty()) {
                val mLayoutManager = LinearLayoutManager(this)
                val formValues = ArrayList<FormValue>()
                // Copies the Realm list into a plain ArrayList, which is the list type the adapter
                // is built with.
                formValues.addAll(values)

                adapter = FormSelectAdapter(formValues, this)
                binding.recyclerView.layoutManager = mLayoutManager
                binding.recyclerView.adapter = adapter
            }

        } else {
            binding.recyclerView.visibility = View.GONE
            binding.singeSelectScroll.visibility = View.GONE
        }


        binding.backButton.setOnClickListener {
            onBack()
        }

        Utils.applyFont(binding.root)
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {

        // Starts empty, so for any type other than 4 or 5, or when the adapter holds no items, the
        // caller gets "[]".
        var formValues = ArrayList<FormValue>()

        if (formType == 4) {
            formValues = values

        } else if (formType == 5) {
            adapter?.let {

                if (!it.items.isNullOrEmpty()) {
                    formValues.clear()
                    // Returns the adapter's own list, carrying whatever check states updateItems
                    // has set on it.
                    formValues = it.items
                }

            }

        }

        // The intent only carries the result extras. setResult hands them to the activity that
        // started this one for a result.
        Intent(this, this::class.java).apply {
            putExtra("FORM_VALUES", Gson().toJson(formValues))
            putExtra("POSITION", position)
        }.also {
            setResult(RESULT_OK, it)
            finish()
        }
    }

    private fun createRadioButton(item: FormValue, position: Int): RadioButton {
        val button = RadioButton(this)

        button.id = position
        button.layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Turns 48dp into pixels for the current screen density. For example, at density 2.0 this
        // gives 96px, and toInt drops any fraction.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48F, resources.displayMetrics
        )

        button.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            px.toInt()
        )
        button.text = item.label
        if (item.isChecked) {
            button.isChecked = true
        }

        // Entries are matched by their value, not by identity, so every entry with the same value
        // gets the new state. When the group unchecks the old choice, this listener records false
        // for it.
        button.setOnCheckedChangeListener { view, b ->

            values.forEach { formValue ->
                if (formValue.value == item.value) {
                    formValue.isChecked = b
                }
            }
        }

        return button
    }

    /**
     * Passes checkbox changes to the adapter. It does nothing when no adapter was created, that
     * is, for types other than 5 or when there are no values.
     */
    override fun onCheckboxSelected(position: Int, isChecked: Boolean) {
        adapter?.updateItems(position, isChecked)
    }
}
