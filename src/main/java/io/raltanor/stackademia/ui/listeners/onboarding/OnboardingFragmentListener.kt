package io.raltanor.stackademia.ui.listeners.onboarding

/**
 * An onboarding dialog closed; scrollToTop asks the screen below to scroll back up.
 */
interface OnboardingFragmentListener {
    /**
     * scrollToTop is Boolean?, so a receiver has to decide what null means.
     */
    fun onClosed(scrollToTop: Boolean?)
}
