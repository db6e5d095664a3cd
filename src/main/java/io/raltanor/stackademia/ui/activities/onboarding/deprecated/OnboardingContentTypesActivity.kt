/*
 * Shows the onboarding content types it receives as JSON in a flexbox grid and lets the user pick
 * any of them. When Next is tapped, it loads promoted content and then journal buckets, and opens
 * the publications step for the first picked type. The subject ids and research areas read from
 * the extras in onCreate are kept in fields and passed on, as JSON again, in the next Intent. Next
 * is enabled only while the adapter holds a selection, and it is disabled while the two requests
 * run.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.databinding.ActivityOnboardingContentTypesBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.onboarding.PromotedContentBody
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsQueryRequest
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingContentTypesAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.PicassoHandler
import io.raltanor.stackademia.util.Utils

class OnboardingContentTypesActivity : ResearcherActivity(), OnboardingListener {

    /**
     * Set in onCreate and used by every other method, so none of them may run before
     * setContentView.
     */
    private lateinit var binding: ActivityOnboardingContentTypesBinding
    private var adapter: OnboardingContentTypesAdapter? = null
    /**
     * Stays an empty list when the SUBJECT_IDS extra is absent, and that empty list is sent in
     * both request bodies and in the next Intent.
     */
    private var subjectsIds: List<Long> = ArrayList()
    private var contentTypes: List<ContentTypeModel> = ArrayList()
    /**
     * Stays null when there are no extras at all, and null is then passed on to both requests and
     * the Intent.
     */
    private var selectedResearchAreasIds: ArrayList<Long>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.logCurrentPage(this, "onboarding.content.types")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_content_types)
        binding.categorySelectionPageText.text = getString(R.string.which_content_types)

        intent.extras?.let {

            if (it.containsKey("content_types")) {
                val type = object : TypeToken<List<ContentTypeModel>>() {}.type
                contentTypes = Gson().fromJson(it.getString("content_types"), type)
                contentTypes.forEach {
                    // Both the plain and the selected image of each type are fetched ahead of
                    // time, so neither is first requested when it is shown.
                    PicassoHandler.getSharedInstance(applicationContext).load(it.selected_image_url).fetch()
                    PicassoHandler.getSharedInstance(applicationContext).load(it.image_url).fetch()

                }
            }
            if (it.containsKey("SUBJECT_IDS")) {
                val type = object : TypeToken<List<Long>>() {}.type
                subjectsIds = Gson().fromJson(it.getString("SUBJECT_IDS"), type)
            }

            // Unlike the two keys above, this one is read without a containsKey check; if it is
            // missing, getString gives null and Gson returns null.
            val type = object : TypeToken<ArrayList<Long>>() {}.type
            selectedResearchAreasIds = Gson().fromJson(it.getString("selected_research_areas"), type)
        }


        // Row direction with evenly spaced, centred items lays the content types out in wrapped
        // rows rather than a single list.
        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        layoutManager.alignItems = AlignItems.CENTER

        binding.categorySelectionList.layoutManager = layoutManager

        // Sorting before the adapter is built sets the display order; for example, sort_index
        // values 3, 1 and 2 are shown in the order 1, 2, 3.
        contentTypes = contentTypes.sortedBy { it.sort_index }
        adapter = OnboardingContentTypesAdapter(contentTypes, this)
        binding.categorySelectionList.adapter = adapter

        // Starts disabled because nothing is selected yet; only validateNextButton and showLoading
        // change it afterwards.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.backButton.setOnClickListener { onBack() }
        Utils.applyFont(binding.root)
    }

    /**
     * onBack finishes the activity and sets the slide-back animation before the default handling
     * runs.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    private fun onBack() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * For each guidance item recorded as clicked, this clears its clicked flag and deletes its
     * campaign event of type 2. Both callbacks are empty, so the outcome is never checked and Next
     * does not wait for it.
     */
    private fun removePromotedJournalsClickEvents() {
        val promotedJournals = GuidanceContentQueries.getGuidanceContentClicked()
        if (!promotedJournals.isNullOrEmpty()) {
            for (journal in promotedJournals) {

                DatabaseAsync.setGuidanceCardClicked(journal, clicked = false, object : RealmCallbackListener {
                    override fun onComplete(message: String?) {

                    }

                    override fun onFailure(message: String?) {

                    }

                })


                DatabaseAsync.deleteCampaignEvent(journal.campaign_id, 2, object : RealmCallbackListener {
                    override fun onComplete(message: String?) {
                    }

                    override fun onFailure(message: String?) {
                    }
                })
            }
        }
    }

    /**
     * The tint and enabled state follow the selection count: 0 gives the secondary colour and a
     * disabled button, and 1 or more gives the primary colour and an enabled button. Nothing
     * happens before the adapter exists.
     */
    private fun validateNextButton() {
        adapter?.let {
            val size = it.selectedContentTypes.size

            if (size == 0) {
                binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
                binding.nextButton.isEnabled = false
            } else {
                binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.nextButton.isEnabled = true
            }
        }

    }

    /**
     * Hiding the loader enables Next without looking at the selection; in onNextClicked this runs
     * just before the next screen opens.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
            binding.nextButton.isEnabled = false
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
            binding.nextButton.isEnabled = true
        }
    }

    /**
     * With no connection, the default message is shown. With a connection but no adapter or no
     * selection, the user sees "Please try again". Otherwise the requests start and the method
     * returns early.
     */
    private fun onNextClicked() {
        if (Utils.hasInternetConnection(this)) {
            adapter?.let {

                if (it.selectedContentTypes.isNotEmpty()) {

                    // Sorts the picked types so the lowest sort_index comes first; with picks at
                    // indices 4 and 2, the type at 2 drives the next screen and the type at 4
                    // becomes remaining.
                    val contentTypes = it.selectedContentTypes.sortedBy { it.sort_index }
                    val contentTypesIds: ArrayList<String> = ArrayList()

                    // Only the first type's id goes into the buckets request, matching the one
                    // type the next screen handles.
                    contentTypesIds.add(contentTypes[0].content_type)

                    // Log Register-Onboarding-Step-Finished-Event
                    SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(5, contentTypes.map {
                        it.content_type
                    }.toHashSet(),getEventOrigin())


                    removePromotedJournalsClickEvents()
                    // When there is no stored user, the university and occupation ids in the body
                    // are null.
                    val user = UserQueries.getUser()


                    // The method returns while the loader is still visible, with Next disabled
                    // until the journals' answer calls showLoading(false).
                    showLoading(true)

                    // As each publications step does for the next content type: the promoted
                    // content, then the journal buckets of the first type, then its screen, which
                    // gets the other types as remaining. A failed call leaves its extra out.
                    val body = PromotedContentBody(UserPrefs.getInstance().userID, subjectsIds, selectedResearchAreasIds,
                        ArrayList(), contentTypes[0].content_type, user?.university_id, user?.occupation_id)
                    PromotedNetworkManager.getInstance().getPromotedContentForOnboarding("onboarding", body, object : ResearcherGeneralListener {
                        override fun onComplete(success: Boolean, message: String, data: Any?) {
                            // The success flag is not checked here; only whether the data has the
                            // expected type decides whether promoted content is passed on.
                            val promotedContentModel = data as? PromotedContentModel
                            // This call is nested inside the promoted content callback, so the
                            // buckets request starts only after that reply arrives, whatever its
                            // result.
                            ResearcherAPI.getJournals(selectedResearchAreasIds, null, null, null, 10, true, object : ResearcherGeneralListener {
                                override fun onComplete(success: Boolean, message: String, data: Any?) {
                                    showLoading(false)
                                    val gson = Gson()
                                    val nextIntent = Intent(applicationContext, OnboardingPublicationsActivity::class.java)
                                    if (success && data is List<*>) {
                                        nextIntent.putExtra("buckets", gson.toJson(data))
                                    }
                                    // Wrapped in an ArrayList so Gson writes a plain list; with a
                                    // single pick, this is an empty JSON array, and the next
                                    // screen gets no remaining types.
                                    nextIntent.putExtra("remaining_content_types", gson.toJson(ArrayList(contentTypes.drop(1))))
                                    nextIntent.putExtra("CONTENT_TYPE", gson.toJson(contentTypes[0]))
                                    nextIntent.putExtra("SUBJECT_IDS", gson.toJson(subjectsIds))
                                    nextIntent.putExtra("RESEARCH_AREA_IDS", gson.toJson(selectedResearchAreasIds))
                                    // Carries all picked type ids in sort order, including the
                                    // first one, unlike remaining_content_types.
                                    nextIntent.putExtra("selected_content_types", gson.toJson(contentTypes.map { it.content_type }))
                                    promotedContentModel?.let { nextIntent.putExtra("PROMOTED_CONTENT", gson.toJson(it)) }
                                    startActivity(nextIntent)
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                                }
                            }, body = PublicationsBucketsQueryRequest(subjectsIds, contentTypesIds))
                        }
                    })

                    // Returning here stops control from falling through to the "Please try again"
                    // message once the requests have started.
                    return
                }
            }

            Utils.showUserMessage(this, binding.root, "Please try again")
            return
        }

        Utils.showUserMessage(this, binding.root)

    }


    /**
     * The position is not used; the button state is worked out again from the adapter's whole
     * selection.
     */
    override fun onContentTypeClicked(position: Int) {
        validateNextButton()
    }
}
