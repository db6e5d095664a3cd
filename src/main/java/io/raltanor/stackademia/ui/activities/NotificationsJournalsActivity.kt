package io.raltanor.stackademia.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.user.UserModel
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.databinding.ActivityNotificationsJournalsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.NotificationsJournalsAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.FontManager

/**
 * Lists the journals the user follows, sorted by name, with an empty state when there are none.
 */
class NotificationsJournalsActivity : BaseActivity(){

    private lateinit var binding: ActivityNotificationsJournalsBinding
    var layoutManager: LinearLayoutManager? = null
    var notificationsJournalsAdapter: NotificationsJournalsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and keep its binding
        binding= DataBindingUtil.setContentView(this, R.layout.activity_notifications_journals)

        binding.notificationsToptext.setTypeface(FontManager.getFontManager().getLightFont())

        // Initialize list layout manager
        layoutManager = LinearLayoutManager(this)

        // Set layout manager on the journals list
        binding.journalsList.layoutManager = layoutManager

        // The loader stays visible until the user request returns, whatever the outcome.
        binding.progressLoader.visibility = View.VISIBLE

        // Get all user journals
        ResearcherAPI.getUser(true, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                // If user exists and has journals
                if (success && data != null && data is UserModel) {
                    val journals: List<Journal>? = data.journals
                    // When the user has no journals, no adapter is set and the empty state is
                    // shown below.
                    if (journals != null && journals.size > 0) {

                        // Sorting by name gives a stable alphabetical order regardless of the
                        // order the server returns.
                        val sortedJournals = journals.sortedBy { it.name }

                        // Set the list adapter
                        this@NotificationsJournalsActivity.notificationsJournalsAdapter = NotificationsJournalsAdapter(sortedJournals, this@NotificationsJournalsActivity.applicationContext)
                        binding.journalsList.adapter = notificationsJournalsAdapter

                        // Show or hide the empty state
                        checkJournalCount()


                    }

                    // Show or hide the empty state, also when the user has no journals
                    checkJournalCount()
                }

                // Hide the journal list progress loader
                binding.progressLoader.visibility = View.GONE

            }

        }, 0)


        // create divider for the recycerview list
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the separator drawable cannot be loaded, the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(this, R.drawable.recycler_view_separator)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.journalsList.addItemDecoration(dividerItemDecoration)

        binding.backButton.setOnClickListener {

            finish()
            // Called after finish so the back navigation slides out to the right, mirroring the
            // entry.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

    }

    private fun checkJournalCount() {
        val noPapersText = binding.layoutNoPapers.findViewById<TextView>(R.id.no_papers_text_field)
        noPapersText.text = getString(R.string.you_are_not_following)
        // With no adapter set, the empty state is shown.
        (notificationsJournalsAdapter?.itemCount ?: 0).let{count ->

            if(count == 0){
                // If no journals are found, show the text
                noPapersText.visibility = View.VISIBLE
                binding.layoutNoPapers.visibility = View.VISIBLE

                // Hide the journals list
                binding.journalsList.visibility = View.GONE

            }
            else{
                // If journals are found, hide the text
                noPapersText.visibility = View.GONE
                // Hide the layout with the text
                binding.layoutNoPapers.visibility = View.GONE
                // show the list
                binding.journalsList.visibility = View.VISIBLE

            }

        }
    }
}
