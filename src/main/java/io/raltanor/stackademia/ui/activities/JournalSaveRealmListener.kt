package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.data.RealmCallbackListener

/**
 * Implements RealmCallbackListener with empty handlers, so the save outcome is discarded.
 */
class JournalSaveRealmListener : RealmCallbackListener {
    override fun onComplete(message: String?) {

    }

    override fun onFailure(message: String?) {

    }
}
