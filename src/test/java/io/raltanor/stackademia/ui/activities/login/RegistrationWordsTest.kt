package io.raltanor.stackademia.ui.activities.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The registration screen a new user reaches from the login screen's "Email login" button. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWordsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun badAddressShowsReadableErrorUnderFieldsWithHints() {
        val login = launch<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        click(login.findViewById(R.id.email_login_button))
        val registration = followNext<RegistrationActivity>()

        val name = registration.findViewById<EditText>(R.id.fullName)
        val email = registration.findViewById<EditText>(R.id.emailAddress)
        val password = registration.findViewById<EditText>(R.id.password)
        assertEquals(listOf("Full name", "Email address", "Password"), listOf(name, email, password).map { it.hint.toString() })
        assertEquals("At least 7 characters", registration.findViewById<TextView>(R.id.minCharacters).text.toString())

        val invalidEmail = registration.findViewById<TextView>(R.id.invalidEmail)
        name.setText("Ann Lee")
        email.setText("ann@example")
        password.setText("secret12")
        assertFalse(invalidEmail.isShown)
        click(registration.findViewById(R.id.register))

        assertTrue(invalidEmail.isShown)
        assertEquals("Please enter a valid email address", invalidEmail.text.toString())
    }
}
