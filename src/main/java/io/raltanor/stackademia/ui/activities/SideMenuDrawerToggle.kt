/*
 * Drawer toggle bound to the activity's drawer with the Open and Close strings. When the drawer
 * closes, it runs the base handling and then calls the side menu adapter's editClicked with false.
 */
package io.raltanor.stackademia.ui.activities

import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

import io.raltanor.stackademia.R

class SideMenuDrawerToggle(private val activity: MainTabbedActivity, drawerLayout: DrawerLayout) : ActionBarDrawerToggle(activity, drawerLayout, R.string.Open, R.string.Close) {

    override fun onDrawerClosed(view: View) {
        super.onDrawerClosed(view)
        // Skipped when the activity has no side menu adapter yet.
        activity.sideMenuAdapter?.editClicked(false, 5)
    }
}
