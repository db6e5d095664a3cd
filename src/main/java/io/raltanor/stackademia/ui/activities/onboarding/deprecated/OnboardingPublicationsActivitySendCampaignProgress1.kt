/*
 * Chains two asynchronous steps. When the Realm operation it listens to completes, the given
 * CampaignEvent list is saved through DatabaseAsync. Campaign events are sent through
 * Utils.sendCampaignEvents only after that save completes. A failed save is logged under the
 * activity's tag.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList

class OnboardingPublicationsActivitySendCampaignProgress1(
    private val campaignEventList: RealmList<CampaignEvent>,
    private val activity: OnboardingPublicationsActivity
) : RealmCallbackListener {
    override fun onComplete(message: String) {
        DatabaseAsync.saveCampaignEventList(campaignEventList, object : RealmCallbackListener {
            override fun onComplete(message: String) {
                Utils.sendCampaignEvents(activity.baseContext, true)
            }

            override fun onFailure(message: String) {
                SimpleLogger.logError(activity.tag, message)
            }
        })
    }

    /**
     * A failure of the first step is ignored, so nothing is saved or sent.
     */
    override fun onFailure(message: String) {
    }
}
