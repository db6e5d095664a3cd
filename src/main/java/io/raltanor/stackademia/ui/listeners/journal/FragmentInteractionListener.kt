package io.raltanor.stackademia.ui.listeners.journal

/**
 * A journal profile page reports that it has become visible.
 */
interface FragmentInteractionListener {
    fun onPageVisible()
}
