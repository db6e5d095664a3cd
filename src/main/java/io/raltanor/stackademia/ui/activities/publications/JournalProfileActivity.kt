/*
 * Shows one journal's profile screen. The intent supplies a publication id, an optional
 * event-origin JSON that may point to campaign guidance content, and optional research area and
 * subject ids. getData fetches the journal through ResearcherAPI, then setupUI fills the header
 * and follow button and setupTabs builds the paged tabs. Following or unfollowing goes through
 * updateFollowState (from the follow button) or onDismiss (from the notifications dialog). Both
 * update local Realm state through JournalQueries, call ResearcherAPI.subscribeToJournal and log
 * analytics, and a successful follow with campaign content also records campaign progress. The
 * shared fields subscribed, follow, guidanceContent and origin link these paths, and onBack
 * reports the final follow choice to the caller.
 */
package io.raltanor.stackademia.ui.activities.publications

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.onboarding.publication.Ranking
import io.raltanor.stackademia.data.models.papers.PaperContentType
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ActivityJournalProfileBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.publications.SectionsPagerAdapter
import io.raltanor.stackademia.ui.fragments.dialog.JournalNotificationsFragment
import io.raltanor.stackademia.ui.listeners.JournalProfileNotificationsListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.PicassoHandler
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements JournalProfileNotificationsListener because the notifications dialog is created with
 * this activity as its listener, and that dialog calls back into onDismiss.
 */
class JournalProfileActivity : BaseActivity(), JournalProfileNotificationsListener {

    /**
     * Stays null unless the intent carries "publication_id". If it is still null, getData closes
     * the screen. It is also returned to the caller in onBack.
     */
    private var publicationId: Long? = null
    /**
     * Passed to Utils.closeKeyboard whenever a tab is selected.
     */
    var activity: Activity = this
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null
    private var origin: JSONObject? = null
    /**
     * Current follow state. It starts as true, setupUI overwrites it from the fetched publication,
     * and each follow or unfollow updates it. The follow button reads it to decide which way to
     * toggle.
     */
    private var subscribed = true
    /**
     * Stays null until the follow button is tapped, then holds the requested state, which onBack
     * returns as the "FOLLOW" extra. Only the follow button sets it; onDismiss does not.
     */
    private var follow: Boolean? = null
    /**
     * Campaign content looked up from the event origin's content_id. When it has a campaign_id,
     * follow requests carry campaign ids and a successful follow triggers
     * sendCampaignProgressClick.
     */
    private var guidanceContent: GuidanceContent? = null
    /**
     * Used only in the analytics event sent by updateFollowState, together with subjectID.
     */
    private var researchAreaID:Long? = null
    private var subjectID:Long? = null
    private lateinit var binding:ActivityJournalProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_profile)
        binding.lifecycleOwner = this
        // Routes the back button through onBackPressed so the result intent is set before the
        // activity finishes.
        findViewById<Button>(R.id.backButton).setOnClickListener { onBackPressed() }

        val b: Bundle? = intent?.extras
        // With no extras at all, the run block below closes the screen instead.
        b?.let { it ->
            if (it.containsKey("publication_id")) {
                publicationId = it.getLong("publication_id")
            }

            // The extra is a JSON string. The parsed object is kept in origin and attached to
            // later analytics events. A positive content_id, for example {"content_id": 5}, looks
            // up guidance content for 5; a missing id or 0 skips the lookup.
            if (it.containsKey("event_origin")) {//campaign id possibly
                try {
                    val eventDetails = it.getString("event_origin")
                    if (!Utils.isStringNullOrEmpty(eventDetails)) {
                        val eventOrigin = JSONObject(eventDetails)
                        origin = eventOrigin

                        val guidanceContentID =
                            eventOrigin.optInt("content_id", 0)
                        if (guidanceContentID > 0)
                            guidanceContent =
                                GuidanceContentQueries.getGuidanceContentForCampaignId(
                                    guidanceContentID
                                )
                    }
                } catch (e: JSONException) {
                    // A malformed JSON string is only reported; origin and guidanceContent stay
                    // null and the screen loads normally.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }

            if(it.containsKey("RESEARCH_AREA_ID"))
                researchAreaID = it.getLong("RESEARCH_AREA_ID")

            if(it.containsKey("SUBJECT_ID"))
                subjectID = it.getLong("SUBJECT_ID" )
            // Runs only after every id has been read from the extras, so the later follow events
            // see researchAreaID and subjectID.
            getData()
        }
            ?: run { onBackPressed() }//if there is no extra information from the intent, then close the activity as something must be wrong

        Utils.applyFont(binding.root)

    }

    /**
     * onBack runs first so setResult happens before the base class finishes the activity.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    /**
     * Flushes queued user events, then returns publication_id and, if the follow button was used,
     * the requested follow state.
     */
    private fun onBack() {
        ResearcherAPI.sendPendingUserEvents()
        val result = Intent().apply {
            follow?.let {
                putExtra("FOLLOW", it)
            }
            putExtra("publication_id",publicationId)
        }
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Callback from the notifications dialog. Only follow == true does anything. It then updates
     * the button, logs a follow event with tab "about", marks the journal followed in Realm, sets
     * subscribed and subscribes on the server. The journalsUpdate flag is set inside the server
     * callback whether or not the request succeeded.
     */
    override fun onDismiss(follow: Boolean, journal:Journal) {
        if (follow) {
            val tabEvent = JSONObject().apply {
                put("tab", "about")
            }
            updateButtonState(true)
            SegmentEvents.getInstance(this@JournalProfileActivity).logJournalView(
                "selected",
                journal.id,
                null,
                null,
                null,
                "follow",
                null,
                tabEvent
            )
            JournalQueries.followJournal(
                journal.id,
                true, object : RealmCallbackListener {
                    override fun onFailure(error: String?) {

                    }

                    override fun onComplete(success: String?) {
                    }
                })
            subscribed = true

            // Campaign ids are sent only when the guidance content has a campaign_id; otherwise
            // the subscription carries none.
            val campaignDetails = if (guidanceContent?.campaign_id != null) {
                CampaignIdsObject(journalID = journal.id, campaignID = guidanceContent!!.campaign_id!!)
            } else {
                null
            }
            ResearcherAPI.subscribeToJournal(
                journal.id,
                campaignDetails,
                true
            ) { success, _ ->
                UserPrefs.getInstance().journalsUpdate = true
                // Campaign progress is recorded only after the server confirms the subscription.
                if (success) {
                    guidanceContent?.let {
                        sendCampaignProgressClick(it)
                    }
                }
            }
        }
    }

    /**
     * Closes the screen when no id was given. Otherwise it shows the loader and requests journals
     * filtered by publicationId, passed as the last argument. A successful PublicationsModel with
     * at least one journal uses the first journal. Any other outcome (failure, wrong type or empty
     * list) falls through to createDialog, whose retry calls getData again.
     */
    private fun getData() {
        if (publicationId == null) {
            onBackPressed()
        } else {
            showLoader(true)
            ResearcherAPI.getJournals(null,null,null,null,null,false, object:ResearcherGeneralListener{
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    showLoader(false)
                    if (success && data!=null && data is PublicationsModel) {
                        if (!data.data.journals.isNullOrEmpty()) {
                            val temp = data.data.journals!![0]
                            // Prefetching both images warms Picasso's cache before setupUI and
                            // Utils load them into views.
                            val picasso = PicassoHandler.getSharedInstance(applicationContext)
                            picasso.load(temp.cover_image_url).fetch()
                            picasso.load(temp.profile_image_url).fetch()
                            setupUI(temp)
                            setupTabs(temp)
                            // Returning here skips the error dialog below.
                            return
                        }
                    }
                    createDialog()
                }

            },null,null,publicationId)
        }
    }

    private fun setupUI(publication: PublicationModel) {
        Utils.loadImageFromURL(
            publication.cover_image_url,
            findViewById<RoundedImageView>(R.id.journalImg)
        )

        findViewById<TextView>(R.id.journalTitle).text = publication.name

        // Keeps only rankings named "cite_score" and shows the first one. For example, a score of
        // 3.456 formats with "%.2f" as "3.46", giving "CiteScore\n3.46" with the number coloured.
        publication.rankings?.let { rankings ->
            val citeScores = arrayListOf<Ranking>()

            if (!rankings.isNullOrEmpty()) {
                for (rankList in rankings) {
                    if (rankList.name == "cite_score")
                        citeScores.add(rankList)
                }
            }

            if (citeScores.isNotEmpty()) {
                val citeScore = String.format("%.2f", citeScores[0].score)
                findViewById<TextView>(R.id.citeScoreTv).text =
                    getColouredText(
                        textToColour = citeScore,
                        source = "CiteScore\n" + citeScore
                    )
                findViewById<TextView>(R.id.citeScoreTv).visibility = View.INVISIBLE
            }


        }

        findViewById<ImageView>(R.id.notificationIcon).setOnClickListener {

        }

        // Any non-null subscribed value from the server counts as followed, whatever its content.
        subscribed = publication.subscribed != null

        updateButtonState(subscribed)

        // Toggles against the current state: it stores the requested state in follow and flips the
        // button immediately, before the server responds.
        findViewById<Button>(R.id.followButton).setOnClickListener {
            follow = !subscribed
            if (subscribed) {
                updateButtonState(false)
                updateFollowState(publication, false)
            } else {
                updateButtonState(true)
                updateFollowState(publication, true)
            }
        }
        findViewById<TextView>(R.id.journalTitle).setTypeface(FontManager.getFontManager().avenirMediumFont,
            Typeface.BOLD)
        // Logs a notification_select event, then opens the notifications dialog with this activity
        // as its listener, which leads back to onDismiss. sponsoredId is null when no guidance
        // content was found.
        findViewById<ImageView>(R.id.notificationIcon).setOnClickListener {
            SegmentEvents.getInstance(this@JournalProfileActivity).logJournalView(
                "selected",
                publication.id,
                null,
                null,
                null,
                "notification_select",
                origin,
                null
            )
            val sponsoredId = guidanceContent?.id

            val dialog = JournalNotificationsFragment.newInstance(publication.id, sponsoredId, this)
            dialog.show(supportFragmentManager, "fragment_notifications")

        }
        // Opens the about screen, passing the whole publication serialized to JSON by Gson.
        binding.about.setOnClickListener {
            val intent =
                Intent(applicationContext, PublicationProfileAboutActivity::class.java).apply {
                    putExtra("publication", Gson().toJson(publication))
                }
            startActivity(intent)
        }

        // Premium journals get a tick icon after the title. With a profile image, the header
        // switches to premium text colours, a white close button and a premium bell, and shows the
        // profile image with its overlay. Premium journals without an image hide both views.
        // Non-premium journals clear any drawable.
        if (publication.premium) {
            binding.journalTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_premium_profile_tick,0)

            if (!Utils.isStringNullOrEmpty(publication.profile_image_url)) {
                binding.journalTitle.setTextColor(ContextCompat.getColor(applicationContext,R.color.premium_profile_text_colour))
                binding.about.setTextColor(ContextCompat.getColor(applicationContext,R.color.premium_profile_text_colour))
                binding.citeScoreTv.setTextColor(ContextCompat.getColor(applicationContext,R.color.premium_profile_text_colour))

                binding.profileImageView.visibility = View.VISIBLE
                binding.profileOverlayView.visibility = View.VISIBLE
                binding.backButton.background = ContextCompat.getDrawable(this, R.drawable.nav_bar_close_white)
                binding.notificationIcon.setImageResource(R.drawable.ic_journal_profile_bell_premium)

                Utils.loadImageFromURL(publication.profile_image_url, binding.profileImageView, true, true)
            } else {
                binding.profileImageView.visibility = View.GONE
                binding.profileOverlayView.visibility = View.GONE
            }
        } else {
            binding.journalTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }

    /**
     * Builds the tab list only for premium journals that have posted content types, ordered by
     * sort_index; otherwise the adapter receives an empty list. The adapter supplies the page
     * titles that label both the mediator's tabs and the custom tab views.
     */
    private fun setupTabs(publication: PublicationModel) {
        val tabs: ArrayList<PaperContentType> = arrayListOf()

        val postedPaperTypes = publication.paper_content_types?.posted

        if (publication.premium && !postedPaperTypes.isNullOrEmpty()) {
            for (item in postedPaperTypes.sortedBy { it.sort_index }) {
                tabs.add(item)
            }
        }

        sectionsPagerAdapter = SectionsPagerAdapter(this, this, publication.id, tabs)
        binding.viewPager.adapter = sectionsPagerAdapter

        TabLayoutMediator(
            binding.tabs, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = sectionsPagerAdapter?.getPageTitle(position) ?: ""
        }.attach()

        // Runs after attach because the mediator creates the tabs. Each tab's default label is
        // replaced by an inflated TextView, and only the first tab gets the bold font.
        for (i in 0 until binding.tabs.tabCount) {
            // The root is given as parent only to resolve layout params; attachToRoot is false, so
            // the view is not added to the root.
            val tv = LayoutInflater.from(this).inflate(
                R.layout.custom_tab_layout,
                binding.root as ViewGroup,
                false
            ) as TextView
            when (i) {
                0 -> // first tab


                    tv.setTypeface(FontManager.getFontManager().lightFont, Typeface.BOLD)

                else -> tv.setTypeface(FontManager.getFontManager().lightFont)
            }
            // Locale.ROOT keeps the uppercasing the same on every device language.
            tv.text = sectionsPagerAdapter!!.getPageTitle(i).toString().uppercase(Locale.ROOT)
            val tabAt =
                binding.tabs.getTabAt(i)!!
            tabAt.customView = tv
        }
        // After the first layout, it compares the tab strip width with the screen width. A
        // narrower strip uses fixed mode; otherwise tabs scroll. The listener removes itself only
        // on success, so after an exception it runs again on the next layout pass.
        binding.tabs.viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels

                    if (binding.tabs.width < width) {
                        binding.tabs.tabMode = TabLayout.MODE_FIXED
                    } else {
                        binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
                    }
                    binding.tabs.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    SimpleLogger.logDebug("Journal Profile", e.message ?: "")
                }

            }
        })//listener to decide whether to make the tabs scrollable
        // On selection it moves the pager, bolds the tab label, closes the keyboard and logs a
        // view event carrying the tab name.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position

                val title =
                    (tab.customView as TextView?)?.apply { setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD) }

                Utils.closeKeyboard(activity)

                val tabName = title?.text?.toString()
                var eventDetails: JSONObject? = null
                // An empty tab name sends the event without tab details.
                if (!Utils.isStringNullOrEmpty(tabName)) {
                    eventDetails = JSONObject().apply {
                        put("tab", tabName)
                    }
                }

                SegmentEvents.getInstance(applicationContext).logJournalView(
                    "selected",
                    publication.id,
                    null,
                    null,
                    null,
                    "view",
                    origin,
                    eventDetails
                )
            }

            // Restores the regular font when a tab loses selection, undoing the bold from
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TextView?)?.apply { setTypeface(FontManager.getFontManager().avenirBookFont, Typeface.NORMAL) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Logs one initial view event, without tab details, once the tabs are set up.
        SegmentEvents.getInstance(applicationContext).logJournalView(
            "selected",
            publication.id,
            null,
            null,
            null,
            "view",
            origin,
            null
        )
    }


    override fun onPostResume() {
        super.onPostResume()
        // If the app-wide night mode differs from the mode this screen was created with, the
        // screen is restarted.
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) fakeRecreate()
    }

    /**
     * A launch with ACTION_MAIN gets a fresh explicit intent for this class. Any other launch
     * reuses the original intent, so publication_id and the other extras survive the restart.
     */
    private fun getNightModeChangedRestartActivityIntent(): Intent {
        return if (intent.action != null && intent.action == Intent.ACTION_MAIN) Intent(
            this,
            javaClass
        ) else intent
    }

    /**
     * Starts the replacement first, flushes pending events, then finishes this instance and
     * applies the night-mode transition animations.
     */
    private fun fakeRecreate() {
        startActivity(getNightModeChangedRestartActivityIntent())
        ResearcherAPI.sendPendingUserEvents()
        finish()
        overridePendingTransition(nightModeChangedEnterAnim, nightModeChangedExitAnim)
    }

    /**
     * true shows the "unfollow" label on the secondary colour; false shows "follow" on the primary
     * colour.
     */
    private fun updateButtonState(subscribed: Boolean) {
        if (subscribed) {
            findViewById<Button>(R.id.followButton).text = getString(R.string.unfollow)
            findViewById<Button>(R.id.followButton).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorSecondary
                    )
                )
        } else {
            findViewById<Button>(R.id.followButton).text = getString(R.string.follow)
            findViewById<Button>(R.id.followButton).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
        }
    }

    /**
     * Wraps source in a span and lets Utils.setSpan colour the textToColour part with colorAccent.
     */
    private fun getColouredText(textToColour: String, source: String): SpannableString? {
        val colorRed: Int =
            ContextCompat.getColor(applicationContext, R.color.colorAccent)

        val spannable = SpannableString(source)
        Utils.setSpan(spannable, source, textToColour, 1, colorRed, 0.0f)

        return spannable
    }

    /**
     * Both callers leave eventDetails null. The method sets the journalsUpdate flag before any
     * network call and logs a follow or unfollow event with the research area and subject ids. It
     * then updates Realm and the subscribed field and sends the change to the server.
     */
    private fun updateFollowState(publication: PublicationModel, setSubscribed:Boolean, eventDetails:JSONObject? = null) {
        val interactionType: String = if (setSubscribed) {
            "follow"
        } else {
            "unfollow"
        }
        UserPrefs.getInstance().journalsUpdate = true
        SegmentEvents.getInstance(this@JournalProfileActivity).logJournalView(
            "selected",
            publication.id,
            null,
            researchAreaID,
            subjectID,
            interactionType,
            origin,
            eventDetails
        )

        // Unfollowing also drops the journal from the "notifications.journal_papers" notification
        // preference.
        if(!setSubscribed)//remove the id from preferences if we are unsubscribing from that journal
            Utils.removeIDFromNotificationsPreferences(publication.id,"notifications.journal_papers")

        JournalQueries.followJournal(
            publication.id,
            setSubscribed, object : RealmCallbackListener {
                override fun onFailure(error: String?) {

                }

                override fun onComplete(success: String?) {
                }
            })
        subscribed = setSubscribed

        // Campaign ids are attached only when following and the guidance content has a
        // campaign_id.
        val campaignDetails = if (setSubscribed  && guidanceContent?.campaign_id!=null) {
            CampaignIdsObject(campaignID = guidanceContent!!.campaign_id!!, journalID = publication.id)
        } else {
            null
        }

        ResearcherAPI.subscribeToJournal(
            publication.id,
            campaignDetails,
            setSubscribed
        ) { success, _ ->
            if (success) {
                // Campaign progress is sent only for a successful follow, never for an unfollow.
                guidanceContent?.let {
                    if (setSubscribed) {
                        sendCampaignProgressClick(it)
                    }
                }
            }
        }

    }

    /**
     * Does nothing without a campaign_id. Otherwise it marks the guidance card clicked, saves a
     * campaign event and logs a content click. The timestamp is in whole seconds: for example,
     * 1234567 ms becomes 1234.
     */
    private fun sendCampaignProgressClick(guidanceContent: GuidanceContent) {
        if (guidanceContent.campaign_id != null) {

            val campaignEvent = CampaignEvent().apply {
                campaign_id = guidanceContent.campaign_id
                event_timestamp =
                    System.currentTimeMillis() / 1000
                event_type_id = 2
            }

            DatabaseAsync.setGuidanceCardClicked(guidanceContent, true, object : RealmCallbackListener {
                override fun onFailure(error: String?) {

                }

                override fun onComplete(success: String?) {

                }

            })
            // Once the event is saved, Utils.sendCampaignEvents is asked to send stored campaign
            // events; a failed save is only logged.
            DatabaseAsync.saveCampaignEvent(campaignEvent, object : RealmCallbackListener {
                override fun onFailure(error: String?) {
                    SimpleLogger.logError("DevTest", error)
                }

                override fun onComplete(success: String?) {
                    Utils.sendCampaignEvents(
                        this@JournalProfileActivity
                    )

                }

            })

            // Content details always carry the type, plus paper_id for a sponsored article or
            // journal_id for a sponsored journal.
            val contentDetails = JSONObject()
            try {
                contentDetails.put("type", guidanceContent.type)
                if (guidanceContent.isSponsoredArticle()) {
                    contentDetails.put("paper_id", guidanceContent.sponsoredID)
                } else if (guidanceContent.isSponsoredJournal()) {
                    contentDetails.put("journal_id", guidanceContent.sponsoredID)
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

            SegmentEvents.getInstance(this).logContentView(
                guidanceContent.campaign_id!!,
                "selected",
                "click",
                contentDetails
            )

        }
    }

    /**
     * Skipped while the activity is finishing. Cancelling with back or outside touch closes the
     * screen, retry repeats getData, and the cancel button goes through cancelDialog.
     */
    private fun createDialog() {
        if (!this.isFinishing) {
            val dialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("Request failed. Please check your internet connection and try again.")
                .setCancelable(true)
                .setOnCancelListener {
                    onBackPressed()
                }
                .setPositiveButton(resources.getString(R.string.retry)) { _, _ ->
                    getData()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog1, _ ->
                    cancelDialog(dialog1)
                }.show()
            Utils.changeFontForAlertDialog(dialog)
        }
    }

    /**
     * Dismisses the dialog and closes the screen. An IllegalArgumentException from either step is
     * printed and the screen stays open.
     */
    private fun cancelDialog(dialog: DialogInterface?) {
        if (!this.isFinishing && dialog != null) {
            try {
                dialog.dismiss()
                onBackPressed()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The loader and the overlay are always shown or hidden together.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            binding.loader.visibility = View.VISIBLE
            binding.mainOverlay.visibility = View.VISIBLE
        } else {
            binding.loader.visibility = View.GONE
            binding.mainOverlay.visibility = View.GONE
        }
    }

}
