package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.data.realm.objects.Journal

/**
 * The journal notifications dialog closed; follow is the state of its checkbox.
 */
interface JournalProfileNotificationsListener {
    fun onDismiss(follow: Boolean, journal: Journal)
}
