/*
 * Runs ORCID sign-in inside a full-screen dialog's web view, catches the redirect that carries the
 * authorization code, and exchanges that code through OrcidNetworkManager for tokens and a public
 * profile. The profile fills the local user: the name is written in a Realm transaction, the ORCID
 * tool with its tokens is saved locally and sent to the server, and the first education and
 * employment entries are matched against server lists of universities and occupations. Matching
 * runs as a chain of callbacks, universities first and occupations second, and the listener's
 * onSuccess fires only when the last link finishes. Names are compared after NFD normalization,
 * first for a case-insensitive exact match and then by a bigram similarity score.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationsModel
import io.raltanor.stackademia.data.models.onboarding.university.UniversitiesModel
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.databinding.FragmentOrcidBinding
import io.raltanor.stackademia.network.OrcidNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.ToolRequest
import io.raltanor.stackademia.network.request.ToolSettingsRequest
import io.raltanor.stackademia.network.request.UserToolRequest
import io.raltanor.stackademia.network.response.OrcidPublicRecord
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import java.text.Normalizer

/**
 * Both constructor values are optional and live only in fields, so a re-created dialog loses them
 * until onAttach restores them from the arguments and the hosting context.
 */
class OrcidLoginFragment(private var aloomaPage: String? = null, private var  listener: OrcidLoginListener? = null) : DialogFragment() {
    companion object {

        @JvmStatic
        fun newInstance(aloomaPage: String? = null, listener: OrcidLoginListener? = null): OrcidLoginFragment {
            val fragment = OrcidLoginFragment(aloomaPage, listener)
            fragment.arguments = Bundle().apply { putString("alooma_page", aloomaPage) }
            return fragment
        }

        /**
         * Codes passed to onError: NO_CONNECTION when the device is offline before loading the
         * page or before exchanging the code, FAILED when the token exchange reports failure.
         */
        @JvmField
        var NO_CONNECTION = 0
        var FAILED = 1
    }

    /**
     * onSuccess comes after the profile has been applied and the whole matching chain has
     * finished; onError carries one of the companion codes.
     */
    interface OrcidLoginListener {
        fun onSuccess()

        fun onError(errorCode: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog the system re-creates (a rotation, a restored process) gets its page name back
        // from its arguments, and its listener from the screen that opened it.
        aloomaPage = aloomaPage ?: arguments?.getString("alooma_page")
        listener = listener ?: context as? OrcidLoginListener
    }

    /**
     * Runs on every resume, so the window is stretched to full screen each time and its animation
     * style is reset to DialogAnimation2, which onCreateAnimation later swaps back.
     */
    override fun onResume() {

        super.onResume()
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val params = dialog!!.window?.attributes
            params?.windowAnimations = R.style.DialogAnimation2
        }

    }

    /**
     * Logs the sync click event on each view creation and shows the loader, which stays up until
     * the page fully loads or an error arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentOrcidBinding>(inflater, R.layout.fragment_orcid, container, false)
        binding.orcidWebview.visibility = View.VISIBLE
        SegmentEvents.getInstance(requireContext()).logSettings(aloomaPage,
                "orcid_sync", "click",
                null)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.loader.visibility = View.VISIBLE
        binding.orcidWebview.webViewClient = object : WebViewClient() {
            // Every navigation is inspected by processIncomingWebUrl; returning the default result
            // lets the web view still load the URL, so the redirect page itself is loaded too.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let {
                    val url = it.toString()
                    processIncomingWebUrl(url)
                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            // Hides the loader so the spinner does not stay over a failed page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                binding.loader.visibility = View.GONE
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished can fire for partial loads, so the loader is hidden only once
                // progress reaches 100.
                if (binding.orcidWebview.progress == 100) {
                    binding.loader.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }
        }

        val settings = binding.orcidWebview.settings
        // JavaScript and DOM storage are turned on so the sign-in page's scripts and web storage
        // can run.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        settings.mixedContentMode = 0

        // When offline, dismissal and the NO_CONNECTION report happen only if a listener is set;
        // without one the dialog stays open with the loader visible.
        if (Utils.hasInternetConnection(context)) {

            binding.orcidWebview.loadUrl(OrcidNetworkManager.getAuthCodeUrl())
        } else {
            if (listener!= null) {
                dismiss()
                listener?.onError(NO_CONNECTION)
            }
        }

        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * Only URLs that start with the redirect prefix are handled and every other URL is ignored;
     * the code query parameter is null when absent and is passed on as it is.
     */
    private fun processIncomingWebUrl(url: String?) {
        if (url?.startsWith("https://portal.example") == true) {
            val uri = Uri.parse(url)
            val aCode = uri.getQueryParameter("code")
            if (Utils.hasInternetConnection(context)) {
                // Exchanges the code with the authorization_code grant type and the same redirect
                // address; the callback gets a success flag and the raw response.
                OrcidNetworkManager.getInstance().getOrcIdAndToken("YOUR_ORCID_CLIENT_ID",
                        "YOUR_ORCID_CLIENT_SECRET", "authorization_code", aCode, "https://portal.example/orcid-landing"
                ) { success, _, response ->
                    if (success) {
                        response.body()?.let { accessResponse ->
                            OrcidNetworkManager.getInstance().getFullProfile(accessResponse.orcid) {
                                        // The success flag of the profile fetch is ignored; only a
                                        // non-null body moves on, and a null body ends the flow
                                        // here with no listener call.
                                        _, _, response ->
                                response.body()?.let { publicRecord ->
                                    val person = publicRecord.parsePerson(accessResponse.orcid)
                                    // The tokens are copied onto the person so setupOrcidData can
                                    // put them into the tool settings.
                                    person.accessToken = accessResponse.access_token
                                    person.refreshToken = accessResponse.refresh_token
                                    setupOrcidData(person)
                                    // The dialog is dismissed as soon as setupOrcidData returns,
                                    // while the university and occupation callbacks it started
                                    // still run and report through the listener field.
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        listener?.onError(FAILED)
                    }
                }
            } else {
                if (listener!= null) {
                    dismiss()
                    listener?.onError(NO_CONNECTION)
                }
            }
        }
    }

    /**
     * Returns early without any listener call when no local user exists, so onSuccess is never
     * reached in that case.
     */
    private fun setupOrcidData(person: OrcidPublicRecord.Person?) {
        val user = UserQueries.getUser() ?: return
        val name = StringBuilder()

        // Name
        person?.given_name?.let { firstName ->
            name.append(firstName)
            // The family name is added only after a given name, with one space between them, so
            // "A" and "B" give "A B"; a family name alone is never written.
            person.family_name?.let { lastName ->
                name.append(" ")
                name.append(lastName)
            }
            // This Realm instance is opened here and always closed in the finally block, whether
            // the commit succeeds or not.
            val realm = Realm.getDefaultInstance()

            try {
                realm.beginTransaction()
                user.name = name.toString()
                realm.copyToRealmOrUpdate(user)
                realm.commitTransaction()
            } catch (e: Exception) {
                // The transaction is cancelled and logged only if it is still open when the
                // exception is caught.
                if (realm.isInTransaction) {
                    realm.cancelTransaction()
                    Utils.logCustomRealmTransactionEvent("save_user_orcid", "", "")
                    e.printStackTrace()
                }
            } finally {
                if (!realm.isClosed) {
                    realm.close()
                }
            }

            // Save tool
            val settings = ToolSettingsRequest()
            // Building the tool request, saving it and logging the completion event all sit inside
            // the given-name block, so a profile without a given name skips them.
            settings.access_token = person.accessToken
            settings.refresh_token = person.refreshToken
            settings.orc_id = person.orcid
            val tool = ToolRequest()
            tool.name = "orcid"
            tool.settings = settings
            val userToolRequest = UserToolRequest()
            userToolRequest.tool = tool
            // The local tool flag is saved before the server call, and the server callback ignores
            // its result.
            Database.saveUserTool("orcid", true)
            ResearcherAPI.setUserTool(userToolRequest) { _, _ ->
            }
            // The context is null once the fragment is detached, and then the completion event is
            // skipped.
            context?.let {
                SegmentEvents.getInstance(it).logSettings(aloomaPage,
                        "orcid_sync", "complete",
                        null)
            }
        }

        // University, Occupation
        var university: OrcidPublicRecord.EducationOrEmployment? = null
        var universityRoleName: String? = null
        var occupation: OrcidPublicRecord.EducationOrEmployment? = null
        var occupationRoleName: String? = null
        var occupationUniversityName: String? = null
        // Only the first entry of each list is used; later educations and employments are ignored.
        if (person?.educations != null && person.educations.size >= 1) {
            university = person.educations[0]
            occupationUniversityName = university?.organization
            universityRoleName = university?.role_title
        }
        if (person?.employments != null && person.employments.size >= 1) {
            occupation = person.employments[0]
            occupationRoleName = occupation?.role_title
        }

        // The education organization is tried first and, if it yields no match, the employment
        // organization; with no education organization only the employment one is tried, and with
        // neither the flow goes straight to occupations.
        if (!Utils.isStringNullOrEmpty(occupationUniversityName)) {
            findUniversity(occupationUniversityName!!, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    // findUniversity reports false rather than null as data when nothing matched,
                    // so both a null and a Boolean false count as no match.
                    if (!success || data == null || data is Boolean && !data) {
                        // University was not chosen, try with the employment organization name
                        if (!Utils.isStringNullOrEmpty(occupation?.organization)) {
                            // The result of this second lookup is not checked; occupations are set
                            // up whatever it returns.
                            findUniversity(occupation?.organization!!, object : ResearcherGeneralListener {
                                override fun onComplete(success: Boolean, message: String, data: Any?) {
                                    setupOccupation(university, universityRoleName, occupation, occupationRoleName)
                                }
                            })
                        } else {
                            setupOccupation(university, universityRoleName, occupation, occupationRoleName)
                        }
                    } else {
                        // University was chosen, find occupation
                        setupOccupation(university, universityRoleName, occupation, occupationRoleName)
                    }
                }
            })
        } else if (!Utils.isStringNullOrEmpty(occupation?.organization)) {
            findUniversity(occupation?.organization!!, object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    setupOccupation(university, universityRoleName, occupation, occupationRoleName)
                }
            })
        } else {
            setupOccupation(university, universityRoleName, occupation, occupationRoleName)
        }
    }

    /**
     * The employment role is matched first and its returned score is passed to the education role
     * lookup, so the education role replaces the pick only by scoring higher: with 0.6 saved
     * first, an education score of 0.5 is dropped and 0.7 is saved.
     */
    fun setupOccupation(university: OrcidPublicRecord.EducationOrEmployment?, universityRoleName: String?, occupation: OrcidPublicRecord.EducationOrEmployment?, occupationRoleName: String?) {
        var occupationScoreSoFar = 0.0
        if (occupation != null && !Utils.isStringNullOrEmpty(occupationRoleName)) {
            findOccupation(occupationRoleName!!, occupationScoreSoFar, object: ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    // A failed lookup reports 0.0 and a non-Double reports nothing, so the score
                    // stays at its earlier value.
                    if (success && data != null && data is Double) {
                        occupationScoreSoFar = data
                    }
                    if (university != null && !Utils.isStringNullOrEmpty(universityRoleName)) {
                        findOccupation(universityRoleName!!, occupationScoreSoFar, object : ResearcherGeneralListener {
                            override fun onComplete(success: Boolean, message: String, data: Any?) {
                                // onSuccess fires whatever the second lookup returned.
                                listener?.onSuccess()
                            }
                        })
                    } else {
                        if (listener != null) {
                            listener?.onSuccess()
                        }
                    }
                }
            })
        } else if (university != null && !Utils.isStringNullOrEmpty(universityRoleName)) {
            findOccupation(universityRoleName!!, occupationScoreSoFar, object: ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if (listener!= null) {
                        listener?.onSuccess()
                    }
                }
            })
        } else {
            listener?.onSuccess()
        }
    }

    /**
     * Find university by name and save it to user's profile if found
     */
    fun findUniversity(name: String, listener: ResearcherGeneralListener) {
        // Asks the server for at most 20 universities filtered by the given name, with no
        // free-text query.
        ResearcherAPI.getUniversities(query = null, name = name, limit = 20, callback = object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success && data is UniversitiesModel && data.data?.universities?.isNotEmpty() == true) {
                    val found = findAndFillUniversity(name, data.data?.universities)
                    // The data passed on is the Boolean from findAndFillUniversity, true only when
                    // a university was saved.
                    listener.onComplete(true, "", found)
                } else {
                    listener.onComplete(false, "", false)
                }
            }

        })
    }

    /**
     * An exact match ends the scan at once; otherwise the highest-scoring university is kept, and
     * because the comparison is strict, ties keep the earlier one.
     */
    private fun findAndFillUniversity(userDefinedUniversityName: String, universities: ArrayList<University>?): Boolean {
        var found: University? = null
        var bestMatch: University? = null
        if (Utils.isStringNullOrEmpty(userDefinedUniversityName)) {
            SimpleLogger.logError("findAndFillUniversity", "Name cannot be null or empty")
            return false
        }
        if (universities.isNullOrEmpty()) return false
        // Starting at zero means a candidate scoring zero never becomes the best match.
        var longestDistance = 0.0 //of string similarity
        val normalizedName = Normalizer.normalize(userDefinedUniversityName, Normalizer.Form.NFD)
        val inputBigram = Utils.bigram(normalizedName)
        for (university in universities) {
            val normalizedUniName = Normalizer.normalize(university.name, Normalizer.Form.NFD)
            // Both sides are NFD-normalized, so precomposed and decomposed accented letters
            // compare equal, and the comparison ignores case.
            if (normalizedUniName.equals(normalizedName, true)) {
                found = university
                break
            }
            val similarityDistance = Utils.stringSimilarityScore(Utils.bigram(normalizedUniName), inputBigram)
            if (similarityDistance > longestDistance) {
                longestDistance = similarityDistance
                bestMatch = university
            }
        }

        // Without an exact match, only a close enough near match is accepted
        if (found == null && longestDistance > 0.8) {
            // With a best score of 0.85 the near match is accepted; at exactly 0.8 it is not.
            found = bestMatch
        }
        if (found != null) {
            // The callbacks are empty, so the outcome of saving the university is not reported;
            // the preferences below are set straight away, without waiting for it.
            UserQueries.updateUser(null, found, null, object: RealmCallbackListener {
                override fun onComplete(message: String) {

                }

                override fun onFailure(message: String) {
                }

            })
            // A matched university turns institutional access mode on and clears both profile seen
            // flags.
            UserPrefs.getInstance().setInstitutionalAccessMode(true)
            UserPrefs.getInstance().setProfileInstitutionalAccessAvailableSeen(false)
            UserPrefs.getInstance().setProfileInstitutionalAccessUnavailableSeen(false)
        }
        return found != null
    }

    /**
     * Fetches the full occupation list, flattens the children of every top-level entry, and drops
     * repeated entries by equality before matching.
     */
    fun findOccupation(name: String, bestScoreSoFar: Double, listener: ResearcherGeneralListener) {
        ResearcherAPI.getOccupations(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success && data is OccupationsModel && data.data?.occupations?.isNotEmpty() == true) {
                    val allOccupations = ArrayList<Occupation>()
                    data.data?.occupations?.forEach {
                        allOccupations.addAll(it.children)
                    }
                    val found = findAndFillOccupation(name, allOccupations.distinct(), bestScoreSoFar)
                    listener.onComplete(true, "", found)
                } else {
                    // A failed or empty response reports 0.0, so the caller keeps the score it
                    // already had.
                    listener.onComplete(false, "", 0.0)
                }
            }
        })
    }

    /**
     * Find the occupation by name and save it to user's profile if it matches exactly or has
     * the best similarity score above the score so far; returns the best similarity score
     */
    private fun findAndFillOccupation(userDefinedOccupationName: String, occupations: List<Occupation>, occupationScoreSoFar: Double): Double {
        var found: Occupation? = null
        var bestMatch: Occupation? = null
        if (Utils.isStringNullOrEmpty(userDefinedOccupationName)) {
            SimpleLogger.logError("findAndFillOccupation", "Name cannot be null or empty")
            return 0.0
        }
        // An empty list gives 0.0, which keeps any earlier pick in place.
        if (occupations.isEmpty()) return 0.0
        val normalizedName = Normalizer.normalize(userDefinedOccupationName, Normalizer.Form.NFD)
        val inputBigram = Utils.bigram(normalizedName)
        var longestDistance = 0.0 //of string similarity
        for (occupation in occupations) {
            val normalizedOccupationName = Normalizer.normalize(occupation.name, Normalizer.Form.NFD)
            if (normalizedOccupationName.equals(normalizedName, true)) {
                found = occupation
                longestDistance = Double.MAX_VALUE
                break
            }
            val similarityDistance = Utils.stringSimilarityScore(Utils.bigram(normalizedOccupationName), inputBigram)
            if (similarityDistance > longestDistance) {
                longestDistance = similarityDistance
                bestMatch = occupation
            }
        }

        // An occupation near match is kept only if its score is positive and beats the score
        // already reached, so a second lookup cannot replace a better earlier pick. The returned
        // value is the best similarity seen here even when nothing was saved, and is
        // Double.MAX_VALUE when an exact match is found, so no later near match can replace it.
        if (found == null && longestDistance > 0 && longestDistance > occupationScoreSoFar) {
            found = bestMatch
        }
        if (found != null) {
            // The occupation is saved by its id only; the score returned below is what tells the
            // caller how good it was.
            Database.saveUserOccupation(found.id)
        }
        return longestDistance
    }

    /**
     * Once the enter animation ends, the window animation is switched from DialogAnimation2 to
     * DialogAnimation, so later window transitions use the other style.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim = AnimationUtils.loadAnimation(activity, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {}


            override fun onAnimationEnd(animation: Animation) {
                if (dialog != null && dialog!!.window != null && dialog!!.window!!.attributes != null &&
                        dialog!!.window!!.attributes.windowAnimations == R.style.DialogAnimation2) {
                    dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
                }
            }
        })
        return anim
    }

    /**
     * Runs before onResume, so the DialogAnimation set here is overwritten with DialogAnimation2
     * when the dialog resumes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog!!.window != null) {
            val params = dialog!!.window?.attributes
            params?.windowAnimations = R.style.DialogAnimation
        }
    }

}
