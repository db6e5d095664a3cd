package io.raltanor.stackademia.ui.listeners.onboarding

import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

/**
 * Events of the onboarding steps. Every step overrides only the events its lists send.
 */
interface OnboardingListener {
    fun onOccupationsComplete(success: Boolean) {}
    fun onAccountInfoItemClicked(position: Int) {}
    fun onSubjectClicked(selected: Boolean, position: Int, subjectsGroupPosition: Int) {}
    fun onContentTypeClicked(position: Int) {}
    fun onFeedDeleted(position: Int) {}
    /**
     * selected defaults to true, so a call without it reports a selection; overrides inherit that
     * default.
     */
    fun onTopicClicked(topic: OnboardingTopic, selected: Boolean = true) {}
    fun onPackageClicked() {}

    /**
     * Opens the full list of one research area, subject or content type.
     */
    fun onFindMoreClicked(
        position: Int,
        raOrSubjectId: Long? = null,
        contentTypeString: String? = null,
        subjectName: String? = null,
        contentTypeName: String? = null
    ) {}

    /**
     * promotedContent defaults to null, so plain rows need not pass it.
     */
    fun onPublicationClicked(selected: Boolean, publicationId: Long, promotedContent: GuidanceContent? = null) {}
    fun onPublicationFollowButtonClicked(publicationId: Long, follow: Boolean) {}
}
