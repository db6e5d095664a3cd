package io.raltanor.stackademia.data

import io.raltanor.stackademia.data.models.UserTokenModel
import io.raltanor.stackademia.util.SimpleLogger
import java.util.UUID

/**
 * The app's Adjust events. No Adjust event tokens are configured in this build, so the events are
 * only written to the debug log; the invite token the invite screen shares is made here too.
 */
object AdjustEvents {

    private const val TAG = "AdjustEvents"

    /**
     * Null parameters are left out. For example, send("x", "a" to 1, "b" to null) logs "x a=1".
     * With no parameters the prefix still adds a trailing space, so "x " is logged.
     */
    private fun send(event: String, vararg parameters: Pair<String, Any?>) {
        SimpleLogger.logDebug(TAG, event + parameters.filter { it.second != null }.joinToString(prefix = " ") { "${it.first}=${it.second}" })
    }

    /**
     * A new invite token of the user; the invite screen adds the feeds and journals it shares.
     */
    @JvmStatic
    fun generateUserTokenModel(): UserTokenModel = UserTokenModel().apply {
        // A random UUID per call, so every call yields a new token. Nothing here compares it with
        // earlier tokens.
        token = UUID.randomUUID().toString()
        token_type = "invite"
        // userID is read when the token is made, not when it is shared.
        user_id = UserPrefs.getInstance().userID
    }

    @JvmStatic
    fun sendUserCompletedRegistration() = send("user_completed_registration")

    @JvmStatic
    fun sendResearchAreaSelected(researchAreaId: Long) = send("research_area_selected", "research_area_id" to researchAreaId)

    @JvmStatic
    fun sendSubjectAreaSelected(subjectId: Long) = send("subject_area_selected", "subject_id" to subjectId)

    @JvmStatic
    fun sendJournalSelected(journalIds: List<String>) = send("journal_selected", "journal_ids" to journalIds)

    /**
     * JvmOverloads gives Java callers the one- and two-argument forms. Lists left out are null and
     * so are dropped from the log.
     */
    @JvmStatic
    @JvmOverloads
    fun sendJournalFollowed(journalId: Long?, researchAreaIds: List<String>? = null, subjectIds: List<String>? = null) =
        send("journal_followed", "journal_id" to journalId, "research_area_ids" to researchAreaIds, "subject_ids" to subjectIds)

    @JvmStatic
    fun sendPaperViewed(paperId: Int) = send("paper_viewed", "paper_id" to paperId)

    @JvmStatic
    fun sendPaperClicked(paperId: Int) = send("paper_clicked", "paper_id" to paperId)

    @JvmStatic
    fun sendUserBookmarkedPaper(paperId: Int) = send("user_bookmarked_paper", "paper_id" to paperId)

    @JvmStatic
    fun sendSharedPaper(paperId: Int) = send("shared_paper", "paper_id" to paperId)

    @JvmStatic
    fun sendSharePaperInternal(paperId: Int?, shareId: Int?) = send("share_paper_internal", "paper_id" to paperId, "share_id" to shareId)

    @JvmStatic
    fun sendUserAddedFilter(filterName: String) = send("user_added_filter", "filter_name" to filterName)

    @JvmStatic
    fun sendAddReferenceManager(toolName: String) = send("add_reference_manager", "tool" to toolName)
}
