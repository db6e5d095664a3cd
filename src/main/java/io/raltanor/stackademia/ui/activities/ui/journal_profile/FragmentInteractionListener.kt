/*
 * Single-method callback that SectionsPagerAdapter hands, possibly null, to each journal profile
 * page it builds.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

interface FragmentInteractionListener {
    fun onPageVisible()
}
