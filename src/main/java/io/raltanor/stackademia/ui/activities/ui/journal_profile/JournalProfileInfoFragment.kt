/*
 * Shows the "about" details of one journal, read from a JournalViewModel built from the journal ID
 * that newInstance stores in the arguments. onCreateView inflates the binding, creates the view
 * model with a Realm change listener that calls updateUI, and renders once at once; onDestroyView
 * clears the model. updateUI shows or hides each field's layout depending on whether its value is
 * present, looks up the publisher in the model's Realm, and builds a claim link for journals whose
 * content type is not "Industry". Taps on the URL or the claim link log an event and open
 * WebViewActivity, and the optional listener is told each time the page renders or becomes
 * visible.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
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
import io.raltanor.stackademia.data.ResearcherAloomaEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Publisher
import io.raltanor.stackademia.databinding.FragmentJournalProfileInfoBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import io.realm.RealmChangeListener

import org.json.JSONObject

/**
 * The listener is optional and every call on it goes through ?., so a fragment made without one
 * still works.
 */
class JournalProfileInfoFragment(private var listener: FragmentInteractionListener? = null): Fragment() {

    private lateinit var binding: FragmentJournalProfileInfoBinding
    private lateinit var journalViewModel: JournalViewModel

    companion object {
        private const val ARG_JOURNAL_ID = "journal_id"


        @JvmStatic
        fun newInstance(journalID: Long, listener: FragmentInteractionListener?): JournalProfileInfoFragment {
            val fragment = JournalProfileInfoFragment(listener)

            val bundle = Bundle().apply {
                putLong(ARG_JOURNAL_ID, journalID)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_journal_profile_info,
            container,
            false
        )

        // Assumes the fragment came from newInstance; getLong gives 0 if the key is absent but the
        // bundle exists.
        val argJournalID = arguments!!.getLong(ARG_JOURNAL_ID)

        // Every change to the Realm journal re-runs updateUI, so all the show and hide logic below
        // must be safe to repeat.
        journalViewModel = JournalViewModel(argJournalID, object: RealmChangeListener<Journal> {
            override fun onChange(t: Journal) {
                val journal = t
                updateUI(journal)
            }
        })

        // Renders with the value the view model already holds; if it is null, updateUI hides every
        // field layout.
        updateUI(journalViewModel.journal.value)

        Utils.applyFont(binding.root)

        return binding.root
    }

    override fun onDestroyView() {
        // The view model is made here, not by a ViewModelProvider, so nothing else clears it.
        journalViewModel.onCleared()
        super.onDestroyView()
    }






    /**
     * Each block sets a field's text and shows its layout, or sets it GONE when the journal is
     * null or the value is null or empty, so a later update can also hide a field that was shown
     * before.
     */
    private fun updateUI(journal: Journal?) {
        // Returns without touching the views when the fragment has no context, for example once it
        // is detached.
        if(context == null) { return }

        if(journal != null && !Utils.isStringNullOrEmpty(journal.description)) {
            // Removes one space after each newline, so "a\n b" becomes "a\nb" and "a\n  b" becomes
            // "a\n b".
            binding.descriptionText.text = journal.description?.replace("\n ", "\n")
            binding.descriptionLayout.visibility = View.VISIBLE
        } else {
            binding.descriptionLayout.visibility = View.GONE
        }

        if(journal != null) {
            // Takes the first Publisher whose ID matches the journal's publisher_id; if none is
            // found, publisher is null and the layout is hidden.
            val publisher = journalViewModel.realm?.where(Publisher::class.java)!!
                .equalTo(Publisher.Cols.ID, journal.publisher_id)
                .findFirst()

            if(!Utils.isStringNullOrEmpty(publisher?.name)) {
                // For "Industry" journals the same row is titled as the parent company instead of
                // the publisher.
                if(journal.content_type == "Industry") {
                    binding.publisherNameTitle.text = getString(R.string.parent_company)
                } else {
                    binding.publisherNameTitle.text = getString(R.string.publisher_name)
                }
                binding.publisherName.text = publisher?.name
                binding.publisherNameLayout.visibility = View.VISIBLE
            } else {
                binding.publisherNameLayout.visibility = View.GONE
            }
        } else {
            binding.publisherNameLayout.visibility = View.GONE
        }

        if(journal != null && !Utils.isStringNullOrEmpty(journal.name)) {
            binding.journalName.text = journal.name
            binding.journalNameLayout.visibility = View.VISIBLE
        } else {
            binding.journalNameLayout.visibility = View.GONE
        }

        if(journal != null && !Utils.isStringNullOrEmpty(journal.url)) {

            journal.url?.let { url ->
                binding.journalUrl.text = getSpannableString(url)
                // The listener captures this url and journal ID, and each update replaces it with
                // a new one.
                binding.journalUrl.setOnClickListener { openWebView(url,journal.journalID) }
                binding.journalUrlLayout.visibility = View.VISIBLE
            }
        } else {
            binding.journalUrlLayout.visibility = View.GONE
        }

        if(journal != null && !Utils.isStringNullOrEmpty(journal.issn)) {
            binding.issn.text = journal.issn
            binding.issnLayout.visibility = View.VISIBLE
        } else {
            binding.issnLayout.visibility = View.GONE
        }

        if(journal != null && !Utils.isStringNullOrEmpty(journal.eissn)) {
            binding.eissn.text = journal.eissn
            binding.eissnLayout.visibility = View.VISIBLE
        } else {
            binding.eissnLayout.visibility = View.GONE
        }

        // The titles are set to the bold medium font again on each update.
        binding.descriptionTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
        binding.publisherNameTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
        binding.journalNameTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
        binding.journalUrlTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
        binding.eissnTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)
        binding.issnTitle.setTypeface(FontManager.getFontManager().mediumFont, Typeface.BOLD)




        //Claim
        if(journal!= null)
        {
            val journalId = journal.journalID
            // The claim link is hidden for "Industry" journals and shown for every other content
            // type.
            if (journal.content_type == "Industry") {
                binding.manageJournal.visibility = View.GONE

            } else {
                binding.manageJournal.visibility = View.VISIBLE
                val text =
                    "Are you the publisher of ${journal.name}? Click here to manage this journal."
                val clickableText = "Click here"
                // The search always finds the phrase, because it is part of the literal text just
                // above, so only "Click here" gets the underline and colour.
                val startIndex = text.indexOf(clickableText)
                val endIndex = startIndex + clickableText.length
                val spannableString = SpannableString(text)
                spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                    android.text.style.ForegroundColorSpan(Color.parseColor("#F94687")),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.manageJournal.setText(spannableString)
                binding.manageJournal.setOnClickListener {
                    if (context == null)
                        return@setOnClickListener

                    // Does nothing for users without a positive user ID, and logs no event for
                    // them.
                    if (UserPrefs.getInstance().userID <= 0)
                        return@setOnClickListener

                    ResearcherAloomaEvents.logJournalView(context, "selected", journalId,null,null,null,"claim",null,null)
                    var url = ResearcherAPI.CLAIM_JOURNAL_URL()
                    val userId = UserPrefs.getInstance().userID
                    // Builds the claim URL from the journal and user IDs, for example
                    // base?journal=42&user=7.
                    url = "$url?journal=${journalId}&user=${userId}"
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(it.resources.getString(R.string.web_view_url), url)
                    startActivity(intent)
                }
            }
        }


        // Runs after every render, including each Realm change, not only when the page is first
        // shown.
        listener?.onPageVisible()

    }

    fun openWebView(url: String,journalId:Long) {
        val parsedUri = Uri.parse(url)
        val uri =
            if (!url.startsWith("http://") &&
                !url.startsWith("https://")
            ) {
                Uri.parse("https://$url")
            } else {
                parsedUri
            }
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(resources.getString(R.string.web_view_url), uri.toString())
        val eventInfo = JSONObject()
        eventInfo.put("tab","about")
        // Logs the link tap with a "tab" value of "about" before the web view is started.
        ResearcherAloomaEvents.logJournalView(context, "selected", journalId,null,null,null,"link_journal",null,eventInfo)
        context?.startActivity(intent)

        // Slides the new screen in from the right.
        activity?.overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    }

    private fun getSpannableString(text: String): SpannableStringBuilder {
        // First, convert to a span-able string
        val spannable = SpannableStringBuilder(text)

        // When the fragment is not added, the text comes back with no styling.
        if (this.isAdded) {
            var foregroundSpan: ForegroundColorSpan? = null
            val boldSpan = StyleSpan(Typeface.BOLD)

            if(context != null) {
                foregroundSpan = ForegroundColorSpan(context!!.resources.getColor(R.color.colorPrimary))
            }

            // Add the spans
            spannable.setSpan(
                foregroundSpan, 0, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                boldSpan, 0, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                UnderlineSpan(), 0, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }


    /**
     * Called when the pager shows or hides this page; only becoming visible logs the screen and
     * notifies the listener.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser) {
            FirebaseManager.logScreen(this)
            listener?.onPageVisible()
        }
    }
}
