/*
 * Implements RealmCallbackListener with empty handlers, so both completion and failure messages
 * are discarded.
 */
package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.data.RealmCallbackListener

class ConfirmButtonRealmListener : RealmCallbackListener {
    override fun onComplete(message: String?) {

    }

    override fun onFailure(message: String?) {

    }
}
