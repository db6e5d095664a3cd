/*
 * Hosts a two-page pager whose tabs switch between a MyJournalsFragment page and an
 * AllJournalsFragment page, each created once and cached by the inner adapter. onCreateView only
 * inflates the binding and applies fonts; the overridden loadData then styles the tabs, wires the
 * tab and page listeners, and hands the adapter to the pager through UIJobScheduler. The selected
 * tab's custom TextView turns bold in the medium font and goes back to the regular book font when
 * unselected. A one-shot layout listener can jump to a tab named in the activity's launch intent.
 */
package io.raltanor.stackademia.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.databinding.FragmentJournalsBinding
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import unnamed.UIJobScheduler

class JournalsFragment : BaseFragment() {

    /**
     * Stays null until loadData runs, so the page listener and setUserVisibleHint check it before
     * use.
     */
    private var adapter: DashboardSectionPagerAdapter? = null


    private lateinit var binding: FragmentJournalsBinding

    /**
     * Written by onPageSelected and read by onPageScrolled; it starts at 0, matching the first
     * page.
     */
    private var selectedPage: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be assigned before loadData, because the lateinit binding throws if read while
        // unset.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journals, container, false)

        Utils.applyFont(binding!!.root)



        return binding!!.root
    }


    override fun loadData() {

        binding.activityDashboardTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorAccent))
        // Created here but attached to the pager only later, inside the scheduled job below.
        adapter = DashboardSectionPagerAdapter(childFragmentManager)

        // With only two pages, a limit of 3 keeps both page fragments alive at all times.
        binding.journalViewPager.offscreenPageLimit = 3
        for (i in 0 until binding.activityDashboardTabLayout.tabCount) {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, null) as TextView
            // Tab 0 starts bold because it is the page shown first; any tab past index 1 keeps the
            // text from its layout.
            if (i == 0)
                view.setTypeface(FontManager.getFontManager().bookFont, Typeface.BOLD)
            else
                view.setTypeface(FontManager.getFontManager().bookFont)
            if (i == 0)
                view.text = resources.getString(R.string.my_content)
            else if (i == 1)
                view.text = resources.getString(R.string.all_publications)

            binding.activityDashboardTabLayout.getTabAt(i)!!.customView = view
        }

        binding.activityDashboardTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager to the tapped tab, so tab taps and swipes stay in step.
                binding.journalViewPager.currentItem = tab.position
                if (tab.customView != null) {
                    (tab.customView as TextView).setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
                }
                Utils.closeKeyboard(activity)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    (tab.customView as TextView).setTypeface(FontManager.getFontManager().bookFont, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        binding.journalViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Treats -1 as the first page, so the comparison below never uses a negative
                // index.
                if (selectedPage == -1)
                    selectedPage = 0
                if (position == selectedPage) {
                    // getItem returns the cached instance, so the flag is set on the same fragment
                    // the pager shows.
                    if (adapter != null && adapter!!.getItem(position) is MyJournalsFragment) {
                        (adapter!!.getItem(position) as MyJournalsFragment).focusChanged = true
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Once laid out, select the inner tab requested by the launching intent, if any
        binding.activityDashboardTabLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the redirect runs only on the first layout pass.
                        binding.activityDashboardTabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        if (activity != null && activity!!.intent != null && activity!!.intent.extras != null) {
                            val bundle = activity!!.intent.getBundleExtra("redirect_bundle")
                            if (bundle != null) {
                                // getInt yields 0 when the key is absent, which selects the first
                                // tab; an index with no tab makes the !! throw.
                                val innerTab = bundle.getInt("inner_tab")

                                binding.activityDashboardTabLayout.getTabAt(innerTab)!!.select()

                            }
                        }
                    }
                })


        // Until this job runs, the pager has no adapter and the tabs are not linked to it.
        UIJobScheduler.submitJob {
            binding.journalViewPager.adapter = adapter
            binding.activityDashboardTabLayout.setupWithViewPager(binding.journalViewPager)
        }
    }


    fun switchTab(tabNum: Int) {
        // Selection waits 700 ms; an index with no tab is ignored by the null check.
        binding.activityDashboardTabLayout.postDelayed({
            if (binding.activityDashboardTabLayout.getTabAt(tabNum) != null)
                binding.activityDashboardTabLayout.getTabAt(tabNum)!!.select()
        }, 700)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
            // Passes visibility on only when the current page is the AllJournalsFragment.
            if (adapter != null && adapter!!.getItem(binding.journalViewPager.currentItem) is AllJournalsFragment)
                (adapter!!.getItem(binding.journalViewPager.currentItem) as AllJournalsFragment).userVisibleHint = true
        }
    }

    inner class DashboardSectionPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        /**
         * Maps each position to its fragment, so getItem builds each page at most once.
         */
        private val mFragments = SparseArray<Fragment>(2)

        /**
         * For example, the first getItem(1) builds an AllJournalsFragment and stores it, and later
         * calls return that same object. Positions other than 0 and 1 fall back to
         * MyJournalsFragment.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = mFragments.get(position)
            if (fragment == null) {
                fragment = when (position) {
                    0 -> MyJournalsFragment.newInstance()
                    1 -> AllJournalsFragment.newInstance()
                    else -> MyJournalsFragment.newInstance()
                }
            }
            mFragments.put(position, fragment)
            return fragment
        }


        override fun getPageTitle(position: Int): CharSequence? {
            // Position 1 gets the all-publications title; every other position gets the my-content
            // title.
            return if (position == 1) Utils.applyFontToString(getString(R.string.all_publications)) else Utils.applyFontToString(getString(R.string.my_content))
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Returning null means the adapter saves no page state, so nothing is restored from it.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): JournalsFragment {
            // Each call returns a new, separate fragment.
            return JournalsFragment()
        }
    }


}
