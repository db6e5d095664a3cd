/*
 * Refreshes the activity's side menu whenever promoted-network access completes, whether or not it
 * succeeded; the message and response are not used.
 */
package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.network.PromotedNetworkManager

import retrofit2.Response

class PromotedNetAccessCompleteListener(private val activity: MainTabbedActivity) : PromotedNetworkManager.PromotedNetAccessListener {
    override fun onComplete(success: Boolean, message: String?, response: Response<*>?) {
        activity.updateSideMenu()
    }
}
