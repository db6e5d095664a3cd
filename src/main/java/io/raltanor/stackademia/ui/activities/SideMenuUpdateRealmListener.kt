/*
 * After a completed Realm operation, asks the fragment at position 0 of the activity's adapter to
 * update its side-menu items. Failures are ignored.
 */
package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.ui.fragments.TabbedFragment

class SideMenuUpdateRealmListener(private val activity: MainTabbedActivity) : RealmCallbackListener {
    override fun onComplete(message: String) {
        val fragment = activity.adapter?.getFragment(0)
        // Nothing happens when the adapter is null or position 0 does not hold a TabbedFragment.
        if (fragment is TabbedFragment) {
            fragment.updateSideMenuItems(false, false)
        }
    }

    override fun onFailure(message: String) {

    }
}
