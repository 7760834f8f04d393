/*
 * Drives the log-in form, reached through the welcome screen, against the stub API. A right
 * password stores a token that the stub maps back to the email and starts main. A wrong one shows
 * the invalid-credentials text and leaves no token. The log-in button stays disabled while only
 * the email holds text.
 */
package com.calnonia.signin

import android.app.Activity
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.login.LoginFragment
import com.calnonia.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Log in with email and password from the log-in screen that the welcome screen opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest : SignInTestBase() {

    private fun logIn(email: String, password: String): Activity =
        loginScreen().also { submitLogin(it, email, password) }

    @Test
    fun rightPasswordStoresTheTokenAndOpensMain() {
        server.addUser("lea@example.com", "secret12", "lea")
        val screen = logIn("lea@example.com", "secret12")
        assertEquals(MainActivity::class.java.name, waitFor("main") { nextStarted(screen) })
        assertEquals("lea@example.com", server.emailOfToken(SharedPrefsAuthStore(app).getToken()))
    }

    @Test
    fun wrongPasswordShowsTheRefusedMessage() {
        server.addUser("max@example.com", "secret12", "max")
        val screen = logIn("max@example.com", "wrong-one")
        waitFor("the refusal") { app.getString(R.string.error_invalidCredentials_message) in texts(screen) }
        assertTrue(SharedPrefsAuthStore(app).getToken().isNullOrEmpty())
    }

    @Test
    fun logInStaysDisabledWhileAFieldIsEmpty() {
        val form = fragmentOf<LoginFragment>(loginScreen()).binding
        form.emailInput.setText("lea@example.com")
        // 600 ms of main-thread time lets any debounced validation run, so the disabled state
        // checked next is the settled one rather than the moment before validation fires.
        advance(600)
        assertFalse(form.secondaryButton.isEnabled)
        form.passwordInput.setText("secret12")
        waitFor("log-in enabled") { form.secondaryButton.isEnabled }
    }
}
