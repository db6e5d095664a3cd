/*
 * Lets a user in onboarding create keyword or topic feeds, stored as paper filters, and then
 * finish onboarding. onCreate reads the earlier onboarding choices from intent extras, each a Gson
 * JSON string, and wires the search field: a typed entry or a picked suggestion goes through
 * onSearchFinished and addItem, which posts a new PaperFilter to the server and adds it to the
 * list adapter on success. The adapter reports deletions back through onFeedDeleted. Finish or
 * skip runs onFinishClicked, which posts the user engagements, then subscribes to the selected
 * journals, marks them in Realm and opens the main screen. updateButtons and updateSearchView are
 * called after list changes to keep the finish button and the five-feed notice in step with the
 * list.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityOnboardingFeedsDeprecatedBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.network.request.user.UserEngagements
import io.raltanor.stackademia.network.request.user.UserEngagementsRequest
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.feed.AutoCompleteAdapter
import io.raltanor.stackademia.ui.adapter.onboarding.deprecated.OnboardingFeedsAdapterDeprecated
import io.raltanor.stackademia.ui.listeners.feed.AutoCompleteListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils
import io.realm.Realm
import io.realm.RealmList

import java.util.Locale

import kotlin.system.exitProcess

class OnboardingFeedsDeprecatedActivity : ResearcherActivity(), OnboardingListener, AutoCompleteListener {


    /**
     * Holds the feeds created on this screen; it starts empty in onCreate and is null before that
     * point.
     */
    private var adapter: OnboardingFeedsAdapterDeprecated? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.logCurrentPage(this, "onboarding.filter")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_feeds_deprecated)
        val extras = intent.extras

        val gson = Gson()
        if (extras != null) {
            // Every extra is optional; a missing key leaves its field null, and that null is
            // passed on unchanged to the logging, engagements and guidance calls later.
            if (extras.containsKey("RESEARCH_AREA_IDS")) {
                selectedResearchAreasIds = gson.fromJson(extras.getString("RESEARCH_AREA_IDS"), object : TypeToken<ArrayList<Long>?>() {}.type)
            }
            if (extras.containsKey("SUBJECT_IDS")) {
                selectedSubjectIds = gson.fromJson(extras.getString("SUBJECT_IDS"), object : TypeToken<ArrayList<Long>?>() {}.type)
            }
            if (extras.containsKey("selected_content_types")) {
                selectedContentTypes = gson.fromJson(extras.getString("selected_content_types"), object : TypeToken<ArrayList<String>?>() {}.type)
            }
            if (extras.containsKey("SELECTED_PUBLICATIONS_IDS")) {
                selectedPublicationsIds = gson.fromJson(extras.getString("SELECTED_PUBLICATIONS_IDS"), object : TypeToken<ArrayList<Long>?>() {}.type)
            }
            if (extras.containsKey("CAMPAIGNS")) {
                // The value is read from "SELECTED_PROMOTED_CONTENT" when present, otherwise from
                // "CAMPAIGNS".
                campaigns = gson.fromJson(extras.getString("SELECTED_PROMOTED_CONTENT") ?: extras.getString("CAMPAIGNS"), object : TypeToken<HashSet<CampaignIdsObject>?>() {}.type)
            }
        }

        // The adapter is not yet created here, so updateButtons takes its empty branch: the skip
        // text is shown and finish is disabled and tinted secondary.
        updateButtons()
        adapter = OnboardingFeedsAdapterDeprecated(ArrayList(), this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        // Tapping the background clears focus from the search field, which runs the no-focus
        // branch of the listener below.
        binding!!.root.setOnClickListener { v -> binding!!.searchView.clearFocus() }
        binding!!.searchView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            val adapter = adapter
            if (hasFocus) {
                // With fewer or more than 5 feeds the list and info text are hidden while typing;
                // at exactly 5 the field is disabled and the notice is shown, and only
                // onFeedDeleted enables it again.
                if (adapter == null || adapter.items.size != 5) {
                    binding!!.recyclerView.visibility = View.GONE
                    binding!!.titleTextView.text = resources.getString(R.string.type_a_keyword_of_your_interest)
                    binding!!.infoTextView.visibility = View.GONE
                } else {
                    binding!!.searchView.isEnabled = false
                    updateSearchView()
                }
            } else {
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.titleTextView.text = resources.getString(R.string.your_keywords_of_interest_will_help_up)
                binding!!.infoTextView.visibility = View.VISIBLE
                // Losing focus also drops any half-typed text and hides the keyboard.
                binding!!.searchView.setText("")
                closeKeyboard(v)
            }
        }
        binding!!.searchView.setOnTouchListener(OnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end drawable; a release whose raw x lies within that
                    // drawable's width of the field's right edge clears the text, e.g. right 1000
                    // and width 48 clear at x 952 or more. False is still returned so normal touch
                    // handling continues.
                    if (binding!!.searchView.compoundDrawables[2] != null) {
                        if (event.rawX >= binding!!.searchView.right - binding!!.searchView.compoundDrawables[2].bounds.width()) {
                            binding!!.searchView.setText("")
                            return@OnTouchListener false
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            false
        })
        setupAutoCompleteAdapter()
        binding!!.searchView.setAdapter(autoCompleteAdapter)
        // A picked suggestion passes the adapter's item at that position, which may be null, to
        // onSearchFinished.
        binding!!.searchView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onSearchFinished( autoCompleteAdapter?.getItem(position))
        }

        binding!!.searchView.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, event2: Int, event: KeyEvent? ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || event2 == EditorInfo.IME_ACTION_DONE) {
                val searchText = binding!!.searchView.getText().toString()
                if (!Utils.isStringNullOrEmpty(searchText)) {
                    onSearchFinished(searchText)
                }
                binding!!.searchView.clearFocus()
            }
            false
        })
        binding!!.finishButton.isEnabled = false
        // Finish and skip lead to the same method; skip is only visible while no feeds exist.
        binding!!.finishButton.setOnClickListener(View.OnClickListener { v: View? -> onFinishClicked() })
        binding!!.skipText.setOnClickListener(View.OnClickListener { v: View? -> onFinishClicked() })

        Utils.applyFont(binding!!.root)


    }




    /**
     * Hides the soft keyboard for the window holding the view; only a NullPointerException is
     * caught.
     */
    private fun closeKeyboard(v: View) {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }catch (ex: NullPointerException){
            ex.printStackTrace()
        }
    }

    private var autoCompleteAdapter: AutoCompleteAdapter? = null

    private fun setupAutoCompleteAdapter() {
        // Each suggestion row is shown uppercased, on at most two lines with an ellipsis; the
        // first row gets the primary colour and a grey border when the adapter's matchField is
        // "abstract", and other rows reset both so recycled views do not keep them.
        autoCompleteAdapter = object : AutoCompleteAdapter(applicationContext, android.R.layout.simple_list_item_1, 0, this, null, null, true) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val text1 = v.findViewById<TextView>(android.R.id.text1)
                val image = v.findViewById<AppCompatImageView>(R.id.image)
                text1.maxLines = 2
                text1.textSize = 15f
                text1.ellipsize = TextUtils.TruncateAt.END
                text1.text = text1.text.toString().uppercase(Locale.ROOT)
                Utils.applyFont(v)

                if (position == 0 && matchField == "abstract") {
                    text1.setTextColor(resources.getColor(R.color.colorPrimary))
                    text1.setBackgroundResource(R.drawable.simple_border_grey)
                } else {
                    text1.setTextColor(resources.getColor(R.color.default_text))
                    text1.background = null
                }
                return v
            }
        }
        autoCompleteAdapter!!.setNotifyOnChange(true)
    }


    /**
     * Null or blank input is rejected first; the length check uses the untrimmed text. The topic
     * flag comes from the trimmed, lowercased text ending in the suffix, so "Genomics (Topic)" is
     * a topic.
     */
    private fun onSearchFinished( key: String?) {
        if (Utils.isStringNullOrEmpty(key?.trim())) {
            Utils.showUserMessage(applicationContext, binding!!.root, "Unable to add feed. Please check your internet connection")
            return
        }
        if (key!!.length < 2) {
            Utils.showUserMessage(applicationContext, binding!!.root, "You need to add at least 2 characters")
            return
        }
        addItem(key, key.trim { it <= ' ' }.lowercase(Locale.ROOT).endsWith(topicSuffix))
    }

    /**
     * Builds the filter name by trimming, removing the suffix for topics and uppercasing, e.g.
     * "Genomics (Topic)" becomes "Genomics " after removing 7 characters, then "GENOMICS".
     */
    private fun  addItem(name:String, isTopic:Boolean) {
        val filter = PaperFilter()
        var name = name
        name = name.trim()
        if (isTopic && name.lowercase(Locale.ROOT).endsWith(topicSuffix)) {
            name = name.substring(0, name.length - topicSuffix.length)
        }
        name = name.uppercase(Locale.ROOT).trim()
        if (!Utils.isValidFilterName(name)) {
            Utils.showUserMessage(applicationContext, binding!!.root, "Unable to create a feed with this name")
            binding!!.searchView.clearFocus()
            return
        }

        // Check for duplication filter names
        val filters = Database.getPaperFilters()
        // Duplicates are found by comparing with every stored filter name, ignoring case; a match
        // stops here without any server call.
        if (filters.size != 0) {
            val size = filters.size
            for (i in 0 until size) {
                val filter1 = filters[i]
                if (filter1 != null && filter1.name != null && filter1.name.equals(name, ignoreCase = true)) {
                    Utils.showUserMessage(applicationContext, binding!!.root, "Duplicate feed name!")
                    binding!!.searchView.clearFocus()
                    return
                }
            }
        }
        // The filter has one Terms entry with id "-1" holding the name as its only value;
        // match_field is "topic" or "abstract" and match_type is "default" in both cases.
        val terms = RealmList<Terms>()
        val termValues = RealmList<String>()
        termValues.add(name)
        var term1 = Terms()
        term1.id = "-1"
        term1.terms = termValues
        if (isTopic) {
            term1.match_field = "topic"
            term1.match_type = "default"
        } else {
            term1.match_field = "abstract"
            term1.match_type = "default"
        }
        terms.add(term1)
        filter.terms = terms
        filter.all_journals = true
        // The new filter's index equals the count of stored filters, so with 3 stored it gets 3
        // and sorts last.
        filter.sort_index = Database.getPaperFilters().size
        filter.name = name
        showLoading(true)
        // On success the filter is looked up by name in Database, and its id, if present, is
        // parsed to a number and registered for feed notifications; a non-numeric id throws and
        // lands in the catch, which also skips logging and adding the row.
        ResearcherAPI.postFilter(filter) { isSuccessful: Boolean, error: String? ->
            showLoading(false)
            if (isSuccessful) {
                val paperFilter = Database.getPaperFilterByName(filter.name)
                try {
                    paperFilter.id?.toLong()?.let {
                        ResearcherAPI.setIdsListForNotificationsPrefs(true, it, "notifications.filter_papers" ) { success, error -> }
                    }
                    SegmentEvents.getInstance(this).logAddNewFilter(filter, "onboarding.filter")
                    adapter?.addItem(filter)
                    binding!!.searchView.clearFocus()
                    updateButtons()

                }catch (ex: Exception){
                    ex.printStackTrace()
                }

            } else {
                Utils.showUserMessage(applicationContext, binding!!.root, "Failed to save feed to the server. Please check your internet connection and try again")
                binding!!.searchView.clearFocus()
            }
        }
    }

    /**
     * Finish is enabled and tinted primary only when the adapter has at least one feed; otherwise
     * the skip text is offered instead.
     */
    private fun updateButtons() {
        val adapter = adapter
        val items:MutableCollection<PaperFilter>? =   adapter?.items
        if (items == null || items.isEmpty()) {
            binding!!.skipText.visibility = View.VISIBLE
            binding!!.finishButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
            binding!!.finishButton.isEnabled = false
        } else {
            binding!!.skipText.visibility = View.GONE
            binding!!.finishButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            binding!!.finishButton.isEnabled = true
        }
    }

    /**
     * The notice about creating more feeds is shown only when the list holds exactly 5 items.
     */
    private fun updateSearchView() {
        if (adapter != null) {
            val adapter = adapter
            val size = adapter?.items?.size
            if (size == 5) {
                binding!!.emptySearchView.visibility = View.VISIBLE
                binding!!.emptySearchView.text = resources.getString(R.string.create_additional)
            } else {
                binding!!.emptySearchView.visibility = View.GONE
            }
        }
    }

    /**
     * Null publication ids become an empty list, and the same ids are used for the event log, the
     * journal subscription and the Realm update.
     */
    private fun onFinishClicked() {
        val selectedIds: ArrayList<Long> = if (selectedPublicationsIds == null) ArrayList() else selectedPublicationsIds!!
        val subjectIdsHashSet:HashSet<Long> = HashSet(selectedIds)
        SegmentEvents.getInstance(this).logRegistrationOnboardingFinished("onboarding.journals", getEventOrigin(false), subjectIdsHashSet, selectedResearchAreasIds, selectedSubjectIds, selectedContentTypes)
        showLoading(true)
        Utils.sendCampaignEvents(this)
        // The engagements request carries the research area and subject ids read from the extras,
        // either of which may be null.
        val userEngagementsRequest = UserEngagementsRequest(UserEngagements(selectedResearchAreasIds, selectedSubjectIds))

        // Engagements must be saved before subscribing to journals; if saving engagements fails, a
        // toast is shown, the loader is hidden and the chain stops.
        ResearcherAPI.postUserEngagements(userEngagementsRequest) { isSuccessful: Boolean, error: String? ->
            if(isSuccessful) {
                ResearcherAPI.onBoardingSubscribeToJournals(HashSet(selectedIds), campaigns, true, true) { isSuccessful: Boolean, message: String ->
                    if (isSuccessful) {
                        // The async transaction marks every matching Journal as subscribed and
                        // replaces the first User's journal_ids with the selected ids; next is
                        // called right after starting it, not when it completes.
                        Realm.getDefaultInstance().executeTransactionAsync(Realm.Transaction { r: Realm ->
                            val results = r.where(Journal::class.java).`in`(Journal.Cols.ID, selectedIds.toTypedArray<Long>()).findAll()
                            for (j in results) {
                                j.subscribed = true
                            }
                            val user = r.where(User::class.java).findFirst()
                            if (user != null) {
                                val journalIds = RealmList<Long>()
                                for (id in selectedIds) {
                                    journalIds.add(id)
                                }
                                user.journal_ids = journalIds
                            }
                        }, Realm.Transaction.OnSuccess {

                        })
                        next(selectedIds)
                    } else {
                        //Unfortunately an error has occurred. Please re-start the onboarding.
                        SimpleLogger.logError(javaClass.getSimpleName(), "Error subscribing to journals: $message")
                        // The failure report records the selected ids as JSON, the user id, the
                        // server message and, if it can be read, the connection state.
                        val params: MutableMap<String, String> = HashMap()
                        params["adapter.getCheckedJournalIDs()=null"] = java.lang.Boolean.FALSE.toString()
                        val journalsIds:String = Gson().toJson(selectedIds)
                        params["adapter.getCheckedJournalIDs()"] = journalsIds
                        params["user_id"] = UserPrefs.getInstance().userID.toString()
                        params["zMessage"] = message
                        try {
                            params["hasInternetConnection"] = Utils.hasInternetConnection(applicationContext).toString()
                        }catch (ex:Exception){
                            ex.printStackTrace()
                        }

                        FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("Onboarding: Error subscribing to journals: $message", params))
                        // The dialog button reads "LOG OUT" when the stored user id is -1 and
                        // "RESTART" otherwise; createDialog acts on that label.
                        createDialog("An error occurred", "Unfortunately your onboarding has been unsuccessful. Sorry! Please restart the process.", if (UserPrefs.getInstance().userID == -1L) "LOG OUT" else "RESTART")
                    }
                    // The loader is hidden after the subscription call in both outcomes.
                    showLoading(false)
                }
            } else {
                //Couldn't save user engagements
                showLoading(false)
                Toast.makeText(this@OnboardingFeedsDeprecatedActivity, "An error occurred. Please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Updates the guidance audience and the new-user flag in Realm, whose callbacks are ignored,
     * then opens the main screen in a new task that clears the onboarding screens and finishes
     * this one.
     */
    private fun next(ids: ArrayList<Long>) {
        GuidanceUtils.updateAudienceUserAfterOnboarding(selectedResearchAreasIds, selectedSubjectIds, ids)
        UserQueries.updateNewUser(object : RealmCallbackListener {
            override fun onComplete(message: String?) {}

            override fun onFailure(message: String?) {}
        })
        val mainActivityIntent = Intent(applicationContext, MainTabbedActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mainActivityIntent)
        finish()
    }




    /**
     * The overlay covers the screen while the loader shows; finish is disabled during loading and
     * enabled after it whatever the list holds.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding!!.mainOverlay.visibility = View.VISIBLE
            binding!!.loader.visibility = View.VISIBLE
            binding!!.finishButton.isEnabled = false
        } else {
            binding!!.mainOverlay.visibility = View.GONE
            binding!!.loader.visibility = View.GONE
            binding!!.finishButton.isEnabled = true
        }
    }

    /**
     * The positive button's action is chosen by its label, lowercased: "log out" calls logout, and
     * "restart" relaunches the app's launch intent in a cleared task and then ends the process,
     * even when no launch intent is found.
     */
    private fun createDialog(title: String?, message: String?, button: String?) {
        if (isFinishing()) return
        val dialog = AlertDialog.Builder(this@OnboardingFeedsDeprecatedActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(button) { di: DialogInterface?, id: Int ->
                    if (!isFinishing) {
                        if (di != null) {
                            try {
                                di.dismiss()
                                val text = button!!.lowercase(Locale.getDefault())
                                if (text == "log out") {
                                    logout()
                                } else if (text == "restart") {
                                    val intent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                                    if (intent != null) {
                                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(intent)
                                        finish()
                                    }
                                    Process.killProcess(Process.myPid())
                                    exitProcess(0)
                                }
                            } catch (e: IllegalArgumentException) {
                                SimpleLogger.logError(javaClass.getSimpleName(), e.toString())
                            }
                        }

                    }
                }
                .show()
        Utils.changeFontForAlertDialog(dialog)
    }

    /**
     * A missing item shows a message and stops. Otherwise the filter is flagged for deletion
     * locally before the server call, and the callback removes the row at that position whatever
     * the result, enables the search field again and refreshes the notice and buttons.
     */
    override fun onFeedDeleted(position: Int) {
        val item:PaperFilter? = adapter?.getItem(position)
        if (item == null) {
            Utils.showUserMessage(applicationContext, binding!!.root, "Unable to delete feed. Please check your internet connection")
            return
        }
        showLoading(true)
        Database.flagPaperFilterForDeletion(item.id)
        SegmentEvents.getInstance(applicationContext).logFilter(null, "remove", "feed_side_menu", item.id)
        ResearcherAPI.deleteFilter(item.id) { b: Boolean?, e: String? ->
            showLoading(false)
            if (adapter != null) {
                adapter!!.removeItem(position)
            }
            binding!!.searchView.isEnabled = true
            updateSearchView()
            updateButtons()

        }
    }


    /**
     * Compared against lowercased text, so any casing of the suffix counts.
     */
    private val topicSuffix = "(topic)"


    /**
     * Filled from the intent extras in onCreate and passed on unchanged to the onboarding log, the
     * engagements request and the guidance update.
     */
    private var selectedResearchAreasIds:ArrayList<Long>? = null
    private var selectedSubjectIds:ArrayList<Long>? = null

    private var selectedContentTypes: ArrayList<String>? = null

    private var selectedPublicationsIds:ArrayList<Long>? = null

    /**
     * Campaign ids sent with the journal subscription in onFinishClicked.
     */
    private var campaigns: HashSet<CampaignIdsObject>? = null
    /**
     * Set by setContentView in onCreate; every view access goes through it, so none of the other
     * methods may run before that assignment.
     */
    private lateinit var binding: ActivityOnboardingFeedsDeprecatedBinding

}
