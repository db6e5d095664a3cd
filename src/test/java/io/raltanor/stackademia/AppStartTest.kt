package io.raltanor.stackademia

import android.content.Intent
import io.raltanor.stackademia.AppRule.Companion.describe
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as Android does it: the manifest's Application, then the launcher activity, against the
 * backend stand-in. `mvn -B test -Dtest=AppStartTest` is the README's start command: it prints the screen the
 * user lands on and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun loggedOutUserLandsOnLoginWithItsSignInButtons() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()

        // Splash hands over by starting the next screen, which this waits for rather than reading
        // once.
        val next = nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        // Built from Splash's own intent, so its extras reach the login screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val screen = describe(login)
        println(screen.joinToString("\n"))
        // describe prefixes buttons with "[button] "; other lines may appear as well.
        assertTrue(screen.containsAll(listOf("[button] Google login", "[button] Facebook login", "[button] Email login")))
    }
}
