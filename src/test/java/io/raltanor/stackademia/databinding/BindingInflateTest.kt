package io.raltanor.stackademia.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.raltanor.stackademia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /**
     * The theme wrapper lets the layouts' theme attributes resolve; each read makes a new
     * inflater.
     */
    private val inflater: LayoutInflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * With no parent and no attaching, the root's layout parameters are not applied.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun committedBindingInflatesThroughTheMapperAndFindsItsViews() {
        val binding = DataBindingUtil.inflate<ActivityEmailSentBinding>(inflater, R.layout.activity_email_sent, null, false)

        // The Impl class shows that DataBindingUtil went through the generated mapper.
        assertTrue(binding is ActivityEmailSentBindingImpl)
        assertSame(binding.activityEmailSent, binding.root)
        assertEquals(R.id.closeButton, binding.closeButton.id)
        assertEquals(R.id.openEmailApp, binding.openEmailApp.id)
        // getBinding answers the binding stored on the root, so it must be the same instance.
        assertSame(binding, DataBindingUtil.getBinding<ActivityEmailSentBinding>(binding.root))
    }

    @Test
    fun includedLayoutGetsItsOwnBinding() {
        val binding = DataBindingUtil.inflate<ActivityTabbedMainBinding>(inflater, R.layout.activity_tabbed_main, null, false)

        // An included layout with an id gets its own binding field, whose root is the view under
        // that id.
        assertTrue(binding.navDrawerSwitch is NavSwitchLayoutBindingImpl)
        assertSame(binding.navDrawerSwitch.root, binding.root.findViewById(R.id.nav_drawer_switch))
        assertEquals(R.id.main_view_pager, binding.mainViewPager.id)
    }

    @Test
    fun writtenLayoutsOfEachKindHoldTheViewsTheirCodeReads() {
        val login = inflate<ActivityLoginBinding>(R.layout.activity_login)
        assertEquals(R.id.google_login_button, login.googleLoginButton.id)
        assertEquals(R.id.fb_login_button, login.fbLoginButton.id)

        val profile = inflate<FragmentProfileBinding>(R.layout.fragment_profile)
        assertEquals(R.id.settings_button, profile.settingsButton.id)
        assertEquals(R.id.profile_userimage, profile.profileUserimage.id)

        val item = inflate<ListItemBottomSheetBinding>(R.layout.list_item_bottom_sheet)
        assertEquals(R.id.title, item.title.id)

        val dialog = inflate<FragmentDeleteFeedBinding>(R.layout.fragment_delete_feed)
        assertEquals(R.id.ok_button, dialog.okButton.id)
        assertEquals(R.id.close_button, dialog.closeButton.id)
    }
}
