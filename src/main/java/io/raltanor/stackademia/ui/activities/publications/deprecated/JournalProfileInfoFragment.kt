/*
 * Shows a journal's description, publisher, name, link, ISSN and eISSN, and hides each row whose
 * value is missing. onCreateView builds a JournalViewModel for the journal id in the fragment
 * arguments and gives it a Realm change listener, so updateUI runs again when the journal changes.
 * It also calls updateUI once with the current value. updateUI looks up the publisher in the view
 * model's Realm, fills the rows, builds a "manage this journal" prompt for non-Industry journals,
 * and reports the page as visible. Tapping the link or the prompt logs a journal-view event and
 * opens WebViewActivity.
 */
package io.raltanor.stackademia.ui.activities.publications.deprecated

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Publisher
import io.raltanor.stackademia.databinding.FragmentJournalProfileInfoBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.ui.listeners.journal.FragmentInteractionListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import io.realm.RealmChangeListener

import org.json.JSONObject

/**
 * The listener comes through the constructor, not the arguments. A fragment rebuilt through the
 * default constructor has a null listener, so every call on it uses ?.
 */
class JournalProfileInfoFragment(private var listener: FragmentInteractionListener? = null) : Fragment() {
    companion object {
        private const val ARG_JOURNAL_ID = "journal_id"

        @JvmStatic
        fun newInstance(journalId: Long, listener: FragmentInteractionListener?): JournalProfileInfoFragment {
            val fragment = JournalProfileInfoFragment(listener)
            val args = Bundle()

            args.putLong(ARG_JOURNAL_ID, journalId)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: FragmentJournalProfileInfoBinding
    private lateinit var journalViewModel: JournalViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journal_profile_info, container, false)

        // The !! throws when no arguments were set. If the Bundle exists but lacks the key,
        // getLong gives 0.
        val journalId: Long = arguments?.getLong(ARG_JOURNAL_ID)!!

        // Each change to the watched journal re-renders the whole view through updateUI.
        val changeListener = RealmChangeListener<Journal> { journal -> run {
            updateUI(journal)
        } }

        journalViewModel = JournalViewModel(journalId, changeListener)
        // The first render uses the view model's current value. Later renders come only from
        // changeListener.
        updateUI(journalViewModel.journal.value)
        Utils.applyFont(binding.root)

        return binding.root
    }
    override fun onDestroyView() {
        // The view model is made here, not by a ViewModelProvider, so nothing else clears it.
        journalViewModel.onCleared()
        super.onDestroyView()
    }

    private fun updateUI(journal: Journal?) {
        // updateUI can run from the Realm listener after the fragment is detached. Without a
        // context, getString and resources below would throw, so it returns early.
        if(context == null)
            return

        if(journal != null && !Utils.isStringNullOrEmpty(journal.description)) {
            // Drops one space after each line break, so "A\n B" becomes "A\nB".
            binding.descriptionText.text = journal.description?.replace("\n ", "\n")
            binding.descriptionLayout.visibility = View.VISIBLE
        }
        else
            binding.descriptionLayout.visibility = View.GONE

        if (journal != null) {
            val realm = journalViewModel.realm
            // The realm!! throws if the view model has none. findFirst gives null when no
            // publisher matches publisher_id, and then the publisher row is hidden.
            val publisher = realm!!.where(Publisher::class.java).equalTo(Publisher.Cols.ID, journal.publisher_id).findFirst()
            if(!Utils.isStringNullOrEmpty(publisher?.name)) {
                // For Industry journals the same row is labelled as the parent company instead of
                // the publisher.
                if(journal.content_type == "Industry")
                    binding.publisherNameTitle.text = getString(R.string.parent_company)
                else
                    binding.publisherNameTitle.text = getString(R.string.publisher_name)
                binding.publisherName.text = publisher?.name
                binding.publisherNameLayout.visibility = View.VISIBLE
            }
            else
                binding.publisherNameLayout.visibility = View.GONE
        }
        else
            binding.publisherNameLayout.visibility = View.GONE

        if(journal != null && !Utils.isStringNullOrEmpty(journal.name)) {
            binding.journalName.text = journal.name
            binding.journalNameLayout.visibility = View.VISIBLE
        }
        else
            binding.journalNameLayout.visibility = View.GONE

        if(journal != null && !Utils.isStringNullOrEmpty(journal.url)) {
            // The click listener is set again on each render, so it always opens the latest url
            // and id.
            journal.url?.let { url ->
                binding.journalUrl.text = getSpannableString(url)

                binding.journalUrl.setOnClickListener { openWebView(url, journal.id) }
                binding.journalUrlLayout.visibility = View.VISIBLE
            }
        }
        else
            binding.journalUrlLayout.visibility = View.GONE

        if(journal != null && !Utils.isStringNullOrEmpty(journal.issn)) {
            binding.issn.text = journal.issn
            binding.issnLayout.visibility = View.VISIBLE
        }
        else
            binding.issnLayout.visibility = View.GONE

        if(journal != null && !Utils.isStringNullOrEmpty(journal.eissn)) {
            binding.eissn.text = journal.eissn
            binding.eissnLayout.visibility = View.VISIBLE
        }
        else
            binding.eissnLayout.visibility = View.GONE

        // These title fonts are set on every call, whatever the journal data.
        binding.descriptionTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)
        binding.publisherNameTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)
        binding.journalNameTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)
        binding.journalUrlTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)
        binding.eissnTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)
        binding.issnTitle.setTypeface(FontManager.getFontManager().avenirMediumFont, Typeface.BOLD)


        if(journal != null) {
            val journalId = journal.id
            // Industry journals never show the manage prompt.
            if (journal.content_type == "Industry") binding.manageJournal.visibility = View.GONE
            else {
                binding.manageJournal.visibility = View.VISIBLE

                val boldText = resources.getString(R.string.click_here)
                val prependText = resources.getString(R.string.are_you_the_publisher_of)
                val appendText = resources.getString(R.string.click_here_to_manage_this_journal)
                val fullText = "$prependText ${journal.name}? $appendText"
                // Finds the "click here" phrase inside the joined text. For example, if it starts
                // at index 40 and has 10 characters, the spans cover 40 to 50. If the longer
                // string does not contain it, indexOf gives -1 and the text is shown with no
                // highlight.
                val clickHereStart = fullText.indexOf(boldText)
                val clickHereEnd = clickHereStart + boldText.length

                val spanned = SpannableString(fullText)
                if (clickHereStart > -1) {
                    spanned.setSpan(UnderlineSpan(), clickHereStart, clickHereEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanned.setSpan(
                            ForegroundColorSpan(Color.parseColor("#F94687")),
                            clickHereStart,
                            clickHereEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.manageJournal.text = spanned

                binding.manageJournal.setOnClickListener {
                    // Only a signed-in user (userID above 0) gets a response. For anyone else the
                    // tap does nothing.
                    if (context != null && UserPrefs.getInstance().userID > 0) {
                        SegmentEvents.getInstance(requireContext()).logJournalView(
                                "selected",
                                journalId,
                                null,
                                null,
                                null,
                                "claim",
                                null,
                                null
                        )
                        // For journal 12 and user 7, this gives CLAIM_JOURNAL_URL() followed by
                        // ?journal=12&user=7.
                        val url = ResearcherAPI.CLAIM_JOURNAL_URL() + "?journal=" + journalId + "&user=" + UserPrefs.getInstance().userID
                        val intent = Intent(context, WebViewActivity::class.java)
                        // Here it is the tapped view. The extra key is the same string resource
                        // that openWebView uses, so WebViewActivity reads both the same way.
                        intent.putExtra(it.resources.getString(R.string.web_view_url), url)
                        startActivity(intent)
                    }
                }
            }
        }

        // Runs after every render, including those from the change listener, so the listener may
        // be told more than once.
        listener?.onPageVisible()
    }

    fun openWebView(url: String, journalId: Long) {
        var website = Uri.parse(url)
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            website = Uri.parse("https://$url")

        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(resources.getString(R.string.web_view_url), website.toString())

        // Marks the event as coming from the about tab, unlike the claim event, which sends no
        // properties.
        val props = JSONObject()
        props.put("tab", "about")
        SegmentEvents.getInstance(requireContext()).logJournalView(
                "selected",
                journalId,
                null,
                null,
                null,
                "link_journal",
                null,
                props
        )
        context?.startActivity(intent)
        // Pairs the web view launch with a slide-in-from-right transition.
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun getSpannableString(url: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(url)

        // A detached fragment has no resources for the colour, so the url is returned as plain
        // text with no spans.
        if(!isAdded)
            return ssb

        // The colour comes from colorPrimary and is only created when the context's resources are
        // available.
        var foregroundColorSpan: ForegroundColorSpan? = null
        context?.let {
            val resources: Resources? = context?.resources
            if (resources != null) {
                val color = resources.getColor(R.color.colorPrimary)
                foregroundColorSpan = ForegroundColorSpan(color)
            }
        }

        val styleSpan = StyleSpan(Typeface.BOLD) // Span to make text bold

        // INCLUSIVE_INCLUSIVE spans cover the whole url, so text inserted at either end would take
        // the same colour, bold and underline.
        ssb.setSpan(foregroundColorSpan, 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(styleSpan, 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(UnderlineSpan(), 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return ssb
    }

    /**
     * When a paging host marks this page as shown, it logs the screen and notifies the listener.
     * Nothing happens when the page is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser) {
            FirebaseManager.logScreen(this)
            listener?.onPageVisible()
        }
    }
}
