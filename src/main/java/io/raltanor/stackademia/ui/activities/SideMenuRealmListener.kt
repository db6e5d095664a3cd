package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.data.RealmCallbackListener

/**
 * Implements RealmCallbackListener with empty handlers, so both callback messages are discarded.
 */
class SideMenuRealmListener : RealmCallbackListener {
    override fun onComplete(message: String) {

    }

    override fun onFailure(message: String) {

    }
}
