package io.raltanor.stackademia.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.raltanor.stackademia.ui.fragments.BookmarksFragment
import io.raltanor.stackademia.ui.fragments.ProfileFragment
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.TrendingPapersFragment
import io.raltanor.stackademia.ui.fragments.publications.PublicationsFragment
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener

/**
 * The five pages of the home screen, made once and kept, so the screen can reach each page's
 * fragment by position: 0 feed, 1 journals, 2 trending, 3 bookmarks, 4 profile.
 */
class FragmentListPagerAdapter(
    activity: FragmentActivity,
    hideSeenPapersToggleListener: HideSeenPapesToggleListener,
    mainActivityListener: MainActivityListener
) : FragmentStateAdapter(activity) {

    /**
     * Each page's fragment is made once here and the same instance is handed out later. The list
     * order is the position mapping, and setNewFilter depends on index 0 being the TabbedFragment.
     */
    private val fragments: List<Fragment> = listOf(
        TabbedFragment.newInstance(mainActivityListener),
        PublicationsFragment.getInstance(),
        TrendingPapersFragment(),
        BookmarksFragment.newInstance(),
        ProfileFragment.newInstance(hideSeenPapersToggleListener)
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * This returns the stored instance and does not build a new one, so the pager shows the same
     * fragments that getItem returns.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    fun getItem(position: Int): Fragment = fragments[position]

    /**
     * This returns null for a position outside 0..4, where getItem would throw.
     */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)

    /**
     * Name of a feed the feed page opens first (a feed just made, or the feed of a notification).
     */
    fun setNewFilter(newFilter: String) {
        (fragments[0] as TabbedFragment).newFeedName = newFilter
    }
}
