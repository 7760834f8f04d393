/*
 * Opens the password-recovery form by tapping the log-in fragment's header text. It checks that a
 * valid email reaches the stub API's list of reset requests and is named on the info screen that
 * follows. It also checks that the submit button follows email validity.
 */
package com.calnonia.signin

import com.calnonia.StartCommand
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.login.LoginFragment
import com.calnonia.presentation.login.RecoverPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** "Forgot password" on the log-in screen asks the API for a reset mail and says where it went. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecoverPasswordTest : SignInTestBase() {

    private fun recoverScreen(): RecoverPasswordFragment {
        val login = loginScreen()
        StartCommand.tap(fragmentOf<LoginFragment>(login).binding.headerText)
        // startedBy builds the activity the log-in screen started, and fragmentOf takes
        // RecoverPasswordFragment from the return type, failing unless exactly one such fragment
        // is shown.
        return fragmentOf(startedBy(login))
    }

    @Test
    fun resetRequestReachesTheApiAndTheInfoScreenNamesTheEmail() {
        val form = recoverScreen()
        form.binding.inputEditText.setText("lea@example.com")
        StartCommand.tap(form.binding.submitButton)
        val info = startedBy(form.requireActivity())
        assertEquals(listOf("lea@example.com"), server.passwordResets())
        waitFor("the email named") { app.getString(R.string.recover_password_info_email, "lea@example.com") in texts(info) }
    }

    @Test
    fun submitStaysDisabledUntilTheEmailIsValid() {
        val form = recoverScreen()
        form.binding.inputEditText.setText("lea@example")
        // No advance or settle runs between setText and these checks, so the button's enabled
        // state must follow each text change at once.
        assertFalse(form.binding.submitButton.isEnabled)
        form.binding.inputEditText.setText("lea@example.com")
        assertTrue(form.binding.submitButton.isEnabled)
    }
}
