package io.raltanor.stackademia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import io.raltanor.stackademia.backend.BackendStandIn
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as Android does it: the manifest's Application, then the launcher activity, against the
 * backend stand-in. `mvn -B test -Dtest=AppStartTest` is the README's start command: it prints the screen the
 * user lands on and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("researcher.api.baseUrl", BackendStandIn.start())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            BackendStandIn.stop()
        }

        /** Runs the main looper until the app starts another activity (network answers arrive from other threads). */
        fun nextStartedActivity(): Intent {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                app.nextStartedActivity?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("no activity was started")
        }

        /** The visible texts and buttons of a screen, one line each, and a PNG of it in target/. */
        fun describe(activity: Activity): List<String> {
            val lines = mutableListOf(activity.javaClass.name)
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) lines += (if (view is Button) "[button] " else "") + view.text
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            val root = activity.window.decorView
            walk(root)
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return lines
        }
    }

    @Test
    fun loggedOutUserLandsOnLoginWithItsSignInButtons() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()

        val next = nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val screen = describe(login)
        println(screen.joinToString("\n"))
        assertTrue(screen.containsAll(listOf("[button] Google login", "[button] Facebook login", "[button] Email login")))
    }
}
