/*
 * Once the Realm write completes, shows the institutional access tooltip on the profile fragment's
 * UI thread; failures are ignored.
 */
package io.raltanor.stackademia.ui.fragments

import io.raltanor.stackademia.data.RealmCallbackListener

class ProfileTooltipCallback(private val fragment: ProfileFragment) : RealmCallbackListener {
    override fun onComplete(message: String?) {
        fragment.activity?.runOnUiThread {
            fragment.showTooltipForInstitutionalAccess(true)
        }
    }

    override fun onFailure(message: String?) {
    }
}
