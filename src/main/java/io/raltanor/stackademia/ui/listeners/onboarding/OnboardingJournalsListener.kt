package io.raltanor.stackademia.ui.listeners.onboarding

import android.content.Context

/**
 * A journal of the onboarding list was selected or unselected.
 */
interface OnboardingJournalsListener {
    /**
     * context is nullable, so the receiver cannot rely on it being there.
     */
    fun updateItems(context: Context?, position: Int, selected: Boolean)
}
