/*
 * Handles the reply to a publications request made when the user moves forward. A successful
 * PublicationsModel with non-null buckets opens a new OnboardingPublicationsActivity, and the
 * current selections travel as Gson JSON extras in its Intent. Any other reply shows a user
 * message instead. The loading indicator is switched off in either case.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.content.Intent

import com.google.gson.Gson

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils

import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.internal.Ref

/**
 * promotedContent is a Ref shared with the caller, so its element is read when the callback runs,
 * not when this listener is built.
 */
class OnboardingPublicationsActivityNextButtonClicked2OnComplete1(
    private val activity: OnboardingPublicationsActivity,
    private val promotedContent: Ref.ObjectRef<PromotedContentModel>,
    private val publicationsIds: ArrayList<Long>,
    private val campaigns: HashSet<CampaignIdsObject>
) : ResearcherGeneralListener {
    override fun onComplete(success: Boolean, message: String, data: Any?) {
        if (success && data is PublicationsModel && data.data.buckets != null) {
            val gson = Gson()
            val intent = Intent(activity.applicationContext, OnboardingPublicationsActivity::class.java)
            intent.putExtra("buckets", gson.toJson(data.data.buckets))
            intent.putExtra("SUBJECT_IDS", gson.toJson(activity.selectedSubjectIds))
            intent.putExtra("RESEARCH_AREA_IDS", gson.toJson(activity.selectedResearchAreasIds))
            // PROMOTED_CONTENT is added only when the Ref holds a value, so the next screen finds
            // no extra rather than a JSON null.
            if (promotedContent.element != null)
                intent.putExtra("PROMOTED_CONTENT", gson.toJson(promotedContent.element))
            // The head of remainingContentTypes becomes the next screen's CONTENT_TYPE, while the
            // tail goes out separately below.
            intent.putExtra("CONTENT_TYPE", gson.toJson(activity.remainingContentTypes!![0]))
            if (activity.remainingContentTypes != null && !activity.remainingContentTypes!!.isEmpty()) {
                // subList(1, size) drops the head: types [A, B, C] give CONTENT_TYPE A and
                // remaining_content_types [B, C], and a single type gives an empty list.
                intent.putExtra("remaining_content_types", gson.toJson(activity.remainingContentTypes!!.subList(1, activity.remainingContentTypes!!.size)))
            }
            // An empty selection is left out rather than sent as an empty JSON array, and the
            // campaigns set below is treated the same way.
            if (!publicationsIds.isEmpty())
                intent.putExtra("SELECTED_PUBLICATIONS_IDS", gson.toJson(publicationsIds))
            if (!campaigns.isEmpty())
                intent.putExtra("SELECTED_PROMOTED_CONTENT", gson.toJson(campaigns))
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            Utils.showUserMessage(activity.applicationContext, activity.binding.root)
        }
        // This runs after both branches, so loading is hidden whether or not navigation happened.
        activity.showLoading(false)
    }
}
