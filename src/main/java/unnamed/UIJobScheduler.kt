package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Queues UI work to run later on the main thread, in the order it was submitted. A job is always
 * posted, even from the main thread, so it runs after the code that follows the call.
 */
object UIJobScheduler {

    /**
     * Bound to the main looper once, so submitJob may be called from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun submitJob(job: () -> Unit) {
        mainHandler.post(job)
    }
}
