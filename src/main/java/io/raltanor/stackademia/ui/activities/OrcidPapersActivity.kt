/*
 * Shows the signed-in user's ORCID papers in a list and logs analytics for papers as they scroll
 * into view. On create it fetches the user from the server. If the stored user is verified and has
 * an ORCID id, setupUI shows either the list or an empty message; otherwise setupNotVerified shows
 * a tappable prompt that opens the ORCID login dialog. A successful login patches the user's
 * details to the server behind a progress dialog and reruns setupUI when the patch succeeds. Two
 * sets of positions are compared on each idle check, so a row is logged when it appears and not
 * again while it stays on screen.
 */
package io.raltanor.stackademia.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.databinding.ActivityOrcidPapersBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.OrcidPapersAdapter
import io.raltanor.stackademia.ui.fragments.OrcidLoginFragment
import io.raltanor.stackademia.ui.listeners.RecyclerViewClickListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is both the ORCID login listener and the row click listener, which is why `this` is
 * passed to OrcidLoginFragment and OrcidPapersAdapter.
 */
class OrcidPapersActivity:BaseActivity(),OrcidLoginFragment.OrcidLoginListener,RecyclerViewClickListener {
    private lateinit var binding: ActivityOrcidPapersBinding
    private var papersAdapter: OrcidPapersAdapter?=null
    var progressDialog: ProgressDialog?=null
    /**
     * Holds the positions visible at the latest check; after logArticlesInView finishes, it holds
     * only the newly visible ones.
     */
    private var currentListItems:MutableSet<Int> = hashSetOf()
    /**
     * Holds every position visible at the previous check, so rows that stayed on screen are
     * filtered out.
     */
    private var previousListItems:MutableSet<Int> = hashSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orcid_papers)
        SegmentEvents.getInstance(this).logUserView("select_user_papers", UserPrefs.getInstance().userID, null, "user_profile")
        // The loader stays visible until the getUser callback fires, whether or not the fetch
        // succeeded.
        binding.progressLoader.visibility = View.VISIBLE
        ResearcherAPI.getUser(true, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                binding.progressLoader.visibility = View.GONE
                // The decision reads the locally stored user, not the callback's success flag or
                // data, so a failed fetch still uses whatever user is stored.
                val user = UserQueries.getUser()
                // A null user, an unverified user or a missing ORCID id each lead to the sync
                // prompt.
                if (user != null && user.isVerified && user.orcid != null)
                    setupUI()
                else {
                    setupNotVerified()
                    binding.noPapersLayout.visibility = View.VISIBLE
                }
            }
        })

        binding.papersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // Logging runs only when scrolling stops, so rows passed during a fling are
                    // not logged. The nullable cast lets logArticlesInView's null guard handle a
                    // missing layout manager.
                    RecyclerView.SCROLL_STATE_IDLE -> this@OrcidPapersActivity.logArticlesInView(binding.papersRecyclerView.layoutManager as LinearLayoutManager?)
                    RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug("Bookmarks", "Dragging")
                    RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug("Bookmarks", "Settling")
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        Utils.applyFont(binding.root)
    }

    private fun setupUI() {
        val user = UserQueries.getUser()
        // A null user passes this check and continues to the list setup; only a user that exists
        // and is unverified is redirected.
        if (user != null && !user.isVerified) {
            setupNotVerified()
            return
        }
        // Only the row count is needed, so the Realm instance is closed right after counting.
        val realm = Realm.getDefaultInstance()
        val count = realm.where(MyPapersWork::class.java).count()
        realm.close()
        if (count > 0) {
            binding.orcidLayout.visibility = View.VISIBLE
            binding.noPapersLayout.visibility = View.GONE
        } else {
            val noPapersTextField = binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)
            noPapersTextField?.text = "No papers found. Once papers are added to your ORCID profile, they will be displayed here"
            binding.orcidLayout.visibility = View.GONE
            binding.noPapersLayout.visibility = View.VISIBLE
        }
        // The first call creates the adapter; later calls, such as after a sync, tell the existing
        // adapter to update its dataset instead of replacing it.
        if(papersAdapter==null) {
            papersAdapter = OrcidPapersAdapter(this, this)
            binding.papersRecyclerView.adapter = papersAdapter
        }else{
            papersAdapter!!.updateDataset()
        }

        // Initial logging of visible items
        val layoutManager = LinearLayoutManager(this)
        // A new layout manager is set on every call, replacing any previous one.
        binding.papersRecyclerView.layoutManager = layoutManager
        // This is a one-shot listener: after the first layout pass, the visible rows are known and
        // are logged. The listener then removes itself so the check does not rerun on every later
        // layout.
        binding.papersRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                logArticlesInView(layoutManager)
                binding.papersRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupNotVerified() {
        val noPapersTextField = binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)
        if (noPapersTextField != null) {
            val clickhere = resources.getString(R.string.click_here).uppercase()
            val noPapersText = resources.getString(R.string.click_here_to_sync_your_profile).uppercase()
            // Both strings are uppercased so differing case between the two resources cannot
            // defeat the search. If the phrase is absent, startIndex is -1 and the text is shown
            // uncoloured.
            val startIndex = noPapersText.indexOf(clickhere)
            // For example, a phrase found at index 5 with length 10 gives an exclusive span from 5
            // to 15, which colours exactly those ten characters.
            val endIndex = startIndex + clickhere.length
            val spannable = SpannableString(noPapersText)
            if (startIndex > -1)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            noPapersTextField.text = spannable

            // Tapping anywhere in the text, not just the coloured words, opens the login dialog.
            noPapersTextField.setOnClickListener {
                showOrcidFragment()
            }
        }
        binding.noPapersLayout.visibility = View.VISIBLE
    }

    private fun showOrcidFragment() {
        val cardData = JSONObject()
        val cardDataProps = JSONObject()
        try {
            cardData.put("type", "guidance")
            cardData.put("name", "orcid_sync")
            cardDataProps.put("card_type","interactive")
            cardDataProps.put("interaction","sync")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // If a JSONException occurs, the partly filled objects are still sent with the card-view
        // event.
        SegmentEvents.getInstance(this).logGeneralCardView("my_papers",null,"interact",cardData,cardDataProps)
        val fm: FragmentManager = supportFragmentManager
        // Passing `this` as the listener routes the dialog's outcome to onSuccess and onError
        // below.
        val orcidFrag: OrcidLoginFragment = OrcidLoginFragment.newInstance("my_papers", this)
        orcidFrag.show(fm, "fragment_orcid")
    }


    /******
     * Helpers
     */
    private fun logArticlesInView(layoutManager: LinearLayoutManager?){
        layoutManager?: run {
            SimpleLogger.logError("UserPapers","layoutManager cannot be null")
            return
        }
        // Returns -1 when no row is visible; the check below then skips logging entirely.
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if(firstVisibleItemPosition<0) return
        currentListItems = hashSetOf()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            currentListItems.add(i)
        }
        // Trace: previous {0,1,2,3} with rows 2..6 now visible gives current {2,3,4,5,6}. The copy
        // keeps all five, removing previous leaves {4,5,6} to log, and previous becomes
        // {2,3,4,5,6}.
        val previousListItemsCopy = currentListItems.toHashSet()
        currentListItems.removeAll(previousListItems)
        previousListItems = previousListItemsCopy
        for (it in currentListItems){
            logAloomaEvent(it)
        }
    }

    /**
     * Returns silently if there is no adapter, the position is past the end, or the article or its
     * paper_id is null.
     */
    private fun logAloomaEvent(position:Int){
        if (papersAdapter==null)return
        if (papersAdapter!!.itemCount <= position) return
        val article = papersAdapter!!.getArticle(position)?:return
        val articleID = article.paper_id?:return
        val doi:String? = article.doi
        var doiInfo:JSONObject? = null
        // DOI info is attached only for a non-empty DOI; otherwise null is sent.
        if(!Utils.isStringNullOrEmpty(doi)){
            try {
                doiInfo = JSONObject()
                doiInfo.put("doi",doi)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        SegmentEvents.getInstance(this).logArticleView("my_papers", articleID, null, null,
                null, null, null, null, "view", doiInfo, null, null,
                null, null, null)
    }

    /********
     * Callbacks
     */


    override fun onSuccess() {
        // A completed ORCID login triggers the profile sync that refreshes the paper list.
        notifyProfileUpdated()
    }

    override fun onError(errorCode: Int) {
        // Only the no-connection code produces a popup; every other error code is ignored.
        if (errorCode ==OrcidLoginFragment.NO_CONNECTION && !isFinishing) Utils.displayNoInternetPopup(this, "ORCID")
    }

    override fun onDestroy() {
        // The dialog is dismissed here only when the activity is not finishing.
        if (!isFinishing && progressDialog != null)
            progressDialog?.dismiss()
        super.onDestroy()
    }

    /******
     * Helpers
     */

    private fun notifyProfileUpdated() {
        if (!isFinishing)
            // The dialog is shown before the user lookup, and only while the activity is not
            // finishing.
            progressDialog = Utils.showProgressDialogWithCustomFont(this, "Syncing...", "Please wait...", true, true)

        val user = UserQueries.getUser()?:return
        ResearcherAPI.patchUserDetails(this, user.name, user.image_url,
                if (user.university != null) user.university_id else null,
                if (user.occupation != null) user.occupation_id else null) { isSuccess, _ ->
            if (isSuccess) {
                    // Rebuilds the list so papers pulled in by the sync appear.
                    setupUI()
                Snackbar.make(binding.title, "Profile updated successfully", Snackbar.LENGTH_SHORT).show()
            }
            else Snackbar.make(binding.title, "Profile update failed", Snackbar.LENGTH_SHORT).show()

            // The dialog is dismissed after either outcome.
            if (!isFinishing && progressDialog != null)
                progressDialog?.dismiss()
        }
    }

    override fun onClick(position: Int, viewType: Int, articleID: Int?, stringValue: String?) {
        // Only view type 1 is handled; taps on other view types do nothing.
        if (viewType == 1) {
            // A paper with an id opens in the in-app viewer. Without an id, stringValue is treated
            // as a DOI and opened as a link, provided it is non-empty.
            if (articleID != null) {
                val intent = PaperViewerActivity.getIntent(applicationContext, articleID, null, null, null, null, UserPrefs.getInstance().getUserID(), null,null, null)
                var doiInfo:JSONObject? = null
                try {
                    if(!Utils.isStringNullOrEmpty(stringValue)) {
                        doiInfo = JSONObject()
                        doiInfo.put("doi", stringValue)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SegmentEvents.getInstance(applicationContext).logArticleView("my_papers", articleID, null, null, null,
                        null, null, null, "select", doiInfo, null, null, null,
                        null, null)
                startActivity(intent)
            }else if (!Utils.isStringNullOrEmpty(stringValue)) {
                val intent = Intent(baseContext, WebViewActivity::class.java)
                val url = "https://doi.org/$stringValue"
                intent.putExtra(resources.getString(R.string.web_view_url),url)
                var doiInfo:JSONObject? = null
                try {
                    if(!Utils.isStringNullOrEmpty(stringValue)) {
                        doiInfo = JSONObject()
                        doiInfo.put("doi", stringValue)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // One tap logs two events, "select" and "link_doi_internal", both carrying the
                // same DOI info and event origin.
                SegmentEvents.getInstance(applicationContext).logArticleView("my_papers", null, null, null, null,
                        null, null, null, "select", doiInfo, null, null, null,
                        getEventOrigin(), null)
                SegmentEvents.getInstance(applicationContext).logArticleView("my_papers", null, null, null, null,
                        null, null, null, "link_doi_internal", doiInfo, null, null, null,
                        getEventOrigin(), null)
                startActivity(intent)
            }
        }
    }

    private fun getEventOrigin(): JSONObject{
        val eventOrigin = JSONObject()
        try {
            eventOrigin.put("criteria","user_paper")
            eventOrigin.put("user_id",UserPrefs.getInstance().userID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventOrigin
    }

    private fun getNightModeChangedRestartActivityIntent(): Intent {
        // When the activity was started as the main entry point, a fresh intent for this class is
        // used; otherwise the original intent is reused so its extras carry over.
        return if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
            Intent(this, javaClass)
        } else intent
    }

    override fun onPostResume() {
        super.onPostResume()

        // Restarts only when the mode recorded in mCurrentNightMode differs from the app-wide
        // default night mode.
        if (mCurrentNightMode != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate()
        }
    }

    /**
     * Restarts by launching a new copy and finishing this one, so the night-mode enter and exit
     * animations can be applied.
     */
    private fun fakeRecreate() {
        startActivity(getNightModeChangedRestartActivityIntent())
        finish()
        overridePendingTransition(getNightModeChangedEnterAnim(), getNightModeChangedExitAnim())
    }
}
