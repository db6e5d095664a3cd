package io.raltanor.stackademia.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityPasswordChangedBinding
import io.raltanor.stackademia.util.Utils

/**
 * Confirms that the password was changed; OK closes it. ChangePasswordActivity has already
 * finished, so this returns to the screen that opened the change.
 */
class PasswordChangedActivity : BaseActivity() {

    private lateinit var binding: ActivityPasswordChangedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_changed)
        // Back is not overridden, so only OK leaves with this slide; back uses the default exit
        // animation.
        binding.ok.setOnClickListener {
            finish()
            // Set after finish, the slide replaces the default exit.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        Utils.applyFont(binding.activityPasswordChanged)
    }
}
