package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.realm.objects.Terms

/**
 * Adding and removing the terms a feed excludes.
 */
interface ExcludeTermListener {
    fun onDeleteButtonClick(term: Terms, position: Int)
    fun onAddExcludedTermClick(term: Terms)
}
