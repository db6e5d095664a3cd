/*
 * Reads three JSON id lists from the launching intent, asks the server for the package that fits
 * the selected topics, and shows its feeds in one adapter. Finish runs a chain of callbacks: each
 * ticked feed is posted in turn, then the onboarding request is sent, then analytics, audience and
 * local user updates run before the task is replaced by the main screen. A failed network step
 * shows a retry dialog that restarts from that step's entry point. The loading overlay and the
 * disabled button keep taps out while a chain runs. savedFilters lives as long as the activity, so
 * a retried Finish skips feeds that were already posted.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.packages.PackageModel
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.databinding.ActivityOnboardingFeedsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest
import io.raltanor.stackademia.network.request.onboarding.OnboardingRequest
import io.raltanor.stackademia.network.request.onboarding.PackageRequest
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingJournalsPackageAdapter
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils

/**
 * The last onboarding step. It lists the feeds of the package that fits the chosen topics, all
 * ticked at first. Finish saves the ticked feeds, then ends the onboarding on the server with the
 * journals picked on the previous step to follow, marks the user as onboarded and opens the main
 * screen.
 */
class OnboardingFeedsActivity : ResearcherActivity() {

    private lateinit var binding: ActivityOnboardingFeedsBinding
    private var adapter: OnboardingJournalsPackageAdapter? = null
    private var selectedResearchAreasIds = ArrayList<Long>()
    private var publicationsIds = ArrayList<Long>()
    private var campaigns = ArrayList<CampaignIdsObject>()
    private var topics: List<OnboardingTopic>? = null

    /**
     * Feeds already saved by an earlier Finish that failed further on, so a retry does not save
     * them twice.
     */
    private val savedFilters = ArrayList<PaperFilter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_feeds)
        binding.progressBar.progress = 140

        val gson = Gson()
        // Each key is optional; an absent key leaves its list empty, and the requests and events
        // then carry an empty list.
        intent?.extras?.let {
            if (it.containsKey("selected_research_areas")) {
                // These ids are used only by the events and the audience update in
                // finishOnboarding.
                selectedResearchAreasIds = gson.fromJson(it.getString("selected_research_areas"), object : TypeToken<ArrayList<Long>>() {}.type)
            }
            if (it.containsKey("publications_ids")) {
                // These are the journals to follow; they are sent with the onboarding request and
                // logged as a set.
                publicationsIds = gson.fromJson(it.getString("publications_ids"), object : TypeToken<ArrayList<Long>>() {}.type)
            }
            if (it.containsKey("CAMPAIGNS")) {
                campaigns = gson.fromJson(it.getString("CAMPAIGNS"), object : TypeToken<ArrayList<CampaignIdsObject>>() {}.type)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and loadFeeds fills it once the package arrives.
        adapter = OnboardingJournalsPackageAdapter(arrayListOf())
        binding.recyclerView.adapter = adapter

        // The topics are read once here, so the package request and the finishing events use the
        // same list.
        topics = TopicsQueries.getSelectedTopics()
        loadFeeds()

        binding.finishButton.setOnClickListener { onFinishClicked() }
        binding.backButton.setOnClickListener { onBackPressed() }
        Utils.applyFont(binding.root)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun loadFeeds() {
        showLoading(true)
        // Only the "filter" type is asked for. Topics with a null topic are dropped, and a null
        // topics list sends null.
        val request = PackageRequest(types = arrayListOf("filter"), topics = topics?.mapNotNull { it.topic })
        ResearcherAPI.getPackage(request, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                // The overlay is hidden on both outcomes, before the branch.
                showLoading(false)
                if (success) {
                    // A package without feeds leaves the list empty: Finish then only follows the
                    // journals.
                    if (data is PackageModel) {
                        // If a successful reply holds data of another type, the list stays as it
                        // was and no retry is offered.
                        adapter?.refreshDataSet(data.data?.filters ?: listOf())
                    }
                    return
                }
                // The retry calls loadFeeds again, which shows the overlay again.
                showRetry { loadFeeds() }
            }
        })
    }

    private fun onFinishClicked() {
        showLoading(true)
        // Only PaperFilter items with checked set count. A null adapter gives an empty list, which
        // goes straight to followJournals.
        val filters = adapter?.items?.filterIsInstance<PaperFilter>()?.filter { it.checked } ?: listOf()
        // Feeds are compared by identity. For example, with three feeds ticked, if the first two
        // are saved and the third fails, the retry posts only the third. A feed unticked after it
        // was saved stays saved.
        saveFilters(filters.filter { filter -> savedFilters.none { it === filter } })
    }

    /**
     * Saves the feeds one after another, then ends the onboarding on the server, which follows the
     * journals.
     */
    private fun saveFilters(filters: List<PaperFilter>) {
        // The recursion ends when the list is empty, which moves on to the onboarding request.
        val filter = filters.firstOrNull() ?: return followJournals()
        ResearcherAPI.postFilter(filter) { success, _ ->
            if (success) {
                // The feed is recorded before the next post, so a later failure does not send it
                // again.
                savedFilters.add(filter)
                // Each post starts in the callback of the one before, so the posts never overlap.
                saveFilters(filters.drop(1))
            } else {
                showLoading(false)
                // The retry goes back through onFinishClicked, which reads the ticks again and
                // skips the feeds already saved.
                showRetry { onFinishClicked() }
            }
        }
    }

    private fun followJournals() {
        // This request is sent even when no feed was ticked, with the journal ids and campaigns
        // taken from the intent.
        ResearcherAPI.finishOnboarding(OnboardingRequest(null, SubscribeJournalIdsRequest(publicationsIds, campaigns), null)) { success, _ ->
            if (success) {
                finishOnboarding()
            } else {
                showLoading(false)
                // On a retry every ticked feed is already in savedFilters, so the chain comes
                // straight back to this request.
                showRetry { onFinishClicked() }
            }
        }
    }

    private fun finishOnboarding() {
        // The names are null when topics is null.
        val topicNames = topics?.mapNotNull { it.topic }
        // A HashSet is used, so duplicate journal ids are logged once.
        SegmentEvents.getInstance(this).logRegistrationOnboardingFinished(
            "onboarding.filter", getEventOrigin(), HashSet(publicationsIds), selectedResearchAreasIds,
            topics = topicNames
        )
        GuidanceUtils.updateAudienceUserAfterOnboarding(
            selectedResearchAreasIds, TopicsQueries.getSubjectIdsFromTopics(topics), publicationsIds, topicNames
        )
        Utils.sendCampaignEvents(this)
        // Both callbacks ignore the result, and the main screen opens without waiting for the
        // local update.
        UserQueries.updateNewUser(object : RealmCallbackListener {
            override fun onComplete(message: String) {}

            override fun onFailure(message: String) {}
        })
        val mainActivityIntent = Intent(applicationContext, MainTabbedActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the onboarding screens, so Back from the main
        // screen cannot return here.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mainActivityIntent)
        finish()
    }

    private fun showRetry(retry: () -> Unit) {
        // Once the activity is finishing no dialog is shown, and the chain stops.
        if (isFinishing) return
        Utils.showDialog(
            this,
            resources.getString(R.string.no_internet_connection_error),
            resources.getString(R.string.retry),
            object : DialogListener {
                override fun onPositiveButtonClicked() {
                    retry()
                }
            }
        )
    }

    private fun showLoading(show: Boolean) {
        binding.mainOverlay.visibility = if (show) View.VISIBLE else View.GONE
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
        // Finish is blocked while a request runs, so a second tap cannot save the feeds twice.
        binding.finishButton.isEnabled = !show
    }
}
