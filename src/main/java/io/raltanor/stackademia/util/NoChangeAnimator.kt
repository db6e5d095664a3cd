package io.raltanor.stackademia.util

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates additions, removals and moves, but not changes, so a rebound row does not flash.
 */
class NoChangeAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
