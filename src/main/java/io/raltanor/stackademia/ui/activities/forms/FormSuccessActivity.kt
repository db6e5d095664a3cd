/*
 * Shows a completion message and closes when either button is tapped. The MESSAGE extra is read as
 * HTML, and the view is set up so links inside it can be tapped.
 */
package io.raltanor.stackademia.ui.activities.forms

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityFormSuccessBinding
import io.raltanor.stackademia.util.Utils

class FormSuccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFormSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_success)


        intent.extras?.let {

            if (it.containsKey("MESSAGE")) {
                val message = it.getString("MESSAGE")
                // In legacy mode, block elements are split by blank lines. When MESSAGE is absent,
                // the layout's default text stays in place.
                binding.messageView.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                binding.messageView.linksClickable = true
                // Without LinkMovementMethod, the rendered links would show up but taps on them
                // would do nothing.
                binding.messageView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.doneButton.setOnClickListener {
            finish()
        }
        Utils.applyFont(binding.root)

    }


}
