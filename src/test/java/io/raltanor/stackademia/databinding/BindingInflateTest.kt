package io.raltanor.stackademia.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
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

    private val inflater: LayoutInflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun committedBindingInflatesThroughTheMapperAndFindsItsViews() {
        val binding = DataBindingUtil.inflate<ActivityEmailSentBinding>(inflater, R.layout.activity_email_sent, null, false)

        assertTrue(binding is ActivityEmailSentBindingImpl)
        assertSame(binding.activityEmailSent, binding.root)
        assertEquals(R.id.closeButton, binding.closeButton.id)
        assertEquals(R.id.openEmailApp, binding.openEmailApp.id)
        assertSame(binding, DataBindingUtil.getBinding<ActivityEmailSentBinding>(binding.root))
    }

    @Test
    fun includedLayoutGetsItsOwnBinding() {
        val binding = DataBindingUtil.inflate<ActivityTabbedMainBinding>(inflater, R.layout.activity_tabbed_main, null, false)

        assertTrue(binding.navDrawerSwitch is NavSwitchLayoutBindingImpl)
        assertSame(binding.navDrawerSwitch.root, binding.root.findViewById(R.id.nav_drawer_switch))
        assertEquals(R.id.main_view_pager, binding.mainViewPager.id)
    }
}
