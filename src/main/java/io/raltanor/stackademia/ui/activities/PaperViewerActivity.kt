/*
 * Shows a single research paper: it loads the paper from Realm or the network and fills in the
 * title, abstract, media, authors, journal, DOI and PDF controls. It then fetches related papers
 * and promoted sections in the background. onCreate reads the launch extras into tracking fields,
 * and checkOrDownloadArticle leads to setupArticlePage. That method runs once with scroll true,
 * and again with false once extension data arrives. A local MediaPlayer plays attached audio or
 * video and can be handed to MediaPlayerSingleton, so playback outlives the screen. Most user
 * actions and scroll-stop impressions go to SegmentEvents, with origin data built by
 * getEventOrigin.
 */
package io.raltanor.stackademia.ui.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.RecipientModel
import io.raltanor.stackademia.data.models.promoted.PromotedContentPaperModel
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.SharedPaper
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.databinding.ActivityPaperBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperExtensionsData
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.adapter.FeaturedProductsAdapter
import io.raltanor.stackademia.ui.adapter.SmallArticleAdapter
import io.raltanor.stackademia.ui.fragments.FeedbackFragment
import io.raltanor.stackademia.ui.listeners.MediaLayoutListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.ResearcherStringListener
import io.raltanor.stackademia.ui.viewholder.RelatedContentViewHolder
import io.raltanor.stackademia.ui.viewholder.article.SmallArticleViewHolder
import io.raltanor.stackademia.ui.views.ResponsiveScrollView
import io.raltanor.stackademia.util.AutoClearedValue
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.CustomTypefaceSpan
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.MediaLayout
import io.raltanor.stackademia.util.MediaPlayerSingleton
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.Utils.isStringNullOrEmpty
import io.raltanor.stackademia.util.observers.SingletonObjects
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.realm.Realm

import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnScrollStoppedListener so that impressions are logged only once scrolling settles.
 * Implements MediaLayoutListener so MediaLayout can report play, volume, full-screen and
 * completion changes back here. The fields that onCreate fills from the intent (filterID,
 * sharedPaperID, senderID, recipientsIDs and the criteria values) are reused by every analytics
 * call and by the share screen.
 */
class PaperViewerActivity : BaseActivity(), ResponsiveScrollView.OnScrollStoppedListener,
    MediaLayoutListener {

    private val FEEDBACK = 99
    private lateinit var binding: ActivityPaperBinding
    /**
     * The paper being shown, read from Realm. setupArticlePage rereads it by the launch id, and
     * bookmark and getftr_available changes to it are made inside Realm transactions.
     */
    var paper by AutoClearedValue<Paper?, PaperViewerActivity>()
    /**
     * Starts at -1 and is replaced by the ARTICLE_UUID extra. It keys media reuse in
     * setupMediaPlayer and the extension and promoted-content requests.
     */
    var paperId: Int? = -1

    /**
     * Shown while the paper loads or a share link is fetched. closeProgressDialog and onDestroy
     * dismiss it only if it is still showing.
     */
    private var progressDialog: ProgressDialog? = null
    var fullScreen = false
    /**
     * Copied from the paper settings in setupArticlePage. When true, openWebView starts the
     * singleton web view in a new task instead of the normal web view, and skips the institutional
     * prefix.
     */
    var minimizable = false

    /**
     * Realm instance opened in onCreate and closed in onDestroy. Paper queries and the
     * getftr_available write go through it.
     */
    private var realm by AutoClearedValue<Realm?, PaperViewerActivity>()

    /**
     * True when the paper has a non-empty open_url. openWebView then leaves out the institutional
     * access prefix.
     */
    var isOpenUrl: Boolean = false
    private var previousPaperID: Int? = null
    private var userId: Long? = null
    private var contentID: Long? = null
    var filterID: Int? = null
    /**
     * Set to "trending" or "shared_paper" from the launch extras. The shared-paper value wins
     * because it is checked later. Passed to every article-view event and to the share screen.
     */
    private var aloomaCriteriaType: String? = null
    private var eventCriteria: String? = null
    var journalImage: String? = null
    /**
     * Toggled by taps on the author line when there are more than two authors. Its negation goes
     * to generateFullAuthorString, so the first tap passes false after the initial render used
     * true.
     */
    private var authorsExpanded: Boolean = false
    /**
     * URL of the paper's media, empty when there is none. setupMediaPlayer returns early on empty,
     * and both MediaLayouts receive it.
     */
    private var mediaUrl: String = ""
    private var sharedPaperID: Int? = null
    private var senderID: Int? = null
    /**
     * Mixed list of Int user ids and String emails. It comes from the RECIPIENTS_IDS extra and is
     * then extended from the stored SharedPaper. It is forwarded to the share screen and to
     * analytics.
     */
    private var recipientsIDs: ArrayList<Any> = ArrayList()
    private var recipients: HashSet<RecipientModel> = HashSet()
    private var openAccessCriteria: Boolean? = null
    private var topPapersCriteria: Boolean? = null
    private var topPapersPercentCriteria: Int? = null
    private var bottomSheet by AutoClearedValue<BottomSheetDialog?, PaperViewerActivity>()
    /**
     * Ids of related papers already reported as viewed, so onScrollStopped logs each related paper
     * at most once per screen.
     */
    private var relatedPapersIds:java.util.ArrayList<Int> = java.util.ArrayList<Int>()
    private var tooltip by AutoClearedValue<SimpleTooltip?, PaperViewerActivity>()
    /**
     * Recycler views of the promoted sections added by setupFeaturedProduct. Cleared before each
     * rebuild and scanned by onScrollStopped for impressions.
     */
    private var sectionRecyclerViews : MutableList<RecyclerView>? by AutoClearedValue()
    private var eventCriteriaResearchArea: Long? = null
    private var eventCriteriaSubject: Long? = null
    /**
     * Parsed from the event_details extra. It is the default details object for analytics, is
     * copied to the share screen and supplies feed_type to the related-papers adapter. Some code
     * paths add keys to this same object.
     */
    private var eventDetails : JSONObject? = null

    /**
     * Set while the full-screen video layout is shown, so onBack leaves full screen instead of
     * finishing.
     */
    private var isVideoFullScreen: Boolean = false

    /**
     * Package name fragments of accepted translation apps, in priority order. showTranslateApp
     * matches them with contains and offers the first entry for installation.
     */
    private val validPackageNames: List<String> = listOf(
        "com.google.android.apps.translate",
        "com.microsoft.translator"
    )

    /**
     * Request code for the web view and the PDF reader. Their result only hides the progress bar.
     */
    private val OPEN_URL_REQUEST_CODE = 100

    /**
     * Target of the full-text and action buttons. It starts as paper.url and is replaced by a
     * non-empty utm_url from the first extensions request.
     */
    var paperUrl: String? = null
    var relatedPapers: java.util.ArrayList<Paper> = ArrayList()
    private var adapter: SmallArticleAdapter? = null

    /**
     * Current abstract font multiplier, saved in UserPrefs. The percentage label shows it as an
     * integer, e.g. 1.5 shows as 150%.
     */
    var multi : Float = UserPrefs.getInstance().fontSizeMulti

    /**
     * Ordered font multipliers that the size buttons step through. getNextStep moves one index at
     * a time and stops at 0.6 and 2.5.
     */
    private val validFontSteps = arrayListOf(0.6f, 0.8f, 1f, 1.2f, 1.5f, 2f, 2.5f)
    /**
     * Set from the media MIME type: 0 audio, 1 video, 2 pdf. The initial 10 stays when no type
     * matches. Every value other than 0 and 1 is rendered in the media web view.
     */
    var mediaType = 10
    /**
     * Player owned by this screen. It may be replaced in onResume or setupMediaPlayer. While
     * playing it can become MediaPlayerSingleton.mediaPlayer, so audio continues after finish.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    var mainMediaLayout: MediaLayout? = null
    var origin: JSONObject? = null
    /**
     * Address reached by the background HEAD request in updateFinalUrlAndPDFButton. It is written
     * on that thread, and setupPdfClick and openPDFOrURL prefer it over the stored addresses.
     */
    private var finalPDFUrl : String? = null

    /**
     * Order matters here. Realm must be open before the paper query, and the bottom sheet must
     * exist before its buttons are wired. The tracking fields must be read before
     * checkOrDownloadArticle, because setupArticlePage and its view event use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_paper)
        binding.scrollView.setOnScrollStoppedListener(this)
        AnalyticsManager.logCurrentPage(this, "selected")

        relatedPapersIds = java.util.ArrayList<Int>()

        isVideoFullScreen = false

        //get intent inputs
        val inputExtras: Bundle? = intent.extras
        // getInt returns 0 when the key is missing from an existing bundle. paperIDstring is null
        // only when the intent has no extras at all.
        val paperIDstring: Int? = inputExtras?.getInt(ARTICLE_UUID)
        //we should receive an article id

        //get the article. Can be null if no network or can't get the file
        realm = Realm.getDefaultInstance()
        if (paperIDstring != null) {
            // findFirst gives null when the paper is not cached; checkOrDownloadArticle then
            // fetches it.
            paper = realm?.where(Paper::class.java)?.equalTo(Paper.Cols.ID, paperIDstring)?.findFirst()
            paperId = paperIDstring
        }

        if (paperId != null) {
            // Records a selected event for this paper through User.insertPaperEvent before
            // anything is shown.
            User.insertPaperEvent(paperId!!, User.EVENT_SELECTED, true)
        }
        // Reopen the accessibility menu after the activity was recreated by the night mode switch
        val requiresAccessibility: Boolean? = intent?.extras?.getBoolean("REQUIRES_ACCESSIBILITY_MENU")
        // fakeRecreate puts this flag on the restart intent. getBoolean gives false when the flag
        // is absent, so a normal launch skips the menu.
        if (requiresAccessibility == true) {
            showAccessibilityToolTip(binding.accessibilityButton)
        }

        // One sheet instance is built here and reused. Its two share rows read paper at click
        // time, so they see the paper even if it was downloaded after onCreate.
        bottomSheet = Utils.createBottomSheet(
            this,
            R.layout.bottom_sheet_paper,
            this.layoutInflater
        )
        val shareExternal: TextView? =bottomSheet?.findViewById(R.id.share_external)
        val shareInternal: TextView? =bottomSheet?.findViewById(R.id.share_internal)
        shareExternal?.setOnClickListener {
            sharePaperOnOtherApp(paper)
        }
        shareInternal?.setOnClickListener {
            sharePaperOnOurWonderfulApp(paper)
        }

        closeBottomSheet()

        // The overlay sits above the page while a tooltip is open. Both tooltips ignore outside
        // touches, so a tap here is what dismisses them; it also hides the share sheet.
        binding.mainOverlay.setOnClickListener {
            tooltip?.takeIf { it.isShowing }?.dismiss()
            bottomSheet?.hide()
        }


        // These tracking extras are read only when the paper was already in Realm at this point.
        // Each field stays null unless its key is present, so getEventOrigin can tell an absent
        // value from zero.
        if (paper != null) {
            isOpenUrl = !isStringNullOrEmpty(paper!!.open_url)
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("filter_id")) {
                    filterID = extras.getInt("filter_id")
                }
                if (extras.containsKey("previous_paper_id")) {
                    previousPaperID = extras.getInt("previous_paper_id")
                }
                if (extras.containsKey("user_id")) {
                    userId = extras.getLong("user_id")
                }
                if (extras.containsKey("content_id")) {
                    contentID = extras.getLong("content_id")
                }
                if (extras.containsKey("open_access")) {
                    openAccessCriteria = extras.getBoolean("open_access")
                }
                if (extras.containsKey("top_papers")) {
                    topPapersCriteria = extras.getBoolean("top_papers")
                }
                if (extras.containsKey("top_papers_percent")) {
                    topPapersPercentCriteria = extras.getInt("top_papers_percent")
                }
                if (extras.containsKey("event_criteria_research_area")) {
                    eventCriteriaResearchArea = extras.getLong("event_criteria_research_area")
                }
                if (extras.containsKey("event_criteria_subject")) {
                    eventCriteriaSubject = extras.getLong("event_criteria_subject")
                }
            }
        }

        // The JSON extras are parsed in their own try, so a malformed string is sent to
        // Crashlytics without stopping the rest of onCreate. Whichever value failed or was empty
        // stays null.
        try {
            val searchExtras: Bundle? = intent?.extras
            if (searchExtras != null) {
                if (searchExtras.containsKey("event_origin")) {
                    val fromSearch = intent.getStringExtra("event_origin")
                    if (fromSearch != null) {
                        origin = JSONObject(fromSearch)
                    }
                }
                if (searchExtras.containsKey("event_details")) {
                    val strEvents = intent.getStringExtra("event_details")
                    if (!strEvents.isNullOrEmpty()) {
                        eventDetails = JSONObject(strEvents)
                    }
                }
            }
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        val searchExtras: Bundle? = intent?.extras
        if (searchExtras != null) {
            var journalID: Long = -1
            if (searchExtras.containsKey("JOURNAL_ID") && searchExtras.get("JOURNAL_ID") is Long) {
                journalID = intent.getLongExtra("JOURNAL_ID",-1L)
            }
            // Each key is accepted only with the expected runtime type, so a wrongly typed extra
            // is ignored rather than read as a default. A SHARED_PAPER_ID checked after trending
            // overwrites aloomaCriteriaType with "shared_paper".
            if (searchExtras.containsKey("trending") && searchExtras.get("trending") is String) {
                aloomaCriteriaType = "trending"
            }

            if (searchExtras.containsKey("SHARED_PAPER_ID") && searchExtras.get("SHARED_PAPER_ID") is Int) {
                sharedPaperID = searchExtras.getInt("SHARED_PAPER_ID")
                aloomaCriteriaType = "shared_paper"
            }
            if (searchExtras.containsKey("SENDER_ID") && searchExtras.get("SENDER_ID") is Int) {
                senderID = searchExtras.getInt("SENDER_ID")
            }
            // Only an ArrayList payload is kept. Its elements are taken as they are, Ints or
            // Strings, matching what sharePaperOnOurWonderfulApp passes on.
            if (searchExtras.containsKey("RECIPIENTS_IDS") && searchExtras.get("RECIPIENTS_IDS") is Serializable) {
                val serializableExtra = intent.getSerializableExtra("RECIPIENTS_IDS")
                if (serializableExtra is java.util.ArrayList<*>) {
                    recipientsIDs = serializableExtra as java.util.ArrayList<Any>
                }
            }
        }

        // Shows the cached paper at once or downloads it first. On success both routes end in
        // setupArticlePage(true).
        if (paperId != null) {
            checkOrDownloadArticle(paperId!!)
        }

        binding.progressBar.visibility = View.GONE

        binding.shareButton.setOnClickListener(View.OnClickListener {
            openBottomSheet()
        })


        binding.backButton.setOnClickListener {
            onBack()
        }

        binding.flagContentButton.setOnClickListener(View.OnClickListener {
            openFragmentForFeedback()
        })

        // The getftr icon appears only when setupArticlePage decides the user's institution grants
        // access; tapping it explains that in a tooltip.
        binding.getFtrIcon.setOnClickListener(View.OnClickListener {
            showToolTip(binding.getFtrIcon, "Your institution provides access to the\nfull text for this paper")
        })

        Utils.applyFont(binding.parent)
    }

    /**
     * System back and the toolbar back button share the same teardown path.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * Three outcomes. A full-screen video only leaves full screen, and the screen stays open. A
     * playing local player is handed to MediaPlayerSingleton before finishing, so playback
     * continues minimised. Otherwise an idle global player is dropped, the layout's progress tasks
     * are stopped and the local player is reset before finishing.
     */
    private fun onBack() {
        if (isVideoFullScreen) {
            setupFullScreen(false)
        }
        else {
            if (mediaPlayer.isPlaying)
            {
                updateMediaPlayer()
            }
            else
            {
                if (!MediaPlayerSingleton.mediaPlayer!!.isPlaying) {
                    MediaPlayerSingleton.mediaPlayer!!.reset()
                    MediaPlayerSingleton.mediaPlayer = null
                    SingletonObjects.currentMedia = SingletonObjects.MinimisedMedia(false)
                }
                mainMediaLayout?.stopTask()
                mainMediaLayout?.stopVideoTask()
                mediaPlayer.reset()
            }
            finish()
        }
    }

    /**
     * Hands a playing local player over to the singleton. Any different global player is stopped
     * and reset, and this player becomes the singleton. currentMedia gets the paper id, title and
     * journal image. Nothing changes when the local player is idle or already global. currentMedia
     * is left alone when the paper id is not positive.
     */
    private fun updateMediaPlayer() {
        val globalMediaPlayer = MediaPlayerSingleton.mediaPlayer

        if (mediaPlayer.isPlaying) {
            if (mediaPlayer != globalMediaPlayer) {
                globalMediaPlayer?.stop()
                globalMediaPlayer?.reset()
                MediaPlayerSingleton.mediaPlayer = mediaPlayer
                if (paper != null && paper?.id != null && paper!!.id > 0) {
                    SingletonObjects.currentMedia =
                        SingletonObjects.MinimisedMedia(
                            true,
                            paper!!.id,
                            paper!!.title,
                            journalImage
                        )
                }
            }
        }
    }

    /**
     * A player that is still playing is kept alive, since onBack may have made it the global
     * player. Only idle players are stopped and released. The singleton is cleared only after its
     * idle player is released.
     */
    override fun onDestroy() {
        val loadingProcessDialog = progressDialog

        if (loadingProcessDialog != null) {
            if (loadingProcessDialog.isShowing) {
                loadingProcessDialog.dismiss()
            }
        }
        realm?.close()
        realm = null

        relatedPapersIds = java.util.ArrayList<Int>()

        if (!mediaPlayer.isPlaying)
        {
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        val globalMediaPlayer = MediaPlayerSingleton.mediaPlayer

        if (globalMediaPlayer != null) {
            if (!globalMediaPlayer.isPlaying) {
                globalMediaPlayer.stop()
                globalMediaPlayer.release()
                // Set the singleton object to null
                MediaPlayerSingleton.mediaPlayer = null
            }
        }

        super.onDestroy()
    }

    /**
     * Builds the accessibility menu as a non-modal tooltip above the anchor and wires night mode,
     * font reset, step up, step down and translation. The overlay is made visible at alpha 0, so
     * it is an invisible tap catcher that dismisses the menu through the mainOverlay listener from
     * onCreate.
     */
    private fun showAccessibilityToolTip(anchorView: View?) {
        val context: Context = this
        logArticleViewEvent("customise_text")
        tooltip = SimpleTooltip.Builder(context)
            .anchorView(anchorView)
            .gravity(Gravity.TOP)
            .arrowColor(
                ContextCompat.getColor(
                    context,
                    R.color.accessibility_menu_background_color
                )
            )
            .animated(false)
            .modal(false)
            .contentView(R.layout.accessibility_menu)
            .transparentOverlay(false)
            .arrowWidth(42f)
            .ignoreOverlay(true)
            .margin(8f)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(false)
            .onDismissListener { tooltip ->
                binding.mainOverlay.visibility = View.GONE
                SegmentEvents.getInstance(this)
                    .logTooltip("selected", "get_ftr_access", "dismiss")
            }
            .build()

        // Controls are looked up inside the tooltip's content view. If the layout lacks one, the
        // lookup gives null and the safe calls skip that handler.
        val nightModeSwitch: SwitchCompat? = tooltip?.findViewById<SwitchCompat>(R.id.nightmodeSwitch)
        val fontSizePercent: TextView? = tooltip?.findViewById<TextView>(R.id.percent_text)
        fontSizePercent?.text = "${(multi*100).toInt()}%"

        // The switch is set to the current mode before its listener is attached, so setting it
        // here does not trigger a mode change.
        nightModeSwitch?.isChecked = Utils.isNightMode()

        // setNightMode may restart the activity through fakeRecreate; the preference and event are
        // still written afterwards in the same call.
        nightModeSwitch?.setOnCheckedChangeListener { _, checked ->
            setNightMode(
                if (checked) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            )
            updateUserPrefsForNightmode(checked)
        }

        // Tapping the percentage resets the multiplier to 1.0, applies it to the abstract web
        // view, saves it and shows 100%.
        fontSizePercent?.setOnClickListener { view->
            multi = 1.0f
            ContentUtils.modifyAbstractFontSize(binding.abstractWebView, multi)
            UserPrefs.getInstance().fontSizeMulti = multi

            fontSizePercent.text = "${(multi*100).toInt()}%"

        }

        // Each step applies the new multiplier to the abstract web view and saves it to UserPrefs,
        // so later papers open at the same size.
        tooltip?.findViewById<Button>(R.id.font_size_increase)?.setOnClickListener { view->
            multi = getNextStep(multi,true)
            ContentUtils.modifyAbstractFontSize(binding.abstractWebView, multi)
            UserPrefs.getInstance().fontSizeMulti = multi
            fontSizePercent?.text = "${(multi*100).toInt()}%"
        }

        tooltip?.findViewById<Button>(R.id.font_size_decrease)?.setOnClickListener { view->
            multi = getNextStep(multi,false)
            ContentUtils.modifyAbstractFontSize(binding.abstractWebView, multi)
            UserPrefs.getInstance().fontSizeMulti = multi
            fontSizePercent?.text = "${(multi*100).toInt()}%"
        }

        // Opening translation closes the menu; its dismiss listener then hides the overlay.
        tooltip?.findViewById<View>(R.id.translate_layout)?.setOnClickListener { view->
            showTranslateApp()
            val deselectedAccessibilityMenu = tooltip
            deselectedAccessibilityMenu?.dismiss()
        }

        Utils.applyFont(tooltip?.findViewById(R.id.root))

        binding.mainOverlay.visibility = View.VISIBLE
        binding.mainOverlay.alpha = 0f

        tooltip?.show()
    }

    private fun updateUserPrefsForNightmode(nightmode: Boolean)
    {
        val prefs =  UserPrefs.getInstance()
        prefs.setUserNightMode(nightmode)
        SegmentEvents.getInstance(this).logNightmodeChangeClick(nightmode, "selected", null)
    }

    /**
     * If another screen changed the default night mode while this one was paused,
     * mCurrentNightMode no longer matches and the screen restarts to pick up the new theme.
     */
    override fun onPostResume() {
        super.onPostResume()
        if ( mCurrentNightMode != AppCompatDelegate.getDefaultNightMode() ) {
            fakeRecreate()
        }
    }

    /**
     * Returns early when the mode is unchanged, so the switch cannot restart the screen twice.
     * Otherwise it records the mode, applies it globally and restarts.
     */
    private fun setNightMode(mode: Int) {
        if ( mode == mCurrentNightMode )
            return

        mCurrentNightMode = mode
        AppCompatDelegate.setDefaultNightMode(mCurrentNightMode)
        fakeRecreate()
    }

    /**
     * An ACTION_MAIN intent is replaced by a plain explicit intent for this class. Any other
     * launch intent is reused with its extras, so the restarted screen reopens the same paper.
     */
    private fun getNightModeChangedRestartActivityIntent(): Intent {
        if (intent.action != null && intent.action == Intent.ACTION_MAIN )
            return Intent( this, this.javaClass  )
        else
            return intent
    }

    /**
     * Restarts by launching a new instance and finishing this one. The extras tell onCreate to
     * reopen the accessibility menu and setupArticlePage to scroll back to the saved position.
     * When the launch intent is reused, the extras are put on this activity's own intent object.
     */
    private fun fakeRecreate() {
        val i = getNightModeChangedRestartActivityIntent()
        i.putExtra("REQUIRES_ACCESSIBILITY_MENU", true)
        i.putExtra("PREV_SCROLL_Y", binding.scrollView.scrollY)
        startActivity(i)
        finish()
        overridePendingTransition(
            getNightModeChangedEnterAnim(),
            getNightModeChangedExitAnim() )
    }

    /**
     * Moves one position along validFontSteps, clamped at both ends. For example, 1.2 up gives
     * 1.5, 2.5 up stays 2.5 and 0.6 down stays 0.6. The lookup uses exact float equality, so a
     * value not in the list gives index -1: up then yields 0.6 and down returns the value
     * unchanged.
     */
    private fun getNextStep(
        currentValue: Float,
        increase: Boolean
    ): Float {
        val currentIndex = validFontSteps.indexOf(currentValue)

        if (increase) {
            val nextIndex = currentIndex + 1
            if (nextIndex < validFontSteps.size) {
                return validFontSteps[nextIndex]
            }
        } else {
            val previousIndex = currentIndex - 1
            if (previousIndex >= 0) {
                return validFontSteps[previousIndex]
            }
        }

        return currentValue
    }

    private fun manipulateColor(color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        val r = (Color.red(color) * factor).roundToInt()
        val g = (Color.green(color) * factor).roundToInt()
        val b = (Color.blue(color) * factor).roundToInt()
        return Color.argb(a,
            Math.min(r, 255),
            Math.min(g, 255),
            Math.min(b, 255))
    }

    private fun openFragmentForFeedback() {
        showFragment()
    }

    private fun openBottomSheet() {
        bottomSheet?.show()
    }

    private fun closeBottomSheet() {
        bottomSheet?.hide()
    }


    /**
     * Shows FeedbackFragment as a dialog under the fragment_feedback tag.
     */
    private fun showFragment() {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        val newFragment = FeedbackFragment.newInstance()
        newFragment.show(supportFragmentManager, "fragment_feedback")
    }

    /**
     * Sends the title and abstract as plain text through ACTION_PROCESS_TEXT to an installed
     * translation app. HtmlCompat strips the markup, and the two <br/> tags become the break
     * between title and abstract.
     */
    private fun showTranslateApp(){
        // Create an Intent to process the text selection
        val processTextIntent = Intent()
        processTextIntent.type = "text/plain"
        val paperTitle = "${paper?.title}<br/><br/>"
        val paperAbstract = paper?.abstract_text
        val plainText = HtmlCompat.fromHtml(paperTitle + paperAbstract, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        processTextIntent.action = Intent.ACTION_PROCESS_TEXT
        processTextIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, plainText)

        val packageManager: PackageManager = packageManager
        val activities = packageManager.queryIntentActivities(processTextIntent, 0)

        var compatibleIntent: Intent? = null

        // Find the first compatible translation app
        loop@ for (packageName in validPackageNames) {
            for (action in activities) {
                val findPackageName: String = action.activityInfo.packageName
                if (findPackageName.contains(packageName)) {
                    processTextIntent.component = ComponentName(
                        action.activityInfo.packageName,
                        action.activityInfo.name
                    )
                    compatibleIntent = processTextIntent
                }
                if (compatibleIntent != null)
                    break@loop
            }
            if (compatibleIntent != null)
                break
        }

        if (compatibleIntent != null) {
            startActivity(compatibleIntent)
        } else {
            // If no compatible translation app is found, prompt the user to install one
            val translateRequiredSnackbar = Snackbar
                .make(
                    binding.bottomBar,
                    getString(R.string.translation_app_required),
                    Snackbar.LENGTH_LONG
                )
                .setAction("Install") {
                    // Install opens the store page of the first allowed package.
                    openPlayStore(validPackageNames[0])
                }
            translateRequiredSnackbar.duration = Snackbar.LENGTH_LONG
            translateRequiredSnackbar.view.elevation = 0F
            translateRequiredSnackbar.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.always_black)))
            translateRequiredSnackbar.show()
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
     * to the https store page.
     */
    private fun openPlayStore(packageName:String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Fetches a dynamic link for the paper from ResearcherAPI and shares it as plain text through
     * the system chooser, titled with the paper title. The progress dialog is closed when the
     * request completes, whatever the result; on failure nothing is shared.
     */
    private fun sharePaperOnOtherApp(paper: Paper?) {
        progressDialog = Utils.showProgressDialogWithCustomFont(
            this, "Getting paper's details", getString(
                R.string.please_wait
            ), true, false
        )
        if (paper != null) {
            logArticleViewEvent("share")
            ResearcherAPI.getDynamicLink(paper.id, object : ResearcherStringListener {
                override fun onComplete(success: Boolean, message: String, value: String?) {
                    closeProgressDialog()
                    if (success && value != null) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, value)
                        startActivity(Intent.createChooser(shareIntent, paper.title))
                    }
                }
            })
        }
    }

    /**
     * Opens SharePaperActivity with the paper id and this screen's tracking context: criteria
     * type, origin, event details, shared-paper id, sender and recipients. Shares made there are
     * then tied to how this paper was reached. Optional values are added only when present.
     */
    private fun sharePaperOnOurWonderfulApp(paper: Paper?) {
        SegmentEvents.getInstance(applicationContext)
            .logSharePaper(
                "share",
                paper?.id,
                null,
                null,
                null,
                "selected",
                origin
            )
        val intent: Intent?
        intent = Intent(this, SharePaperActivity::class.java)
        intent.putExtra("PAPER_ID", paper?.id)
        intent.putExtra("alooma_criteria_type", aloomaCriteriaType)
        if (origin != null) {
            intent.putExtra("event_origin", origin.toString())
        }
        if (eventDetails != null) {
            intent.putExtra("event_details", eventDetails.toString())
        }
        if(sharedPaperID != null)
        {
            intent.putExtra("SHARED_PAPER_ID", sharedPaperID!!)
        }
        if(senderID != null)
        {
            intent.putExtra("SENDER_ID", senderID!!)
        }
        if(recipientsIDs.size > 0)
        {
            intent.putExtra("RECIPIENTS_IDS", recipientsIDs)
        }
        startActivity(intent)
        if(recipients.size > 0)
        {
            // Finish current shared activity
            finish()
        }
    }

    /**
     * Shows a white rounded tooltip above the anchor, with the whole text in the heavy font.
     * Unlike the accessibility menu, it dims the page with the overlay at alpha 0.8. Showing and
     * dismissal are both logged as get_ftr_access tooltip events.
     */
    private fun showToolTip(anchorView: View, tooltipText: String) {
        val spannableString = SpannableStringBuilder(tooltipText)
        spannableString.setSpan(
            CustomTypefaceSpan(
                "",
                FontManager.getFontManager().avenirHeavyFont
            ), 0, tooltipText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val context: Context = this
        val tooltipView: View = TextView(context)
        (tooltipView as TextView).gravity = Gravity.CENTER
        tooltipView.setTextColor(ContextCompat.getColor(context, R.color.always_black))
        tooltipView.setBackgroundColor(ContextCompat.getColor(context, R.color.always_white))
        tooltipView.setLineSpacing(12f, 1f)
        tooltipView.setBackgroundResource(R.drawable.rounded_corners_tooltip)
        tooltipView.textSize = 14f

        tooltip= SimpleTooltip.Builder(this)
            .anchorView(anchorView)
            .text(spannableString)
            .gravity(Gravity.TOP)
            .animated(false)
            .modal(false)
            .contentView(tooltipView)
            .transparentOverlay(false)
            .backgroundColor(ContextCompat.getColor(this, R.color.always_white))
            .arrowColor(ContextCompat.getColor(this, R.color.always_white))
            .arrowWidth(32f)
            .dismissOnOutsideTouch(false)
            .onShowListener { }
            .onDismissListener {
                binding.mainOverlay.visibility = View.GONE
                SegmentEvents.getInstance(this)
                    .logTooltip("selected", "get_ftr_access", "dismiss")
            }
            .build()

        tooltip!!.show()
        binding.mainOverlay.alpha = 0.8f
        binding.mainOverlay.visibility = View.VISIBLE
        SegmentEvents.getInstance(this).logTooltip("selected", "get_ftr_access", "fired")
    }

    /**
     * A cached paper goes straight to setupArticlePage(true). Otherwise a progress dialog stays up
     * while ResearcherAPI.getSinglePaper runs. On success the paper is read back from Realm, and
     * setupArticlePage handles it still being missing. On failure a dialog offers Retry, which
     * calls this method again, or Cancel, which opens MainTabbedActivity. The related-papers
     * adapter is created on every call.
     */
    private fun checkOrDownloadArticle(articleID: Int) {
        if (paper != null) {
            setupArticlePage(true)
        } else {
            progressDialog = Utils.showProgressDialogWithCustomFont(
                this, "Loading paper...", "Please wait...", true, false
            )
            ResearcherAPI.getSinglePaper(articleID) { success, _ ->
                if (success) {
                    // The paper is queried again by id because the callback reports only success,
                    // not the object.
                    paper = realm?.where(Paper::class.java)?.equalTo(Paper.Cols.ID, articleID)?.findFirst()
                    if (paper != null) {
                        paperId = paper!!.id
                        isOpenUrl = !isStringNullOrEmpty(paper!!.open_url)
                    }

                    setupArticlePage(true)
                } else {
                    // The error dialog is skipped once the activity is finishing.
                    if (!isFinishing) {
                        val builder = AlertDialog.Builder(this)
                            .setTitle("Unable to download paper")
                            .setMessage("Please check your internet connection and try again.")
                            .setCancelable(true)
                            .setPositiveButton(
                                "Retry"
                            ) { dialog, which ->
                                if (!isFinishing && dialog != null) {
                                    // Any IllegalArgumentException from dismissing or retrying is
                                    // logged and swallowed.
                                    try {
                                        dialog.dismiss()
                                        checkOrDownloadArticle(articleID)
                                    } catch (e: IllegalArgumentException) {
                                        SimpleLogger.logError(
                                            this::class.java.simpleName,
                                            e.toString()
                                        )
                                    }
                                }
                            }
                            .setNegativeButton(
                                "Cancel"
                            ) { dialog, which -> startActivity(
                                Intent(
                                    applicationContext,
                                    MainTabbedActivity::class.java
                                )
                            ) }
                            .show()
                        Utils.changeFontForAlertDialog(builder)
                    }
                    closeProgressDialog()
                }
            }
        }

        // Built after the page setup call has been made. When eventDetails has a feed_type, it is
        // copied onto the adapter.
        adapter = SmallArticleAdapter(this, 3, "related_papers","",paperId)
        if (eventDetails != null && eventDetails!!.has("feed_type")) {
            adapter?.feedType = eventDetails!!.getString("feed_type")
        }
        binding.papersRecyclerView.adapter = adapter
        binding.papersRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * A playing player only resumes the layout's progress task. An idle player is swapped for a
     * new MediaPlayer when its position is negative or the global player is playing. For video the
     * old player is reset first. The new player is then bound to the video surface and set up.
     */
    override fun onResume() {
        super.onResume()
        if (mediaPlayer.isPlaying)
        {
            mainMediaLayout?.resumeTask()
        }
        else
        {
            if (mediaPlayer.currentPosition < 0 || (!mediaPlayer.isPlaying && MediaPlayerSingleton.mediaPlayer!!.isPlaying) )
            {
                // a video player is reset before it is replaced by a new media player
                if (mediaType == 1)
                {
                    mediaPlayer.reset()
                }

                mediaPlayer = MediaPlayer()
                mainMediaLayout?.resetSurfaceHolderForVideo(mediaPlayer)
                mainMediaLayout?.setupMediaPlayer()
            }
        }

        SimpleChromeCustomTabs.getInstance().connectTo(this)
    }

    /**
     * Drops the custom tabs connection made in onResume and stops MediaLayout's progress and video
     * tasks while the screen is hidden.
     */
    override fun onPause() {
        SimpleChromeCustomTabs.getInstance().disconnectFrom(this)
        mainMediaLayout?.stopTask()
        mainMediaLayout?.stopVideoTask()
        super.onPause()
    }

    /**
     * Fills the page from paper. scroll=true is the first full setup: it loads the HTML abstract,
     * media, extension data and promoted content, logs the view and restores scroll. scroll=false
     * is used after extension data arrives and redraws the rest without repeating those network
     * calls, so the recursion stops after one level. A missing paper shows an error dialog that
     * finishes the screen.
     */
    private fun setupArticlePage(scroll: Boolean) {
        val context: Context = this

        if (paper == null) {
            if (!isFinishing) {
                closeProgressDialog()
                // The dialog cannot be cancelled; OK is the only way out, and it finishes the
                // screen.
                val builder = AlertDialog.Builder(context)
                    .setTitle("Unable to download paper")
                    .setMessage("Oops, we were unable to download the paper.\n\nSorry about this and please try again later.")
                    .setCancelable(false)
                    .setPositiveButton("OK") { dialogInterface, i -> finish() }
                    .show()
                Utils.changeFontForAlertDialog(builder)
            } else {
                finish()
            }
        } else {
            if (paper != null) {
                ContentUtils.setupPaperView(
                    paper!!,
                    binding.titleLayout as ViewGroup,
                    null,
                    "abstract",
                    null,
                    paper!!.titleContainsComplexHtml,
                    ContentUtils.TYPE_TITLE
                )

                // A plain abstract_text is loaded on every pass and must be non-null when there is
                // no HTML abstract. An HTML abstract is loaded only on the first pass, so the
                // redraw does not reload the web view.
                if (isStringNullOrEmpty(paper?.html_abstract)) {
                    ContentUtils.setupWebView(
                        binding.abstractWebView,
                        paper!!.abstract_text!!,
                        ContentUtils.TYPE_ABSTRACT,
                        "abstract",
                        false
                    )
                } else {
                    if(scroll)
                    {
                        ContentUtils.setupWebView(
                            binding.abstractWebView,
                            paper!!.html_abstract!!,
                            ContentUtils.TYPE_ABSTRACT,
                            "abstract",
                            false
                        )
                    }
                }
            }


            // The icon shows only if the user's university hasAccess, institutional access mode is
            // on and the paper's stored getftr_available is true. Any other combination gives 0
            // and hides it.
            val user = UserQueries.getUser()
            val institutionalAccessUniversity = user?.university
            val getFTRNIcon: Int
             if(institutionalAccessUniversity != null && institutionalAccessUniversity.hasAccess() && UserPrefs.getInstance().institutionalAccessMode){
                 getFTRNIcon = if(paper?.getftr_available != null && paper?.getftr_available!!) 1 else 0
            }else{
                 getFTRNIcon = 0
            }

            if (getFTRNIcon == 0)
                binding.getFtrIcon.visibility = View.GONE
            else if(paper != null)
                binding.getFtrIcon.visibility = View.VISIBLE
            // paperUrl is set only once, so a utm_url from the extensions request is not
            // overwritten on the second pass.
            if (paperUrl == null) {
                paperUrl = paper?.url
            }
            // Everything in this block runs only on the first pass, including all three network
            // requests.
            if (scroll && paperId != null) {
                val media = paper?.media
                if (media != null) {
                    mediaUrl = media.url ?: ""
                    // Case-insensitive substring checks in the order audio, video, pdf. For
                    // example, "video/mp4" sets 1 and "application/pdf" sets 2. An empty MIME type
                    // leaves mediaType as it was, which is 10 at first.
                    val mimeType = media.mime_type
                    if (!isStringNullOrEmpty(mimeType))
                    {
                        if (mimeType!!.contains("audio", true))
                        {
                            mediaType = 0
                        }
                        else if (mimeType.contains("video", true))
                        {
                            mediaType = 1
                        }
                        else if (mimeType.contains("pdf", true))
                        {
                            mediaType = 2
                        }
                    }

                    binding.image.visibility = View.GONE

                    binding.mediaLayout.visibility = View.VISIBLE

                    // 0 and 1 use the native MediaLayout player. pdf, 10 and any other value
                    // render the media in the web view through ContentUtils.setupWebViewMedia.
                    when(mediaType)
                    {
                        1 -> {
                            binding.mediaWebView.visibility = View.GONE
                            binding.audioLayoutInclude.audioLayout.visibility = View.GONE
                            binding.videoLayoutInclude.videoLayout.visibility = View.VISIBLE

                            setupMediaPlayer()
                        }
                        0 -> {
                            binding.mediaWebView.visibility = View.GONE
                            binding.audioLayoutInclude.audioLayout.visibility = View.VISIBLE
                            binding.videoLayoutInclude.videoLayout.visibility = View.GONE

                            setupMediaPlayer()
                        }
                        else -> {
                            binding.mediaWebView.visibility = View.VISIBLE
                            binding.audioLayoutInclude.audioLayout.visibility = View.GONE
                            binding.videoLayoutInclude.videoLayout.visibility = View.GONE

                            ContentUtils.setupWebViewMedia(this as BaseActivity, binding.mediaWebView, media, binding.fullScreenWebView, binding.mediaLayout)
                        }
                    }
                }
                else {
                    // Without media, the header image is shown when image_url is set and opens
                    // MyImageViewer on tap.
                    binding.mediaLayout.visibility = View.VISIBLE
                    binding.mediaWebView.visibility = View.GONE
                    binding.audioLayoutInclude.audioLayout.visibility = View.GONE
                    binding.videoLayoutInclude.videoLayout.visibility = View.GONE
                    if (!isStringNullOrEmpty(paper!!.image_url)) {
                        Utils.loadImageFromURL(paper!!.image_url, binding.image, true)
                        binding.image.visibility = View.VISIBLE
                    } else {
                        binding.image.visibility = View.GONE
                    }
                    binding.image.setOnClickListener(View.OnClickListener { v ->
                        val i = Intent(v.context, MyImageViewer::class.java)
                        val bb = Bundle()
                        bb.putString("IMAGE_URI", paper!!.image_url)
                        i.putExtras(bb)
                        startActivity(i)
                    })
                }

                // The first of two extensions requests. It uses only utm_url, replacing paperUrl
                // when non-empty. The two requests differ in their callbacks and in their three
                // boolean arguments.
                ResearcherAPI.getPaperExtensions(
                    paperId!!,
                    contentID,
                    object : ResearcherGeneralListener {
                        override fun onComplete(success: Boolean, message: String, data: Any?) {
                            if (success && data != null && data is PaperExtensionsData) {
                                val extensionsData: PaperExtensionsData = data
                                if (!extensionsData.utm_url.isNullOrEmpty()){
                                    paperUrl = extensionsData.utm_url
                                }
                            }
                        }
                    },
                    false,
                    false,
                    false
                )

                // The second request fills the related list and refreshes the getftr state.
                // Related content goes at index 1 among the papers: papers [A, B, C] with content
                // [X, Y] become [A, X, B, C]. No papers but some content gives [X]; neither hides
                // the section.
                ResearcherAPI.getPaperExtensions(
                    paperId!!,
                    contentID,
                    object : ResearcherGeneralListener {
                        override fun onComplete(success: Boolean, message: String, data: Any?) {
                            if (success) {
                                if (data != null && data is PaperExtensionsData) {
                                    val papersData: PaperExtensionsData = data
                                    // A null related_papers becomes an empty list, so the branches
                                    // below only test for emptiness.
                                    relatedPapers = papersData.related_papers ?: ArrayList()
                                    val relatedContentModels = papersData.related_content
                                    val contents: ArrayList<Any> = ArrayList()
                                    if (relatedPapers.isNotEmpty()) {
                                        contents.addAll(relatedPapers)
                                        if (relatedContentModels != null && relatedContentModels.isNotEmpty()) {
                                            contents.add(1, relatedContentModels[0])
                                        }
                                        val papIdValue = paperId
                                        if (papIdValue != null)
                                        {
                                            adapter?.setRelatedPaperID(papIdValue)
                                        }
                                        adapter?.refreshDataset(contents)
                                        dismissLoadingForRelated(true)
                                    } else {
                                        if (relatedContentModels != null && relatedContentModels.isNotEmpty()
                                        ) {
                                            contents.add(relatedContentModels[0])
                                            adapter?.refreshDataset(contents)
                                            dismissLoadingForRelated(true)
                                        } else {
                                            dismissLoadingForRelated(false)
                                        }
                                    }
                                    // getftr_available is stored in Realm as the server flag
                                    // combined with the user's institutional access. The page is
                                    // then redrawn with scroll=false, which recomputes the icon
                                    // from the stored value without refetching.
                                    if (paper != null)
                                    {
                                        realm?.beginTransaction()
                                        paper!!.getftr_available =
                                            (papersData.getftr_available && institutionalAccessUniversity != null && institutionalAccessUniversity.hasAccess() && UserPrefs.getInstance().institutionalAccessMode)
                                        realm?.commitTransaction()
                                        binding.getFtrIcon.visibility =
                                            if (UserPrefs.getInstance().institutionalAccessMode && papersData.getftr_available) View.VISIBLE else View.GONE
                                        setupArticlePage(false)
                                    }
                                } else{
                                    dismissLoadingForRelated(false)
                                }
                            }
                            else{
                                dismissLoadingForRelated(false)
                            }
                        }
                    },
                    true,
                    true,
                    true
                )
            // Promoted sections replace any earlier ones. One section is added per content entry
            // that has a header, at least one campaign and a type.
            PromotedNetworkManager.getInstance()?.getPromotedContentForPaper(
                paperId,
                object : ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        if (success) {
                            if (data != null && data is PromotedContentPaperModel) {
                                val promotedContent: PromotedContentPaperModel = data
                                // set headers and campaigns
                                if (!promotedContent.content.isNullOrEmpty()) {
                                    // The list is created on the first result and cleared on later
                                    // ones, before the old views are removed.
                                    if (sectionRecyclerViews == null)
                                        sectionRecyclerViews = ArrayList()
                                    sectionRecyclerViews?.clear()
                                    binding.sectionPlaceholder.removeAllViews()
                                    for (content in promotedContent.content!!) {
                                        if (content.header_title != null && !content.campaigns.isNullOrEmpty() && !isStringNullOrEmpty(content.type)) {
                                            setupFeaturedProduct(
                                                content.header_title,
                                                content.campaigns,
                                                content.type!!
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                }


            //journal clickable
            if (paper?.journal != null )
            {
                // Tapping the journal title logs a journal view and opens JournalProfileActivity
                // by publication id.
                val journal = paper?.journal!!
                binding.journalTitleClickable.setOnClickListener(View.OnClickListener {
                    SegmentEvents.getInstance(applicationContext).logJournalView(
                        "selected",
                        journal.id,
                        null,
                        null,
                        null,
                        "select",
                        origin,
                        null
                    )
                    val intent = Intent(this, JournalProfileActivity::class.java)
                    intent.putExtra("publication_id", journal.id)
                    startActivity(intent)
                })
            }

            binding.accessibilityButton.setOnClickListener { v ->
                showAccessibilityToolTip(binding.accessibilityButton)
            }

            binding.bookmarkButton.setOnClickListener(bookmarkClickListener)
            // The paper and its id are reloaded from the ARTICLE_UUID extra on every pass. This
            // needs the launch intent to carry extras.
            val artID = intent.extras!!.getInt(ARTICLE_UUID)
            paper = realm?.where(Paper::class.java)?.equalTo(Paper.Cols.ID, artID)?.findFirst()
            paperId = artID
            if (paper != null) isOpenUrl = !isStringNullOrEmpty(paper!!.open_url)

            // For a shared paper, the stored SharedPaper supplies the sender and each recipient's
            // user id, or their email when the id is missing. These are appended to any recipients
            // from the intent, with no de-duplication. Recipients with neither are skipped.
            if(sharedPaperID != null)
            {
                var sharedPaper = realm?.where(SharedPaper::class.java)?.equalTo(SharedPaper.Cols.ID, sharedPaperID)?.findFirst()
                if(sharedPaper != null)
                {
                    if(sharedPaper!!.sender != null)
                    {
                        senderID = sharedPaper!!.sender!!.user_id
                    }

                    if(sharedPaper!!.recipients != null)
                    {
                        val tempRecipients = ArrayList(sharedPaper!!.recipients!!)
                        for (recipient in tempRecipients)
                        {
                            if(recipient.user_id != null)
                            {
                                recipientsIDs.add(recipient.user_id!!)
                            }
                            else if(!isStringNullOrEmpty(recipient.email))
                            {
                                recipientsIDs.add(recipient.email!!)
                            }
                        }
                    }
                }
            }

            if(paper?.journal != null && paper?.journal!!.name != null) {
                binding.journalTitle.text = paper!!.journal!!.name
                if (paper?.journal != null) {
                    val journalImageStr = paper?.journal!!.cover_image_url
                    if (journalImageStr != null) {
                        // journalImage is kept for the minimised media state and the singleton web
                        // view.
                        Utils.loadImageFromURL(journalImageStr,binding.journalImage,false)
                        journalImage = journalImageStr
                    }
                }
            }
            else
            {
                binding.journalTitle.text = resources.getString(R.string.journal_not_found)
            }
            binding.authors.typeface = FontManager.getFontManager().avenirRomanFont
            // With more than two authors, the line toggles between the two forms of
            // generateFullAuthorString. With one or two authors it is not clickable, and with none
            // it is hidden.
            if (paper != null && paper?.authors != null && paper?.authors!!.size > 0)
            {
                binding.authors.text = Utils.generateFullAuthorString(this, paper, true)
                binding.authors.visibility = View.VISIBLE

                if (paper?.authors!!.size > 2)
                {
                    binding.authors.setOnClickListener { v ->
                        authorsExpanded = !authorsExpanded
                        binding.authors.text = Utils.generateFullAuthorString(
                            this,
                            paper,
                            !authorsExpanded
                        )
                        logArticleViewEvent("expand_authors")
                    }
                }
                else
                {
                    binding.authors.isClickable = false
                }
            }
            else
            {
                binding.authors.visibility = View.GONE
            }

            val locale = Locale.getDefault()
            val sdf = SimpleDateFormat("d MMMM yyyy", locale)
            // created_date is in seconds. Multiplying by 1000L gives milliseconds for Date, e.g.
            // 1_000_000_000 becomes 1_000_000_000_000.
            val milliSeconds: Long = paper!!.created_date * 1000L

            val dt = Date(milliSeconds)

            binding.date.text = sdf.format(dt)

            binding.date.typeface = FontManager.getFontManager().avenirBookFont

            // The bookmark icon reflects the stored bookmark state on every pass.
            val isThisPaperFavourite = paper?.isBookmarked

            if (isThisPaperFavourite!!) {
                binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_tick)
            } else {
                binding.bookmarkButton.setImageResource(R.drawable.tab_bar_bookmarks)
            }
            binding.bookmarkButton.invalidate()

            val doi = paper?.doi
            // True unless settings.no_copy_doi is exactly true, so a missing settings object or
            // flag still allows copying. The copy button puts the DOI on the clipboard under the
            // label DOI and confirms with a snackbar.
            val noDoiCopy = paper?.settings?.no_copy_doi == null || paper?.settings?.no_copy_doi != true

            if (!isStringNullOrEmpty(doi) && noDoiCopy) {
                binding.doiButton.visibility = View.VISIBLE
                binding.doiButton.setOnClickListener {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("DOI", paper!!.doi)
                    clipboard.setPrimaryClip(clip)
                    val snackbar = Snackbar.make(binding.bottomBar, "DOI copied to clipboard", Snackbar.LENGTH_SHORT)
                    snackbar.view.elevation = 0F
                    snackbar.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.always_black)))
                    snackbar.show()
                    logArticleViewEvent("copy_doi")
                }
            } else {
                binding.doiButton.visibility = View.GONE
            }

            // pdf_url takes precedence over open_url for the background content check that decides
            // whether the PDF button is visible.
            if (paper?.pdf_url != null) {
                updateFinalUrlAndPDFButton(paper?.pdf_url!!)
            } else if (!isStringNullOrEmpty(paper?.open_url)) {
                updateFinalUrlAndPDFButton(paper?.open_url!!)
            }
            binding.pdfButton.setOnClickListener { view ->
                setupPdfClick()
            }

            // Logs a link view with the full tracking context and opens paperUrl. The progress bar
            // stays up until onActivityResult, or openWebView's offline path, hides it.
            binding.fullTextButton.setOnClickListener { view ->
                SegmentEvents.getInstance(applicationContext)
                    .logArticleView(
                        "selected",
                        paper?.id,
                        filterID,
                        aloomaCriteriaType,
                        eventCriteriaResearchArea,
                        eventCriteriaSubject,
                        searchTerm,
                        null,
                        "link",
                        eventDetails,
                        sharedPaperID,
                        senderID,
                        recipientsIDs,
                        getEventOrigin(),
                        null
                    )
                binding.progressBar.visibility = View.VISIBLE
                openWebView(paperUrl)
            }
            // A paper with action_button text shows it both inline and as a sticky button and
            // hides the full-text button. Both buttons go through openMinimizablePage to paperUrl.
            if (!isStringNullOrEmpty(paper?.action_button?.text)) {
                val actionButton = paper!!.action_button
                val actionText = actionButton!!.text

                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = actionText
                binding.actionButton.setOnClickListener { view -> openMinimizablePage() }

                binding.actionButtonSticky.visibility = View.VISIBLE
                binding.actionButtonSticky.text = actionText
                binding.fullTextButton.visibility = View.GONE
                binding.actionButtonSticky.setOnClickListener { view -> openMinimizablePage() }
            } else {
                binding.actionButton.visibility = View.GONE
                binding.actionButtonSticky.visibility = View.GONE
                binding.fullTextButton.visibility = View.VISIBLE
            }

            // Check the paper settings for minimizable
            if (paper?.settings?.minimizable !=null)
            {
                minimizable = paper?.settings!!.minimizable ?: false
            }
            // origin is the same object as eventDetails when that exists. For notification
            // launches the criteria keys are therefore written into eventDetails and appear in
            // later events.
            var origin = eventDetails
            if (origin == null) {
                origin = JSONObject()
            }
            val action: String? = intent.getStringExtra("action")
            if (action != null && action.equals("notification", ignoreCase = true)) {
                try {
                    origin.put("criteria_id", "n_2_1")
                    origin.put("criteria", "notification")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Only the first pass logs the view, so the redraw does not count twice.
            if (scroll) logArticleViewEvent("view")

            binding.backButton.setOnClickListener { view ->
                onBack()

            }
            // getInt yields 0 when the extra is absent, so only a positive offset saved by
            // fakeRecreate scrolls. post defers the scroll until the scroll view has laid out its
            // content.
            val scrollY: Int? = intent?.extras?.getInt("PREV_SCROLL_Y")
            if (scrollY != null && scrollY > 0) {
                binding.scrollView.post(Runnable {
                    binding.scrollView.scrollY = scrollY
                })
            }
            closeProgressDialog()
        }

        // Papers whose settings set no_abstract_header hide the title, date, authors, image,
        // abstract header and divider. This runs on every pass, after the code above may have made
        // those views visible.
        var hideLayout = false
        if (paper != null) {
            val hideHeader = paper!!.settings?.no_abstract_header
            if (hideHeader != null) {
                hideLayout = hideHeader
            }
        }
        if (hideLayout) {
            binding.titleLayoutMain.visibility = View.GONE
            binding.date.visibility = View.GONE
            binding.authors.visibility = View.GONE
            binding.image.visibility = View.GONE
            binding.abstractHeader.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * pdf_url wins over open_url and sets the analytics action to pdf or pdf_open. In both cases
     * the resolved finalPDFUrl, when known, is opened instead of the stored address.
     * ActivityNotFoundException on the pdf_url path only hides the progress bar.
     */
    private fun setupPdfClick()
    {
        if (!isStringNullOrEmpty(paper?.pdf_url)) {
            logArticleViewEvent("pdf")
            binding.progressBar.visibility = View.VISIBLE
            try {
                openPDFOrURL(finalPDFUrl ?: paper?.pdf_url)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                binding.progressBar.visibility = View.INVISIBLE
            }

        } else if (!isStringNullOrEmpty(paper?.open_url)) {
            logArticleViewEvent("pdf_open")
            binding.progressBar.visibility = View.VISIBLE
            openPDFOrURL(finalPDFUrl ?: paper?.open_url)
        }
    }

    /**
     * Reuses the global player when currentMedia belongs to this paper, so returning to a paper
     * whose audio is minimised keeps it playing. Otherwise the local player is stopped and reset
     * and a new one is used. The screen is kept on, and MediaLayout is built for the inline
     * layouts with its full-screen flag false.
     */
    private fun setupMediaPlayer() {
        if(isStringNullOrEmpty(mediaUrl))
            return

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        var audioPlayer = MediaPlayerSingleton.mediaPlayer
        if (SingletonObjects.currentMedia?.paperId == null || (paperId != null && SingletonObjects.currentMedia?.paperId != paperId))
        {
            // if paper ID does not match media paper ID, reset the media player, otherwise use the current media player
            mediaPlayer.stop()
            mediaPlayer.reset()
            audioPlayer = MediaPlayer()
        }
        mediaPlayer = audioPlayer!!
        mainMediaLayout = MediaLayout(
            this,
            binding.audioLayoutInclude,
            binding.videoLayoutInclude,
            mediaPlayer,
            mediaType,
            mediaUrl,
            this,
            false
        )
        mainMediaLayout!!.setupMediaPlayer()
    }

    /**
     * The first flag becomes setupFullScreen's showFullScreen. The second becomes its
     * wasFullScreen, which reloadViewHolder receives on exit.
     */
    override fun onFullScreen(wasFullScreen: Boolean, requiresReloadViewHolder: Boolean) {
            setupFullScreen(wasFullScreen, requiresReloadViewHolder)
    }

    /**
     * Play and volume changes from the listener are passed on to the inline MediaLayout.
     */
    override fun onPlayChanged(isPlaying: Boolean) {
        mainMediaLayout?.playChanged(isPlaying)
    }

    override fun onVolumeChanged(isVolumeOn: Boolean) {
        mainMediaLayout?.volumeChanged(isVolumeOn)
    }

    /**
     * A positive liveEventId is cleared to -1, the live-event singleton is reset and a
     * LIVE_EVENT_BROADCAST intent is sent.
     */
    override fun closeLiveEvent() {
        if (UserPrefs.getInstance().liveEventId > 0) {
            UserPrefs.getInstance().liveEventId = -1
            SingletonObjects.currentLiveEvent = SingletonObjects.MinimisedLiveEvent(false)
            val liveEventBroadcast = Intent()
            liveEventBroadcast.action = "LIVE_EVENT_BROADCAST"
            sendBroadcast(liveEventBroadcast)
        }
    }

    /**
     * Listener callback that hands a playing local player to the singleton through
     * updateMediaPlayer.
     */
    override fun updateLayout()
    {
        updateMediaPlayer()
    }

    /**
     * Passes whether this window currently has focus to onMediaCompleted.
     */
    override fun mediaCompleted() {
        mainMediaLayout?.onMediaCompleted(hasWindowFocus())
    }

    /**
     * Builds a new full-screen MediaLayout around the same mediaPlayer and mediaType on each call.
     * Entering sets full-sensor orientation and shows the full-screen container. Leaving returns
     * to sensor portrait, hides the container, stops that layout's tasks and reloads the inline
     * view holder.
     */
    private fun setupFullScreen(showFullScreen: Boolean, wasFullScreen: Boolean = false) {
        val context: Context = this
        val fullScreenLayout = MediaLayout(context, binding.audioLayoutInclude, binding.videoLayoutIncludeFullScreen, mediaPlayer, this.mediaType, mediaUrl, this, true)
        // Change MediaLayout
        if (showFullScreen) {
            // Remember that the video is full screen for when the back button is pressed
            isVideoFullScreen = true
            this.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            binding.videoLayoutRIncludeFullScreen.visibility = View.VISIBLE
            binding.videoLayoutIncludeFullScreen.videoLayout.visibility = View.VISIBLE

            fullScreenLayout.setupMediaPlayer()
        } else {
            this.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            binding.videoLayoutIncludeFullScreen.videoLayout.visibility = View.GONE
            binding.videoLayoutRIncludeFullScreen.visibility = View.GONE
            isVideoFullScreen = false
            fullScreenLayout.stopTask()
            fullScreenLayout.stopVideoTask()
            mainMediaLayout?.reloadViewHolder(wasFullScreen)
        }
    }

    /**
     * Pauses inline playback, and stops and clears a playing global player, before leaving. It
     * then logs a link view and opens paperUrl as the full-text button does.
     * MediaPlayerSingleton.mediaPlayer is dereferenced with !!, so it must be set when this runs.
     */
    private fun openMinimizablePage() {
        if (mediaPlayer.isPlaying)
        {
            mainMediaLayout?.pausePlayer()
        }
        val audioPlayer = MediaPlayerSingleton.mediaPlayer
        if (audioPlayer!!.isPlaying)
        {
            audioPlayer.stop()
            audioPlayer.reset()
            MediaPlayerSingleton.mediaPlayer = null
        }
        SegmentEvents.getInstance(applicationContext)
            .logArticleView(
                "selected",
                paper?.id,
                filterID,
                aloomaCriteriaType,
                eventCriteriaResearchArea,
                eventCriteriaSubject,
                searchTerm,
                null,
                "link",
                eventDetails,
                sharedPaperID,
                senderID,
                recipientsIDs,
                getEventOrigin(),
                null
            )
        binding.progressBar.visibility = View.VISIBLE
        openWebView(paperUrl)
    }

    /**
     * Inflates one promoted section with its header and a FeaturedProductsAdapter bound to this
     * paper and type. It appends the section to the placeholder and registers its recycler in
     * sectionRecyclerViews, so onScrollStopped can log impressions.
     */
    private fun setupFeaturedProduct(headerTitle: String?, contentModels: List<GuidanceContent?>?, type: String) {
        val adsView: View = layoutInflater.inflate(R.layout.dynamic_paper_section, null)
        val header_title: TextView? = adsView.findViewById<TextView>(R.id.section_header)
        header_title?.text = headerTitle
        val featured_recyclerView: RecyclerView? =
            adsView.findViewById<RecyclerView>(R.id.section_recyclerview)
        val featuredProductsAdapter =
            FeaturedProductsAdapter(contentModels, this, paper?.id, type)
        featured_recyclerView?.adapter = featuredProductsAdapter
        featured_recyclerView?.layoutManager = LinearLayoutManager(adsView.context)
        if (featured_recyclerView != null) {
            sectionRecyclerViews?.add(featured_recyclerView)
        }
        binding.sectionPlaceholder.addView(adsView)
    }

    /**
     * Returns this.origin itself when present, not a copy, so keys added here build up on it
     * across calls. Source criteria follow a precedence: userId, then contentID, then
     * previousPaperID. The filter, top_papers (only when true) and the percent are added
     * independently. For example, contentID 5 and filterID 3 give content_id 5, criteria
     * promoted_paper and event_filter 3.
     */
    private fun getEventOrigin(): JSONObject {
        var origin = JSONObject()
        if (this.origin != null) {
            origin = this.origin!!
        }
        if (userId != null) {
            origin.put("criteria", "user_paper")
            origin.put("user_id", userId!!)
        } else if (contentID != null) {
            try {
                origin.put("content_id", contentID!!)
                origin.put("criteria", "promoted_paper")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (previousPaperID != null) {
            try {
                origin.put("criteria", "related_paper")
                origin.put("criteria_id", "r_1_1")
                origin.put("related_paper_id", previousPaperID!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (filterID != null) {
            try {
                origin.put("event_filter", filterID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (topPapersCriteria != null) {
            if (topPapersCriteria!!) {
                try {
                    origin.put("top_papers", topPapersCriteria!!)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        if (topPapersPercentCriteria != null) {
            try {
                origin.put("top_papers_criteria", topPapersPercentCriteria!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return origin
    }

    /**
     * The web view and PDF reader return under OPEN_URL_REQUEST_CODE; their return only hides the
     * progress bar shown when they were opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode)
        {
            OPEN_URL_REQUEST_CODE -> {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Logs a feedback event whose details are {"feedback_action":"start"}, in place of the usual
     * eventDetails.
     */
    fun startFeedbackFeedback() {
        var eventDetails = JSONObject()
        try {
            eventDetails.put("feedback_action", "start")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        logArticleViewEvent("feedback", eventDetails)
    }

    /**
     * Logs details {"feedback_action":"send","feedback":{"problem":problems}} and thanks the user
     * with a snackbar.
     */
    fun submitFeedback(problems: JSONObject?) {
        var eventDetails = JSONObject()
        try {
            eventDetails.put("feedback_action", "send")
            val feedbackFields = JSONObject()
            feedbackFields.put("problem", problems)
            eventDetails.put("feedback", feedbackFields)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        logArticleViewEvent("feedback", eventDetails)
        val submitFeedbackSnackbar = Snackbar
            .make(binding.bottomBar, "Thank you, your feedback has been sent", Snackbar.LENGTH_SHORT)
        submitFeedbackSnackbar.view.elevation = 0F
        submitFeedbackSnackbar.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.always_black)))
        submitFeedbackSnackbar.show()
    }

    /**
     * Called from the second extensions request: true when there is something to show, false on
     * failure or an empty result.
     */
    fun dismissLoadingForRelated(isRelated: Boolean) {
        if (!isRelated) {
            //gones both papers and also you might be interested.
            binding.relatedPapersLayout.visibility = View.GONE
        } else {
            //just dismiss the papers loading but you might be interested is still showing.
            binding.progressLoader.visibility = View.GONE
        }
    }

    /**
     * Optimistic toggle: the new state is written and shown first, then sent to ResearcherAPI, and
     * updateBookmark reverses it on failure. The API receives paper.isBookmarked as read after the
     * local update.
     */
    private val bookmarkClickListener = View.OnClickListener {
        if (paper != null) {
            val isFavourite: Boolean = !paper!!.isBookmarked
            logArticleViewEvent(if (isFavourite) "bookmark" else "unbookmark")
            updateBookmark(isFavourite)
            ResearcherAPI.bookmarkPaper(paper?.id, paper?.isBookmarked ?: false) { success, _ ->
                if (!success) {
                    updateBookmark(!isFavourite)
                }
            }
        }
    }

    /**
     * true stores the current time in milliseconds as bookmarked_date and shows the ticked icon;
     * false stores 0 and shows the plain icon. Each branch uses its own Realm instance and
     * transaction. A failed write is cancelled and logged with the paper id, and the icon still
     * changes.
     */
    private fun updateBookmark(wasFavourite: Boolean) {
        if (wasFavourite) {
            val realm = Realm.getDefaultInstance()
            try {
                try {
                    realm.beginTransaction()
                    paper?.bookmarked_date = System.currentTimeMillis()
                    realm.commitTransaction()
                } catch (e: Exception) {
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                        Utils.logCustomRealmTransactionEvent(
                            "view_paper",
                            "paper_id",
                            if (paper == null) "" else paper!!.id.toString()
                        )
                    }
                }
            } finally {
                if (!realm.isClosed) {
                    realm.close()
                }
            }
            binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_tick)
        } else {
            val realm = Realm.getDefaultInstance()
            try {
                try {
                    realm.beginTransaction()
                    paper?.bookmarked_date = 0
                    realm.commitTransaction()
                } catch (e: Exception) {
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                        Utils.logCustomRealmTransactionEvent(
                            "view_paper",
                            "paper_id",
                            if (paper == null) "" else paper!!.id.toString()
                        )
                    }
                }
            } finally {
                if (!realm.isClosed) {
                    realm.close()
                }
            }
            binding.bookmarkButton.setImageResource(R.drawable.tab_bar_bookmarks)
        }
    }

    /**
     * Runs a HEAD request on a new thread, so network access stays off the main thread; the
     * connection is instrumented for Firebase Performance. setFollowRedirects is a static
     * HttpURLConnection default for later connections, and the per-connection flag also follows
     * redirects. The PDF button becomes visible only for a Content-Type starting with
     * application/pdf, and any exception hides it. View changes are posted with runOnUiThread.
     */
    private fun updateFinalUrlAndPDFButton(urlString: String) {
        Thread {
            try {
                val originalUrl = URL(urlString)
                HttpURLConnection.setFollowRedirects(true) // Enable automatic following of redirects
                val connection = FirebasePerfUrlConnection.instrument(originalUrl.openConnection()) as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.instanceFollowRedirects = true
                connection.connect()

                val contentType = connection.contentType
                // Read after contentType, and stored whether or not the content is a PDF.
                finalPDFUrl = connection.url.toString()
                if (contentType != null && contentType.startsWith("application/pdf")) {
                    runOnUiThread {
                        binding.pdfButton.visibility = View.VISIBLE
                    }
                } else {
                    runOnUiThread {
                        binding.pdfButton.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    binding.pdfButton.visibility = View.GONE
                }
            }
        }.start()
    }

    /**
     * The PDF reader is used only when the HEAD check found a PDF and a final address is known;
     * otherwise url goes to the web view.
     */
    private fun openPDFOrURL(url: String?) {
        if (binding.pdfButton.visibility == View.VISIBLE) {
            if(finalPDFUrl != null)
            openPDFFromURL(finalPDFUrl!!) else
                openWebView(url)
        } else {
            openWebView(url)
        }
    }

    private fun openPDFFromURL(urlString: String) {
        val tmpUri = Uri.parse(urlString)
        val uri =
            if (!(urlString.startsWith("http://") || urlString.startsWith("https://"))) Uri.parse("https://$urlString") else tmpUri
        val intent = Intent(this, PdfReaderActivity::class.java)
        intent.putExtra("url", uri.toString())
        intent.putExtra("paper_id", paper?.id)
        startActivityForResult(intent, OPEN_URL_REQUEST_CODE)
    }

    /**
     * Needs a connection and a URL; otherwise it shows a toast and hides the progress bar. A
     * missing user is replaced by an empty User. With append_user_info, the saved user id is added
     * as a path segment, plus a name query parameter when the user has a name; id 42 turns /p into
     * /p/42. A URL that already carries name gets nothing.
     */
    private fun openWebView(urlString: String?) {
        var nextActivity: Intent? = Intent()
        val hasInternet: Boolean = Utils.hasInternetConnection(this)
        if (hasInternet && urlString != null) {
            var user = UserQueries.getUser()
            if (user == null) user = User()
            var websiteUrl = Uri.parse(urlString)
            val appendUserInfo =
                paper?.settings?.append_user_info != null && paper?.settings?.append_user_info!!
            if (appendUserInfo) {
                var userID = UserPrefs.getInstance().userID
                var fullUserName = user.name
                if (websiteUrl.queryParameterNames.contains("name")) {
                    userID = -1L
                    fullUserName = null
                }
                if (userID > 0 && !isStringNullOrEmpty(fullUserName)) {
                    websiteUrl = websiteUrl.buildUpon()
                        .appendPath(userID.toString())
                        .appendQueryParameter("name", fullUserName)
                        .build()
                } else if (userID > 0) {
                    websiteUrl = websiteUrl.buildUpon()
                        .appendPath(userID.toString())
                        .build()
                }
            }
            websiteUrl =
                if (!(urlString.startsWith("http://") || urlString.startsWith("https://"))) Uri.parse(
                    "https://$urlString"
                ) else websiteUrl
            nextActivity = Intent(this@PaperViewerActivity, WebViewActivity::class.java)
            // Minimizable papers open WebViewSingletonActivity in a new task, with title and
            // journal image extras. Other papers open WebViewActivity. They get a prefix extra,
            // ezproxy_url if set and otherwise oa_url, when institutional access applies, the
            // paper has no open_url and its settings do not exclude it.
            if (minimizable) {
                nextActivity = Intent(
                    this@PaperViewerActivity,
                    WebViewSingletonActivity::class.java
                )
                nextActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (paper != null && paper?.title != null) {
                    nextActivity.putExtra("PAPER_TITLE", paper?.title);
                }
                if (journalImage != null) {
                    nextActivity.putExtra("JOURNAL_IMAGE", journalImage);
                }
            } else {
                val disableInstitutionalAccess =
                    paper?.settings?.no_institutional_access != null && paper?.settings?.no_institutional_access!!
                if (!disableInstitutionalAccess) {
                    val institutionalAccessUniversity = user.university
                    if (institutionalAccessUniversity != null && institutionalAccessUniversity.hasAccess() && UserPrefs.getInstance().institutionalAccessMode && !isOpenUrl) {
                        SimpleLogger.logDebug("Test", "Institutional access")
                        val proxyUrl = institutionalAccessUniversity.ezproxy_url
                        if (!isStringNullOrEmpty(proxyUrl)) nextActivity.putExtra(
                            "prefix",
                            proxyUrl
                        ) else nextActivity.putExtra("prefix", institutionalAccessUniversity.oa_url)
                    }
                }
            }
            // The URL goes under the key from R.string.web_view_url, together with PAPER_ID. The
            // slide animation runs as the new screen opens.
            nextActivity.putExtra(resources.getString(R.string.web_view_url), websiteUrl.toString())
            nextActivity.putExtra("PAPER_ID", paperId)
            SimpleLogger.logDebug("Article Activity", websiteUrl.toString())
            startActivityForResult(nextActivity, OPEN_URL_REQUEST_CODE)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            Toast.makeText(
                applicationContext,
                "Please check your Internet connection and try again",
                Toast.LENGTH_SHORT
            ).show()
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * A null view counts as not visible. Otherwise the view must not be INVISIBLE, and
     * getLocalVisibleRect must report that some part of it is visible.
     */
    private fun isVisible(view: View?): Boolean {
        if(view == null){
            return false
        }
        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)
        return view.visibility != View.INVISIBLE && view.getLocalVisibleRect(scrollBounds)
    }

    /**
     * ARTICLE_UUID is the bundle key for the paper id in both getIntent and onCreate. searchTerm
     * is shared by all instances and read by the article-view events.
     */
    companion object {
        private const val ARTICLE_UUID = "ARTICLE_UUID"
        private var searchTerm: String? = null
        /**
         * Builds a CampaignEvent stamped in seconds (milliseconds / 1000), with the product id of
         * the first button element when there is one. Saves it through DatabaseAsync and logs only
         * failures. onScrollStopped sends type 1 for a first impression.
         */
        fun sendCampaignEvent(guidanceContent: GuidanceContent, eventTypeId: Int, context: Context) {
            val event = CampaignEvent()
            event.campaign_id = guidanceContent.campaign_id
            event.event_timestamp = System.currentTimeMillis() / 1000
            event.event_type_id = eventTypeId
            event.event_data = CampaignEventExtra()
            val element = getElementFromGuidanceContent(guidanceContent)
            element?.let {
                event.event_data!!.product_id = it.product_id
            }
            DatabaseAsync.saveCampaignEvent(event, object : RealmCallbackListener {
                override fun onComplete(message: String?) {}
                override fun onFailure(message: String?) {
                    SimpleLogger.logError(context.javaClass.simpleName, "Unable to save campaign event")
                }
            })
        }

        /**
         * Reports a promoted item's view under its campaign id. selected holds {type, product_id,
         * product_name}, taken from the first button element, or only type when there is none. The
         * paper id goes in a separate object, and JSONException from put is declared for callers.
         */
        @Throws(JSONException::class)
        fun logContentView(context: Context, item: GuidanceContent, productType: String, paperId: Int?) {
            val paperObject = JSONObject()
            paperObject.put("paper_id", paperId)
            val selected = JSONObject()
            selected.put("type", productType)
            getElementFromGuidanceContent(item)?.let {
                selected.put("product_id", it.product_id)
                selected.put("product_name", it.content_description)
            }
            SegmentEvents.getInstance(context)
                .logContentView(
                    item.campaign_id,
                    "selected",
                    "view",
                    selected,
                    paperObject
                )
        }

        /**
         * A utility method to get the GuidanceUIElement from a GuidanceContent Object
         *
         * @return the first GuidanceUIElement whose [GuidanceUIElement.type] is "button",
         * or null if there is none
         */
        fun getElementFromGuidanceContent(item: GuidanceContent):  GuidanceUIElement? {
            val buttons = item.elements?.filter{it.type == "button"}
            return if (buttons.isNullOrEmpty()) null else buttons[0]
        }

        /**
         * Same event shape as logContentView, but with action click and the product details of the
         * element passed in.
         */
        fun logContentClick(
            context: Context,
            item: GuidanceContent,
            element: GuidanceUIElement,
            productType: String,
            paperId: Int?
        ) {
            val paperObject = JSONObject()
            paperObject.put("paper_id", paperId)
            val selected = JSONObject()
            selected.put("type", productType)
            selected.put("product_id", element.product_id)
            selected.put("product_name", element.content_description)
            SegmentEvents.getInstance(context)
                .logContentView(
                    item.campaign_id,
                    "selected",
                    "click",
                    selected,
                    paperObject
                )
        }

        /**
         * Builds the launch intent. Each optional value is stored only when non-null, under the
         * key onCreate reads. contentID is widened to Long to match getLong. eventCriteria is
         * stored under trending, which onCreate maps to the trending criteria type. Event details
         * and origin travel as JSON strings that onCreate parses again.
         */
        fun getIntent(
            context: Context?,
            paperId: Int,
            filterID: Int? = null,
            search: String? = null,
            previousPaperID: Int? = null,
            contentID: Int? = null,
            userID: Long? = null,
            openAccess: Boolean? = null,
            topPapers: Boolean? = null,
            topPapersPercent: Int? = null,
            eventDetails: JSONObject? = null,
            eventOrigin: JSONObject? = null,
            eventCriteria: String? = null,
            eventCriteriaResearchArea: Long? = null,
            eventCriteriaSubject: Long? = null
        ): Intent {
            val intent = Intent(context, PaperViewerActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARTICLE_UUID, paperId)
            if (filterID != null) bundle.putInt("filter_id", filterID)
            if (previousPaperID != null) bundle.putInt("previous_paper_id", previousPaperID)
            if (contentID != null) bundle.putLong("content_id", contentID.toLong())
            if (userID != null) bundle.putLong("user_id", userID)
            if (openAccess != null) bundle.putBoolean("open_access", openAccess)
            if (topPapers != null) bundle.putBoolean("top_papers", topPapers)
            if (topPapersPercent != null) bundle.putInt("top_papers_percent", topPapersPercent)
            if (!isStringNullOrEmpty(eventCriteria)) bundle.putString("trending", eventCriteria)
            if (eventCriteriaResearchArea != null) bundle.putLong(
                "event_criteria_research_area",
                eventCriteriaResearchArea
            )
            if (eventCriteriaSubject != null) bundle.putLong(
                "event_criteria_subject",
                eventCriteriaSubject
            )
            intent.putExtras(bundle)
            searchTerm = search
            val origin = intent.getStringExtra("event_origin")
            if (!isStringNullOrEmpty(origin)) {
                intent.putExtra("event_origin", origin)
            } else if (eventOrigin != null) {
                intent.putExtra("event_origin", eventOrigin.toString())
            }
            if (eventDetails != null) {
                intent.putExtra("event_details", eventDetails.toString())
            }
            searchTerm = null
            return intent
        }
    }

    /**
     * Logs impressions for what is on screen when scrolling stops. Related papers are logged once
     * each with a related_paper origin. The related-content row is logged on every stop where it
     * is visible, with its url and title. Promoted items log a content view each time but send the
     * campaign event only on their first view. Positions whose view holder is null are skipped.
     */
    override fun onScrollStopped() {

        if(adapter != null){
            val childCount: Int =  adapter!!.getItemCount()
            for(i in 0 until childCount )
            {
                if(binding.papersRecyclerView.findViewHolderForAdapterPosition(i) is SmallArticleViewHolder)
                {
                    val viewHolder: SmallArticleViewHolder? =
                        binding.papersRecyclerView.findViewHolderForAdapterPosition(i) as SmallArticleViewHolder?

                    if (viewHolder != null && isVisible(viewHolder.itemView)) {
                        val article = adapter!!.getArticle(i)
                        if (article?.id != null && !relatedPapersIds.contains(article.id)) {
                            relatedPapersIds.add(article.id)
                            // getEventOrigin may return this.origin itself, so these related_paper
                            // keys stay on it for later events.
                            var origin = getEventOrigin()
                            try {
                                origin.put("criteria", "related_paper")
                                origin.put("criteria_id", "r_1_1")
                                origin.put("related_paper_id", paper?.id)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            SegmentEvents.getInstance(applicationContext)
                                .logArticleView(
                                    "related_papers",
                                    article.id,
                                    null,
                                    aloomaCriteriaType,
                                    eventCriteriaResearchArea,
                                    eventCriteriaSubject,
                                    null,
                                    null,
                                    "view",
                                    eventDetails,
                                    null,
                                    null,
                                    null,
                                    origin,
                                    null
                                )
                        }
                    }
                }
                else if(binding.papersRecyclerView.findViewHolderForAdapterPosition(i) is RelatedContentViewHolder)
                {
                    val viewHolder: RelatedContentViewHolder? =
                        binding.papersRecyclerView.findViewHolderForAdapterPosition(i) as RelatedContentViewHolder?
                    if (viewHolder != null && isVisible(viewHolder.itemView)) {
                        val link = adapter!!.getRelatedContent(i)
                        // origin is eventDetails itself when present, so url and title are added
                        // to it for this and later events.
                        var origin = eventDetails
                        if (origin == null) {
                            origin = JSONObject()
                        }
                        link?.url?.let { origin.put("url", it) }
                        link?.title?.let { origin.put("title", it) }
                        SegmentEvents.getInstance(this)
                            .logArticleView(
                                "trendmd",
                                paperId,
                                null,
                                aloomaCriteriaType,
                                eventCriteriaResearchArea,
                                eventCriteriaSubject,
                                null,
                                null,
                                "view",
                                origin,
                                null,
                                null,
                                null,
                                getEventOrigin(),
                                null
                            )
                    }
                }
            }
        }

        val sectionRecyclerViewsinner = sectionRecyclerViews
        if (sectionRecyclerViewsinner != null) {
            for (recyclerView in sectionRecyclerViewsinner) {
                if (recyclerView.adapter != null && recyclerView.adapter is FeaturedProductsAdapter) {
                    val adapter = recyclerView.adapter as FeaturedProductsAdapter?
                    val childCount = adapter!!.itemCount
                    for (i in 0 until childCount) {
                        val viewHolder: RecyclerView.ViewHolder? =
                            recyclerView.findViewHolderForAdapterPosition(i)
                        if (viewHolder != null && isVisible(viewHolder.itemView)) {
                            val content = adapter.getItem(i)
                            logContentView(
                                recyclerView.context,
                                content,
                                adapter.type,
                                paper?.id
                            )
                            // The adapter tracks which positions have already sent the campaign
                            // event, so type 1 goes out once per item.
                            if (!adapter.getProductAlreadyViewed(i)) {
                                sendCampaignEvent(content, 1, this)
                                adapter.setProductViewed(i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped while finishing; otherwise dismisses the dialog only if it is showing, so repeated
     * calls do nothing more.
     */
    fun closeProgressDialog() {
        if (!isFinishing) {
            val loadingProcessDialog = progressDialog
            if (loadingProcessDialog != null) {
                if (loadingProcessDialog.isShowing) {
                    loadingProcessDialog.dismiss()
                }
            }
        }
    }

    /**
     * Common article-view event with source selected and the full tracking context. details
     * defaults to eventDetails, while the feedback methods pass their own object.
     */
    private fun logArticleViewEvent(action: String, details: JSONObject? = eventDetails) {
        SegmentEvents.getInstance(applicationContext)
            .logArticleView(
                "selected",
                paper?.id,
                filterID,
                aloomaCriteriaType,
                eventCriteriaResearchArea,
                eventCriteriaSubject,
                searchTerm,
                null,
                action,
                details,
                sharedPaperID,
                senderID,
                recipientsIDs,
                getEventOrigin(),
                null
            )
    }

}
