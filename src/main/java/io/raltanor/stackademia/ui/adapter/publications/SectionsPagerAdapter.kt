package io.raltanor.stackademia.ui.adapter.publications

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.papers.PaperContentType
import io.raltanor.stackademia.ui.activities.ui.journal_profile.JournalProfilePapersFragment

/**
 * Pages of the journal profile: the journal's papers first, then one page per content type the
 * journal posts (premium journals only). A content-type page carries its type in the fragment
 * arguments under "content_type".
 */
class SectionsPagerAdapter(
    activity: FragmentActivity,
    private val context: Context,
    private val journalId: Long,
    private val tabs: ArrayList<PaperContentType>
) : FragmentStateAdapter(activity) {

    /**
     * There is one page more than tabs, for the papers page. For example, 2 content types give 3
     * pages.
     */
    override fun getItemCount(): Int = tabs.size + 1

    override fun createFragment(position: Int): Fragment {
        val fragment = JournalProfilePapersFragment.newInstance(journalId, null)
        if (position > 0) {
            // Pages are offset by one, so page 1 shows tabs[0]. The key is added to the arguments
            // newInstance set.
            fragment.requireArguments().putString("content_type", tabs[position - 1].content_type)
        }
        return fragment
    }

    /**
     * Titles use the same offset as createFragment.
     */
    fun getPageTitle(position: Int): CharSequence =
        if (position == 0) context.resources.getString(R.string.tab_text_1) else tabs[position - 1].name
}
