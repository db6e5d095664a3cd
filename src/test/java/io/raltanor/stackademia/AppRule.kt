/*
 * Prepares and clears the world around each app test and lets tests drive the app as a user and a
 * server would. before starts BackendStandIn, OrcidStandIn and AdServerStandIn, stores their base
 * URLs as system properties, grants permissions and creates providers; after stops the servers and
 * clears process-wide state. Most helpers step Robolectric's main looper: waitFor polls a
 * condition, and startApp, followNext, forResult, row and pick build on it. backend, signUp and
 * signInWith call the backend server directly with OkHttp and Gson, so accounts exist before the
 * app signs in.
 */
package io.raltanor.stackademia

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.raltanor.stackademia.adserver.AdServerStandIn
import io.raltanor.stackademia.backend.BackendStandIn
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.orcid.OrcidStandIn
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.util.MediaPlayerSingleton
import io.raltanor.stackademia.util.observers.SingletonObjects
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import io.raltanor.stackademia.ui.activities.login.RegistrationActivity
import io.raltanor.stackademia.ui.activities.login.TermsAndConditionsActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * What Android, the installer and the servers do around the app under Robolectric, for every test that runs
 * the app: a fresh backend stand-in and ORCID stand-in that the app is pointed at, the ad server stand-in with no
 * forms stored, and the manifest's normal permissions, which a phone grants at install.
 */
class AppRule : ExternalResource() {

    override fun before() {
        // Each start answers its server's base URL, which is set before the test launches the app,
        // so the app's first request already goes there.
        System.setProperty("researcher.api.baseUrl", BackendStandIn.start())
        System.setProperty("orcid.baseUrl", OrcidStandIn.start())
        System.setProperty("researcher.promoted.baseUrl", AdServerStandIn.start())
        grantInstallPermissions()
        createManifestProviders()
    }

    override fun after() {
        BackendStandIn.stop()
        OrcidStandIn.stop()
        // The next test is a new process on a phone: the player and the minimised media or live event go with this one.
        SingletonObjects.currentMediaLiveData.value = null
        SingletonObjects.currentLiveEventLiveData.value = null
        MediaPlayerSingleton.mediaPlayer = null
        // And so do the accounts and push token the sign-in and push stand-ins were given.
        GoogleSignIn.standInAccount = null
        AccessToken.setCurrentAccessToken(null)
        GraphRequest.standInUser = null
        FirebaseMessaging.standInToken = null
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

        /**
         * Android creates the manifest's content providers as the app starts (WorkManager's initializer is one);
         * Robolectric creates one only when it is first used.
         */
        fun createManifestProviders() {
            val app = RuntimeEnvironment.getApplication()
            // GET_PROVIDERS fills providers, which is null when the manifest declares none, hence
            // the orEmpty. GET_META_DATA makes each ProviderInfo carry its meta-data as the
            // manifest gives it.
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            // Each provider is created from its class name and given its own ProviderInfo, so it
            // sees the authority and meta-data the manifest declares.
            for (provider in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
            }
        }

        /** Runs the main looper until [done] holds (network answers arrive from other threads). */
        fun waitFor(what: String, done: () -> Boolean) {
            // At most 200 rounds with a 50 ms sleep each gives about ten seconds of real time,
            // plus the looper work, before the test fails naming what it waited for.
            repeat(200) {
                // The looper runs before each check, so work already posted counts on the first
                // round.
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
                // Each read takes the intent off Robolectric's list, so a second call answers the
                // next start rather than this one again.
                next = app.nextStartedActivity
                next != null
            }
            // next is never null here, because waitFor returns only once it is set and otherwise
            // throws.
            return next!!
        }

        /** Creates, starts and resumes the activity that the intent names, as Android would. */
        fun <T : Activity> launch(intent: Intent): T {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            // setup runs create, start, post-create and resume and makes the activity visible,
            // which tap needs to find its views on screen.
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Follows the app to the next activity it starts. */
        fun <T : Activity> followNext(): T = launch(nextStartedActivity())

        /** The launcher's intent, as the home screen (or a tapped push, with its data as extras) sends it. */
        fun launcherIntent(): Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        /** Starts the app from the launcher (or with the intent Android sends Splash), and follows it to its first screen. */
        fun <T : Activity> startApp(launcher: Intent = launcherIntent()): T {
            Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
            return followNext()
        }

        /** Taps a control as a finger does (see [tap]); a hidden or disabled control fails the test. */
        fun click(view: View) {
            // isShown needs the view and all its parents to be visible and attached, so a control
            // inside a hidden layout fails here instead of being tapped.
            check(view.isShown && view.isEnabled) { "the view to click is not shown or not enabled" }
            tap(view)
        }

        /**
         * Taps a view as a finger does: it is brought into view as a scroll would, a layout pass runs, then a touch
         * down and up at the centre of what shows of it goes to its window, so a view off the screen, under another
         * view or outside its scroll view takes no tap. What the tap posted is run.
         */
        fun tap(view: View) {
            // immediate true asks scrolling parents to jump rather than animate, then one 16 ms
            // frame lets the scroll and layout run.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            settle(16)
            val shown = Rect()
            // The check fails when nothing of the view shows. Otherwise shown is the visible part
            // in window coordinates, so a half-covered button is tapped at the centre of its
            // visible half.
            check(view.getGlobalVisibleRect(shown)) { "the view to tap is off the screen" }
            val now = SystemClock.uptimeMillis()
            val root = view.rootView
            // The touch goes to the root rather than the view, so the hierarchy decides who takes
            // it. The up comes 50 ms after the down, a short press rather than a long one.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0))
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Presses the back key, down and up, on [activity]'s window. */
        fun pressBack(activity: Activity) {
            // Both halves are sent because an activity acts on back at the key up that follows a
            // tracked key down.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }

        /** The list of the feed that the home screen's feed tab shows. */
        fun feedList(): RecyclerView? = FeedViewManager.getCurrentView()?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        }

        /** The first view under [root], depth first, that shows the text, or null. */
        fun withText(root: View, text: String): TextView? {
            if (root is TextView && root.text.toString() == text) return root
            // Unlike textView, hidden views are searched too, and the first match in child order
            // wins.
            if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /**
         * Selects a tab of the home screen's tab layout as a finger does, once the screen has made its tabs (when the
         * backend answers its first call), and runs what it started.
         */
        fun selectTab(home: Activity, position: Int) {
            val tabs = home.findViewById<TabLayout>(R.id.main_tabs)
            // A screen with fewer than position + 1 tabs times out here instead of clicking
            // nothing.
            waitFor("the home screen's tabs") { tabs.tabCount > position }
            // A tap that lands on the screen's loading overlay does nothing; the user taps again once it has gone.
            waitFor("tab $position to be selected") {
                // The tab strip is the TabLayout's first child, and its child at position is that
                // tab's view.
                click((tabs.getChildAt(0) as ViewGroup).getChildAt(position))
                tabs.selectedTabPosition == position
            }
        }

        /** Lets [millis] of the main looper's clock pass, so delayed posts, layout passes and animations run. */
        fun settle(millis: Long = 500) {
            // Advances the looper's clock rather than real time, so 500 ms pass at once and posts
            // due within them run in time order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        }

        /**
         * Draws the screen frame by frame for a second, as the display does, so what moves while it is drawn (a
         * drawer sliding open or shut) gets there.
         */
        fun frames(activity: Activity) {
            val root = activity.window.decorView
            // coerceAtLeast(1) is needed because a bitmap cannot have zero width or height, as
            // before the first layout.
            val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
            // 60 frames of 16 ms each make 960 ms, close to a second.
            repeat(60) {
                settle(16)
                root.draw(canvas)
            }
        }

        /**
         * The row of a list that shows [text], once the list has it, scrolled into view as a finger would when it lies
         * further down.
         */
        fun row(list: RecyclerView, text: String): View {
            var found: View? = null
            waitFor("a row showing \"$text\"") {
                // First looks among the rows laid out now, and scrolls only if none shows the
                // text.
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
                    ?: (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                        list.scrollToPosition(position)
                        // Each position gets 100 ms of looper time to bind after the scroll, so a
                        // full sweep of a long list happens within one waitFor round.
                        settle(100)
                        // A holder is null for a position that is not laid out, and the sweep then
                        // moves on.
                        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }
                    }
                found != null
            }
            return found!!
        }

        /** The texts a view shows, its own and its children's. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The screen started last, with its request code; the earlier starts (Robolectric lists them all) are dropped. */
        fun lastStartedForResult(from: Activity): ShadowActivity.IntentForResult {
            // Fails the test when no start for a result was recorded.
            val started = checkNotNull(shadowOf(from).nextStartedActivityForResult) { "nothing was started for a result" }
            // Each read removes one entry, so these loops empty both lists, and a later
            // nextStartedActivity sees only later starts.
            while (shadowOf(from).nextStartedActivityForResult != null) continue
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
            return started
        }

        /**
         * Starts the screen that [from] started last, for a result, lets [use] work it until it finishes, then hands
         * its result back to [from], as Android does.
         */
        fun <T : Activity> forResult(from: Activity, use: (T) -> Unit) {
            // Taken before the launch, so anything the new screen itself starts is not mistaken
            // for it.
            val started = lastStartedForResult(from)
            val screen = launch<T>(started.intent)
            use(screen)
            // The result is read only once finish has been called, when resultCode and
            // resultIntent hold what the screen set.
            waitFor("${screen.javaClass.simpleName} to finish") { screen.isFinishing }
            // Robolectric finds the request code by matching the intent before calling
            // onActivityResult, and the idle runs what that posts.
            shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The view of the dialog fragment shown under [tag]. */
        fun dialog(activity: FragmentActivity, tag: String): View {
            // A fragment whose view exists but is not yet shown keeps the wait going.
            waitFor("the $tag dialog") { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
            return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }

        /** Types into a field, then runs what its listeners posted. */
        fun type(field: TextView, text: String) {
            // Setting the text fires the field's text watchers at once, and the idle runs whatever
            // they posted.
            field.text = text
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Answers the screen that [activity] started for a result (a sign-in service, a picker), as it would. */
        fun answerForResult(activity: Activity, resultCode: Int, data: Intent?) {
            val started = shadowOf(activity).nextStartedActivityForResult
            // Read once so the matching entry also leaves the application's list, and
            // nextStartedActivity will not answer this screen later.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            shadowOf(activity).receiveResult(started.intent, resultCode, data)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Picks the suggestion of an autocomplete field that reads [text], once it is offered, as a user does with
         * the arrow keys and the centre key (under Robolectric the dropdown is in touch mode and takes no taps).
         */
        fun pick(field: AutoCompleteTextView, text: String) {
            // Waits on the adapter's items, which fill when a reply arrives from another thread,
            // before the dropdown is shown.
            waitFor("the suggestion $text") { (0 until field.adapter.count).any { field.adapter.getItem(it) == text } }
            field.showDropDown()
            shadowOf(Looper.getMainLooper()).idle()
            // One DPAD_DOWN per position plus one, since the first press selects position 0. A
            // suggestion at index 2 takes three downs, then DPAD_CENTER picks it.
            val keys = List((0 until field.adapter.count).first { field.adapter.getItem(it) == text } + 1) { KeyEvent.KEYCODE_DPAD_DOWN } + KeyEvent.KEYCODE_DPAD_CENTER
            // Each key goes to the field as a down event and then an up event.
            keys.forEach { key -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.dispatchKeyEvent(KeyEvent(it, key)) } }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Opens the sign-up screen from the login screen that the app's start shows a logged-out user. */
        fun registration(): RegistrationActivity {
            // The app's start must land on LoginActivity, whose e-mail button leads to sign-up.
            click(startApp<LoginActivity>().findViewById(R.id.email_login_button))
            return followNext()
        }

        /** Fills in the sign-up screen and sends it. */
        fun register(screen: Activity, email: String) {
            type(screen.findViewById(R.id.fullName), "Ann Lee")
            type(screen.findViewById(R.id.emailAddress), email)
            type(screen.findViewById(R.id.password), "secret-password")
            click(screen.findViewById(R.id.register))
        }

        /** Accepts the terms (and the marketing e-mails when asked) and confirms. */
        fun acceptTerms(terms: TermsAndConditionsActivity, marketing: Boolean) {
            // The optional marketing box is ticked first, then the required terms box, then the
            // confirm button.
            if (marketing) click(terms.findViewById(R.id.contactPermissionCheckbox))
            click(terms.findViewById(R.id.termCheckbox))
            click(terms.findViewById(R.id.ok))
        }

        /** The text of the last toast shown, or null. */
        fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

        /**
         * A call to the backend stand-in as another client of it makes one; answers the JSON body, or null for
         * none. A failed call throws with the server's message.
         */
        fun backend(method: String, path: String, body: String? = null, token: String? = null): JsonObject? =
            backendJson(method, path, body, token)?.asJsonObject

        /** [backend]'s call for an endpoint that answers a JSON array. */
        fun backendList(method: String, path: String, body: String? = null, token: String? = null): JsonArray =
            backendJson(method, path, body, token)!!.asJsonArray

        private fun backendJson(method: String, path: String, body: String?, token: String?): JsonElement? {
            // path is appended after a slash, so it is given without one, as in
            // "v4/users/5/onboarding".
            val request = Request.Builder().url(BackendStandIn.url() + "/" + path)
                .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it) })
            // Only calls given a token send the bearer header; signUp's login call sends none.
            token?.let { request.header("Authorization", "Bearer $it") }
            // use closes the response once its body has been read.
            OkHttpClient().newCall(request.build()).execute().use { response ->
                val text = response.body()?.string().orEmpty()
                // A status outside 2xx fails with the method, path, status code and body text.
                check(response.isSuccessful) { "$method $path: ${response.code()} $text" }
                // An empty body gives null, which backend passes on and backendList's !! turns
                // into a failure.
                return if (text.isEmpty()) null else JsonParser.parseString(text)
            }
        }

        /** Registers an e-mail account on the backend, with consent and onboarded unless said otherwise; answers its access token. */
        fun signUp(email: String, password: String = "secret-password", name: String = "Ann Lee", gdpr: Boolean = true, onboarded: Boolean = true): String {
            // new_user true makes this a registration, and the answer carries the new user's id
            // and access token.
            val user = backend("POST", "login", """{"auth_type":"EM","auth_id":"$email","email":"$email","password":"$password","name":"$name","new_user":true,"gdpr":$gdpr}""")!!
            val token = user.get("access_token").asString
            // The account is marked onboarded by posting an empty object to the user's onboarding
            // endpoint with that user's own token.
            if (onboarded) backend("POST", "v4/users/${user.get("user_id").asLong}/onboarding", "{}", token)
            return token
        }

        /** Signs the app in through its own login call, as the login screens do, leaving it at the start. */
        fun signIn(email: String, password: String = "secret-password") {
            // Built as the app's login screens build it, for an existing e-mail account.
            val request = LoginRequest().apply {
                authType = "EM"
                authId = email
                this.email = email
                this.password = password
                isNewUser = false
            }
            var result: Boolean? = null
            // result stays null until the callback runs, and waitFor keeps the main looper going
            // in the meantime.
            ResearcherAPI.login(request) { success, _ -> result = success }
            waitFor("the login") { result != null }
            // A failed login stops the test at once, naming the e-mail.
            check(result == true) { "the login of $email failed" }
        }

        /**
         * Registers an onboarded user who follows [journals] and has [feeds] (bodies as the app's PaperFilterRequest
         * sends them), then signs the app in as that user; answers the user's id and an access token of theirs.
         */
        fun signInWith(email: String, journals: List<Long> = emptyList(), feeds: List<String> = emptyList()): Pair<Long, String> {
            // signUp's token is not kept; a second login with the same e-mail supplies the id and
            // a token.
            signUp(email)
            val user = backend("POST", "login", """{"auth_type":"EM","email":"$email","password":"secret-password"}""")!!
            val id = user.get("user_id").asLong
            val token = user.get("access_token").asString
            // Kotlin prints a list as [5, 7], so listOf(5L, 7L) sends {"journal_ids":[5, 7]}.
            if (journals.isNotEmpty()) backend("POST", "v4/users/$id/journals", """{"journal_ids":$journals}""", token)
            feeds.forEach { backend("POST", "v4/users/$id/filters", it, token) }
            // The app signs in last, so the account's journals and feeds are already in place.
            signIn(email)
            return id to token
        }

        /** The shown text view of the screen that reads [text] (a list row, a label), to click or read. */
        fun textView(activity: Activity, text: String): TextView {
            fun find(view: View): TextView? = when {
                // A hidden view is skipped with everything under it, so only text a user can see
                // is found.
                !view.isShown -> null
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(activity.window.decorView) ?: throw AssertionError("no text \"$text\" is shown")
        }

        /** The visible texts and buttons of a screen, one line each, and a PNG of it in target/. */
        fun describe(activity: Activity): List<String> {
            val lines = mutableListOf(activity.javaClass.name)
            fun walk(view: View) {
                if (!view.isShown) return
                // A Button is a TextView too, so it is listed with a [button] mark; blank texts
                // are left out.
                if (view is TextView && view.text.isNotBlank()) lines += (if (view is Button) "[button] " else "") + view.text
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            val root = activity.window.decorView
            walk(root)
            // The screen must already be laid out, because a bitmap of zero width or height cannot
            // be created.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            // Each call overwrites target/screen.png; PNG is lossless, so the quality of 100 is
            // ignored.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return lines
        }
    }
}
