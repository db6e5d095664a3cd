/*
 * Builds and shares an invite that can carry the user's feeds and publications. The embedded
 * preference fragment keeps the chosen IDs in two Gson arrays, and each is set to null when its
 * switch is off. On OK, generateUserTokenModel copies those arrays into a token model.
 * openShareIntent then creates a short dynamic link and opens a share chooser. The click handler
 * also logs an analytics event with the same IDs. When the intent asks for LOAD_FILTERS, the
 * fragment is only attached after the filter request returns, so the selection state does not
 * exist until then.
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.gson.JsonArray
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.AdjustEvents
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.UserTokenModel
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ActivityInviteUserBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList
import io.realm.RealmResults
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InviteUserActivity : BaseActivity() {
    /**
     * Request code passed to startActivityForResult; onActivityResult does nothing with it beyond
     * calling super.
     */
    private var INVITE : Int = 0
    private lateinit var binding : ActivityInviteUserBinding
    /**
     * Stays null until setupUI runs, so an OK tap before then leaves the token model's ID lists as
     * generated.
     */
    private var fragment: InvitationSelectionFragment?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this,R.layout.activity_invite_user)

        // setupUI runs immediately when there are no extras, no LOAD_FILTERS key, or a false
        // value; only a true value waits for the network call.
        intent?.extras?.let {extras->

            if(extras.containsKey("LOAD_FILTERS")) {
                if(extras.getBoolean("LOAD_FILTERS")) {
                    showLoader(true)
                    // The callback ignores success, so the fragment is attached even when the
                    // request fails and then reads whatever filters the database already holds.
                    ResearcherAPI.getPaperFilters { success, message ->
                        showLoader(false)
                        setupUI()
                    }
                } else  setupUI()
            } else setupUI()

        } ?: run{
            setupUI()
        }



        binding.backButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        binding.toolbarTitle.text = getString(R.string.invite_friends)

        // Sharing and logging run in sequence, but the link is built asynchronously, so the
        // analytics event is sent before the chooser appears and even if link creation later
        // fails.
        binding.okButton.setOnClickListener {
            val model = generateUserTokenModel();
            openShareIntent(model)

            val _extras = JSONObject()

            try{
                val _filters = JSONArray()
                // Converts the Gson IDs into an org.json array via asInt; a null list (switch off)
                // gives an empty array rather than omitting the key.
                model.settings.filter_ids?.let { ids->
                    for(id in ids) _filters.put(id.asInt)
                }

                _extras.put("filter_ids",_filters)
                _extras.put("invite_token",model.token)

                // Journals Array
                val _journals = JSONArray()
                model.settings.journal_ids?.let { ids->
                    for(id in ids) _journals.put(id.asInt)
                }
                _extras.put("journal_ids",_journals)
                _extras.put( "step", "invite")



            }catch (e : JSONException){
                e.printStackTrace()
            }
            // Fire segment event
            SegmentEvents.getInstance(this).logUserView("invite_user",
                event_label_ = UserPrefs.getInstance().getUserID(),
                event_action_details_ = _extras,
                page = "user_profile")

        }


        Utils.applyFont(binding.root)

    }

    private fun setupUI(){
        fragment  = InvitationSelectionFragment()
        // commitAllowingStateLoss keeps the transaction from throwing when it is committed from
        // the asynchronous callback after the activity state was saved.
        supportFragmentManager.beginTransaction().replace(binding.settings.id, fragment!!).commitAllowingStateLoss()
    }

    /**
     * The overlay and the spinner are always shown or hidden together.
     */
    private fun showLoader(show : Boolean) {
        if(show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    /**
     * The fragment's arrays replace the generated lists even when they are null, and
     * openShareIntent relies on that null to drop the matching line of text.
     */
    private fun generateUserTokenModel() : UserTokenModel {
        val model = AdjustEvents.generateUserTokenModel()
        if(fragment!=null) {
            model.settings.filter_ids = fragment?.filterIDs
            model.settings.journal_ids = fragment?.journalIDs
        }
        return model
    }

    private fun openShareIntent(userTokenModel : UserTokenModel) {

        var sharingText = "Join me on @ResearcherApp, a free app to help stay up to date with the latest academic papers. #shareyourresearch"
        var toAppend = ""
        // The extra block is added when at least one list is present; trimIndent removes the
        // trailing whitespace-only line of the raw string.
        if(userTokenModel.settings.journal_ids!=null || userTokenModel.settings.filter_ids!=null) {
            toAppend = """To help you get started, I’ve shared:
            ${if(userTokenModel.settings.journal_ids==null) "" else "${userTokenModel.settings.journal_ids?.size()} publications"} 
            ${if(userTokenModel.settings.filter_ids==null) "" else "${userTokenModel.settings.filter_ids?.size()} feeds"}
            """
            toAppend = toAppend.trimIndent()
        }

        // Puts a blank line between the block and the link only when there is a block. With no
        // lists the message ends with the intro, then "\n\n", then the link.
        var moreLines = "\n\n"
        if(toAppend.isEmpty()) moreLines = ""

        // The short link wraps the model's referral URL. Success and failure are reported through
        // the listeners below, not returned.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(userTokenModel.toReferralUrl()))
            .setDomainUriPrefix("https://link.researcher-app.com")
            .buildShortDynamicLink()
            .addOnSuccessListener { shortLink: ShortDynamicLink ->
                val link = shortLink.shortLink
                // The preview link is only logged.
                val previewLink = shortLink.previewLink

                SimpleLogger.logDebug("Deeplink short",link.toString())
                SimpleLogger.logDebug("Deeplink preview",previewLink.toString())
                // sharingText is a local of this call, so repeated taps do not append links to
                // each other.
                sharingText += "\n\n$toAppend$moreLines$link"


                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Join Researcher")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText)

                // Send info of the invitations sent to the server
                ResearcherAPI.postUserToken(userTokenModel) { success, message ->

                }

                // The token is posted as soon as the link exists, before the user picks a target
                // or cancels, and its response is ignored.
                startActivityForResult(
                    Intent.createChooser(
                        sharingIntent,
                        getString(R.string.invite_friends)
                    ), INVITE
                )

            }
            .addOnFailureListener { e->
                SimpleLogger.logError("Deeplink",e.toString())
                // Show friendly message
                Toast.makeText(applicationContext,"Unable to share invite. Please try again later.",Toast.LENGTH_LONG).show()
            }

    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows two switches, for feeds and for publications. Each switch fills or clears one ID array
     * that the activity reads at share time. The user's journal IDs and the paper filters are read
     * once, when the fragment is constructed.
     */
    class InvitationSelectionFragment : PreferenceFragmentCompat() {
        /**
         * Null means the feeds switch is off; otherwise it holds the IDs of the eligible filters.
         */
        internal var filterIDs: JsonArray?=null
        internal var journalIDs: JsonArray?=null
        /**
         * Only used to prefix "top " when the journal count is exactly this value.
         */
        val limit = 50
        /**
         * An empty list stands in when there is no stored user, which disables the publications
         * switch.
         */
        private val journalsIds =  UserQueries.getUser()?.journal_ids ?: RealmList<Long>()
        val filters: RealmResults<PaperFilter> =  Database.getPaperFilters()
        /**
         * Internal type tags for tickAll, distinct from the preference keys "feeds" and
         * "journals".
         */
        private val PUBLICATIONS = "PUBLICATIONS"
        private val FILTERS = "FEEDS"

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            // Returns before building anything when the fragment is detached, since requireContext
            // would throw.
            if(context==null) return

            val preferenceScreen = preferenceScreen
            run {
                // Shareable Settings
                val shareSettings = PreferenceCategory(requireContext()).apply {
                    isIconSpaceReserved = false
                    title = Utils.setCharSequenceFontBold("Shareable Settings")
                }
                preferenceScreen.addPreference(shareSettings)

                // Filters Settings
                val filtersSettings : String = if (filters.size > 1 || filters.size == 0) "s" else ""
                // Example: 0 filters gives "Send 0 feeds" and a disabled switch, 1 gives "Send 1
                // feed", and 3 gives "Send 3 feeds".
                val filterPreferences = SwitchPreferenceCompat(requireContext()).apply {
                    key = "feeds"
                    isIconSpaceReserved = true
                    summaryOn = Utils.setCharSequenceFont(String.format("Send %d feed$filtersSettings", filters.size))
                    summaryOff = Utils.setCharSequenceFont(getString(R.string.filters_pref_off_invite))
                    summary = Utils.setCharSequenceFont("You have no feeds to attach to this invite")
                    title = Utils.setCharSequenceFont("Feeds")
                    isPersistent = false
                    setIcon(R.drawable.profile_filters)
                    isEnabled = filters.size > 0
                }


                // Example: 50 journals give "Send top 50 publications", while 49 give "Send 49
                // publications".
                val limitTo = if (journalsIds.size == limit) "top " else ""
                val journalFilterTitle =  Utils.setCharSequenceFont("Publications")
                val journalIds = journalsIds.size
                val journalString : String = if(journalIds > 1 || journalIds == 0) "s" else ""


                val journalPreferences = SwitchPreferenceCompat(requireContext()).apply {
                    key = "journals"
                    isIconSpaceReserved = true
                    setIcon(R.drawable.profile_journals)
                    summaryOn = Utils.setCharSequenceFont("Send $limitTo${journalsIds.size} publication$journalString")
                    summaryOff = Utils.setCharSequenceFont(getString(R.string.journals_pref_off_invite))
                    title = journalFilterTitle
                    isPersistent = false
                    isEnabled = journalsIds.size > 0
                }


                // Add preferences to the screen
                shareSettings.apply {
                    preferenceScreen.addPreference(filterPreferences)
                    preferenceScreen.addPreference(journalPreferences)
                }

                // Filter selection
                val filterSelection = PreferenceCategory(requireContext()).apply {
                    isIconSpaceReserved = false
                    title = Utils.setCharSequenceFontBold("Feeds to include")
                }
                preferenceScreen.addPreference(filterSelection)
                // The selection categories are added but hidden, and nothing here makes them
                // visible.
                filterSelection.isVisible =false
                // Journal selection
                val journalSelection = PreferenceCategory(requireContext()).apply {
                    isIconSpaceReserved = false
                    title = Utils.setCharSequenceFontBold("Publications to include")
                }
                preferenceScreen.addPreference(journalSelection)
                journalSelection.isVisible = false

                // Both switches start on, and the matching tickAll calls fill both arrays, so a
                // default invite shares everything eligible.
                filterPreferences.isChecked = true
                journalPreferences.isChecked = true

                // Tick all options
                tickAll(FILTERS,true)
                tickAll(PUBLICATIONS,true)

                val showFilterPrefs: Preference =
                    findPreference<Preference>("feeds")!!
                // newValue is the switch's new Boolean state; returning true lets the toggle take
                // effect after the array is updated.
                showFilterPrefs!!.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any? ->
                        tickAll(FILTERS,newValue as Boolean)
                        true
                    }

                val showPublicationsPrefs: Preference =
                    findPreference<Preference>("journals")!!
                showPublicationsPrefs!!.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any? ->
                        tickAll(PUBLICATIONS,newValue as Boolean)
                        true
                    }
            }

            // Set the screen
            this.preferenceScreen = preferenceScreen
        }


        /**
         * Rebuilds the chosen array from scratch on each call, so toggling on twice does not
         * duplicate IDs. Any type other than the two tags is ignored.
         */
        private fun tickAll(type : String, tick : Boolean) {
            if(type == PUBLICATIONS) {

                if(tick) {
                    journalIDs = JsonArray()
                    for (id in journalsIds) {
                        // Null entries in the user's journal list are skipped.
                        if (id != null) journalIDs?.add(id)
                    }
                } else journalIDs = null

            } else if(type == FILTERS) {

                if(tick) {
                    filterIDs = JsonArray()
                    for (filter in filters) {

                        // A filter qualifies if it covers all journals, or if it does not and the
                        // user follows at least one journal. With no journals, only all-journal
                        // filters are sent. A null all_journals throws.
                        if (!filter.all_journals!! && journalsIds.size > 0 ||
                            filter.all_journals!!)

                            filterIDs?.add(filter.id)
                    }
                } else filterIDs = null
            }
        }
    }



}
