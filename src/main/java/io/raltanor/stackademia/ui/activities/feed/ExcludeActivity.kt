/*
 * Shows five exclusion categories for a paper filter, labelling each with how many excludes of
 * that kind the filter holds. The filter arrives as JSON in the intent, goes as JSON to
 * ExcludeTermsActivity for one category at a time, and is replaced by the JSON sent back, after
 * which the labels are redrawn. The next button passes the filter on to
 * CreateFeedSettingsActivity, and a non-empty feed name coming back closes this screen with result
 * 100. Going back depends on the caller: normally the filter JSON is returned with result 200, but
 * when opened with a LOCATION extra and the excludes changed, the filter is uploaded, stored
 * locally and refetched before closing.
 */
package io.raltanor.stackademia.ui.activities.feed

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ActivityExcludeBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

class ExcludeActivity : BaseActivity() {

    private lateinit var binding: ActivityExcludeBinding
    /**
     * Stays null unless the intent carried FILTER_ID, and is forwarded unchanged to both child
     * screens.
     */
    private var filterId: Int? = null
    /**
     * Working copy of the filter, replaced whole whenever a child screen returns a paper_filter
     * extra.
     */
    var paperFilter: PaperFilter? = null
    /**
     * Set only in onActivityResult and never cleared, so once any edit changes the excludes it
     * stays true even if later edits restore them.
     */
    var excludesChanged = false
    /**
     * Held so that dismissProgressDialog can close it from the network callbacks; null once
     * dismissed.
     */
    private var progress: ProgressDialog? = null
    private var filterName: String? = ""
    private var launchActivity: ActivityResultLauncher<Intent>? = null
    /**
     * True when the intent carried any non-empty LOCATION value; it picks the toolbar icon and
     * what going back does.
     */
    var isFromMainActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exclude)

        intent?.extras?.let {
            // Checking the key first keeps filterId null instead of the 0 that getInt returns for
            // a missing key.
            if (it.containsKey("FILTER_ID")) {
                filterId = it.getInt("FILTER_ID")
            }
            filterName = it.getString("filterName")
            // With no paper_filter extra Gson yields null, and setupUI then leaves the layout's
            // default labels.
            paperFilter = Gson().fromJson(
                it.getString("paper_filter"),
                PaperFilter::class.java
            )
            if (!Utils.isStringNullOrEmpty(
                    it.getString(
                        "LOCATION",
                        ""
                    )
                )
            ) {
                isFromMainActivity = true
            }
        }
        // Must come after the extras are read, because it draws from paperFilter.
        setupUI()

        // Each section passes an index and a match field; the same match field strings are the
        // keys setupUI counts excludes by.
        binding.topicsSection.setOnClickListener {
            openSection(
                0,
                "topic"
            )
        }
        binding.authorsSection.setOnClickListener {
            openSection(
                1,
                "author"
            )
        }
        binding.keywordsSection.setOnClickListener {
            openSection(
                2,
                "abstract"
            )
        }
        binding.subjectsSection.setOnClickListener {
            openSection(
                3,
                "subject_id"
            )
        }
        binding.publicationsSection.setOnClickListener {
            openSection(
                4,
                "journal_id"
            )
        }
        binding.filterToolbar.setNavigationOnClickListener {
            onBack()
        }
        if (isFromMainActivity) {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.login_navbar_close)
            binding.filterToolbar.navigationIcon = drawable
        } else {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.login_navbar_back)
            binding.filterToolbar.navigationIcon = drawable
        }

        // Registered in onCreate because result launchers have to be registered before the
        // activity starts.
        launchActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            if (data != null && data.extras != null) {
                val feedName = data.getStringExtra("new_feed")
                val changed = data.getBooleanExtra("CHANGE", false)

                // The filter is taken over even when no feed name comes back, so a later back
                // press returns the newest version.
                if (data.hasExtra("paper_filter")) {
                    paperFilter = Gson().fromJson(
                        data.getStringExtra("paper_filter"),
                        PaperFilter::class.java
                    )
                }
                // Only a non-empty feed name closes this screen; it is relayed to the caller with
                // result 100, together with FILTER_ID and CHANGE when present.
                if (!Utils.isStringNullOrEmpty(feedName)) {
                    val intent = Intent()
                    intent.putExtra("new_feed", feedName)
                    var filterId: Int? = null
                    if (data.hasExtra("FILTER_ID")) {
                        // The default of 1 is never used, since hasExtra was checked first.
                        filterId = data.getIntExtra("FILTER_ID", 1)
                    }
                    if (filterId != null) {
                        intent.putExtra("FILTER_ID", filterId)
                    }
                    if (changed) {
                        intent.putExtra("CHANGE", true)
                    }
                    setResult(100, intent)
                    finish()
                }
            }
        }

        binding.nextButton.setOnClickListener {
            val intent = Intent(this@ExcludeActivity, CreateFeedSettingsActivity::class.java)
            intent.putExtra("FILTER_ID", filterId)
            intent.putExtra("filterName", paperFilter?.name)
            intent.putExtra("paper_filter", Gson().toJson(paperFilter))
            if (isFromMainActivity) {
                intent.putExtra("LOCATION", "MAIN_ACTIVITY")
            }
            launchActivity?.launch(intent)
        }

        Utils.applyFont(binding.getRoot())
    }

    private fun setupUI() {
        // With no filter the labels keep whatever the layout set.
        if (paperFilter == null) return

        if (paperFilter?.excludes.isNullOrEmpty()) {
            binding.topicsSection.text = resources.getString(R.string.topics_header)
            binding.authorsSection.text = resources.getString(R.string.authors)
            binding.keywordsSection.text = resources.getString(R.string.keywords)
            binding.subjectsSection.text = resources.getString(R.string.subjects)
            binding.publicationsSection.text = resources.getString(R.string.publications)
        } else {
            // Elvis binds tighter than the comparison, so a missing count reads as 0. For example,
            // with 3 topic excludes the label becomes the header, a space, a newline, 3, a space
            // and the excluded string, and newTitleWithCount styles everything from the first
            // space on.
            if (paperFilter?.excludeCount("topic") ?: 0 > 0) {
                val count = " \n" + paperFilter?.excludeCount("topic") + " " + resources.getString(R.string.excluded)
                binding.topicsSection.text = newTitleWithCount(resources.getString(R.string.topics_header) + count)
            } else {
                binding.topicsSection.text = resources.getString(R.string.topics_header)
            }

            if (paperFilter?.excludeCount("author") ?: 0 > 0) {
                val count = " \n" + paperFilter?.excludeCount("author") + " " + resources.getString(R.string.excluded)
                binding.authorsSection.text = newTitleWithCount(resources.getString(R.string.authors) + count)
            } else {
                binding.authorsSection.text = resources.getString(R.string.authors)
            }

            if (paperFilter?.excludeCount("abstract") ?: 0 > 0) {
                val count = " \n" + paperFilter?.excludeCount("abstract") + " " + resources.getString(R.string.excluded)
                binding.keywordsSection.text = newTitleWithCount(resources.getString(R.string.keywords) + count)
            } else {
                binding.keywordsSection.text = resources.getString(R.string.keywords)
            }

            if (paperFilter?.excludeCount("subject_id") ?: 0 > 0) {
                val count = " \n" + paperFilter?.excludeCount("subject_id") + " " + resources.getString(R.string.excluded)
                binding.subjectsSection.text = newTitleWithCount(resources.getString(R.string.subjects) + count)
            } else {
                binding.subjectsSection.text = resources.getString(R.string.subjects)
            }

            if (paperFilter?.excludeCount("journal_id") ?: 0 > 0) {
                val count = " \n" + paperFilter?.excludeCount("journal_id") + " " + resources.getString(R.string.excluded)
                binding.publicationsSection.text = newTitleWithCount(resources.getString(R.string.publications) + count)
            } else {
                binding.publicationsSection.text = resources.getString(R.string.publications)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the key-down event is consumed here; every other key event, the back key's
            // release included, goes to the default handling.
            if (event.action == KeyEvent.ACTION_DOWN) {
                onBack()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun onBack() {
        // Not opened from the main screen: the filter JSON always goes back with result 200,
        // changed or not, and the caller applies it.
        if (!isFromMainActivity) {
            val intent = Intent()
            intent.putExtra("paper_filter", Gson().toJson(paperFilter))
            setResult(200, intent)
            if (!isFinishing) {
                finish()
            }
        } else {
            // From the main screen with changes, the screen closes only later, from the callback
            // in afterFilterGet; with no changes it closes right away and returns no data.
            if (excludesChanged) {
                createFeed()
            }
            else if (!isFinishing) {
                finish()
            }
        }
    }

    private fun createFeed() {
        // Without a filter there is nothing to upload, so the failure message is shown and the
        // screen stays open.
        if (paperFilter == null) {
            Toast.makeText(applicationContext, "Failed to update feed to the server. Please check your internet connection and try again", Toast.LENGTH_LONG).show()
            return
        }

        progress = Utils.showProgressDialogWithCustomFont(
            this,
            "Loading Your Feed",
            "Please wait...",
            true,
            false
        )
        // On success it logs the edit, writes the filter to the local Database and then refetches
        // the filters; any exception in those steps is only printed.
        ResearcherAPI.putFilter(paperFilter!!) { success, response ->
            if (success) {
                try {
                    SegmentEvents.getInstance(applicationContext)
                        .logEditExistingFilter(paperFilter)
                    Database.updateFilter(paperFilter)
                    afterFilterGet(paperFilter!!.name, paperFilter!!.id!!.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // On failure the user stays on this screen with their edits, so going back again
                // retries the upload.
                Toast.makeText(applicationContext, "Failed to update feed to the server. Please check your internet connection and try again", Toast.LENGTH_LONG).show()
                dismissProgressDialog()
            }
        }
    }

    private fun dismissProgressDialog() {
        // A finishing activity is skipped, and so is a dialog that is no longer showing, in which
        // case progress is not cleared.
        if (!isFinishing) {
            progress?.let {
                if (it.isShowing) {
                    try {
                        it.dismiss()
                    } catch (e: java.lang.IllegalArgumentException) {
                        SimpleLogger.logError("", e.toString())
                    } finally {
                        progress = null
                    }
                }
            }
        }
    }


    private fun afterFilterGet(filterName: String?, filterId: Long) {
        val userPrefs = UserPrefs.getInstance()
        // Resets the stored visit counter before the filters are fetched again.
        userPrefs.userVisits = -1
        ResearcherAPI.getPaperFilters { success, response ->
            if (success) {
                Toast.makeText(applicationContext, "Feed updated successfully", Toast.LENGTH_SHORT).show()
                dismissProgressDialog()

                val intent = Intent()
                // The result always has CHANGE set to true, and carries new_feed only when the
                // name is non-empty.
                if (!Utils.isStringNullOrEmpty(filterName)) {
                    intent.putExtra("new_feed", filterName)
                }
                intent.putExtra("CHANGE", true)
                setResult(200, intent)
                finish()
            } else {
                dismissProgressDialog()
            }
        }
    }

    private fun openSection(
        type: Int,
        matchField: String
    ) {
        val intent = Intent(this@ExcludeActivity, ExcludeTermsActivity::class.java)
        intent.putExtra("FILTER_ID", filterId)

        // With no filter the child screen gets only FILTER_ID, the exclude type and the match
        // field.
        paperFilter?.let {
            intent.putExtra("filterName", it.name)
            intent.putExtra("paper_filter", Gson().toJson(paperFilter))
        }
        intent.putExtra("exclude_type", type)
        intent.putExtra("match_field", matchField)
        // Request code 200 is the one onActivityResult checks for.
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            data?.let {
                if (it.hasExtra("paper_filter")) {
                    val filter = Gson().fromJson(it.getStringExtra("paper_filter"), PaperFilter::class.java)

                    // Compares the old and new excludes with equals; a change is not flagged if
                    // the screen started without a filter.
                    if (paperFilter != null && paperFilter?.excludes != filter.excludes) {
                        excludesChanged = true
                    }
                    paperFilter = filter
                    setupUI()
                }
            }
        }
    }

    private fun newTitleWithCount(title: String) : SpannableString {
        // Callers always add a space before the newline, so the span starts at the first space; if
        // the header string itself holds a space, the styling starts inside the header instead.
        val position = title.indexOf(" ")
        val text = SpannableString(title)
        // The part from the space to the end is drawn at 85% of the normal size and in the light
        // grey colour.
        text.setSpan(RelativeSizeSpan(0.85f),  position, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_grey)),  position, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
