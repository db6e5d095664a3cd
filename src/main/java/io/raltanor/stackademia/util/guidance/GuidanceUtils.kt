/*
 * Reads journal references out of promoted guidance content and pushes onboarding choices into the
 * stored audience user. The journal lookups accept only content whose type is promoted_journal or
 * industry_journal and scan its elements for a usable first content id. The id lookup feeds the
 * duplicate check over a content list, while the other lookups resolve the journal through
 * JournalQueries or return the element's description. The onboarding update merges the current
 * user and any non-empty selections into the stored or a new AudienceUser and saves it
 * asynchronously.
 */
package io.raltanor.stackademia.util.guidance

import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.realm.RealmList

import kotlin.jvm.JvmStatic

object GuidanceUtils {

    /**
     * Get journal id from guidance content object
     *
     * @param guidanceContent: promoted guidance content object
     * @return journal id
     */
    @JvmStatic
    fun getJournalIdFromGuidanceContent(guidanceContent: GuidanceContent?): Long? {
        // Stays null for other content types, missing elements, or when no element has
        // content_ids.
        var contentId: Long? = null
        if (guidanceContent != null && guidanceContent.type != null && (guidanceContent.type == "promoted_journal" || guidanceContent.type == "industry_journal")) {
            if (guidanceContent.elements != null) {
                for (element in guidanceContent.elements!!) {
                    // Only the first element that has content ids is considered
                    if (element.content_ids != null) {
                        if (element.content_ids!!.size > 0) {
                            contentId = element.content_ids!![0]
                        }
                        // Stops at the first element with a non-null list even if that list is
                        // empty, so an empty list there gives null without looking at later
                        // elements.
                        break
                    }
                }
            }
        }
        return contentId
    }

    /**
     * Get journal object from guidance content object
     *
     * @param guidanceContent: journal guidance content object
     * @return journal object
     */
    @JvmStatic
    fun getJournalFromGuidanceContent(guidanceContent: GuidanceContent?): Journal? {
        if (guidanceContent != null && guidanceContent.type != null && (guidanceContent.type == "promoted_journal" || guidanceContent.type == "industry_journal")) {
            if (guidanceContent.elements != null) {
                for (element in guidanceContent.elements!!) {
                    // Unlike the id lookup, elements with an empty list or a null first id are
                    // skipped and the scan carries on to later elements.
                    if (element.content_ids != null && element.content_ids!!.size > 0) {
                        if (element.content_ids!![0] != null) {
                            // Only the first id of the first qualifying element is used; any
                            // further ids in that list are ignored.
                            return JournalQueries.getJournal(element.content_ids!![0]!!)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Get journal tag content from guidance content object
     *
     * @param guidanceContent: guidance content object
     * @return guidance tag content (Example: Read the latest articles in <GuidanceTagContent>) (Returned value: <GuidanceTagContent>)
     */
    @JvmStatic
    fun getJournalTagFromGuidanceContent(guidanceContent: GuidanceContent?): String? {
        var tagContent: String? = null
        if (guidanceContent != null && guidanceContent.type != null && (guidanceContent.type == "promoted_journal" || guidanceContent.type == "industry_journal")) {
            if (guidanceContent.elements != null) {
                for (element in guidanceContent.elements!!) {
                    if (element.content_ids != null && element.content_ids!!.size > 0) {
                        // Both a non-null first id and a description must sit on the same element;
                        // elements missing either one are passed over.
                        if (element.content_ids!![0] != null && element.content_description != null) {
                            tagContent = element.content_description
                            break
                        }
                    }
                }
            }
        }
        return tagContent
    }

    /**
     * Check if promoted guidance content already exists at a certain point in the guidance content list given a journal content object
     *
     * @param promotedContentList: list of guidance content items
     * @param item: journal guidance content item
     * @return Index if a journal guidance content is found, null otherwise
     */
    @JvmStatic
    fun containsPromotedContentAtPosition(promotedContentList: ArrayList<GuidanceContent>, item: GuidanceContent): Int? {
        var position: Int? = null
        // An empty list gives null without computing the item's journal id.
        if (promotedContentList.isEmpty()) {
            return position
        }

        for (i in 0 until promotedContentList.size) {
            val guidanceContent = promotedContentList[i]
            val guidanceContentJournalId: Long? = getJournalIdFromGuidanceContent(guidanceContent)
            val itemJournalId: Long? = getJournalIdFromGuidanceContent(item)
            // Matches need equal journal ids and equal campaign_id; two non-journal items both
            // give a null id, so they match whenever their campaign ids are equal.
            if (guidanceContentJournalId == itemJournalId) {
                if (guidanceContent.campaign_id == item.campaign_id) {
                    // The first match wins; with matches at indexes 2 and 5 the result is 2.
                    position = i
                    break
                }
            }
        }
        return position
    }

    /**
     * Merges onboarding choices into the stored audience user, or into a new one if none is
     * stored; each null or empty selection leaves the matching list already on the audience user
     * as it was.
     */
    @JvmStatic
    fun updateAudienceUserAfterOnboarding(selectedResearchAreaIds : ArrayList<Long>? = null,
                                          selectedSubjectIds : ArrayList<Long>? = null,
                                          selectedJournalIds : ArrayList<Long>? = null,
                                          selectedTopics : List<String>? = null) {
        val user = UserQueries.getUser()
        val audienceUser = GeneralQueries.getAudienceUser() ?: AudienceUser()
        // Occupation and university are copied only when both the user and the value exist, so a
        // missing user keeps the audience user's previous values.
        user?.occupation_id?.let { audienceUser.occupation_id = it }
        user?.university_id?.let { audienceUser.university_id = it }
        if (selectedSubjectIds != null && selectedSubjectIds.isNotEmpty()) {
            val selectedSubjectIdsRealmList = RealmList<Int>()
            // Subject and research area ids are narrowed from Long to Int with toInt, which keeps
            // only the low 32 bits of values outside Int range; journal ids stay Long.
            selectedSubjectIdsRealmList.addAll(selectedSubjectIds.map { it.toInt() })
            audienceUser.subject_ids = selectedSubjectIdsRealmList
        }
        if (selectedResearchAreaIds != null && selectedResearchAreaIds.isNotEmpty()) {
            val selectedResearchAreaIdsRealmList = RealmList<Int>()
            selectedResearchAreaIdsRealmList.addAll(selectedResearchAreaIds.map { it.toInt() })
            audienceUser.research_area_ids = selectedResearchAreaIdsRealmList
        }
        if (selectedJournalIds != null && selectedJournalIds.isNotEmpty()) {
            val selectedJournalIdsRealmList = RealmList<Long>()
            selectedJournalIdsRealmList.addAll(selectedJournalIds)
            audienceUser.journal_ids = selectedJournalIdsRealmList
        }
        if (selectedTopics != null && selectedTopics.isNotEmpty()) {
            val selectedTopicsRealmList = RealmList<String>()
            selectedTopicsRealmList.addAll(selectedTopics)
            audienceUser.topics = selectedTopicsRealmList
        }
        // Both callbacks do nothing, so the caller gets no signal of whether the save succeeded or
        // failed.
        DatabaseAsync.saveAudienceUser(audienceUser, object : RealmCallbackListener {
            override fun onComplete(message: String) {
                //Do nothing
            }

            override fun onFailure(message: String) {
                //Do nothing
            }
        })
    }
}
