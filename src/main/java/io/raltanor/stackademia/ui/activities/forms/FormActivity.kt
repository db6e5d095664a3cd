/*
 * Builds a campaign form screen and submits it. onCreate reads CAMPAIGN_ID from the extras, loads
 * that campaign's form configuration, pre-fills each field from the stored user through the form
 * mappings, and hands the fields to FormAdapter. Edits come back through the FormListener
 * callbacks: typed input, the date picker, and the result of the select screen. Each callback
 * updates the adapter item inside a RecyclerView post and then re-runs checkSubmitButton, so the
 * button's state follows isValid. submitForm turns the adapter items into one JSON object keyed by
 * field name and sends it through PromotedNetworkManager; when the success screen closes, this
 * activity closes too.
 */
package io.raltanor.stackademia.ui.activities.forms

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormButton
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormField
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormMapping
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormValue
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityFormBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.form.FormAdapter
import io.raltanor.stackademia.ui.fragments.forms.DatePickerFragment
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.forms.FormListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

private const val REQUEST_FORM_VALUES_SCREEN = 100
private const val REQUEST_FORM_SUCCESS_SCREEN = 200

class FormActivity : BaseActivity(), FormListener {

    private lateinit var binding: ActivityFormBinding
    /**
     * Stays null when the extras lack CAMPAIGN_ID, and submitForm then refuses to send. A value of
     * zero or below is kept, but no configuration is loaded for it.
     */
    var campaignId: Int? = null
    /**
     * Left null unless the configuration has at least one mapping, and updateUserInputWithMapping
     * then pre-fills nothing.
     */
    private var formMappings: ArrayList<FormMapping>? = null
    /**
     * Null when the form has no fields. In that case isValid returns false, submitForm refuses,
     * and the listener callbacks do nothing.
     */
    var adapter: FormAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form)

        val formFields = arrayListOf<FormField>()
        // Falls back to the register string unless the configuration gives a non-empty form_title.
        var title: String = resources.getString(R.string.register)
        var formButton: FormButton? = null

        intent.extras?.let {
            if (it.containsKey("CAMPAIGN_ID")) {
                campaignId = it.getInt("CAMPAIGN_ID")
                campaignId?.let { id ->
                    if (id > 0) {
                        val guidanceContent =
                            GuidanceContentQueries.getGuidanceContentForCampaignId(id)

                        // With no guidance content or no form_config, the screen keeps its
                        // defaults: the register title, no fields and no button action.
                        guidanceContent?.form_config?.let { formConfig ->
                            if (!formConfig.form_fields.isNullOrEmpty()) {
                                formConfig.form_fields?.forEach { formFields.add(it) }
                            }

                            if (!formConfig.form_mappings.isNullOrEmpty()) {
                                formMappings = arrayListOf()
                                formConfig.form_mappings?.forEach {
                                    formMappings!!.add(it)
                                }
                            }

                            if (!Utils.isStringNullOrEmpty(formConfig.form_title)) {
                                title = formConfig.form_title!!
                            }

                            // May be null, and then no click listener is attached to the form
                            // button.
                            formButton = formConfig.form_button
                        }
                    }
                }
            }
        }

        binding.registerView.text = title

        if (formFields.isNotEmpty()) {
            val linearLayoutManager = LinearLayoutManager(this)
            // This runs after formMappings is assigned because the pre-fill reads it. The pre-fill
            // changes the FormField objects themselves and returns them.
            val formItems = ArrayList(formFields.map { item ->
                updateUserInputWithMapping(item)
            })
            adapter = FormAdapter(formItems, this, this)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = adapter
            // A required field left empty keeps the button disabled from the start.
            checkSubmitButton()

            // With no label, the button keeps the text set by the layout.
            formButton?.let { f ->
                f.label?.let {
                    binding.formButton.text = it
                }

                binding.formButton.setOnClickListener {
                    submitForm()
                }

            }

        }



        binding.closeButton.setOnClickListener { finish() }
        Utils.applyFont(binding.root)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When a text field has focus and a press lands outside its visible on-screen rectangle,
        // the field loses focus. The event is still dispatched as usual, so the tap also reaches
        // its target.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = this.currentFocus
            if (view is TextInputEditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which match the global rectangle filled
                // just above.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The value 100 is the request code onSelectClicked uses when it opens FormSelectActivity.
        if (requestCode == 100) {
            data?.let {
                it.extras?.let { extras ->
                    if (it.hasExtra("POSITION") && it.hasExtra(
                            "FORM_VALUES"
                        )
                    ) {
                        // The -1 default is never used, because the key was checked above. The
                        // position is the one onSelectClicked sent out.
                        val position = it.getIntExtra("POSITION", -1)
                        // The TypeToken keeps the generic element type, so Gson builds FormValue
                        // objects instead of generic maps.
                        val type = object :
                            TypeToken<ArrayList<FormValue>>() {}.type
                        val formValues =
                            Gson().fromJson<ArrayList<FormValue>>(it.getStringExtra("FORM_VALUES"), type)

                        // The adapter update and the re-check run later on the main thread,
                        // through the RecyclerView's post.
                        binding.recyclerView.post {
                            adapter?.updateValueItemAtPosition(position, formValues)
                            checkSubmitButton()
                        }
                    }
                }
            }
        } else if (requestCode == 200) {
            // The value 200 is the success screen started by submitForm. Whatever result it
            // returns, this form closes.
            finish()
        }
    }


    /**
     * For each mapping whose field_name equals the field's name, this copies the matching user
     * property into userInput. If several mappings match, the last one wins. For example, a
     * mapping with user_property equal to User.Cols.Email sets userInput to user.email, even when
     * that email is null.
     */
    private fun updateUserInputWithMapping(formField: FormField): FormField {

        // Any exception is only logged, and the field is returned with whatever was set before the
        // failure.
        try {
            val user = UserQueries.getUser()
            // Without a stored user, the field comes back unchanged.
            if (user != null) {
                if (formMappings != null) {
                    for (item in formMappings!!) {

                        if (item.field_name != null && item.user_property != null) {

                            if (item.field_name == formField.name) {
                                if (User.Cols.Name == item.user_property) {
                                    formField.userInput = user.name
                                } else if (User.Cols.Email == item.user_property) {
                                    formField.userInput = user.email
                                } else if (User.Cols.Occupation == item.user_property) {
                                    formField.userInput = user.occupation?.name
                                } else if (User.Cols.University == item.user_property) {
                                    formField.userInput = user.university?.name
                                } else if (User.Cols.Country == item.user_property) {
                                    formField.userInput = user.country?.name
                                } else if ("subjects" == item.user_property) {
                                    // Names that are null are dropped, and the rest are joined.
                                    // For example, Math and Physics become "Math, Physics". If the
                                    // engagement list is null, userInput is left as it was.
                                    val subjects = user.engagements?.subjects?.mapNotNull { it.name }
                                    subjects?.let {
                                        formField.userInput = it.joinToString(", ")
                                    }
                                } else if ("topics" == item.user_property) {
                                    val subjects =
                                        user.engagements?.topics?.mapNotNull { it.topic }
                                    subjects?.let {
                                        formField.userInput = it.joinToString(", ")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            SimpleLogger.logError("FORM_TAG", "Unable to decode mapping")
        }
        return formField
    }

    override fun onDateClicked(position: Int) {
        // The picker's listener is this activity, so the picked date comes back through
        // onDateSelected with the same position.
        val fragment = DatePickerFragment(position)
        fragment.show(supportFragmentManager, "datePicker")
    }


    /**
     * Unlike userInputChanged, this also notifies the adapter, so the row is rebound and shows the
     * picked date.
     */
    override fun onDateSelected(position: Int, date: Long) {
        binding.recyclerView.post {
            adapter?.updateItem(position, date)
            adapter?.notifyItemChanged(position)

            checkSubmitButton()
        }
    }

    /**
     * The field travels as JSON in the Intent. The position goes with it and comes back beside
     * FORM_VALUES in onActivityResult.
     */
    override fun onSelectClicked(position: Int, item: FormField) {
        val intent = Intent(this, FormSelectActivity::class.java)
        val formField = Gson().toJson(item)
        intent.putExtra("FORM_FIELD", formField)
        intent.putExtra("POSITION", position)
        startActivityForResult(intent, 100)
    }

    /**
     * newValue may be of any type. Only String, Int and Boolean values are sent by submitForm, and
     * isValid treats an empty String as missing.
     */
    override fun userInputChanged(position: Int, newValue: Any?) {
        binding.recyclerView.post {
            adapter?.updateItem(position, newValue)

            checkSubmitButton()
        }
    }

    /**
     * This needs a campaign id and at least one adapter item, and it expects every item to be a
     * FormField. Otherwise it only shows the failure message.
     */
    private fun submitForm() {
        if (campaignId != null && !adapter?.items.isNullOrEmpty()) {
            showLoader(true)
            val obj = JsonObject()
            val items = adapter!!.items
            for (position in 0 until items.size) {
                val formField = items[position] as FormField
                val itemViewType = adapter!!.getItemViewType(position)

                // View types 4 and 5 keep their answers as checked values
                if (itemViewType == 4 ||
                    itemViewType == 5
                ) {
                    // A field without a name is left out. For example, values A (checked), B and C
                    // (checked) produce name: ["A","C"]. If nothing is checked, the key is not
                    // added at all.
                    if (formField.name != null) {
                        val jsonArray = JsonArray()
                        formField.values?.filter {
                            it.isChecked
                        }?.forEach {
                            jsonArray.add(it.value)
                        }

                        if (jsonArray.size() > 0) {
                            val array = JsonArray()
                            array.addAll(jsonArray)
                            obj.add(formField.name!!, array)
                        }
                    }
                } else {
                    // Only String, Int and Boolean inputs are added. A null or any other type
                    // leaves the field out of the request.
                    val data = formField.userInput
                    when {
                        data is String -> {
                            formField.name?.let { name ->
                                obj.addProperty(name, data)
                            }
                        }
                        data is Int -> {
                            formField.name?.let { name ->
                                obj.addProperty(name, data)
                            }
                        }
                        data is Boolean -> {
                            formField.name?.let { name ->
                                obj.addProperty(name, data)
                            }
                        }
                    }

                }
            }

            val networkManager = PromotedNetworkManager.getInstance() ?: return
            networkManager.submitForm(
                campaignId!!,
                obj, object : ResearcherGeneralListener {
                    // The loader is hidden first, whatever the outcome. A String in data is
                    // treated as the server's message.
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        showLoader(false)

                        var returnMessage: String? = null
                        if (data is String) {
                            returnMessage = data
                        }

                        if (success) {
                            // The success screen receives the message, or an empty string, and is
                            // started with code 200. onActivityResult answers that code by
                            // finishing this activity.
                            runOnUiThread {
                                val intent = Intent(this@FormActivity, FormSuccessActivity::class.java)
                                intent.putExtra("MESSAGE", returnMessage ?: "")
                                startActivityForResult(intent, 200)
                            }
                        } else {
                            // This falls back to a fixed text when the response carried no String.
                            Utils.showUserMessage(
                                this@FormActivity,
                                binding.root,
                                returnMessage ?: "Unable to submit form"
                            )
                        }
                    }
                }
            )
        } else {
            Utils.showUserMessage(this, binding.root, "Unable to submit form")
        }
    }

    /**
     * The overlay and the loader are always shown or hidden together.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    /**
     * Called after every change to an item, so the enabled state and the colour always match the
     * latest isValid result.
     */
    private fun checkSubmitButton() {
        if (isValid()) {
            binding.formButton.isEnabled = true
            binding.formButton.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
        } else {
            binding.formButton.isEnabled = false
            binding.formButton.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorSecondary
                )
            )
        }
    }

    /**
     * Checks the fields in adapter order and returns false at the first field that fails, or when
     * there is no adapter or no items. For view types 4 and 5, a mandatory field needs at least
     * one checked value, and null values count as none. For other types, a mandatory field fails
     * on null or "" but passes on a blank like " " or any non-String value. A required_true field
     * fails on null or on false; any other non-null value passes. For example, a consent switch
     * left at false keeps the button disabled.
     */
    fun isValid(): Boolean {
        if (adapter != null && !adapter?.items.isNullOrEmpty()) {
            val items = adapter!!.items
            for (position in 0 until items.size) {
                val formField = items[position] as FormField
                val itemViewType = adapter!!.getItemViewType(position)
                // View types 4 and 5 keep their answers as checked values
                if (itemViewType == 4 ||
                    itemViewType == 5
                ) {
                    if (formField.mandatory && formField.values?.filter {
                            it.isChecked
                        }.isNullOrEmpty()) {
                        return false
                    }
                } else {
                    if (formField.mandatory) {
                        if (formField.userInput == null || (formField.userInput as? String)?.isEmpty() == true) {
                            return false
                        }
                    }

                    if (formField.required_true) {
                        if (formField.userInput == null) {
                            return false
                        } else {
                            if (formField.userInput is Boolean) {
                                val value = formField.userInput as Boolean
                                if (!value) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A form with no adapter or no items can never be submitted.
            return false
        }


        return true
    }

}
