/*
 * Submits the sign-up form from the welcome screen against the stub API. A new email gets an
 * account whose token is stored, and main starts. An email the stub already holds shows the
 * already-exists text. The keyboard's done action reports a bad email, then a short password.
 */
package com.calnonia.signin

import auth.SharedPrefsAuthStore
import com.calnonia.R
import android.view.inputmethod.EditorInfo
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.signup.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Sign up from the welcome screen's start button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest : SignInTestBase() {

    @Test
    fun signUpCreatesTheAccountStoresItsTokenAndOpensMain() {
        val screen = signUp("new@example.com", "secret12")
        assertEquals(MainActivity::class.java.name, waitFor("main") { nextStarted(screen) })
        // The token read back from the auth store is looked up in the stub, which must map it to
        // the signed-up email.
        assertEquals("new@example.com", server.emailOfToken(SharedPrefsAuthStore(app).getToken()!!))
    }

    @Test
    fun takenEmailShowsTheRefusedMessage() {
        server.addUser("taken@example.com", "secret12", "taken")
        val screen = signUp("taken@example.com", "secret12")
        waitFor("the refusal") { app.getString(R.string.error_user_email_already_exist_message) in texts(screen) }
    }

    /** The keyboard's "done" submits without the button: the presenter checks the email, then the length. */
    @Test
    fun doneWithABadEmailOrAShortPasswordShowsItsMessage() {
        val screen = signUpScreen()
        val form = fragmentOf<SignUpFragment>(screen).binding
        // An email with no domain fails while the password already has eight characters, so only
        // the email message can appear.
        form.emailInput.setText("ana@")
        form.passwordInput.setText("secret12")
        form.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the email message") { app.getString(R.string.enter_valid_email) in texts(screen) }
        form.emailInput.setText("ana@example.com")
        // Five characters with a now valid email, so only the length rule can refuse this second
        // submit.
        form.passwordInput.setText("12345")
        form.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the length message") { app.getString(R.string.password_must_be_at_least_6_chars) in texts(screen) }
    }
}
