package io.raltanor.stackademia.ui.listeners.publications

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel

/**
 * Choices in a publications search list. A row reports either the publication's id or the whole
 * publication; each screen overrides the form it handles.
 */
interface SearchListener {
    fun showMoreClicked() {}
    /**
     * These two overloads differ only by argument type, so overriding one leaves the other doing
     * nothing.
     */
    fun onSearchedPublicationClicked(id: Long) {}
    fun onSearchedPublicationClicked(journal: PublicationModel) {}
}
