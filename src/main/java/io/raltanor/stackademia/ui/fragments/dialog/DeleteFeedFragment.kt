/*
 * A confirmation dialog that deletes one saved feed filter, whose id comes from the "FILTER_ID"
 * argument. On confirm it flags the filter in the local database, logs an analytics event, shows a
 * loader and asks the server to delete the filter. On success it updates the first tab's
 * TabbedFragment: it removes ads for the feed, clears the selection if the deleted feed was
 * selected, resets feeds when none remain, rebuilds the side menu and refreshes the feed. On
 * failure it tells the companion's listener. The loader is hidden and the dialog dismissed in both
 * cases.
 */
package io.raltanor.stackademia.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.FragmentDeleteFeedBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.Utils

class DeleteFeedFragment : DialogFragment() {

    private lateinit var mainActivity: MainTabbedActivity
    private lateinit var binding: FragmentDeleteFeedBinding
    companion object {

        /**
         * Lives in the companion, so every instance shares it and each newInstance call replaces
         * it. It is not part of the arguments Bundle.
         */
        var mainActivityListener : MainActivityListener? = null
        fun newInstance(filterID: Int, mainActivityListener: MainActivityListener): DeleteFeedFragment {
            val fragment = DeleteFeedFragment()
            val args = Bundle()
            // The key must match the one read back in onCreateView.
            args.putInt("FILTER_ID", filterID)
            fragment.arguments = args
            this.mainActivityListener = mainActivityListener
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume because the dialog window exists by then. The dialog spans the full
        // width and its height wraps its content.
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_feed, container, false)
        // The host must be a MainTabbedActivity, or this cast throws.
        mainActivity = context as MainTabbedActivity

        // itemId is null when there are no arguments or the key is missing. The filter is then
        // null too, and the confirm handler passes null ids on.
        val itemId = if (arguments != null && requireArguments().containsKey("FILTER_ID")) {
            requireArguments().getInt("FILTER_ID")
        } else {
            null
        }
        val filter = itemId?.let { FiltersQueries.getFeed(it) }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            // The local flag is set before the request, so it stays set whether or not the server
            // call succeeds.
            Database.flagPaperFilterForDeletion(filter?.id)
            SegmentEvents.getInstance(requireContext()).logFilter(null, "remove", "feed_side_menu", filter?.id)
            binding.loader.visibility = View.VISIBLE
            ResearcherAPI.deleteFilter(filter?.id) { success, _ ->
                run {
                    if (success) {
                        (mainActivity.adapter?.getFragment(0) as? TabbedFragment)?.apply {
                            deleteAdsForDeletedFeed(articleView)
                            var selectedItemIsDeleted = false
                            // Selection is reset only when the deleted feed is the one currently
                            // shown. In that case the filter type falls back to 12.
                            if (FeedViewManager.getCurrentSelectedFilterID() == filter?.id) {
                                FeedViewManager.setCurrentSelectedFilterID(null)
                                FeedViewManager.setCurrentSelectedFilterType(12)
                                setSelectedFeedPosition(null)
                                selectedItemIsDeleted = true
                            }

                            var deletedLastFeedItem = false
                            // Example: deleting the only feed while it is selected sets both
                            // flags, so the side menu gets updateSideMenuItems(true, true, true).
                            if (FiltersQueries.getFeeds().isNullOrEmpty()) {
                                FeedViewManager.setCurrentSelectedFilterID(null)
                                setSelectedFeedPosition(null)
                                mainActivityListener?.resetMyFeeds()
                                deletedLastFeedItem = true
                            }
                            updateSideMenuItems(deletedLastFeedItem, true, selectedItemIsDeleted)

                            refreshFeed(true)
                        }
                    } else {
                        mainActivityListener?.onDeleteFeedFailed()
                    }
                    binding.loader.visibility = View.GONE
                    dismiss()
                }
            }
        }
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Uses mainActivity, which is assigned in onCreateView. The listener reacts to no
        // animation event.
        val anim = AnimationUtils.loadAnimation(mainActivity, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })
        return anim
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        val window = dialog?.window
        // Applied once the dialog exists, so show and hide use the DialogAnimation style.
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    /**
     * Passed to deleteAdsForDeletedFeed after a successful delete. It stays null unless
     * setArticleView was called.
     */
    private var articleView : ArticleListView? = null

    fun setArticleView(articleListView: ArticleListView) {
        articleView = articleListView
    }
}
