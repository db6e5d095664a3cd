/*
 * One activity class serves three onboarding steps, chosen by the "onboarding_account_info_step"
 * extra. Step 0 picks an occupation group from a Gson-decoded list, step 1 picks one occupation
 * from that group, and step 2 searches for a university in an autocomplete field. Each step opens
 * a new instance of this same class with startActivityForResult and request code 100, passing the
 * next step's data as extras. The last step hands off through finishProfileSetup to
 * OnboardingCategoriesActivity or MainTabbedActivity. accountInfoStep decides the layout, what
 * validateNextButton checks and what Next does. updateUser writes the name, occupation and
 * university locally and to the server when userChanged reports a difference.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationParentModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreasDataModel
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityAccountInfoBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.AccountInfoAdapter
import io.raltanor.stackademia.ui.adapter.feed.AutoCompleteAdapter
import io.raltanor.stackademia.ui.fragments.OrcidLoginFragment
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.AutoCompleteListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

private val REQUEST_UNIVERSITIES_SCREEN = 100;

private val ACCOUNT_INFO_ACTIVITY_TAG = "Account Info Activity Tag";

/**
 * Also receives callbacks: ORCID login results through OrcidLoginListener, list taps through
 * OnboardingListener, and university search results through AutoCompleteListener.
 */
class OnboardingAccountInfo : ResearcherActivity(), OnboardingListener, OrcidLoginFragment.OrcidLoginListener,
    AutoCompleteListener {

    private lateinit var binding: ActivityAccountInfoBinding
    private val accountInfoList = ArrayList<Any>()
    /**
     * 0 means occupation group, 1 means occupation and 2 means university. The value comes from
     * the launch intent and defaults to 0 when the extra is missing.
     */
    private var accountInfoStep = 0

    private var accountInfoAdapter: AccountInfoAdapter? = null
    private var autoCompleteAdapter: AutoCompleteAdapter? = null

    /**
     * Holds the latest non-empty search results from addUniversities. The dropdown click handler
     * indexes into this list using the clicked position.
     */
    private val universities = ArrayList<University>()

    /**
     * Set only after the clicked university has been saved through GeneralQueries. It stays null
     * if Next is pressed on step 2 without a selection, because validation on that step checks
     * only the name.
     */
    private var selectedUniversityId: Int? = null

    /**
     * Becomes true once any child started with request code 100 returns. onBack then reports it to
     * this instance's own parent, and showUniversitiesScreen uses it to force the university step.
     */
    private var areUniversitiesSelectedDuringOnboarding = false
    private var selectedOccupationParentId: Int? = null

    /**
     * Kept as a field so a later setupUI call can detach the tooltip view that was added earlier.
     */
    private var orcidChildLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)

        // Logs a screen view each time any step is created.
        SegmentEvents.getInstance(this).logUserView(
            "view", UserPrefs.getInstance().userID,
            null, "onboarding.profile")

        // Without extras the step stays 0 and accountInfoList stays empty, so the list shows
        // nothing.
        if (intent.extras != null) {
            val extras = intent.extras
            accountInfoStep = extras!!.getInt("onboarding_account_info_step", 0)
            when (accountInfoStep) {
                0 -> { // occupation parent step
                    if (extras.containsKey("occupations_parent")) {
                        // The progress bar fills by step: 20 here, 40 on step 1, 60 on step 2, and
                        // OnboardingCategoriesActivity continues at 80.
                        binding!!.selectionProgress.progress = 20
                        // The TypeToken lets Gson decode a typed List of OccupationParentModel
                        // rather than untyped maps, so the adapter and nextButtonClicked can check
                        // the type of each item.
                        val list: List<OccupationParentModel> = Gson().fromJson(
                            extras.getString("occupations_parent"),
                            object :
                                TypeToken<List<OccupationParentModel?>?>() {}.type
                        )
                        accountInfoList.clear()
                        accountInfoList.addAll(list)

                        // The first step offers no way back and shows no occupation title.
                        binding!!.backButton.visibility = View.GONE
                        binding!!.occupationTitle.visibility = View.GONE
                        binding!!.titleTextView.text =
                            resources.getString(R.string.what_kind_of_research)
                    }
                }
                1 -> { // occupation step
                    if (extras.containsKey("occupations")) {
                        binding!!.selectionProgress.progress = 40
                        val list: List<Occupation> = Gson().fromJson(
                            extras.getString("occupations"),
                            object : TypeToken<List<Occupation?>?>() {}.type
                        )
                        accountInfoList.clear()
                        accountInfoList.addAll(list)

                        binding!!.backButton.visibility = View.VISIBLE
                        binding!!.occupationTitle.visibility = View.GONE
                        binding!!.titleTextView.text =
                            resources.getString(R.string.which_role_describes_you_best)

                        // Removing the compound drawables makes compoundDrawables[2] null, so the
                        // clear-on-tap handler in setupUI does nothing. Together with the flags
                        // below, this leaves the name read-only on this step.
                        binding!!.profileUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding!!.profileUsername.setBackgroundResource(android.R.color.transparent)
                        binding!!.profileUsername.isClickable = false
                        binding!!.profileUsername.isFocusable = false
                    }

                    // The group id is carried forward so showUniversitiesScreen can pass it to
                    // step 2 and sendSegmentEvent can report it.
                    if (extras.containsKey("occupations_parent_id")) {
                        selectedOccupationParentId = extras.getInt("occupations_parent_id")
                    }
                }
                2 -> { // university step
                    binding!!.selectionProgress.progress = 60

                    // The chosen occupation's name, passed by showUniversitiesScreen, is shown
                    // only when it is non-empty.
                    val occupationName = extras.getString("occupation_name")
                    if (!Utils.isStringNullOrEmpty(occupationName)) {
                        binding!!.occupationTitle.visibility = View.VISIBLE
                        binding!!.occupationTitle.text = occupationName
                    }

                    binding!!.backButton.visibility = View.VISIBLE
                    binding!!.titleTextView.text =
                        resources.getString(R.string.what_university_did_you_go_to)

                    // The extra defaults to true. false hides the button with INVISIBLE, which
                    // keeps its space in the layout.
                    if (!extras.getBoolean("show_back_button", true)) {
                        binding!!.backButton.visibility = View.INVISIBLE
                    }

                    binding!!.profileUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding!!.profileUsername.setBackgroundResource(android.R.color.transparent)
                    binding!!.profileUsername.isClickable = false
                    binding!!.profileUsername.isFocusable = false

                    if (extras.containsKey("occupations_parent_id")) {
                        selectedOccupationParentId = extras.getInt("occupations_parent_id")
                    }
                }
            }
        }

        binding!!.backButton.setOnClickListener { onBack() }

        handleEditTextTextEvents(binding!!.profileUsername)

        // Tapping the background clears focus from both fields. For the search field this calls
        // searchViewFocusChanged(false), which restores the profile header.
        binding!!.root.setOnClickListener {
            binding!!.searchView.clearFocus()
            binding!!.profileUsername.clearFocus()

            Utils.closeKeyboard(this)
        }

        // setupUI reads accountInfoStep to decide the Next label, so it must run after the step
        // has been read from the extras above.
        setupUI()

        when (accountInfoStep) {
            0,
            1 -> {
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.searchView.visibility = View.GONE

                val layoutManager = LinearLayoutManager(this)
                // The adapter is built on accountInfoList, which onCreate filled above. Its
                // selection is read by validateNextButton and nextButtonClicked.
                accountInfoAdapter = AccountInfoAdapter(accountInfoList, this, this)

                binding!!.recyclerView.setLayoutManager(layoutManager)
                binding!!.recyclerView.setAdapter(accountInfoAdapter)
            }
            2 -> {
                binding!!.recyclerView.visibility = View.GONE
                binding!!.searchView.visibility = View.VISIBLE

                val params: AppBarLayout.LayoutParams =
                    binding!!.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
                // Scroll flags of 0 keep the collapsing toolbar from scrolling away on the search
                // step.
                params.scrollFlags = 0
                binding!!.collapseToolbar.layoutParams = params

                autoCompleteAdapter = object : AutoCompleteAdapter(
                    binding!!.searchView.context,
                    android.R.layout.simple_list_item_1, 1, this
                ) {
                    // Each dropdown row is limited to two lines of 15sp text, ellipsized at the
                    // end, in the app font.
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getView(position, convertView, parent)
                        val text1 = view.findViewById<TextView>(android.R.id.text1)
                        text1.maxLines = 2
                        text1.textSize = 15f
                        text1.ellipsize = TextUtils.TruncateAt.END
                        Utils.applyFont(view)
                        return view
                    }
                }.apply {
                    this.setNotifyOnChange(true)
                }

                binding!!.searchView.setAdapter(autoCompleteAdapter)
                // The position indexes both the adapter and universities. The name check below
                // drops a click when the two lists disagree at that position.
                binding!!.searchView.setOnItemClickListener { parent, view, position, id ->
                    val selectedObject = if (autoCompleteAdapter != null) autoCompleteAdapter!!.getItem(position) else ""
                    val selectedText = selectedObject ?: ""
                    if (universities.size > position) {
                        val university = universities[position]
                        // The comparison trims and ignores case, so " mit " matches "MIT". A null
                        // university name never matches.
                        if (!(university.name != null && university.name!!.trim().equals(selectedText.trim(), ignoreCase = true))) {
                            return@setOnItemClickListener
                        }
                        // The selection counts only after the local save succeeds. On failure a
                        // toast is shown and selectedUniversityId keeps its previous value.
                        GeneralQueries.saveUniversity(university, object : RealmCallbackListener {
                            override fun onComplete(message: String?) {
                                selectedUniversityId = university.id
                                Utils.closeKeyboard(this@OnboardingAccountInfo)
                                setupUIForUniversitySelected()
                            }

                            override fun onFailure(message: String?) {
                                Toast.makeText(
                                    this@OnboardingAccountInfo,
                                    "Unable to save university. Please try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                }
                binding!!.searchView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    searchViewFocusChanged(
                        hasFocus
                    )
                }
                // Index 2 of compoundDrawables is the right-hand drawable. A tap counts when rawX
                // is at or beyond the view's right edge minus the drawable's width. For example,
                // with right 1000 and width 48, taps at 952 or more clear the text. Returning
                // false leaves the event to normal handling.
                binding!!.searchView.setOnTouchListener { _, event ->
                    //Clear the text when the drawable end (X) is tapped
                    try {
                        if (event.action == MotionEvent.ACTION_UP) {
                            if (binding!!.searchView.compoundDrawables[2] != null) {
                                if (event.rawX >= binding!!.searchView.right - binding!!.searchView.compoundDrawables[2].bounds.width()) {
                                    binding!!.searchView.setText("")
                                    binding!!.searchView.clearFocus()
                                    return@setOnTouchListener false
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    false
                }
                // The search field also goes through handleEditTextTextEvents, as the name field
                // did earlier in onCreate.
                handleEditTextTextEvents(binding!!.searchView)
            }
        }

        binding!!.nextButton.setOnClickListener { nextButtonClicked() }

        // Sets the initial state of Next from the name that setupUI filled in and from the empty
        // selection.
        validateNextButton()

        Utils.applyFont(binding!!.root)
    }

    override fun onBackPressed() {
        // onBack sets the result and finishes before the default back handling runs.
        onBack()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so a child that returns for any reason, including
        // cancellation, sets the flag. Because onBack then reports it, the flag moves up through
        // every stacked instance as the user backs out.
        if (requestCode == 100) {
            areUniversitiesSelectedDuringOnboarding = true
        }
    }

    private fun onBack() {
        if (areUniversitiesSelectedDuringOnboarding) {
            val intent = Intent()
            intent.putExtra("show_universities", areUniversitiesSelectedDuringOnboarding)
            // The result code is 100 rather than RESULT_OK. The parent's onActivityResult looks
            // only at the request code.
            setResult(100, intent)
        }

        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun setupUI() {
        // With no stored user, nothing below runs: no name, image, touch handler or text watcher
        // is set up.
        val user = UserQueries.getUser() ?: return

        if (user.isVerified)
            binding!!.verifiedLogo.visibility = View.VISIBLE
        else
            binding!!.verifiedLogo.visibility = View.GONE

        if (user.name != null)
            binding!!.profileUsername.setText(user.name)

        val imageUrl = user.image_url
        if (imageUrl != null)
            Utils.loadImageFromURL(imageUrl, binding!!.profileUserImage)

        showTooltipForOrcidSync(user)

        binding?.orcidTooltipLayout?.setOnClickListener {
            showOrcidFragment()
        }

        // On step 2, Next reads "finish" either for a new user who already has journal ids or when
        // an invite token is present. Only the label changes; the action is decided by
        // finishProfileSetup.
        if ((user.journal_ids != null && user.journal_ids!!.size > 0 && UserPrefs.getInstance().newUser &&
                    accountInfoStep == 2)
            || (accountInfoStep == 2 && !Utils.isStringNullOrEmpty(UserPrefs.getInstance().inviteToken))) {
            binding!!.nextButton.text = getString(R.string.finish)
        }

        binding!!.profileUsername.setOnTouchListener { _, event ->
            //Clear the name when the drawable end (X) is tapped
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding!!.profileUsername.compoundDrawables[2] != null) {
                        // The tappable zone is the right padding, which includes the drawable.
                        // Clearing the name disables Next through validateNextButton.
                        if (event.rawX >= binding!!.profileUsername.right - binding!!.profileUsername.compoundPaddingRight) {
                            binding!!.profileUsername.setText("")
                            validateNextButton()
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (ex: Exception) {
                SimpleLogger.logError("Account Info Activity Tag", ex.toString())
            }
            false
        }

        binding!!.profileUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The name is drawn in bold when it has text and in a light font when it is empty.
                // Every edit re-runs validation.
                val hasContent = s.isNotEmpty()
                if (hasContent) {
                    binding!!.profileUsername.setTypeface(FontManager.getFontManager().getBoldFont())
                } else {
                    binding!!.profileUsername.setTypeface(FontManager.getFontManager().getLightFont())
                }

                validateNextButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun showUniversitiesScreen(selectedObject: Any?) {
        val intent = Intent(this, OnboardingAccountInfo::class.java)

        // Only an Occupation records a role. Step 1 may pass whatever the adapter has selected,
        // and any other type is ignored here.
        if (selectedObject != null && selectedObject is Occupation) {
            updateUser(selectedObject.id)
            intent.putExtra("occupation_name", selectedObject.name)
        }

        // On step 0 the group id is not yet set, so updateUser() also runs with no ids. In that
        // case it can only report a name change.
        if (selectedOccupationParentId != null) {
            intent.putExtra("occupations_parent_id", selectedOccupationParentId!!)
        } else {
            updateUser()
        }

        val user = UserQueries.getUser()
        // A user whose university is already stored skips step 2, unless a child has returned with
        // code 100. The categories screen then opens without a research_areas extra and loads the
        // areas itself.
        if (user?.university_id == null || areUniversitiesSelectedDuringOnboarding) {
            intent.putExtra("onboarding_account_info_step", 2)

            startActivityForResult(intent, 100)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else { //Skip universities screen if user's university is already set
            sendSegmentEvent()
            //Show categories screen
            val onboardingCategoriesIntent = Intent(this, OnboardingCategoriesActivity::class.java)
            startActivity(onboardingCategoriesIntent)

            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun updateUser(occupationId: Int? = null, universityId: Int? = null) {

        // For analytics, an occupation id takes precedence over a university id. With neither, no
        // selection event is logged.
        if (occupationId != null) {
            SegmentEvents.getInstance(this).logUserView(
                "select_role", UserPrefs.getInstance().userID,
                null, "user_profile"
            )
            SegmentEvents.getInstance(this).logUserProfileSelect(
                "role_select", occupationId, "user_profile", null
            )
        } else if (universityId != null) {
            SegmentEvents.getInstance(this).logUserView(
                "select_university", UserPrefs.getInstance().userID,
                null, "user_profile"
            )
            SegmentEvents.getInstance(this).logUserProfileSelect(
                "affiliation_select", universityId, "user_profile", null
            )
        }

        val user = UserQueries.getUser()
        val username = binding!!.profileUsername.text.toString()

        // The name event fires when the typed name is blank or differs from the stored name,
        // ignoring case.
        if (user != null && (username.isBlank() || !username.equals(user.name, ignoreCase = true))) {
            SegmentEvents.getInstance(applicationContext).logUserProfileSelect(
                "update_name", user.user_id, "user_profile", username
            )
        }

        // When userChanged is true, the local Realm copy is updated and the server is patched with
        // the typed name and the given ids. Both callbacks discard their results.
        if (userChanged(UserQueries.getUser(), binding!!.profileUsername.text.toString(), occupationId, universityId)) {
            UserQueries.updateUser(binding!!.profileUsername.text.toString(),
                GeneralQueries.getUniversity(universityId),
                GeneralQueries.getOccupation(occupationId),
                object : RealmCallbackListener {
                    override fun onComplete(message: String?) {}
                    override fun onFailure(message: String?) {}
                })

            val context: Context = this
            val user = UserQueries.getUser()
            ResearcherAPI.patchUserDetails(context,
                binding!!.profileUsername.text.toString(),
                user?.image_url, universityId, occupationId) { _, _ -> }
        }
    }

    /**
     * Precedence is occupation, then university, then name. For example, occupationId 7 against a
     * stored 3 gives true, and 7 against 7 gives false without looking at the name. A missing user
     * or name always counts as changed.
     */
    private fun userChanged(user: User?, newName: String?, occupationId: Int?, universityId: Int?): Boolean {
        if (newName != null && user != null) {
            val hasNameChanged = !newName.equals(user.name, ignoreCase = true)
            return when {
                occupationId != null -> user.occupation_id == null || occupationId != user.occupation_id
                universityId != null -> user.university_id == null || universityId != user.university_id
                else -> hasNameChanged
            }
        }
        return true
    }

    /**
     * A non-empty name enables Next. On steps 0 and 1, Next is disabled again while the adapter
     * has no selection. Step 2 needs only the name.
     */
    private fun validateNextButton() {
        if (!Utils.isStringNullOrEmpty(binding!!.profileUsername.text.toString())) {
            binding!!.nextButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.colorPrimary))

            binding!!.nextButton.isEnabled = true

            when (accountInfoStep) {
                0 -> {
                    if (accountInfoAdapter != null && accountInfoAdapter!!.getSelected() == null) {
                        nextDisabled()
                    }
                }
                1 -> {
                    if (accountInfoAdapter != null && accountInfoAdapter!!.getSelected() == null) {
                        nextDisabled()
                    }
                }
            }
        } else {
            nextDisabled()
        }
    }

    private fun nextDisabled() {
        binding!!.nextButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.colorSecondary))
        binding!!.nextButton.isEnabled = false
    }

    /**
     * The overlay blocks the screen while a request runs. Hiding it sets Next back to enabled
     * directly.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding!!.mainOverlay.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.nextButton.isEnabled = false
        } else {
            binding!!.mainOverlay.visibility = View.GONE
            binding!!.progressBar.visibility = View.GONE
            binding!!.nextButton.isEnabled = true
        }
    }

    /**
     * Focusing the search field hides the profile header to make room for the dropdown. Losing
     * focus restores the header and closes the keyboard.
     */
    private fun searchViewFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            setupUIForUniversitySelected()

            Utils.closeKeyboard(this)
        } else {
            binding!!.profileUserImage.visibility = View.GONE
            binding!!.profileUsername.visibility = View.GONE
            binding!!.verifiedLogo.visibility = View.GONE
            binding!!.occupationTitle.visibility = View.GONE
        }
    }

    /**
     * Shows the verified logo only for a verified stored user, but never hides it here. The
     * occupation title is made visible even when its text is empty.
     */
    internal fun setupUIForUniversitySelected() {
        binding!!.profileUserImage.visibility = View.VISIBLE
        binding!!.profileUsername.visibility = View.VISIBLE
        binding!!.emptySearchView.visibility = View.INVISIBLE

        val user = UserQueries.getUser()
        if (user != null && user.isVerified)
            binding!!.verifiedLogo.visibility = View.VISIBLE

        binding!!.occupationTitle.visibility = View.VISIBLE
    }

    private fun showOrcidFragment() {
        // Passing this as the listener routes the login result to onSuccess or onError below.
        val bottomDialogFragment = OrcidLoginFragment.newInstance("onboarding.profile", this)
        bottomDialogFragment.show(supportFragmentManager, "fragment_orcid")
    }

    private fun showTooltipForOrcidSync(user: User?) {
        val thisContext = this
        val layoutInflater: LayoutInflater? = LayoutInflater.from(thisContext)
        if (layoutInflater == null) {
            SimpleLogger.logError(
                "OnboardingAccountSync",
                "Unable to setup: layoutInflater has not yet been set"
            )
            return
        }

        // Only an unverified user gets the tooltip. For a verified user, any tooltip added earlier
        // is removed.
        if (user != null && !user.isVerified) {
            orcidChildLayout = layoutInflater.inflate(R.layout.tooltip_orcid, null)
            val orcidParam = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            orcidChildLayout!!.setLayoutParams(orcidParam)

            if (orcidChildLayout != null) {
                val title = orcidChildLayout!!.findViewById<TextView>(R.id.title)
                val text = title.text.toString()
                val toSpan: CharSequence = text

                // Finds the first case-insensitive occurrence of the orcid string in the title.
                // For example, a title "Sync with ORCID iD" gives index 10, and the spans then
                // cover "ORCID iD".
                val spanIndex =
                    toSpan.indexOf(resources.getString(R.string.orcid), 0, true)

                val spanString = SpannableString(toSpan)

                val boldSpan = StyleSpan(Typeface.BOLD)
                // All three spans run from the match to the end of the title. When there is no
                // match, the title stays plain.
                if (spanIndex > -1) {
                    spanString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                thisContext, R.color.colorAccent
                            )
                        ), spanIndex, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanString.setSpan(
                        boldSpan,
                        spanIndex,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanString.setSpan(
                        UnderlineSpan(),
                        spanIndex,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                title.setText(spanString)

                //If Child view already is attached to parent. Remove this child
                if (orcidChildLayout!!.parent != null) {
                    (orcidChildLayout!!.parent as ViewGroup).removeView(
                        orcidChildLayout
                    )
                }

                //Remove all views from the container
                binding!!.orcidTooltipLayout.removeAllViewsInLayout()

                //Add the child view
                binding!!.orcidTooltipLayout.addView(orcidChildLayout)
            }
        } else if (orcidChildLayout != null) {
            if (orcidChildLayout!!.parent != null) {
                //Remove child from parent
                (orcidChildLayout!!.parent as ViewGroup).removeView(
                    orcidChildLayout
                )
            }
            binding!!.orcidTooltipLayout.removeAllViewsInLayout()
        }

        if (orcidChildLayout != null) {
            Utils.applyFont(orcidChildLayout!!)
        }

        Utils.applyFont(binding!!.orcidTooltipLayout)
    }

    private fun notifyProfileUpdated() {
        // The loader stays up until the patch callback hides it.
        showLoading(true)
        binding!!.profileUsername.clearFocus()

        val user = UserQueries.getUser()

        if (user == null) {
            Snackbar.make(binding!!.profileUsername, "Profile update failed", Snackbar.LENGTH_SHORT).show()
            return
        }

        // Sends the stored values rather than the typed name. On success, setupUI refreshes the
        // badge and tooltip, and finishProfileSetup moves onboarding forward.
        ResearcherAPI.patchUserDetails(
            applicationContext, user.name, user.image_url,
            user.university_id, user.occupation_id
        ) { success, _ ->
            if (success) {
                setupUI()
                setupAccountInfo()
                Snackbar.make(binding!!.profileUsername, "Profile updated successfully", Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(binding!!.profileUsername, "Profile update failed", Snackbar.LENGTH_SHORT).show()
            }
            showLoading(false)
        }
    }

    private fun setupAccountInfo() {
        finishProfileSetup()
    }

    override fun onSuccess() {
        notifyProfileUpdated()
    }

    override fun onError(errorCode: Int) {
        // Only a missing connection is reported to the user; any other error code is ignored.
        if (errorCode == OrcidLoginFragment.NO_CONNECTION) {
            Utils.displayNoInternetPopup(this, "ORCID")
        }
    }

    override fun onAccountInfoItemClicked(position: Int) {
        // Only clicks on occupation groups or occupations re-run validation.
        if (accountInfoAdapter == null || accountInfoAdapter!!.getItem(position) == null) return
        val selectedObject = accountInfoAdapter!!.getItem(position)
        if (selectedObject is OccupationParentModel || selectedObject is Occupation) {
            validateNextButton()
        }
    }

    override fun addUniversities(universities: List<University>) {
        // An empty result shows the empty view and keeps the previous list, so the dropdown click
        // check still compares against the older results.
        if (universities.isEmpty()) {
            binding!!.emptySearchView.visibility = View.VISIBLE
        } else {
            binding!!.emptySearchView.visibility = View.INVISIBLE
            this.universities.clear()
            this.universities.addAll(universities)
        }
    }

    private fun nextButtonClicked() {
        when (accountInfoStep) {
            0 -> {
                if (accountInfoAdapter == null || accountInfoAdapter!!.getSelected() == null) return
                val selectedObj = accountInfoAdapter!!.getSelected()
                if (selectedObj == null || selectedObj !is OccupationParentModel) return
                val occupationParent = selectedObj
                // A group with more than one occupation opens step 1 with the children as JSON and
                // the group id. The typed name is saved first by updateUser().
                if (occupationParent.children.size > 1) {
                    updateUser()

                    //Start Intent to Show Occupation step
                    val intent = Intent(this, OnboardingAccountInfo::class.java)
                    intent.putExtra(
                        "occupations",
                        Gson().toJson(occupationParent.children)
                    )
                    intent.putExtra(
                        "onboarding_account_info_step",
                        1
                    )
                    intent.putExtra("occupations_parent_id", occupationParent.id)
                    startActivityForResult(intent, 100)

                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                } else { //If only one occupation is selectable, assume that as the chosen one and go to next step
                    //Select the first occupation from the list
                    var occupation: Occupation? = null
                    // A single occupation is stored locally and chosen automatically, which skips
                    // step 1. A group with no occupations goes on to the university step with
                    // nothing selected.
                    if (occupationParent.children.size == 1) {
                        occupation = occupationParent.children[0]
                        GeneralQueries.saveOccupation(occupation, object : RealmCallbackListener {
                            override fun onComplete(message: String?) {
                                showUniversitiesScreen(occupation)
                            }

                            override fun onFailure(message: String?) {
                                Toast.makeText(
                                   this@OnboardingAccountInfo,
                                    "Unable to save occupation. Please try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    } else {
                        showUniversitiesScreen(occupation)
                    }
                }
            }
            1 -> {
                // The adapter's selection may be null or of another type; showUniversitiesScreen
                // records it only if it is an Occupation.
                showUniversitiesScreen(accountInfoAdapter!!.getSelected())
            }
            2 -> {
                // selectedUniversityId may be null here. Then updateUser logs no university and
                // saves only a changed name.
                updateUser(null, selectedUniversityId)
                sendSegmentEvent()
                finishProfileSetup()
            }
        }
    }

    private fun finishProfileSetup() {
        // A new user without an invite token goes on to choose research areas. Anyone else is
        // marked as no longer new and sent to the main screen.
        if (UserPrefs.getInstance().newUser && Utils.isStringNullOrEmpty(UserPrefs.getInstance().inviteToken)) {
            if (Utils.hasInternetConnection(this)) {
                showLoading(true)
                ResearcherAPI.getResearchAreas(object : ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        showLoading(false)
                        // The fetched areas are passed as JSON, so the categories screen skips its
                        // own fetch. Any failure shows the user message on this screen.
                        if (success && data != null && data is ResearchAreasDataModel) {
                            //Show categories screen
                            val intent = Intent(applicationContext, OnboardingCategoriesActivity::class.java)
                            intent.putExtra("research_areas", Gson().toJson(data.research_areas))
                            startActivityForResult(intent, 100)
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                        } else {
                            Utils.showUserMessage(applicationContext, binding!!.root)
                        }
                    }
                })
            } else {
                Utils.showUserMessage(applicationContext, binding!!.root)
            }
        } else {
            UserQueries.updateNewUser(object : RealmCallbackListener {
                override fun onComplete(message: String?) {}
                override fun onFailure(message: String?) {}
            })

            //Show feed screen
            startActivity(Intent(this, MainTabbedActivity::class.java))
        }
    }

    /**
     * roleIds holds only the occupation group id, or stays null when that id is unknown. The
     * step-finished event always uses step index 0.
     */
    private fun sendSegmentEvent(journalIds: Set<Long>? = null) {
        var roleIds: Set<Long>? = null

        if (selectedOccupationParentId != null) {
            roleIds = HashSet<Long>().apply {
                add(selectedOccupationParentId!!.toLong())
            }
        }

        // Only a non-empty journal set also logs the onboarding-finished event.
        if (journalIds != null && journalIds.isNotEmpty()) {
            SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(0, roleIds, getEventOrigin())
            SegmentEvents.getInstance(this).logRegistrationOnboardingFinished(
                "user_profile", getEventOrigin(), journalIds
            )
        } else {
            SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(0, roleIds, getEventOrigin())
        }
    }
}
