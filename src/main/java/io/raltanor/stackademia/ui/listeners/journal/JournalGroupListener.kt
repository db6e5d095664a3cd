package io.raltanor.stackademia.ui.listeners.journal

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import org.json.JSONObject

/**
 * Events of a group of journal cards.
 */
interface JournalGroupListener {
    fun showProgress(follow: Boolean)

    /**
     * The follow request of a card in the group finished with success.
     */
    fun onButtonFromGroupClick(follow: Boolean, journalId: Long, guidanceContent: GuidanceContent?, position: Int?, success: Boolean)
    fun onItemFromGroupClick(journalId: Long, origin: JSONObject?)
    fun logAloomaEvent(journalId: Long, origin: JSONObject?)
}
