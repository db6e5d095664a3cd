/*
 * Shows a list of papers and can pop up a bookmark tooltip over it. The companion's getInstance
 * keeps the chosen side-menu item in static fields before it returns a new fragment. Depending on
 * the item's type, it also keeps a filter id or a publication id. That state is shared by all
 * instances rather than passed as arguments. showTooltip, the ResearcherTooltipListener entry
 * point, hands off to showToolTip, which builds a styled tooltip on the bookmark button. It then
 * shows an overlay that closes the tooltip when touched, and logs both the firing and the
 * dismissal.
 */
package io.raltanor.stackademia.ui.fragments.feed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.FilterSetting
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.databinding.FragmentListBinding
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherTooltipListener
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener
import io.raltanor.stackademia.ui.listeners.live_events.LiveEventListener
import io.raltanor.stackademia.util.CustomTypefaceSpan
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.guidance.AdQueue
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.util.HashSet
import java.util.LinkedHashSet

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class FeedFragment : Fragment(), ResearcherTooltipListener, PapersAdapterListener, LiveEventListener {
    private lateinit var binding: FragmentListBinding
    var papersAdapter: PapersPagedAdapter? = null
    private var loadingPapers: Boolean = false

    private var lastViewedArticlePos : Int = 0
    var lastPage: Boolean = false
    private var userIntercept: Boolean = false

    private var lastSeenPositionWithTick = 0

    private var paperBookmarked: AppCompatImageButton? = null
    private var tooltip: SimpleTooltip? = null

    // Tooltips
    private var researcherTooltipListener: ResearcherTooltipListener? = null

    var eventOrigin: JSONObject? = null
    /**
     * LinkedHashSet keeps ids in the order they were first added and ignores duplicates.
     */
    private var seenPapers = LinkedHashSet<Int>()
    /**
     * Starts at -1, below any valid list index.
     */
    private var lastSeenPosition = -1
    private var emptyList: TextView? = null
    var linearLayoutManager: LinearLayoutManager? = null

    private val adQueue = AdQueue("feed")

    var filterSetting: FilterSetting = FilterSetting()

    private var previousListItems: Set<Int> = HashSet()
    private var currentListItems: Set<Int> = HashSet()

    companion object {

        // These live in the companion, so each getInstance call overwrites them for every
        // FeedFragment, not just the one it returns.
        @JvmStatic
        private var sideMenuFeedItem: SideMenuFeedItem? = null

        private var filterId: Int? = null
        private var publicationId: Long? = null


        @JvmStatic
        fun getInstance(sideMenuFeedItem: SideMenuFeedItem): FeedFragment {
            this.sideMenuFeedItem = sideMenuFeedItem
            // Type 5 sets filterId and type 6 sets publicationId, only when id is non-null.
            // Neither is reset here, so after a type 5 item with id 3, a later type 1 item leaves
            // filterId at 3.
            if (sideMenuFeedItem.type == 5 && sideMenuFeedItem.id != null)
                filterId = sideMenuFeedItem.id
            if (sideMenuFeedItem.type == 6 && sideMenuFeedItem.id != null)
                publicationId = sideMenuFeedItem.id?.toLong()
            return FeedFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleLogger.logDebug("Dana","onCreate fragment")
    }

    override fun showTooltip() {
        // Only shown in list view
        if (UserPrefs.getInstance().viewChoice == 0) {
            val text = resources.getString(R.string.bookmark_tooltip)
            showToolTip(paperBookmarked, text)
        }
    }

    private fun showToolTip(attachedView: View?, message: String) {
        // Returns quietly when there is no anchor or the fragment is detached, so the
        // requireContext calls below cannot throw for a missing context.
        if (attachedView == null || context == null) return
        val styledText: Spannable = SpannableStringBuilder(message)
        // The span covers the whole message, from 0 to its length. EXCLUSIVE_INCLUSIVE means text
        // appended at the end would also take the font.
        styledText.setSpan(
            CustomTypefaceSpan("", FontManager.getFontManager().avenirHeavyFont),
            0,
            message.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.always_black))
        textView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.always_white))
        // Adds 12 px of extra spacing between lines and keeps the multiplier at 1.
        textView.setLineSpacing(12f, 1.0f)
        // This drawable replaces the plain background color set just above.
        textView.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corners_tooltip)
        textView.textSize = 14f
        // Since the tooltip is non-modal and ignores outside touches, the overlay listener below
        // is what closes it.
        tooltip = SimpleTooltip.Builder(context)
            .anchorView(attachedView)
            .text(styledText)
            .gravity(Gravity.TOP)
            .animated(true)
            .modal(false)
            .contentView(textView)
            .transparentOverlay(true)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.always_white))
            .arrowColor(ContextCompat.getColor(requireContext(), R.color.always_white))
            .arrowWidth(32f)
            .dismissOnOutsideTouch(false)
            .onShowListener { simpleTooltip: SimpleTooltip? -> }
            .onDismissListener { simpleTooltip: SimpleTooltip? ->
                binding.mainOverlay.visibility =
                    View.GONE
                // Clearing this preference on dismissal records that the tooltip was closed.
                UserPrefs.getInstance().bookmarkTooltip = false
                SegmentEvents.getInstance(requireContext())
                    .logTooltip("feed", "add_bookmark", "dismiss")
            }
            .build()
        tooltip!!.show()
        // The overlay is shown only after show() and hidden again in the dismiss listener.
        binding.mainOverlay.visibility = View.VISIBLE
        // Only ACTION_UP dismisses and consumes the event. performClick keeps click handling for
        // accessibility, and every other action returns false.
        binding.mainOverlay.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                tooltip!!.dismiss()
                binding.mainOverlay.performClick()
                return@setOnTouchListener true
            }
            false
        }
        SegmentEvents.getInstance(requireContext())
            .logTooltip("feed", "add_bookmark", "fired")
    }

}
