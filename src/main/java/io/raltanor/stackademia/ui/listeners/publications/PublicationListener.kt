package io.raltanor.stackademia.ui.listeners.publications

/**
 * Actions on the publications (journals) page.
 */
interface PublicationListener {
    fun onPublicationClicked(publicationId: Long)
    fun onFollowButtonClicked(follow: Boolean, publicationId: Long)

    /**
     * The retry view was tapped.
     */
    fun onViewClicked()
}
