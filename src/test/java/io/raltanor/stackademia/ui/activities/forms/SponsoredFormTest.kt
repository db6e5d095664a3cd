package io.raltanor.stackademia.ui.activities.forms

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.describe
import io.raltanor.stackademia.AppRule.Companion.feedList
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.forResult
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.signInWith
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.adserver.AdServerStandIn
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sponsored campaign of the ad server stand-in: its card in the feed opens its form, which is answered and sent. */
@RunWith(RobolectricTestRunner::class)
class SponsoredFormTest {

    @get:Rule
    val app = AppRule()

    /**
     * Ann's feed shows the campaign's card among its papers, and the card's button opens the form. The home screen
     * fetches the feed's campaigns when it opens just after a login (later starts begin from an emptied database),
     * and places them among the pages of papers it lists once they are stored.
     */
    private fun openForm(): FormActivity {
        // Ann follows journals 1 to 14, so her feed has enough papers to place the campaign card
        // among them.
        signInWith("ann@example.org", journals = (1L..14L).toList())
        // The login screens hand the signed-in app to Splash so.
        val home = startApp<MainTabbedActivity>(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("USER_JUST_LOGGED_IN", true))
        // Campaign 7001 is the one whose answers are asserted below; polling the stored content
        // waits for the fetch instead of guessing its time.
        waitFor("the feed's campaign to be stored") { GuidanceContentQueries.getGuidanceContentForCampaignId(7001) != null }
        // The card's title must be in the feed before its button is tapped.
        row(feedList()!!, "Help map shared lab equipment")
        click(textView(home, "Take part"))
        return followNext()
    }

    /**
     * Position 0 is the name field, 2 the instrument; the !! fails for a row that is not laid out.
     */
    private fun field(form: FormActivity, position: Int) =
        form.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    /** Picks the instrument on the select screen the field opens, as a finger does, and goes back with it. */
    private fun chooseInstrument(form: FormActivity, instrument: String) {
        // The instrument is chosen on a select screen, not typed.
        click(field(form, 2).findViewById(R.id.edit_text))
        forResult<FormSelectActivity>(form) { select ->
            click(textView(select, instrument))
            click(textView(select, "Back"))
        }
        waitFor("the chosen instrument") { field(form, 2).findViewById<TextView>(R.id.edit_text).text.toString() == instrument }
    }

    @Test
    fun theCampaignCardOpensItsFormWhichIsAnsweredAndSent() {
        val form = openForm()
        assertTrue(describe(form).containsAll(listOf("Shared equipment survey", "Ann Lee", "ann@example.org", "[button] Send answers")))
        chooseInstrument(form, "Sequencer")
        // The asterisk marks the consent as required.
        click(textView(form, "You may contact me about the results *"))
        waitFor("the form to be complete") { form.findViewById<Button>(R.id.form_button).isEnabled }
        click(textView(form, "Send answers"))

        val thanks = followNext<FormSuccessActivity>()
        assertTrue(describe(thanks).contains("Thank you! Your answers reached Open Bench Labs."))
        val sent = AdServerStandIn.submissions().single()
        assertEquals(7001, sent.get("campaign_id").asInt)
        // The instrument is sent as a lowercase value in an array and the consent as true; the
        // name and email come from Ann's profile.
        assertEquals("""{"full_name":"Ann Lee","email":"ann@example.org","instrument":["sequencer"],"contact":true}""", sent.get("form_data").toString())
        click(textView(thanks, "Done"))
        assertTrue(thanks.isFinishing)
    }

    @Test
    fun aRequiredFieldLeftEmptyKeepsTheFormFromBeingSent() {
        val form = openForm()
        val send = form.findViewById<Button>(R.id.form_button)
        // Only the name and email are filled in (from Ann's profile): the instrument and the consent are required.
        assertFalse(send.isEnabled)
        chooseInstrument(form, "Microscope")
        click(textView(form, "You may contact me about the results *"))
        waitFor("the form to be complete") { send.isEnabled }

        // Emptying the prefilled name turns Send off again, so required fields are checked on
        // every edit.
        type(field(form, 0).findViewById(R.id.edit_text), "")
        waitFor("the emptied name to be refused") { !send.isEnabled }
        // Nothing was sent while the form was incomplete.
        assertTrue(AdServerStandIn.submissions().isEmpty())
        type(field(form, 0).findViewById(R.id.edit_text), "Ann Lee")
        waitFor("the form to be complete again") { send.isEnabled }
    }
}
