/*
 * Runs the user profile screen. It shows the stored user's name, role, university, verification
 * badge and stats, lets the user edit the name and pick a role or university, shows dismissible
 * tooltip cards for institutional access and ORCID sync, and logs analytics events throughout.
 * onCreateView inflates the binding and keeps the inflater. A host must then call loadData to wire
 * the listeners and read the launching intent's extras, and userVisibilityChanged refreshes data
 * and tooltips each time the screen becomes visible. Edits end in toggleEdit, which writes the
 * name to Realm and patches the server. Results of launched activities come back through
 * onActivityResult keyed by request code, while the editing flag, the two tooltip views and
 * several UserPrefs flags carry state between these paths.
 */
package io.raltanor.stackademia.ui.fragments

import android.animation.Animator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.Stats
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.FragmentProfileBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.InviteUserActivity
import io.raltanor.stackademia.ui.activities.OrcidPapersActivity
import io.raltanor.stackademia.ui.activities.SettingActivity
import io.raltanor.stackademia.ui.activities.SharedPapersActivity
import io.raltanor.stackademia.ui.activities.UniversitiesActivity
import io.raltanor.stackademia.ui.activities.notifications.TopPaperNotificationsActivity
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.ResearcherUtils
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives two kinds of callback: the chosen occupation from OccupationsFragment through
 * onFragmentInteraction, and the ORCID login result through onSuccess and onError.
 */
class ProfileFragment : Fragment(), OccupationsFragment.OnFragmentInteractionListener,
    OrcidLoginFragment.OrcidLoginListener {

    /**
     * Assigned in onCreateView. setupUI and userVisibilityChanged check isInitialized before using
     * it, but every other method assumes onCreateView has already run.
     */
    private lateinit var binding: FragmentProfileBinding
    /**
     * Captured in loadData before setupForNotEditingState sets the username background to null, so
     * that toggleEdit(true) can put the editable look back.
     */
    private var originalDrawableEditText: Drawable? = null
    /**
     * True while the profile is in edit mode. onResume, onFragmentInteraction and onActivityResult
     * read it to decide whether the done button should be shown again.
     */
    private var editing = false
    /**
     * Institutional access tooltip currently placed in importLayout. Its tag ("basic" or
     * "interactive") tells onResume whether it holds a toggle switch. The fade-out listener
     * detaches it but does not null it.
     */
    private var childLayout: View? = null
    /**
     * ORCID sync tooltip placed in orcidTooltipLayout, handled the same way as childLayout but by
     * orcIdAnimatorListener.
     */
    private var ordidChildLayout: View? = null
    /**
     * Kept from onCreateView. Both tooltip builders log an error and return early while it is
     * still null.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Created by notifyProfileUpdated and dismissed inside its patchUserDetails callback.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Filled in loadData from the "event_origin" intent extra when that extra parses as a JSON
     * object.
     */
    private var origin: JSONObject? = null

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every ProfileFragment. Each
         * newInstance call replaces it. onActivityResult calls it for request code 6.
         */
        private var hideSeenPapersToggleListener: HideSeenPapesToggleListener? = null

        @JvmStatic
        fun newInstance(listener: HideSeenPapesToggleListener?): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            hideSeenPapersToggleListener = listener
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates the data-bound layout without attaching it to the container, since the fragment
     * manager attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Stored for the tooltip builders, which inflate their cards after onCreateView has
        // returned.
        this.inflater = inflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_profile, container,
            false
        )
        // Applies the custom font to every view in the inflated tree once, before it is returned.
        Utils.applyFont(binding.root)
        return binding.root
    }

    /**
     * Wires the whole screen and must run after onCreateView, because it touches binding. Each
     * setOnClickListener call replaces any earlier listener, so calling this again rebinds rather
     * than stacks the click handlers. The push listener is registered again on each call.
     */
    fun loadData() {

        if (activity != null && requireActivity().intent != null) {
            // A "SHARED_PAPER_ID" extra opens SharedPapersActivity right away. The extra must hold
            // a decimal integer string for toInt to succeed, for example "42" becomes 42.
            val sharedPaperId = requireActivity()!!.intent.getStringExtra("SHARED_PAPER_ID")
            if (!Utils.isStringNullOrEmpty(sharedPaperId)) {
                val paperId = sharedPaperId!!.toInt()

                val intent = Intent(context, SharedPapersActivity::class.java)
                intent.putExtra("SHARED_PAPER_ID", paperId)
                // Request code 5 comes back to onActivityResult, which refreshes the
                // new-shared-papers indicator.
                startActivityForResult(intent, 5)
            }

            // A malformed "event_origin" string is reported to Crashlytics. In that case origin
            // keeps whatever value it had before.
            try {
                if (requireActivity().intent.extras != null) {
                    val bundle = requireActivity().intent.extras
                    if (bundle!!.containsKey("event_origin")) {
                        val originLog = requireActivity().intent.getStringExtra("event_origin")
                        origin = JSONObject(originLog!!)
                    }
                }
            } catch (exception: JSONException) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                exception.printStackTrace()
            }
        }
        binding.progressBar.visibility = View.GONE
        // The background must be read here, before setupForNotEditingState clears it. Otherwise
        // toggleEdit would later restore null.
        originalDrawableEditText = binding.profileUsername.background
        binding.profileUsername.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        setupUI()
        setupForNotEditingState()
        binding.overlayLayout.visibility = View.INVISIBLE
        // Request code 6 lets onActivityResult pass a "toggle_changed" result on to
        // hideSeenPapersToggleListener.
        binding.settingsButton.setOnClickListener {
            val settingsIntent = Intent(context, SettingActivity::class.java)
            startActivityForResult(settingsIntent, 6)
        }
        binding.myPapersButtonLayout.setOnClickListener {
            startActivity(Intent(context, OrcidPapersActivity::class.java))
        }
        binding.notificationsButtonLayout.setOnClickListener {
            SegmentEvents.getInstance(requireContext()).logUserView(
                "notifications_history", UserPrefs.getInstance().userID, null,
                "user_profile"
            )
            startActivity(Intent(context, TopPaperNotificationsActivity::class.java))
        }
        // Shows the progress bar and disables the button until getSharedPapers calls back, so
        // repeated taps do not start several loads. The callback ignores its arguments, clears the
        // indicator flag and opens SharedPapersActivity with request code 5.
        binding.sharedButtonLayout.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // The indicator event is logged only while the new-shared-paper flag is still set,
            // before the callback clears it.
            if (UserPrefs.getInstance().newSharedPaperIndicator) {
                SegmentEvents.getInstance(requireContext()).logSharedIndicator(
                    "user_profile", "select"
                )
            }
            binding.sharedButtonLayout.isEnabled = false
            SegmentEvents.getInstance(requireContext()).logUserView(
                "select_user_papers", UserPrefs.getInstance().userID, null, "user_profile"
            )
            ResearcherAPI.getSharedPapers { _, _ ->
                binding.progressBar.visibility = View.GONE
                binding.sharedButtonLayout.isEnabled = true
                UserPrefs.getInstance().newSharedPaperIndicator = false
                startActivityForResult(
                    Intent(context, SharedPapersActivity::class.java), 5
                )
            }
        }
        binding.profileUniversity.setOnClickListener {
            SegmentEvents.getInstance(requireContext()).logUserView(
                "select_university", UserPrefs.getInstance().userID, null,
                "user_profile"
            )
            // Stays disabled until a result arrives, because onActivityResult re-enables
            // profileUniversity for every request code.
            binding.profileUniversity.isEnabled = false
            startActivityForResult(Intent(activity, UniversitiesActivity::class.java), 4)
        }
        binding.profileRole.setOnClickListener {
            SegmentEvents.getInstance(requireContext())
                .logUserView("select_role", UserPrefs.getInstance().userID, null, "user_profile")
            // The role field and overlay stay in this state until OccupationsFragment reports back
            // through onFragmentInteraction. That method re-enables the field, hides the overlay
            // and brings the done button back if editing is still on.
            binding.profileRole.isEnabled = false
            binding.overlayLayout.visibility = View.VISIBLE
            val fragment = OccupationsFragment.newInstance(this)
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
                binding.container.bringToFront()
                binding.doneButton.visibility = View.GONE
            }
        }

        if (activity != null) {
            // Any push message that carries a "notification_type" data key sets the shared-paper
            // flag. The indicator change is posted to the UI thread because views may only be
            // changed there.
            val plistener = object : PushNotificationReceivedListener {
                override fun onMessageReceived(remoteMessage: RemoteMessage) {
                    if (remoteMessage.data["notification_type"] != null) {
                        UserPrefs.getInstance().newSharedPaperIndicator = true
                        activity!!.runOnUiThread {
                            binding.newPapersIndicator.visibility = View.VISIBLE
                        }
                    }
                }
            }

            PushNotifications.setOnMessageReceivedListenerForVisibleActivity(
                activity!!,
                plistener
            )
        }

        // Flips edit mode. The keyboard is closed only when leaving edit mode, and
        // toggleEdit(false) then saves the name.
        binding.editButton.setOnClickListener {
            editing = !editing
            if (!editing) {
                Utils.closeKeyboard(activity)
            }
            toggleEdit(editing)
        }

        // Always leaves edit mode, whatever the current value of editing is.
        binding.doneButton.setOnClickListener {
            Utils.closeKeyboard(activity)
            toggleEdit(false)
        }

        // Because && binds tighter than ||, this saves either on an Enter key event or on the IME
        // done action. Returning false lets the default editor handling go on as well.
        binding.profileUsername.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || actionId ==
                EditorInfo.IME_ACTION_DONE
            ) {
                toggleEdit(false)

            }
            false
        }

        binding.orcidTooltipLayout.setOnClickListener {
            showOrcidFragment()
        }

    }

    /**
     * Runs when a tooltip's fade to alpha 0 finishes. It hides the view, detaches it and clears
     * importLayout. Cancelled fades do nothing, and childLayout keeps pointing at the detached
     * view.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (childLayout != null) {
                childLayout!!.visibility = View.GONE
                if (childLayout!!.parent != null) {
                    (childLayout!!.parent as ViewGroup).removeView(childLayout)
                    binding.importLayout.removeAllViewsInLayout()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Same clean-up as animatorListener, but for the ORCID tooltip in orcidTooltipLayout.
     */
    private val orcIdAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (ordidChildLayout != null) {
                ordidChildLayout!!.visibility = View.GONE
                if (ordidChildLayout!!.parent != null) {
                    (ordidChildLayout!!.parent as ViewGroup).removeView(ordidChildLayout)
                    binding.orcidTooltipLayout.removeAllViewsInLayout()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    private fun updateUserPrefsForInstitutionalAccess(selected: Boolean) {
        UserPrefs.getInstance().institutionalAccessMode = selected
    }

    /**
     * Shows the ORCID tooltip only when a stored user exists, is not verified and has not
     * dismissed it before. Otherwise it removes any earlier one. Each showing inflates a fresh
     * view that replaces the previous one and logs a "view" event.
     */
    private fun showTooltipForOrcidSync() {
        if (inflater == null) {
            SimpleLogger.logError("ProfileFragment", "Unable to setup: layoutInflater has not yet been set")
            return
        }
        val user: User? = UserQueries.getUser()
        if (user != null && !user.isVerified && !UserPrefs.getInstance().orcidSyncDismissed) {
            // Inflated with no parent, so the layout params have to be set by hand before the view
            // is added to the container.
            ordidChildLayout = inflater!!.inflate(R.layout.tooltip_slim, null)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(16, 16, 16, 16)
            ordidChildLayout!!.layoutParams = params
            ordidChildLayout!!.tag = "slim"
            // Closing fades the card out, logs a "dismiss" event and sets orcidSyncDismissed.
            // After that, later calls take the removal branch.
            ordidChildLayout?.findViewById<View>(R.id.closeButton)?.setOnClickListener {
                ordidChildLayout?.animate()?.alpha(0f)?.setInterpolator(LinearInterpolator())
                    ?.setListener(orcIdAnimatorListener)

                val itemJSON = JSONObject()
                val cardJson = JSONObject()
                try {
                    itemJSON.put("type", "guidance")
                    itemJSON.put("name", "orcid_sync")
                    cardJson.put("card_type", "interactive")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                    "user_profile", null, "dismiss",
                    itemJSON, cardJson
                )

                UserPrefs.getInstance().orcidSyncDismissed = true
            }
            // A view can have only one parent, and addView throws if it already has one. So the
            // view is detached first, then the container is cleared and given the new card.
            if (ordidChildLayout != null) {
                if (ordidChildLayout!!.parent != null) {
                    (ordidChildLayout!!.parent as ViewGroup).removeView(ordidChildLayout)
                }
                binding.orcidTooltipLayout.removeAllViewsInLayout()
                binding.orcidTooltipLayout.addView(ordidChildLayout)
            }

            val itemJSON = JSONObject()
            val cardJson = JSONObject()
            try {
                itemJSON.put("type", "guidance")
                itemJSON.put("name", "orcid_sync")
                cardJson.put("card_type", "interactive")
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                "user_profile", null, "view",
                itemJSON, cardJson
            )
        } else {
            // Removes any tooltip left from an earlier call, once the user is verified or has
            // dismissed it.
            if (ordidChildLayout != null) {
                if (ordidChildLayout!!.parent != null) {
                    (ordidChildLayout!!.parent as ViewGroup).removeView(ordidChildLayout)
                }
                binding.orcidTooltipLayout.removeAllViewsInLayout()
            }
        }
        // Runs after the card may have been added, so the card's text also gets the custom font.
        Utils.applyFont(binding.orcidTooltipLayout)
    }

    /**
     * Chooses among three institutional access cards. No university, or one named "other", gives a
     * request card that has no seen flag and so shows on every call. A university with access
     * gives the interactive toggle card. Any other university gives the unavailable card. The last
     * two show only until their seen flag is set. The invite button listener is set on every call
     * that gets past the inflater check.
     */
    fun showTooltipForInstitutionalAccess(changedUni: Boolean) {
        if (inflater == null) {
            SimpleLogger.logError("ProfileFragment", "Unable to setup: layoutInflater has not yet been set")
            return
        }
        val user = UserQueries.getUser()
        // The name comparison ignores case, so "Other" and "OTHER" both take this branch.
        if (user != null && (user.university == null || user.university!!.name
                .equals("other", ignoreCase = true))
        ) {
            childLayout = inflater!!.inflate(R.layout.tooltip_large_basic, null)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(16, 16, 16, 16)
            childLayout!!.setLayoutParams(params)
            childLayout!!.tag = "basic"
            // Closing this card only fades it out and logs the dismissal. It sets no pref, so the
            // card comes back on the next call.
            childLayout?.findViewById<View>(R.id.closeButton)?.setOnClickListener {
                childLayout?.animate()?.alpha(0f)?.setInterpolator(LinearInterpolator())
                    ?.setListener(animatorListener)

                val itemJSON = JSONObject()
                val cardJson = JSONObject()
                try {
                    itemJSON.put("type", "guidance")
                    itemJSON.put("name", "request_institution")
                    cardJson.put("card_type", "basic")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                    "user_profile", null, "dismiss",
                    itemJSON, cardJson
                )
            }
            if (childLayout != null) {
                if (childLayout!!.parent != null) {
                    (childLayout!!.parent as ViewGroup).removeView(childLayout)
                }
                binding.importLayout.removeAllViewsInLayout()
                binding.importLayout.addView(childLayout)
            }

            val itemJSON = JSONObject()
            val cardJson = JSONObject()
            try {
                itemJSON.put("type", "guidance")
                itemJSON.put("name", "request_institution")
                cardJson.put("card_type", "basic")
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                "user_profile", null, "view",
                itemJSON, cardJson
            )

        } else if (user != null && user!!.university != null) {
            val university = user.university!!
            // hasAccess decides between the interactive toggle card and the "not available" basic
            // card.
            if (university.hasAccess()) {
                //display interactive tooltip
                if (!UserPrefs.getInstance().profileInstitutionalAccessAvailableSeen) {
                    childLayout = inflater!!.inflate(R.layout.tooltip_large_interactable, null)
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(16, 16, 16, 16)
                    childLayout!!.setLayoutParams(params)
                    childLayout!!.tag = "interactive"
                    val mainText = childLayout?.findViewById<TextView>(R.id.mainText)
                    // The card text is the university name followed by the registered-institution
                    // string, for example "<name> <registered text>".
                    mainText?.text = String.format("%s %s", user.university!!.name, resources.getString(R.string.ia_institution_registered))
                    childLayout?.findViewById<View>(R.id.closeButton)?.setOnClickListener {
                        childLayout?.animate()?.alpha(0f)?.setInterpolator(LinearInterpolator())
                            ?.setListener(animatorListener)
                        // Only the seen flag is set when this card is closed. Unlike the other
                        // cards, closing it logs no dismiss event.
                        UserPrefs.getInstance().profileInstitutionalAccessAvailableSeen = true
                    }
                    val toggle =
                        childLayout?.findViewById<SwitchCompat>(R.id.toggle)

                    // After a new university is chosen (changedUni is true), the toggle is forced
                    // on and saved. Otherwise it mirrors the stored institutionalAccessMode.
                    if (changedUni) {
                        toggle?.isChecked = true
                        updateUserPrefsForInstitutionalAccess(true)
                    } else {
                        toggle?.isChecked = UserPrefs.getInstance().institutionalAccessMode
                    }

                    // Attached after isChecked has been set, so setting the initial state does not
                    // fire the listener or log an "interact" event.
                    toggle?.setOnCheckedChangeListener { _, selected ->
                        updateUserPrefsForInstitutionalAccess(selected)

                        val itemJSON = JSONObject()
                        val cardJson = JSONObject()
                        try {
                            itemJSON.put("type", "guidance")
                            itemJSON.put("name", "institutional_access")
                            cardJson.put("card_type", "interactive")
                            cardJson.put("interaction", if (selected) "enabled" else "disabled")
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                        SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                            "user_profile", null, "interact",
                            itemJSON, cardJson
                        )
                    }

                    val itemJSON = JSONObject()
                    val cardJson = JSONObject()
                    try {
                        itemJSON.put("type", "guidance")
                        itemJSON.put("name", "institutional_access")
                        cardJson.put("card_type", "interactive")
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                        "user_profile", null, "view",
                        itemJSON, cardJson
                    )
                }
            } else { //display basic tooltip
                // Shown only until the user closes it once. onActivityResult clears this flag
                // again whenever a new university is picked.
                if (!UserPrefs.getInstance().profileInstitutionalAccessUnavailableSeen) {
                    childLayout = inflater!!.inflate(R.layout.tooltip_large_basic, null)
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(16, 16, 16, 16)
                    childLayout!!.setLayoutParams(params)
                    childLayout!!.tag = "basic"
                    val title = childLayout?.findViewById<TextView>(R.id.title)
                    title?.text = resources.getString(R.string.ia_not_available)
                    val description = childLayout?.findViewById<TextView>(R.id.mainText)
                    description?.text = resources.getString(R.string.ia_not_supported)
                    childLayout?.findViewById<View>(R.id.closeButton)?.setOnClickListener {
                        childLayout?.animate()?.alpha(0f)?.setInterpolator(LinearInterpolator())
                            ?.setListener(animatorListener)
                        UserPrefs.getInstance().profileInstitutionalAccessUnavailableSeen = true

                        val itemJSON = JSONObject()
                        val cardJson = JSONObject()
                        try {
                            itemJSON.put("type", "guidance")
                            itemJSON.put("name", "institutional_access_unavailable")
                            cardJson.put("card_type", "basic")
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                        SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                            "user_profile", null, "dismiss",
                            itemJSON, cardJson
                        )
                    }

                    val itemJSON = JSONObject()
                    val cardJson = JSONObject()
                    try {
                        itemJSON.put("type", "guidance")
                        itemJSON.put("name", "institutional_access_unavailable")
                        cardJson.put("card_type", "basic")
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                        "user_profile", null, "view",
                        itemJSON, cardJson
                    )
                }
            }
            // If neither inner card was inflated during this call, childLayout still holds the
            // previous view. That view is re-added, but it stays GONE if it had faded out before.
            if (childLayout != null) {
                if (childLayout!!.parent != null) {
                    (childLayout!!.parent as ViewGroup).removeView(childLayout)
                }
                binding.importLayout.removeAllViewsInLayout()
                binding.importLayout.addView(childLayout)
            }
        }
        // Logs the invite flow's "start" step, then opens InviteUserActivity with a slide
        // transition.
        binding.inviteButton.setOnClickListener {
            val itemJSON = JSONObject()
            try {
                itemJSON.put("step", "start")
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            SegmentEvents.getInstance(requireContext()).logUserView(
                "invite_user",
                UserPrefs.getInstance().userID, itemJSON, "user_profile"
            )
            startActivity(Intent(context, InviteUserActivity::class.java))
            if (activity != null) {
                requireActivity().overridePendingTransition(
                    R.anim.slide_from_right,
                    R.anim.slide_to_left
                )
            }
        }
        Utils.applyFont(binding.importLayout)
    }

    /**
     * A null or 0 occupation ID changes nothing. Otherwise the occupation is looked up in the
     * default Realm, shown, saved locally and sent to the server as the only patched field. The
     * role field, the overlay and the done button are restored in every case.
     */
    override fun onFragmentInteraction(occupationID: Int?) {
        binding.profileRole.isEnabled = true

        if (occupationID != null && occupationID != 0) {

            val occupation: Occupation? = Realm.getDefaultInstance().where(Occupation::class.java)
                .equalTo(Occupation.Cols.ID, occupationID!!)
                .findFirst() as Occupation?

            if (occupation != null) {
                SegmentEvents.getInstance(requireContext()).logUserProfileSelect(
                    "role_select", occupationID, "user_profile",
                    null
                )
                binding.profileRole.text = occupation.name
                Database.saveUserOccupation(occupationID)
                // Only the occupation ID is sent. The null arguments leave name, image and
                // university out of this patch, and the callback ignores the outcome.
                ResearcherAPI.patchUserDetails(
                    context, null, null,
                    null, occupation.id
                ) { _, _ -> }
            }
        }
        binding.overlayLayout.visibility = View.INVISIBLE
        if (editing) {
            binding.doneButton.visibility = View.VISIBLE
        }
    }

    /**
     * Re-reads institutionalAccessMode into the interactive card's switch, so the switch matches
     * the stored value each time the fragment resumes. Unless the user is mid-edit, it also
     * reapplies the read-only look.
     */
    override fun onResume() {
        super.onResume()
        if (childLayout != null) {
            // Only the interactive card is tagged "interactive", and it is the only layout here
            // that contains the R.id.toggle SwitchCompat the cast expects.
            if (childLayout!!.tag == "interactive") {
                (childLayout!!.findViewById<View>(R.id.toggle) as SwitchCompat).setChecked(
                    UserPrefs.getInstance().institutionalAccessMode
                )
            }
        }
        if (!editing) {
            setupForNotEditingState()
        }
    }

    /**
     * Called by the host when the screen's visibility changes. It acts only when the screen
     * becomes visible and the binding exists: it logs the screen, refreshes the profile and stats,
     * updates the indicator and rebuilds both tooltips.
     */
    fun userVisibilityChanged(isVisibleToUser: Boolean) {

        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
            if (::binding.isInitialized) {
                setupUI()

                SegmentEvents.getInstance(requireContext()).logUserView(
                    "view", UserPrefs.getInstance().userID, null,
                    "user_profile"
                )
                setupUI()
                // When the metrics request returns, the user is read again from storage so the
                // stats shown are the updated ones.
                ResearcherAPI.getUserMetrics(object : ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {

                        val user = UserQueries.getUser()
                        if (user != null) {
                            updateUserStats(user)
                        }
                    }
                })
                setupIndicator()
                showTooltipForInstitutionalAccess(false)
                showTooltipForOrcidSync()
            }
        }
    }

    /**
     * Entry point for an ORCID sync deep link. A verified user goes straight to the papers list,
     * an unverified one gets the login dialog, and nothing happens when no user is stored.
     */
    fun orcidSyncDeeplink() {
        var user = UserQueries.getUser()
        if (user != null) {
            if (user.isVerified) {
                startActivity(Intent(context, OrcidPapersActivity::class.java))
            } else {
                showOrcidFragment()
            }
        }
    }

    /**
     * true switches the profile into edit mode. false returns it to read-only mode and saves the
     * username, first to Realm and then, only if it changed, to the server.
     */
    private fun toggleEdit(enabled: Boolean) {
        editing = enabled
        if (enabled && context != null) {

            val rightDrawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.profile_arrow
            )
            // setCompoundDrawables uses the drawable's own bounds, so the arrow is drawn only
            // because it is given a 32x32 box here. Without setBounds it would have zero size.
            rightDrawable?.setBounds(0, 0, 32, 32)
            binding.profileRole.setCompoundDrawables(null, null, rightDrawable, null)
            binding.profileUniversity.setCompoundDrawables(null, null, rightDrawable, null)

            binding.profileUsername.isFocusableInTouchMode = true
            binding.profileUsername.isFocusable = true
            binding.profileUsername.background = originalDrawableEditText
            binding.editOverlay.visibility = View.VISIBLE
            binding.doneButton.visibility = View.VISIBLE
            binding.scrollView.fullScroll(View.FOCUS_UP)
            binding.profileRole.isEnabled = true
            binding.profileUniversity.isEnabled = true
            (binding.scrollView.viewTreeObserver).addOnGlobalLayoutListener(
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Removes itself, so it runs only once after the next layout pass.
                    override fun onGlobalLayout() {
                        binding.scrollView
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        // A touch listener that returns true consumes every event, so the scroll
                        // view cannot scroll while editing. setupForNotEditingState removes this
                        // listener again.
                        binding.scrollView.setOnTouchListener { _, _ -> true }
                    }
                })


        } else {
            setupForNotEditingState()
            val user = UserQueries.getUser()
            if (user != null) {
                // An emptied field falls back to the stored name, so a blank name is never saved.
                if (binding.profileUsername.text!!.length == 0) {
                    binding.profileUsername.setText(user.name)
                }
                // Computed before the Realm write changes user.name. The comparison ignores case:
                // with "Ada" stored and "ada" typed, Realm still stores "ada", but there is no
                // server patch and no snackbar.
                val change = checkForChanges(user, binding.profileUsername.text.toString())
                // The Realm instance is closed in finally whether the transaction commits or
                // fails. A failed transaction is rolled back before the event is logged.
                val realm = Realm.getDefaultInstance()
                try {
                    realm.beginTransaction()
                    user.name = binding.profileUsername.text.toString()
                    realm.copyToRealmOrUpdate(user)
                    realm.commitTransaction()
                } catch (exception: Exception) {
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_edit", "", ""
                        )
                        exception.printStackTrace()
                    }
                } finally {
                    if (!realm.isClosed) {
                        realm.close()
                    }
                }
                if (change) {
                    SegmentEvents.getInstance(requireContext()).logUserProfileSelect(
                        "update_name", null,
                        "user_profile", user.name
                    )
                    Snackbar.make(
                        binding.profileUsername, "Syncing profile",
                        Snackbar.LENGTH_SHORT
                    )
                        .show()

                    // Sends the full current profile (name, image, university and occupation),
                    // then reports success or failure in a snackbar.
                    ResearcherAPI.patchUserDetails(
                        context, user.name, user.image_url, user.university_id,
                        user.occupation_id
                    ) { success, _ ->
                        if (success) {
                            Snackbar.make(
                                binding.profileUsername, "Profile updated successfully",
                                Snackbar.LENGTH_SHORT
                            ).show()
                        } else {
                            Snackbar.make(
                                binding.profileUsername, "Profile update failed",
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns true when either input is null. Otherwise it returns true only if the names differ
     * ignoring case.
     */
    private fun checkForChanges(user: User?, title: String?): Boolean {
        if (title == null || user == null) {
            return true
        }
        return !title.equals(user.name, ignoreCase = true)
    }

    /**
     * Undoes everything toggleEdit(true) set: no arrows, fields disabled, username not focusable
     * and with no background, overlays hidden, and scroll touches allowed again.
     */
    private fun setupForNotEditingState() {
        ResearcherUtils.submitJob {
            binding.profileRole.isEnabled = false
            binding.profileUniversity.isEnabled = false
            binding.profileRole.setCompoundDrawables(null, null, null, null)
            binding.profileUniversity.setCompoundDrawables(null, null, null, null)
            binding.profileUsername.isFocusable = false
            binding.profileUsername.isFocusableInTouchMode = false
            binding.profileUsername.background = null
            binding.editOverlay.visibility = View.GONE
            binding.doneButton.visibility = View.GONE
            binding.scrollView.setOnTouchListener(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Pairs with the university tap handler, which disabled this field before launching
        // UniversitiesActivity.
        binding.profileUniversity.isEnabled = true
        when (requestCode) {
            // Brings the done button back when editing is still on.
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    intent!!.getIntExtra("occupations", 1)
                }
                if (editing) {
                    binding.doneButton.visibility = View.VISIBLE
                }
            }
            // On RESULT_OK, the chosen university arrives as JSON in the "universities" extra and
            // is parsed with Gson. It is shown, patched to the server as the only field, and both
            // institutional access seen flags are reset so a tooltip for the new university can
            // appear.
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val gson = Gson()
                    val universityJson = intent!!.getStringExtra("universities")
                    val university = gson.fromJson<University>(
                        universityJson,
                        University::class.java
                    )
                    val currentUser = UserQueries.getUser()
                    if (university != null) {
                        SegmentEvents.getInstance(requireContext()).logUserProfileSelect(
                            "affiliation_select", university.id,
                            "user_profile", null
                        )
                        binding.profileUniversity.setText(university.name)
                        ResearcherAPI.patchUserDetails(context, null, null, university.id, null) { _, _ -> }
                        UserPrefs.getInstance().profileInstitutionalAccessAvailableSeen = false
                        UserPrefs.getInstance().profileInstitutionalAccessUnavailableSeen = false
                        // For IDs above 1, the full university is fetched and stored on the user
                        // before the tooltip is built with changedUni true. A null ID, or an ID of
                        // 1 or less, builds the tooltip straight away. If the fetch fails, or the
                        // Realm update fails, no tooltip is built.
                        if (university.id != null && university.id!! > 1) {
                            ResearcherAPI.getUniversity(
                                university.id!!,
                                object : ResearcherGeneralListener {
                                    override fun onComplete(
                                        success: Boolean, message: String,
                                        data: Any?
                                    ) {
                                        if (success && data != null && data is University) {
                                            UserQueries.updateUser(
                                                null, data, null,
                                                object : RealmCallbackListener {
                                                    override fun onComplete(message: String?) {
                                                        showTooltipForInstitutionalAccess(true)
                                                    }

                                                    override fun onFailure(message: String?) {
                                                    }
                                                }
                                            )
                                        }
                                    }
                                })
                        } else {
                            showTooltipForInstitutionalAccess(true)
                        }
                    } else {
                        showTooltipForInstitutionalAccess(true)
                    }
                }
            }
            // The flag may have been cleared when SharedPapersActivity was opened, so the
            // indicator is shown or hidden again from the stored flag.
            5 -> setupIndicator()
            6 -> {
                if (intent != null) {
                    // A missing intent, or a missing or false "toggle_changed" extra, leaves the
                    // shared listener uncalled.
                    val toggleChanged = intent.getBooleanExtra("toggle_changed", false)
                    if (toggleChanged) {
                        if (hideSeenPapersToggleListener != null) {
                            hideSeenPapersToggleListener!!.onToggleChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the new-shared-papers dot exactly when the stored flag is set.
     */
    private fun setupIndicator() {
        val hasIndicator = UserPrefs.getInstance().newSharedPaperIndicator
        if (hasIndicator) {
            binding
                .newPapersIndicator.visibility = View.VISIBLE
        } else {
            binding.newPapersIndicator.visibility = View.GONE
        }
    }

    /**
     * Returns quietly when there is no binding yet or no stored user. Each field is overwritten
     * only when its value is non-null, so earlier text stays otherwise. Stored stats are shown at
     * once and shown again after getUserMetrics returns.
     */
    private fun setupUI() {
        if (!::binding.isInitialized) return
        val user: User = UserQueries.getUser() ?: return

        val verified = user.isVerified

        if (verified) {
            binding.verifiedLogo.visibility = View.VISIBLE
        } else {
            binding.verifiedLogo.visibility = View.GONE
        }
        if (user.occupation != null) {
            binding.profileRole.text = user.occupation!!.name
        }
        if (user.university != null) {
            binding.profileUniversity.text = user.university!!.name
        }
        if (user.name != null) {
            binding.profileUsername.setText(user.name)
        }
        val imageUrl = user.image_url
        if (imageUrl != null) {
            Utils.loadImageFromURL(imageUrl, binding.profileUserimage)
        }

        if (user.stats != null) {
            updateUserStats(user)
        }
        ResearcherAPI.getUserMetrics(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                val userA: User = UserQueries.getUser() ?: return
                updateUserStats(userA)
            }
        })
    }

    /**
     * Any missing stats object or null count is shown as 0. For example, with bookmarks_count 7
     * and the other counts null, the four fields read "0", "7", "0" and "0".
     */
    private fun updateUserStats(user: User) {
        val stats: Stats? = user.stats
        var filtersCount = 0
        var bookmarksCount = 0
        var journalsCount = 0
        var papersViewedCount = 0

        if (stats != null) {
            filtersCount = if (stats.filters_count != null) stats.filters_count!! else 0
            bookmarksCount =
                if (stats.bookmarks_count != null) stats.bookmarks_count!! else 0
            journalsCount =
                if (stats.journals_count != null) stats.journals_count!! else 0
            papersViewedCount =
                if (stats.papers_viewed_count != null) stats.papers_viewed_count!! else 0
        }

        binding.filtersApplied.text = filtersCount.toString()
        binding.papersBookmarked.text = bookmarksCount.toString()
        binding.journalsCount.text = journalsCount.toString()
        binding.papersViewed.text = papersViewedCount.toString()
    }

    /**
     * Logs the "sync" interaction every time, then shows OrcidLoginFragment as a dialog tagged
     * "orcid_sync". If a fragment with that tag is already added, no second dialog is shown after
     * a repeated tap.
     */
    private fun showOrcidFragment() {
        if (activity != null) {
            val itemJSON = JSONObject()
            val cardJson = JSONObject()
            try {
                itemJSON.put("type", "guidance")
                itemJSON.put("name", "orcid_sync")
                cardJson.put("card_type", "interactive")
                cardJson.put("interaction", "sync")
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            SegmentEvents.getInstance(requireContext()).logGeneralCardView(
                "user_profile", null, "interact",
                itemJSON, cardJson
            )

            val fragmentManager = requireActivity().supportFragmentManager
            val currentFragment = fragmentManager.findFragmentByTag("orcid_sync")
            if (currentFragment != null && currentFragment!!.isAdded) {
                SimpleLogger.logDebug("Morgan", "Clicked twice")
            } else {
                val orcidLoginFragment = OrcidLoginFragment.newInstance("user_profile", this)
                orcidLoginFragment.show(fragmentManager, "orcid_sync")
            }
        }
    }

    /**
     * Run after a successful ORCID login. It shows a progress dialog and sends the whole stored
     * profile to the server. On success it redraws the profile and both tooltips. The dialog is
     * dismissed only while the activity is still present and not finishing.
     */
    private fun notifyProfileUpdated() {
        progressDialog = Utils
            .showProgressDialogWithCustomFont(
                context,
                "Syncing...",
                "Please wait...",
                true,
                true
            )

        binding.profileUsername.clearFocus()
        val user = UserQueries.getUser()
        if (user != null) {
            ResearcherAPI.patchUserDetails(
                context, user.name, user.image_url, user.university_id, user.occupation_id
            ) { success, message ->
                if (success) {
                    setupUI()
                    showTooltipForInstitutionalAccess(false)
                    showTooltipForOrcidSync()
                    Snackbar.make(
                        binding.profileUsername,
                        "Profile updated successfully",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    Snackbar.make(
                        binding.profileUsername,
                        "Profile update failed",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                if (activity != null && !requireActivity().isFinishing) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Called by OrcidLoginFragment once login has succeeded.
     */
    override fun onSuccess() {
        notifyProfileUpdated()
    }

    /**
     * Only NO_CONNECTION gets a message, the no-internet popup. Any other error code is ignored.
     */
    override fun onError(errorCode: Int) {
        if (errorCode == OrcidLoginFragment.NO_CONNECTION) {
            Utils.displayNoInternetPopup(context, "ORCID")
        }
    }
}
