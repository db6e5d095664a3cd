package io.raltanor.stackademia.ui.activities

import android.content.Context
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.util.Utils

//Sends the user's campaign events once the Realm callback completes
class CampaignEventListener(private val context: Context) : RealmCallbackListener {
    /**
     * Runs only on success, using the stored context; the message text is ignored.
     */
    override fun onComplete(message: String) {
        Utils.sendCampaignEvents(context)
    }

    /**
     * A failed callback sends no campaign events and reports nothing.
     */
    override fun onFailure(message: String) {
    }
}
