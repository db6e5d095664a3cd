/*
 * Runnable that does nothing when run.
 */
package io.raltanor.stackademia.ui.fragments

internal object BookmarkFocusPostEmptyRunnable : Runnable {
    override fun run() {}
}
