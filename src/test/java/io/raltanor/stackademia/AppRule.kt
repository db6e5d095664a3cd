package io.raltanor.stackademia

import android.Manifest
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
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What Android, the installer and the servers do around the app under Robolectric, for every test that runs
 * the app: a fresh backend stand-in that the app is pointed at, and the manifest's normal permissions, which
 * a phone grants at install.
 */
class AppRule : ExternalResource() {

    override fun before() {
        System.setProperty("researcher.api.baseUrl", BackendStandIn.start())
        grantInstallPermissions()
    }

    override fun after() {
        BackendStandIn.stop()
    }

    companion object {
        /** The manifest's permissions of the "normal" protection level. */
        private val NORMAL_PERMISSIONS = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
        )

        /** The installer's part: the normal permissions are granted before the app runs. */
        fun grantInstallPermissions() {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*NORMAL_PERMISSIONS)
        }

        /** Runs the main looper until [done] holds (network answers arrive from other threads). */
        fun waitFor(what: String, done: () -> Boolean) {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(50)
            }
            throw AssertionError("timed out waiting for $what")
        }

        /** Runs the main looper until the app starts another activity, and answers its intent. */
        fun nextStartedActivity(): Intent {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next: Intent? = null
            waitFor("an activity to be started") {
                next = app.nextStartedActivity
                next != null
            }
            return next!!
        }

        /** Creates, starts and resumes the activity that the intent names, as Android would. */
        fun <T : Activity> launch(intent: Intent): T {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Follows the app to the next activity it starts. */
        fun <T : Activity> followNext(): T = launch(nextStartedActivity())

        /** Clicks a view, then lets the main looper run what the click posted. */
        fun click(view: View) {
            check(view.isShown) { "the view to click is not shown" }
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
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
}
