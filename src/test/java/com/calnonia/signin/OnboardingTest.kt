/*
 * Starts the app with no deeplink and checks that it lands on the welcome screen. It then checks
 * that the screen's two Compose buttons start sign-up and log-in, in that order.
 */
package com.calnonia.signin

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.login.LoginActivity
import com.calnonia.presentation.onboarding.OnboardingActivity
import com.calnonia.presentation.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start opens the welcome screen; its two buttons open sign-up and log-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest : SignInTestBase() {

    @Test
    fun startShowsWelcomeWhoseButtonsOpenSignUpAndLogin() {
        val welcome = StartCommand.launch(null)
        assertEquals(OnboardingActivity::class.java, welcome.javaClass)
        waitFor("the welcome title") { app.getString(com.calnonia.R.string.onboarding_title) in texts(welcome) }
        clickText(welcome, app.getString(com.calnonia.R.string.onboarding_start))
        // Reading the next started activity removes it from Robolectric's queue, so the second
        // check sees the log-in start and not the earlier sign-up one.
        assertEquals(SignUpActivity::class.java.name, waitFor("sign-up") { nextStarted(app) })
        clickText(welcome, "I have the private keys")
        assertEquals(LoginActivity::class.java.name, waitFor("log-in") { nextStarted(app) })
    }
}
