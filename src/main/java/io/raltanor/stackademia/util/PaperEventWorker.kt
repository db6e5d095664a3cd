/*
 * WorkManager job that posts one paper event. It decodes the JSON string under the "request" key
 * into a PaperEventRequest and sends it synchronously on the worker's background thread.
 * ResearcherAPI's Result decides whether the work succeeded, failed or is retried.
 */
package io.raltanor.stackademia.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.PaperEventRequest

class PaperEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val gson = Gson()

    override fun doWork(): Result {
        val data = inputData
        val paperEvent = gson.fromJson(data.getString("request"), PaperEventRequest::class.java)

        SimpleLogger.logDebug("PaperEventWorker","Processing paper event...")
        return ResearcherAPI.postPaperEventSynchronously(this.applicationContext, paperEvent)
    }

}
