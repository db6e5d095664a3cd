/*
 * Shows the "about" page for one publication, which arrives as JSON in the intent's "publication"
 * extra. onCreate inflates the layout, decodes that JSON into a PublicationModel, hands it to
 * setupUI and then configures the toolbar. setupUI fills each label and value pair and uses
 * showSection to show or hide both views together, depending on whether the field has text.
 * Tapping the website opens WebViewActivity through openWebView, which first logs an analytics
 * event. The claim prompt appears only when claim_url is present, and tapping it does something
 * only for a signed-in user.
 */
package io.raltanor.stackademia.ui.activities.publications

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.databinding.ActivityPublicationProfileAboutBinding
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

class PublicationProfileAboutActivity : ResearcherActivity() {
    /**
     * Assigned in onCreate before setupUI runs, because every view update goes through this
     * binding.
     */
    private lateinit var binding: ActivityPublicationProfileAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_publication_profile_about
        )
        // If the extras or the "publication" key are missing, setupUI is skipped and the views
        // keep whatever the layout defines.
        val extras = intent?.extras
        if (extras != null) {
            if (extras.containsKey("publication")) {
                val publication = Gson().fromJson(
                    extras.getString("publication"),
                    PublicationModel::class.java
                )
                setupUI(publication)

            }
        }
        // Clearing the title leaves only the up arrow visible on the toolbar.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Tapping the up arrow closes this screen and returns to the previous one.
        binding.toolbar.setNavigationOnClickListener { v -> finish() }
        Utils.applyFont(binding.root)
    }

    private fun setupUI(publication: PublicationModel) {
        binding.nameTextView.text = publication.name
        showSection(
            binding.titleNameTextView,
            binding.nameTextView,
            !Utils.isStringNullOrEmpty(publication.name)
        )

        if (!Utils.isStringNullOrEmpty(publication.description)) {
            // Drops one space after each line break, so "A\n B" becomes "A\nB"; a second leading
            // space on that line would remain.
            binding.descriptionTextView.text = publication.description!!.replace("\n ", "\n")
            showSection(binding.titleDescriptionTextView, binding.descriptionTextView, true)
        }
        else{
            showSection(binding.titleDescriptionTextView, binding.descriptionTextView, false)
        }


        binding.publisherNameTextView.text = publication.publisher_name
        showSection(
            binding.titlePublisherNameTextView,
            binding.publisherNameTextView,
            !Utils.isStringNullOrEmpty(publication.publisher_name)
        )

        if (!Utils.isStringNullOrEmpty(publication.url)) {
            showSection(binding.titleUrlTextView, binding.urlTextView, true)
            binding.urlTextView.text = getSpannableString(publication.url!!)
            // Passes the raw url and the publication id; openWebView adds the scheme and logs the
            // event.
            binding.urlTextView.setOnClickListener { v -> openWebView(publication.url!!,publication.id) }
        } else {
            showSection(binding.titleUrlTextView, binding.urlTextView, false)
        }

        if (!Utils.isStringNullOrEmpty(publication.claim_url)) {
            binding.manageJournal.visibility = View.VISIBLE
            val clickHere = resources.getString(R.string.click_here)
            val areYouThePublsher = resources.getString(R.string.are_you_the_publisher_of)
            val clickHereToManage = resources.getString(R.string.click_here_to_manage_this_journal)
            // The prompt is the publisher question, the publication name and the manage sentence;
            // the underlined words are searched for inside this combined text.
            val text = "$areYouThePublsher ${publication.name}? " + clickHereToManage
            val clickHereStart = text.indexOf(clickHere)
            val clickHereEnd = clickHereStart + clickHere.length
            val spannable: Spannable = SpannableString(text)
            // indexOf returns -1 when the click_here string does not appear in the manage
            // sentence, so the prompt then shows with no styling. For example, if the phrase
            // starts at index 40 and is 10 characters long, the spans cover 40 to 50.
            if (clickHereStart > -1) {
                spannable.setSpan(
                    UnderlineSpan(),
                    clickHereStart,
                    clickHereEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F94687")),
                    clickHereStart,
                    clickHereEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.manageJournal.text = spannable
            binding.manageJournal.setOnClickListener {
                // Only a user with a positive ID triggers logging and the web view; for anyone
                // else the tap does nothing.
                if (UserPrefs.getInstance().userID > 0){
                    SegmentEvents.getInstance(applicationContext)
                        .logJournalView(
                            "selected",
                            publication.id,
                            null,
                            null,
                            null,
                            "claim",
                            null,
                            null
                        )
                    val intent = Intent(this@PublicationProfileAboutActivity, WebViewActivity::class.java)
                    intent.putExtra(
                        it.resources.getString(R.string.web_view_url),
                        publication.claim_url
                    )
                    startActivity(intent)
                } }

        } else binding.manageJournal.visibility = View.GONE
    }

    /**
     * Both views always share one visibility state; only the shown case sets the title's font, to
     * the medium face in bold.
     */
    private fun showSection(titleTextView: TextView, textView: TextView, show: Boolean) {
        if (show) {
            titleTextView.visibility = View.VISIBLE
            titleTextView.setTypeface(FontManager.getFontManager().avenirMediumFont,Typeface.BOLD)
            textView.visibility = View.VISIBLE

        } else {
            titleTextView.visibility = View.GONE
            textView.visibility = View.GONE
        }

    }

    /**
     * Styles the whole URL with the primary color, bold and an underline so it reads as a link.
     */
    private fun getSpannableString(url: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(url)
        val foregroundSpan =
            ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
        val italicSpan = StyleSpan(Typeface.BOLD)
        // INCLUSIVE_INCLUSIVE makes each span grow if text is later inserted at either end.
        spannableString.setSpan(foregroundSpan, 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(italicSpan, 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 0, url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }


    private fun openWebView(url: String,id:Long) {
        val uri = Uri.parse(url)
        // The local url shadows the String parameter and holds a Uri from this point on.
        var url = uri;
        // Fall back to https when the address has no scheme
        if(!url.toString().startsWith("http://") &&
            !url.toString().startsWith("https://")) {
            url = Uri.parse("https://" + uri.toString())
        }
        val intent = Intent(this@PublicationProfileAboutActivity, WebViewActivity::class.java)
        intent.putExtra(resources.getString(R.string.web_view_url), url.toString())
        // Tags the event with the tab it came from and passes it as the last argument of
        // logJournalView.
        val properties = JSONObject()
        properties.put("tab", "about")
        SegmentEvents.getInstance(applicationContext)
            .logJournalView(
                "selected",
                id,
                null,
                null,
                null,
                "link_journal",
                null,
                properties
            )
        startActivity(intent)
        // Called right after startActivity so the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

}
