/*
 * Shows a confirmation dialog for unfollowing a journal or removing a journal's or topic's content
 * from a feed, and passes the user's choice to a RemoveContentListener. newInstance packs the
 * paper position, the paper id, an optional feed id and a Journal or PaperExtra (as Gson JSON)
 * into the fragment arguments. onCreateView reads these back, builds the caption from them and
 * wires the buttons. Confirming passes the same values, plus any ArticleListView given through
 * setArticleView, to the listener and then dismisses. The refresh flag must be set before the view
 * is created, because the caption is built only there.
 */
package io.raltanor.stackademia.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.databinding.FragmentGeneralDialogBinding
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.views.ArticleListView
import io.raltanor.stackademia.util.Utils

class RemoveContentFragment : DialogFragment() {

    // Views
    private lateinit var binding: FragmentGeneralDialogBinding
    /**
     * Set only by setArticleView and otherwise null; it is handed to the listener unchanged on
     * confirm.
     */
    private var articleView: ArticleListView? = null
    private lateinit var mainActivity: MainTabbedActivity

    // Listener
    var listener: RemoveContentListener? = null

    /**
     * Read once in onCreateView, so a change after the view exists does not update the caption.
     */
    var showRefreshMessage : Boolean = true

    override fun onResume() {
        super.onResume()
        // The size is set here rather than earlier because the dialog window exists by onResume;
        // it makes the dialog full width and only as tall as its content.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_dialog, container, false)
        // The host must be a MainTabbedActivity, or this cast throws ClassCastException;
        // onCreateAnimation relies on this field.
        mainActivity = context as MainTabbedActivity

        var feedId: Int? = null
        var paperPosition: Int? = null
        var paperId: Int? = null
        var journal: Journal? = null
        var paperExtra: PaperExtra? = null

        val bundle = arguments
        bundle?.let {
            // FEED_ID is only present when newInstance got a non-null feed id, so feedId stays
            // null otherwise, and that null selects the unfollow caption below.
            if (it.containsKey("FEED_ID")){
                feedId = it.getInt("FEED_ID")
            }
            // getInt returns 0 for a missing key, so these become 0 rather than null whenever
            // arguments exist.
            paperId = it.getInt("PAPER_ID")
            paperPosition = it.getInt("PAPER_POSITION")

            // Only one of the two is read; if both keys were present, JOURNAL wins and paperExtra
            // stays null.
            if (it.containsKey("JOURNAL")) {
                // Following
                val arg = it.getString("JOURNAL")
                journal = Gson().fromJson(arg, Journal::class.java)
            }
            else if (it.containsKey("PAPER_EXTRA")) {
                // Interest
                val arg = it.getString("PAPER_EXTRA")
                paperExtra = Gson().fromJson(arg, PaperExtra::class.java)
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.yesButton.setOnClickListener {
            listener?.onConfirmButtonClicked(paperPosition, paperId, feedId, journal, paperExtra, articleView)
            dismiss()
        }

        // Captions
        var captionText = binding.caption.text.toString()
        // With no feed id, the caption changes only when a journal was passed; otherwise the
        // layout's own caption text is kept.
        if (feedId == null){// Unfollow
            if (journal != null)
                captionText = "${resources.getString(R.string.are_you_sure_you_want_to_unfollow)} ${journal!!.name}?"
        }
        else{
            // Picks the name in order: journal name, then PaperExtra topic, then the research area
            // or subject looked up by id; any miss gives an empty name.
            val name = if (journal?.name != null){
                journal!!.name!!
            }
            else{
                if (paperExtra != null){
                    if (paperExtra!!.topic != null) {
                        paperExtra!!.topic!!
                    }
                    else if (paperExtra!!.research_area_id != null) {
                        // A lookup that finds no row falls back to an empty name instead of
                        // failing.
                        val area = GeneralQueries.getResearchArea(paperExtra!!.research_area_id!!.toLong())
                        area?.name ?: ""
                    }
                    else if (paperExtra!!.subject_id != null) {
                        val subject = GeneralQueries.getSubject(paperExtra!!.subject_id!!.toLong())
                        subject?.name ?: ""
                    }
                    else{
                        ""
                    }
                }
                else{
                    ""
                }
            }
            captionText = "${resources.getString(R.string.are_you_sure_you_want_to_remove_all_content)} $name ${resources.getString(R.string.from_this_feed)}"
        }

        // The refresh note is appended directly after the caption with no separator added here.
        if (showRefreshMessage) {
            captionText += resources.getString(R.string.please_refresh_the_feed)
        }

        binding.caption.text = captionText

        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * Dismisses a dialog that is still showing before the fragment goes away; any exception is
     * printed and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            val dialog = dialog

            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Uses mainActivity, which is set in onCreateView; the listener attached below does
        // nothing.
        val anim = AnimationUtils.loadAnimation(mainActivity, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
        })
        return anim
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)

        if (dialog?.window != null) {
            // Applies the DialogAnimation style to the window's open and close transitions.
            dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    // ***> public methods

    fun setArticleView(articleListView: ArticleListView) {
        this.articleView = articleListView
    }

    fun showRefreshMessage(show: Boolean) {
        this.showRefreshMessage = show
    }

    companion object {
        /**
         * Any item that is neither a Journal nor a PaperExtra is dropped without error, and a null
         * feedId leaves FEED_ID out so the dialog shows the unfollow caption.
         */
        fun newInstance(
            paperPosition: Int,
            paperId: Int,
            feedId: Int?,
            item: Any?,
            listener: RemoveContentListener?
        ): RemoveContentFragment {
            val dialog = RemoveContentFragment()
            val args = Bundle()

            feedId?.let {
                args.putInt("FEED_ID", it)
            }

            args.putInt("PAPER_ID", paperId)
            args.putInt("PAPER_POSITION", paperPosition)

            item?.let {
                if (it is Journal)
                    args.putString("JOURNAL", Gson().toJson(it))
                else if (it is PaperExtra)
                    args.putString("PAPER_EXTRA", Gson().toJson(it))
            }

            dialog.listener = listener
            dialog.arguments = args
            return dialog
        }
    }
}
