/*
 * Screen for naming a paper feed filter and setting its open-access, journal-restriction and
 * notification switches, then saving it to the server. The filter arrives as JSON in the launch
 * extras; whether it already has an id sets isUpdate, which picks PUT or POST, the button label
 * and the notification default. On save the switch values are copied into paperFilter and the
 * request is sent; on success afterFilterGet updates notification subscriptions, reloads the
 * filter list, sets a result code and finishes. Going back skips the server and returns the edited
 * filter as JSON with result code 200.
 */
package io.raltanor.stackademia.ui.activities.feed

import android.content.Intent
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ActivityCreateFeedSettingsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

import org.json.JSONException
import org.json.JSONObject

class CreateFeedSettingsActivity : BaseActivity() {

    /**
     * Used only when dismissing the progress dialog fails; touch-listener errors use the companion
     * tag.
     */
    private val FEED_SETTINGS_ACTIVITY_TAG = "Feed Settings Activity Tag"

    private lateinit var binding: ActivityCreateFeedSettingsBinding
    /**
     * Id of the filter being edited, if the caller passed one. The duplicate-name check uses it,
     * so that a filter may keep its own name.
     */
    private var filterId: Int? = null
    /**
     * Set when the LOCATION extra is non-empty. It selects the close icon, the update label and
     * result code 300 instead of 100.
     */
    var isFromMainActivity = false
    var paperFilter: PaperFilter? = null
    private var filterName: String? = ""
    private var progress: ProgressDialog? = null
    /**
     * True when the filter from the extras carries an id, so an existing filter is sent with PUT
     * and a new one with POST.
     */
    var isUpdate = false
    private var nameChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_feed_settings)

        binding.feedTitle.setTypeface(FontManager.getFontManager().lightFont)

        binding.parent.setOnClickListener { Utils.closeKeyboard(this) }
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("FILTER_ID")) {
                filterId = bundle.getInt("FILTER_ID")
            }
            filterName = bundle.getString("filterName")
            // When the extra is missing, Gson returns null, and createFeed then refuses to save.
            paperFilter = Gson().fromJson(bundle.getString("paper_filter"), PaperFilter::class.java)
            if (!Utils.isStringNullOrEmpty(bundle.getString("LOCATION", ""))) {
                isFromMainActivity = true
            }
        }

        // Example: a filter JSON with id 12 gives isUpdate true and a PUT; one without an id gives
        // false and a POST.
        isUpdate = paperFilter?.id != null
        binding.feedTitle.setText(paperFilter?.displayName ?: "")

        // Puts the cursor after the prefilled name.
        binding.feedTitle.setSelection(binding.feedTitle.length())
        // Tapping the drawable at the end of the title clears the text
        binding.feedTitle.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 of compoundDrawables is the right-hand drawable; with none set, the
                    // touch is left alone.
                    if (binding.feedTitle.compoundDrawables[2] != null) {
                        // The touch clears the title when its x reaches within the drawable's
                        // width of the view's right edge. For example, right 1000 and a 60-wide
                        // icon means x >= 940 clears.
                        if (event.rawX >= (binding.feedTitle.right - binding.feedTitle.compoundDrawables[2].bounds.width())) {
                            binding.feedTitle.setText("")
                            validateNextButton()
                            // Returning false lets the EditText still process the touch itself.
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError(FILTER_NOTIFICATION_ACTIVITY_TAG, e.toString())
            }

            false
        }
        // Must come after isUpdate is set, because the default state depends on it.
        setNotificationSwitch()

        binding.feedTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Each edit revalidates, so the button follows the trimmed title as it is typed.
                nameChanged = true
                validateNextButton()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        binding.oaSwitch.isChecked = paperFilter?.open_only ?: false
        binding.publicationsSwitch.isChecked = paperFilter?.all_journals == false
        binding.feedTitle.setOnFocusChangeListener { _, b ->
            if (!b) {
                Utils.closeKeyboard(this)
            }
        }

        binding.nextButton.setOnClickListener {
            val filterName = binding.feedTitle.text.toString()
            // Looks up an existing filter with exactly this name. A match with a different id than
            // filterId, including any match when filterId is null, blocks the save.
            val filterById = FiltersQueries.getFeedByName(filterName)
            if (filterById != null && filterById.id != filterId) {
                if (!isFinishing) {
                    Toast.makeText(
                        this,
                        "Filter with name: $filterName already exists",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
            createFeed(filterName)
        }
        binding.filterToolbar.setNavigationOnClickListener { onBack() }

        // From the main activity the button always reads update. Otherwise it depends on whether
        // the filter already exists.
        if (isFromMainActivity) {
            val closeBtnIcon =
                AppCompatResources.getDrawable(this, R.drawable.login_navbar_close)
            binding.filterToolbar.navigationIcon = closeBtnIcon
            binding.nextButton.text = resources.getString(R.string.update)

        } else {
            val backBtnIcon = AppCompatResources.getDrawable(this, R.drawable.login_navbar_back)
            binding.filterToolbar.navigationIcon = backBtnIcon
            if (isUpdate) {
                binding.nextButton.text = resources.getString(R.string.update)
            } else {
                binding.nextButton.text = resources.getString(R.string.finish)
            }
        }
        Utils.applyFont(binding.root)
    }

    override fun onBackPressed() {
        // onBack sets result 200 and finishes before the default back handling runs.
        onBack()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request 200 replaces the working filter with the one returned as JSON.
        if (requestCode == 200 && data != null && data.hasExtra("paper_filter")) {
            this.paperFilter =
                Gson().fromJson(data.getStringExtra("paper_filter"), PaperFilter::class.java)
        }
    }

    /**
     * An existing filter starts switched on only when its id is in the filter_ids of the
     * "notifications.filter_papers" preference. For example, ids [4, 9] with filter id 9 gives on.
     * New filters default to on.
     */
    private fun setNotificationSwitch() {
        if (isUpdate) {
            binding.notificationsSwitch.isChecked = false
            val pref =
                ResearcherAPI.getPreferenceObjectFromUserPrefs("notifications.filter_papers")
            val ids = pref?.settings?.filter_ids
            if (ids != null) {
                if (paperFilter?.id != null && (pref?.settings?.filter_ids
                        ?: arrayListOf()).contains(paperFilter!!.id!!.toLong())
                ) {
                    binding.notificationsSwitch.isChecked = true
                }
            }
        } else {
            binding.notificationsSwitch.isChecked = true
        }
    }

    fun validateNextButton() {
        // Trimming means a title of only spaces keeps the button disabled and grey.
        if (!Utils.isStringNullOrEmpty(binding.feedTitle.text.toString().trim())) {
            binding.nextButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorSecondary))
            binding.nextButton.isEnabled = false
        }
    }

    private fun sendNetworkSubscribeRequest(isChecked: Boolean, filterId: Int) {

        // Adds or removes this filter id in the notification preference list; the callback result
        // is ignored.
        ResearcherAPI.setIdsListForNotificationsPrefs(
            isChecked,
            filterId.toLong(),
            "notifications.filter_papers"
        ) { _: Boolean, _: String? -> }
    }

    /**
     * Without a filter object there is nothing to send, so it only shows the error toast.
     */
    private fun createFeed(newName: String) {
        if (paperFilter == null) {
            Toast.makeText(
                applicationContext,
                "Failed to update feed to the server. Please check your internet connection and try again",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The dialog stays up until a failure branch or afterFilterGet dismisses it.
        progress = Utils.showProgressDialogWithCustomFont(
            this,
            "Loading Your Feed",
            "Please wait...",
            true,
            false
        )

        // The switch values are copied into paperFilter before either request, so the server gets
        // what the screen shows.
        paperFilter?.name = newName.trim()
        paperFilter?.open_only = binding.oaSwitch.isChecked
        paperFilter?.all_journals = !binding.publicationsSwitch.isChecked
        if (isUpdate) {
            // On success, the local copy is updated and afterFilterGet continues with the filter's
            // name and id. Exceptions here are only printed.
            ResearcherAPI.putFilter(paperFilter!!) { success: Boolean, _: String? ->
                if (success) {
                    cancelAlarm()
                    try {
                        SegmentEvents.getInstance(applicationContext)
                            .logEditExistingFilter(paperFilter)
                        Database.updateFilter(paperFilter)
                        afterFilterGet(paperFilter!!.name, paperFilter!!.id!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Failed to update feed to the server. Please check your internet connection and try again",
                        Toast.LENGTH_LONG
                    ).show()
                    dismissProgressDialog()
                }
            }
        } else {
            ResearcherAPI.postFilter(paperFilter!!) { success: Boolean, _: String? ->
                if (success) {
                    cancelAlarm()
                    // The saved filter is read back by name to get the id and name passed on. A
                    // missing match throws at the !! and reaches the catch, which hides the
                    // dialog.
                    val filterId = FiltersQueries.getFeedByName(paperFilter!!.name ?: "")
                    try {
                        SegmentEvents.getInstance(this)
                            .logAddNewFilter(filterId, "filter_editor")
                        afterFilterGet(filterId!!.name, filterId.id!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dismissProgressDialog()
                    }
                } else {
                    // A failed POST removes the local record keyed by the filter's id string.
                    Database.deleteFilter(paperFilter!!.id.toString())
                    Toast.makeText(
                        applicationContext,
                        "Failed to save feed to the server. Please check your internet connection and try again",
                        Toast.LENGTH_LONG
                    ).show()
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun cancelAlarm() {
        if (applicationContext != null) {
            // Cancels the scheduled alarm identified by this text and these two numbers.
            Utils.cancelAlarm(applicationContext, "Tailor Researcher to your needs", 333, 300)
        }
    }

    private fun dismissProgressDialog() {
        // Dismissing is skipped while finishing or when no dialog is showing. Clearing the
        // reference in finally makes later calls do nothing.
        if (!isFinishing && progress != null && progress!!.isShowing) {
            try {
                progress!!.dismiss()
            } catch (e: IllegalArgumentException) {
                SimpleLogger.logError(FEED_SETTINGS_ACTIVITY_TAG, e.toString())
            } finally {
                progress = null
            }
        }
    }

    private fun afterFilterGet(filterName: String?, filterId: Int) {
        UserPrefs.getInstance().userVisits = -1
        // The switch state decides both the logged status and whether the id is added to or
        // removed from notifications.
        val isChecked: Boolean = binding.notificationsSwitch.isChecked
        val feedid = JSONObject()
        try {
            // On a new JSONObject, accumulate simply stores the id under filter_id.
            feedid.accumulate("filter_id", filterId)
        } catch (e: JSONException) {
            SimpleLogger.logDebug("Notification", "Unable to set feed id")
        }
        SegmentEvents.getInstance(this).logNotificationUpdated(if (isChecked) "enabled" else "disabled", feedid, 5, "filter_editor")
        sendNetworkSubscribeRequest(isChecked, filterId)
        // Reloads the filter list. Only on success does the screen report back and finish; on
        // failure it just hides the dialog and stays open.
        ResearcherAPI.getPaperFilters { result: Boolean, res: String? ->
            if (result) {
                Toast.makeText(
                    applicationContext,
                    "Feed ${if (isUpdate) "updated" else "added"} successfully",
                    Toast.LENGTH_SHORT
                ).show()
                dismissProgressDialog()
                val resultIntent = Intent()
                // Other callers get code 100, with new_feed and CHANGE only when the name is
                // non-empty. The main activity gets code 300, always with CHANGE.
                if (!isFromMainActivity) {
                    if (!Utils.isStringNullOrEmpty(filterName)) {
                        resultIntent.putExtra("new_feed", filterName)
                        resultIntent.putExtra("CHANGE", true)
                    }
                    setResult(100, resultIntent)
                } else {
                    resultIntent.putExtra("CHANGE", true)
                    if (!Utils.isStringNullOrEmpty(filterName)) {
                        resultIntent.putExtra("new_feed", filterName)
                    }
                    setResult(300, resultIntent)
                }
                resultIntent.putExtra("FILTER_ID", filterId)
                finish()
            } else {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Keeps unsaved switch changes in the returned filter without contacting the server. Code 200
     * matches what onActivityResult accepts on return.
     */
    private fun onBack() {
        val resultIntent = Intent()
        paperFilter?.open_only = binding.oaSwitch.isChecked
        paperFilter?.all_journals = !binding.publicationsSwitch.isChecked
        resultIntent.putExtra("paper_filter", Gson().toJson(paperFilter))
        setResult(200, resultIntent)
        if (!isFinishing) {
            finish()
        }
    }

    companion object {
        /**
         * Tag for errors thrown while handling touches on the title's clear icon.
         */
        private val FILTER_NOTIFICATION_ACTIVITY_TAG = "Feed Notification Activity Tag"
    }
}
