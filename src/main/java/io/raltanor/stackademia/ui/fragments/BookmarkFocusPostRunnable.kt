/*
 * Queues BookmarkFocusPostEmptyRunnable 200 ms later on the calling thread's Looper.
 */
package io.raltanor.stackademia.ui.fragments

import android.os.Handler

internal object BookmarkFocusPostRunnable : Runnable {
    override fun run() {
        Handler().postDelayed(BookmarkFocusPostEmptyRunnable, 200)
    }
}
