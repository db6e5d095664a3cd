package io.raltanor.stackademia.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Base of the app's screens. It records the night mode a screen was built with, so the screen can
 * restart itself when the mode changed meanwhile, and gives the transition used for that restart.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * The night mode in force when this screen was created. Subclasses compare it with
     * AppCompatDelegate.getDefaultNightMode() on resume and update it when they switch the mode.
     */
    @JvmField
    protected var mCurrentNightMode: Int = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED

    /**
     * Enter and exit animations of the restart after a night-mode change: a cross-fade.
     */
    @JvmField
    protected val nightModeChangedEnterAnim: Int = android.R.anim.fade_in

    @JvmField
    protected val nightModeChangedExitAnim: Int = android.R.anim.fade_out

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken after super.onCreate. A screen recreated after a mode switch records the new mode
        // here, so the resume check doesn't restart it again.
        mCurrentNightMode = AppCompatDelegate.getDefaultNightMode()
    }

    // Subclasses (Kotlin and Java) also read the three values above through these getters.
    fun getMCurrentNightMode(): Int = mCurrentNightMode

    /**
     * Both animations are platform fades, the same on every screen.
     */
    fun getNightModeChangedEnterAnim(): Int = nightModeChangedEnterAnim

    fun getNightModeChangedExitAnim(): Int = nightModeChangedExitAnim
}
