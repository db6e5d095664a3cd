package io.raltanor.stackademia.util.guidance

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.request.CampaignProgressRequest
import io.raltanor.stackademia.util.SimpleLogger
import io.realm.Realm

/**
 * Sends the campaign events Utils.sendCampaignEvents queued (JSON under "request") to the ad
 * server, then deletes the sent events from the database. With no answer from the server the work
 * is retried later; a refused request is dropped.
 */
class AdEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val request = Gson().fromJson(inputData.getString("request"), CampaignProgressRequest::class.java)
            ?: return Result.failure()

        SimpleLogger.logDebug("AdEventWorker", "Sending ${request.campaigns.size} campaign events...")
        val accepted = PromotedNetworkManager.getInstance().postCampaignProgress(request) ?: return Result.retry()
        if (!accepted) return Result.failure()

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                for (event in request.campaigns) {
                    r.where(CampaignEvent::class.java)
                        .equalTo("campaign_id", event.campaign_id)
                        .equalTo("event_type_id", event.event_type_id)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
        return Result.success()
    }
}
