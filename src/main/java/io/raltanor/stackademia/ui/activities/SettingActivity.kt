/*
 * Builds the settings screen by setting each switch and the view choice from UserPrefs before
 * attaching its listener. That order keeps the initial state from writing preferences or logging
 * an event. Each listener then stores the new value and logs a SegmentEvents event. toggleChanged
 * is saved in onSaveInstanceState and returned on back, so a recreation does not lose it. As the
 * ORCID dialog's listener, the screen sends the stored profile to the server when the dialog
 * reports success.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.BuildConfig
import io.raltanor.stackademia.R
import io.raltanor.stackademia.ResearcherAnnotations.AloomaEventSetting
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.databinding.ActivitySettingBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.fragments.OrcidLoginFragment
import io.raltanor.stackademia.util.Utils

/**
 * The settings screen: feed card view, night mode, institutional access, hiding seen papers,
 * journal notifications, password change (email accounts), ORCID sync and logout. Sections with no
 * screen in the app (reference managers, data management, help, guidance) stay hidden.
 * The result carries "toggle_changed" when the hide-seen-papers switch ended up changed.
 */
class SettingActivity : ResearcherActivity(), OrcidLoginFragment.OrcidLoginListener {

    private lateinit var binding: ActivitySettingBinding
    private var guidanceId: Int? = null
    private var toggleChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Null when the extra is absent or is not an Int; it is only passed on to the night-mode
        // event.
        guidanceId = intent.getSerializableExtra("guidance_id") as? Int
        // False on a first launch; after a recreation it restores the pending result.
        toggleChanged = savedInstanceState?.getBoolean("toggle_changed") ?: false
        val prefs = UserPrefs.getInstance()

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.referenceManagersLayout.visibility = View.GONE
        binding.manageDataLayout.visibility = View.GONE
        binding.guidanceLayout.visibility = View.GONE
        binding.helpText.visibility = View.GONE

        // 0 large cards, 1 list, 2 free scroll: the values the feed adapter reads.
        when (prefs.viewChoice) {
            // Any stored value other than 1 or 2, including 0, checks the large-card option.
            1 -> binding.smallerVersion.isChecked = true
            2 -> binding.freeScroll.isChecked = true
            else -> binding.biggerVersion.isChecked = true
        }
        binding.radioGroupMainView.setOnCheckedChangeListener { _, checkedId ->
            val choice = when (checkedId) {
                R.id.smaller_version -> 1
                R.id.free_scroll -> 2
                else -> 0
            }
            // freeScroll stays true only for choice 2. Picking free scroll stores 2 and true, and
            // picking large cards stores 0 and false.
            prefs.viewChoice = choice
            prefs.freeScroll = choice == 2
            SegmentEvents.getInstance(this).logSettingsFeedviewChangeClick()
            // Asks the feeds to redraw with the new choice.
            FeedViewManager.redraw()
        }

        // Only MODE_NIGHT_YES shows as checked; off or any other mode shows unchecked.
        binding.nightmodeSwitch.isChecked = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        binding.nightmodeSwitch.setOnCheckedChangeListener { _, checked ->
            prefs.userNightMode = checked
            SegmentEvents.getInstance(this).logNightmodeChangeClick(checked, "settings", guidanceId)
            // The main screen notices the new mode when it resumes and restarts itself.
            AppCompatDelegate.setDefaultNightMode(if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }

        binding.instAccessSwitch.isChecked = prefs.institutionalAccessMode
        binding.instAccessSwitch.setOnCheckedChangeListener { _, checked ->
            prefs.institutionalAccessMode = checked
            SegmentEvents.getInstance(this).logSettings("settings", AloomaEventSetting.IA, checked, null)
        }

        binding.seenPapersSwitch.isChecked = prefs.hideSeenPapers
        binding.seenPapersSwitch.setOnCheckedChangeListener { _, checked ->
            prefs.hideSeenPapers = checked
            // The value flips rather than being set, so the result reports only a net change.
            // Turning the switch on and then off again leaves toggleChanged false.
            toggleChanged = !toggleChanged
            SegmentEvents.getInstance(this).logSettings("settings", AloomaEventSetting.HideSeenPaper, checked, null)
        }

        binding.notificationsLayout.setOnClickListener {
            startActivity(Intent(this, NotificationsJournalsActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        // Only an email account has a password to change.
        if (prefs.authType == "EM") {
            binding.emailPasswordLayout.setOnClickListener {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        } else {
            binding.emailPasswordLayout.visibility = View.GONE
        }

        binding.orcidLayout.setOnClickListener {
            SegmentEvents.getInstance(this).logSettings("settings", AloomaEventSetting.Orcid, "select", null)
            // The tag check keeps a second tap from opening another dialog while one is already
            // shown.
            if (supportFragmentManager.findFragmentByTag("orcid_sync") == null) {
                OrcidLoginFragment.newInstance("settings", this).show(supportFragmentManager, "orcid_sync")
            }
        }

        binding.settingLogout.setOnClickListener {
            SegmentEvents.getInstance(this).logAndroidLogout()
            logout()
        }

        binding.versionNumber.text = BuildConfig.VERSION_NAME
        Utils.applyFont(binding.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Switching night mode recreates the screen; the pending result survives it.
        outState.putBoolean("toggle_changed", toggleChanged)
    }

    override fun onBackPressed() {
        // The result is always RESULT_OK; the caller tells a change apart by the toggle_changed
        // extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("toggle_changed", toggleChanged))
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The ORCID record was stored locally; the profile it filled in goes to the server.
     */
    override fun onSuccess() {
        // With no stored user nothing is sent, and the server's reply is ignored.
        val user = UserQueries.getUser() ?: return
        ResearcherAPI.patchUserDetails(this, user.name, user.image_url, user.university_id, user.occupation_id) { _, _ -> }
    }

    override fun onError(errorCode: Int) {
        // Other error codes show nothing here.
        if (errorCode == OrcidLoginFragment.NO_CONNECTION) {
            Utils.displayNoInternetPopup(this, "ORCID")
        }
    }
}
