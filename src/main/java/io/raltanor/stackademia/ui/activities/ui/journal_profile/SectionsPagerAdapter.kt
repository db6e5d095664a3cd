/*
 * Builds the journal profile's tab pages: papers, info and, when showMore is set, a third page
 * from JournalProfileMoreFragment. Each page gets the journal ID and the shared listener, and only
 * the third also gets publisherId. Tab count and titles both come from TAB_TITLES, so the set of
 * pages is fixed when the adapter is constructed.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import io.raltanor.stackademia.R
import io.raltanor.stackademia.ui.fragments.JournalProfileMoreFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager, private val journalId: Long, private val publisherId: Int?, private val listener: FragmentInteractionListener?, showMore: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * Two titles by default; the init block swaps in three when showMore is true, which also
     * raises getCount to 3.
     */
    private var TAB_TITLES = arrayOf(
            R.string.tab_text_1,
            R.string.tab_text_2)

    init {
        if(showMore) {
            TAB_TITLES = arrayOf(
                    R.string.tab_text_1,
                    R.string.tab_text_2,
                    R.string.tab_text_3
            )
        }
    }

    /**
     * Example: with showMore false getCount is 2, so only positions 0 and 1 are requested and the
     * More page is never built; any position outside 0 to 2 gets an empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> JournalProfilePapersFragment.newInstance(journalId, listener)
            1 -> JournalProfileInfoFragment.newInstance(journalId, listener)
            2 -> JournalProfileMoreFragment.newInstance(journalId, publisherId,listener)
            else -> Fragment()
        }
    }

    /**
     * Indexes TAB_TITLES directly, so it relies on positions staying below getCount.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
