package unnamed

import java.util.concurrent.Executors

/**
 * Runs jobs later, one at a time and in the order submitted, on a background thread of its own, so
 * a job may submit work (a request, a Realm transaction) without waiting for the caller to finish.
 */
object DeferredTaskQueue {

    private val executor = Executors.newSingleThreadExecutor { job ->
        Thread(job, "DeferredTaskQueue").apply { isDaemon = true }
    }

    @JvmStatic
    fun submitJob(job: () -> Unit) {
        executor.execute(job)
    }
}
