/*
 * Shows one journal's profile screen. onCreate reads the journal id and optional research area,
 * subject and origin JSON from the launching intent, loads the journal from the default Realm,
 * starts a network refresh and builds the header, the tabbed pager and the follow button. updateUI
 * fills the header from a Journal. It runs once at start and again through the listener handed to
 * JournalViewModel. Tapping follow flips the button at once, writes the new subscribed flag in a
 * Realm transaction, logs an analytics event and calls the subscribe endpoint. A linked guidance
 * campaign can then record a one-time click.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.makeramen.roundedimageview.RoundedImageView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.ResearcherAloomaEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ActivityJournalProfileBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.ui.activities.ui.journal_profile.JournalViewModel
import io.raltanor.stackademia.ui.activities.ui.journal_profile.SectionsPagerAdapter
import io.raltanor.stackademia.ui.fragments.dialog.JournalNotificationsFragment
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmChangeListener

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

class JournalProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityJournalProfileBinding
    private lateinit var journalViewModel: JournalViewModel
    /**
     * Parsed from the "event_origin" extra and left null when that extra is absent or malformed;
     * every logJournalView call passes it along.
     */
    private var origin: JSONObject? = null
    /**
     * Set only when the origin carries a positive content_id; it supplies campaign ids for follow
     * requests and the guidance id for the notifications dialog.
     */
    private var guidanceContent: GuidanceContent? = null
    private var aloomaPage: String? = null
    /**
     * Stays null unless the launching intent has this extra; only follow and unfollow events send
     * it, together with subjectID.
     */
    private var researchAreaID: Long? = null
    private var subjectID: Long? = null
    /**
     * Held so the anonymous tab listener can hand the activity to Utils.closeKeyboard.
     */
    var activity: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_journal_profile
        )
        binding.lifecycleOwner = this

        // Defaults to -1 when the extra is missing; the Realm lookup below then matches only a
        // journal stored under -1, and with no match the header and network refresh are skipped
        // while the pager is still built.
        val journalID = intent.getLongExtra("journalID", -1)
        if (intent.hasExtra("RESEARCH_AREA_ID")) {
            researchAreaID = intent.getLongExtra("RESEARCH_AREA_ID", -1)
        }

        if (intent.hasExtra("SUBJECT_ID")) {
            subjectID = intent.getLongExtra("SUBJECT_ID", -1)
        }

        if (intent.hasExtra("event_origin")) {
            try {
                val originString = intent.getStringExtra("event_origin")
                origin = JSONObject(originString)
                if (origin != null) {
                    // optInt yields 0 when content_id is missing or not numeric, so the check
                    // below skips the guidance lookup in that case.
                    val contentID = origin!!.optInt("content_id", 0)
                    if (contentID > 0) {
                        guidanceContent = GuidanceContentQueries.getGuidanceContentForCampaignId(contentID)
                    }
                }
            } catch (ex: JSONException) {
                // A malformed origin string is only recorded, leaving origin and guidanceContent
                // null, so follow requests then carry no campaign ids.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        val journal =
            Realm.getDefaultInstance().where(Journal::class.java).equalTo(Journal.Cols.journalID, journalID)
                .findFirst()

        // The listener re-runs updateUI with the journal the view model reports; this is how later
        // changes to the stored journal reach the header.
        journalViewModel = JournalViewModel(journalID, RealmChangeListener<Journal?> { journal -> updateUI(journal!!) })

        if (journal != null) {
            // Only a failed download is surfaced, as a short snackbar; updateUI below draws the
            // cached journal at once without waiting for this call.
            ResearcherAPI.getJournal(journal.journalID!!, object :
                ResearcherApiListener {
                override fun onComplete(success: Boolean, message: String?) {
                    if (!success) {
                        val snackbar = Snackbar.make(
                            this@JournalProfileActivity.binding.root,
                            "Unable to download journal information",
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                }
            })
            updateUI(journal)
        }

        findViewById<Button>(R.id.backButton).setOnClickListener { onBackPressed() }
        var journalHasMorePublisherContent = false

        if (journal != null) {
            val ids =
                JournalQueries.getOtherContentFromPublisher(journalID, journal.publisher_id)
            // A null list and an empty list both give false; the flag is handed to the pager
            // adapter.
            journalHasMorePublisherContent = ids != null && ids.size > 0
        }

        val sectionsPagerAdapter = SectionsPagerAdapter(
            this, getSupportFragmentManager(), journalID, journal?.publisher_id, null,
            journalHasMorePublisherContent
        )
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = sectionsPagerAdapter.count
        binding.viewPager.adapter = sectionsPagerAdapter


        val tabs: TabLayout = binding.tabs
        // setupWithViewPager creates one tab per adapter page, which the loop below relies on when
        // it asserts getTabAt(position) is non-null.
        tabs.setupWithViewPager(binding.viewPager)

        Utils.applyFont(binding.root)
        //Setup fonts
        var position = 0
        val tabCount = binding.tabs.tabCount
        // Each tab gets an inflated TextView whose title is upper-cased in the default locale. Tab
        // 0 starts bold because it is the first tab selected.
        while (position < tabCount) {
            val tabChild = LayoutInflater.from(this).inflate(
                R.layout.custom_tab_layout, null
            ) as TextView
            if (position == 0) {
                tabChild.setTypeface(FontManager.getFontManager().bookFont, Typeface.BOLD)
            } else {
                tabChild.typeface = FontManager.getFontManager().bookFont
            }
            tabChild.text = "${sectionsPagerAdapter.getPageTitle(position)}".uppercase(Locale.getDefault())
            val tab = binding.tabs.getTabAt(position)!!
            tab.customView = tabChild
            position++
        }
        // A selected tab switches to the bold medium font, and an unselected one returns to the
        // normal book font. The first tab's initial bold book face is only replaced once it is
        // selected after leaving it.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                val tabTitleView = tab.customView as TextView?
                if (tabTitleView != null) {
                    tabTitleView.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
                }
                Utils.closeKeyboard(activity)

                // Positions 0, 1 and 2 map to page names and the labels "feed", "about" and
                // "more"; any other position leaves both empty. Follow and notification events use
                // getCurrentTabString instead, whose labels are "papers" and "info".
                var aloomaPage = ""
                if (tab.position == 0) {
                    aloomaPage = "select_feed_tab"
                }
                if (tab.position == 1) {
                    aloomaPage = "select_about_tab"
                }
                if (tab.position == 2) {
                    aloomaPage = "select_more_tab"
                }

                var tabString = ""
                if (tab.position == 0) {
                    tabString = "feed"
                }
                if (tab.position == 1) {
                    tabString = "about"
                }
                if (tab.position == 2) {
                    tabString = "more"
                }
                val eventDetails = JSONObject()
                eventDetails.put("tab", tabString)

                // Research area and subject are sent as null here, unlike in follow events.
                ResearcherAloomaEvents.logJournalView(
                    applicationContext,
                    "selected",
                    journalID,
                    null,
                    null,
                    null,
                    aloomaPage,
                    origin,
                    eventDetails
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTitleView = tab.customView as TextView?
                if (tabTitleView != null) {
                    tabTitleView.setTypeface(FontManager.getFontManager().bookFont, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * onBack sets RESULT_OK before super finishes the activity, so the caller gets OK both from
     * the system back key and from the back button, which routes here.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    private fun onBack(){
        val intent = Intent()
        setResult(RESULT_OK, intent)
    }

    /**
     * Can run several times for the same screen. Each run re-sets the click listeners, replacing
     * the earlier ones, so they always close over the latest journal object passed in.
     */
    fun updateUI(journal: Journal) {

        Utils.loadImageFromURL(journal.image, findViewById<RoundedImageView>(R.id.journalImg));
        (findViewById<TextView>(R.id.journalTitle)).setText(journal.name)

        // The cite score text is built and then hidden with INVISIBLE, which keeps its layout
        // space. Open access is hidden the same way for "Industry" journals and otherwise shows a
        // value from getOpenAccessPercent.
        val citeScoreStr: String = journal.citeScore.toString()
        (findViewById<TextView>(R.id.citeScoreTv)).setText(
            getColouredText(citeScoreStr, "CiteScore\n$citeScoreStr")
        )

        (findViewById<TextView>(R.id.citeScoreTv)).visibility = View.INVISIBLE

        //Hide open access if we are dealing with an industry journal
        if (journal.content_type == "Industry") {
            (findViewById<TextView>(R.id.openAccessTv)).visibility = View.INVISIBLE
        } else {
            (findViewById<TextView>(R.id.openAccessTv)).visibility = View.VISIBLE

            //Set the open access percentage
            val openAccessPercentage: String = getOpenAccessPercent(journal)
            (findViewById<TextView>(R.id.openAccessTv)).setText(
                getColouredText(openAccessPercentage, "Open Access\n$openAccessPercentage")
            )
        }

        //Set the ISSN
        val issnString: String? = getISSNString(journal)
        // getISSNString gives null when the journal has neither ISSN nor eISSN. GONE then removes
        // the row from the layout rather than leaving a gap.
        if (issnString == null) {
            (findViewById<TextView>(R.id.issn)).visibility = View.GONE
        } else {
            (findViewById<TextView>(R.id.issn)).visibility = View.VISIBLE
            (findViewById<TextView>(R.id.issn)).setText(issnString)
        }

        //Objects
        (findViewById<ImageView>(R.id.notificationIcon)).setOnClickListener(View.OnClickListener { })

        // The button first mirrors the stored subscribed flag.
        updateButtonState(journal.subscribed)
        // journal.subscribed is read at click time. Because updateFollowState writes the new flag,
        // the next click toggles back. The button changes before the network call returns.
        findViewById<Button>(R.id.followButton).setOnClickListener(View.OnClickListener { v ->
            if (journal.subscribed) {
                updateButtonState(false)
                updateFollowState(journal, false)
            } else {
                updateButtonState(true)
                updateFollowState(journal, true)
            }
        })

        //Fonts
        (findViewById<TextView>(R.id.journalTitle)).setTypeface(
            FontManager.getFontManager().mediumFont,
            Typeface.BOLD
        )


        //Objects
        (findViewById<ImageView>(R.id.notificationIcon)).setOnClickListener(View.OnClickListener { v ->
            val fm = supportFragmentManager

            // Logs the tap with the current tab label before opening the dialog. The dialog
            // receives the journal id and the guidance id, which is null when the screen was not
            // opened from guidance content.
            ResearcherAloomaEvents.logJournalView(
                this@JournalProfileActivity,
                "selected",
                journal.journalID,
                null,
                null,
                null,
                "notification_select",
                origin,
                getEventDetails(binding.tabs.selectedTabPosition)
            )

            val dialog: JournalNotificationsFragment =
                JournalNotificationsFragment.newInstance(journal.journalID, guidanceContent?.id)
            dialog.show(fm, "fragment_notifications")
        })
    }

    //Resume
    override fun onPostResume() {
        super.onPostResume()
        // When the night mode recorded by the base class differs from the app-wide default, the
        // activity restarts itself so the new theme resources are used.
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate()
        }
    }

    /**
     * Launcher intents (ACTION_MAIN) are replaced by a fresh explicit intent for this class. Any
     * other intent is reused as is, so extras such as journalID survive the restart.
     */
    private val nightModeChangedRestartActivityIntent: Intent
        get() {
            val intent = intent
            return if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
                Intent(this, javaClass)
            } else intent
        }

    /**
     * The new instance is started before this one finishes. overridePendingTransition, called
     * after finish, applies the base class's night-mode animations instead of the default
     * transition.
     */
    private fun fakeRecreate() {
        startActivity(nightModeChangedRestartActivityIntent)
        finish()
        overridePendingTransition(nightModeChangedEnterAnim, nightModeChangedExitAnim)
    }

    /**
     * A subscribed journal shows the unfollow label on the secondary colour; otherwise follow on
     * the primary colour.
     */
    private fun updateButtonState(subscribed: Boolean) {
        if (subscribed) {
            (findViewById<Button>(R.id.followButton)).text = getString(R.string.unfollow)
            (findViewById<Button>(R.id.followButton)).backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.colorSecondary
                )
            )
        } else {
            (findViewById<Button>(R.id.followButton)).text = getString(R.string.follow)
            (findViewById<Button>(R.id.followButton)).backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
        }
    }

    //Returns a string where part of that string is a different colour
    private fun getColouredText(textToColour: String, source: String): SpannableString {
        // Utils.setSpan is given the whole text and the part to style. For a cite score of 3.5 the
        // text is "CiteScore\n3.5", and "3.5" is drawn bold in the accent colour.
        val formattedText = SpannableString(source)
        Utils.setSpan(
            formattedText,
            source,
            textToColour,
            Typeface.BOLD,
            resources.getColor(R.color.colorAccent),
            0F
        )
        return formattedText
    }

    //Convert the subscribe/unsubscribe into a follow/unfollow event
    private fun updateFollowState(journal: Journal, setSubscribed: Boolean) {
        val aloomaEvent = if (setSubscribed) "follow" else "unfollow"
        // The journals-updated flag in UserPrefs is set on every follow and every unfollow.
        UserPrefs.getInstance().setJournalsUpdate(true)
        val journalID = journal.journalID

        ResearcherAloomaEvents.logJournalView(
            this@JournalProfileActivity.applicationContext,
            "selected",
            journalID,
            null,
            researchAreaID,
            subjectID,
            aloomaEvent,
            origin,
            getEventDetails(binding.tabs.selectedTabPosition)
        )

        // Unfollowing also removes the journal id from the "notifications.journal_papers"
        // notification preference.
        if (!setSubscribed) {
            Utils.removeIDFromNotificationsPreferences(
                journal.journalID, "notifications.journal_papers"
            )
        }

        // The subscribed flag is written inside a transaction on a Realm instance that use closes
        // afterwards.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    journal.subscribed = setSubscribed
                }
            })
        }

        // Campaign ids go only with a follow, and only when the guidance content has a
        // campaign_id; toInt narrows that Long to Int.
        var campaignIDs: CampaignIdsObject? = null
        if (setSubscribed) {
            if (guidanceContent != null && guidanceContent!!.campaign_id != null) {
                campaignIDs =
                    CampaignIdsObject(journalID, guidanceContent!!.campaign_id!!.toInt())
            }
        }

        ResearcherAPI.subscribeToJournal(
            journalID,
            campaignIDs,
            setSubscribed,
            object :
                ResearcherApiListener {
                // Runs after follow and unfollow alike. The campaign click is sent only on success
                // and only when the screen came from guidance content.
                override fun onComplete(success: Boolean, message: String?) {
                    if (success && guidanceContent != null) {
                        sendCampaignProgressClick(guidanceContent)
                    }
                }
            })
    }

    /**
     * Wraps the label from getCurrentTabString under the "tab" key for follow and notification
     * events.
     */
    private fun getEventDetails(tabPos: Int) : JSONObject{
        val eventDetails = JSONObject()
        eventDetails.put("tab", getCurrentTabString(tabPos))
        return eventDetails
    }

    //Converts the open_access from the model to something readable
    private fun getOpenAccessPercent(journal: Journal): String {
        // Examples: open_access true gives "100%"; 0.0 gives "0%"; 0.0844 gives "0.08%"; 12.345
        // gives "12.3%". A value such as 0.004 falls to the last branch and shows "0.0%".
        // String.format uses the default locale, so the decimal separator can be a comma.
        var openAccessPercentage: String
        openAccessPercentage = if (journal.open_access == true) {
            "100"
        } else if (journal.open_access_papers == 0.0) {
            "0"
        } else if (journal.open_access_papers >= 0.01 && journal.open_access_papers <= 0.09) {
            //0.0844970177765362 becomes 0.08
            String.format("%.2f", journal.open_access_papers)
        } else {
            //All other percentages get to 1 d.p
            String.format("%.1f", journal.open_access_papers)
        }
        openAccessPercentage += "%"
        return openAccessPercentage
    }

    /**
     * The eISSN is shown only when the ISSN is null.
     */
    private fun getISSNString(journal: Journal) : String? {
        //Can either use ISSN or eISSN. If we have both, just use 1
        if (journal.issn != null) {
            return String.format(
                "ISSN: %s",
                journal.issn
            )
        }

        if (journal.eissn != null) {
            return String.format(
                "eISSN: %s",
                journal.eissn
            )
        }

        return null
    }

    /**
     * Returns early when there is no content, no campaign id, or the card was already clicked; a
     * null clicked value counts as not clicked.
     */
    private fun sendCampaignProgressClick(contentAd: GuidanceContent?) {
        val hasClicked = if (contentAd != null && contentAd!!.clicked != null) contentAd!!.clicked else false
        if (contentAd == null || contentAd!!.campaign_id == null || hasClicked!!) {
            return
        }
        val event = CampaignEvent()
        event.campaign_id = contentAd!!.campaign_id
        // The timestamp is in whole seconds since the epoch.
        event.event_timestamp = System.currentTimeMillis() / 1000
        event.event_type_id = 2

        //Save that the user has clicked the campaign
        DatabaseAsync.setGuidanceCardClicked(contentAd, true, object : RealmCallbackListener {
            // Both outcomes of saving the clicked flag are ignored.
            override fun onComplete(message: String) {}
            override fun onFailure(message: String) {}
        })

        //Save the click event
        DatabaseAsync.saveCampaignEvent(event, object : RealmCallbackListener {
            // The click event is sent on only after it has been saved; a failed save is just
            // logged.
            override fun onComplete(message: String) {
                Utils.sendCampaignEvents(this@JournalProfileActivity)
            }

            override fun onFailure(message: String) {
                SimpleLogger.logError("DevTest", message)
            }
        })

        // The sponsored id goes under paper_id for a sponsored article or journal_id for a
        // sponsored journal. A JSONException only prints its stack trace, and the content view
        // below is logged regardless.
        val eventDetails = JSONObject()
        try {
            eventDetails.put("type", contentAd!!.type)
            if (contentAd!!.isSponsoredArticle) {
                eventDetails.put("paper_id", contentAd!!.sponsoredID)
            } else if (contentAd!!.isSponsoredJournal) {
                eventDetails.put("journal_id", contentAd!!.sponsoredID)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ResearcherAloomaEvents.logContentView(
            this@JournalProfileActivity.applicationContext,
            contentAd!!.campaign_id!!,
            "selected",
            "click",
            eventDetails
        )
    }

    //Convert the curent tab number to the name, to be used in alooma tracking
    private fun getCurrentTabString(tabPos: Int): String {
        // Position 0 gives "papers" and every other value gives "info", including -1 when no tab
        // is selected.
        if (tabPos == 0) {
            return "papers"
        }
        return "info"
    }

}
