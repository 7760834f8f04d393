/*
 * Turns the sign-up onboarding flag on in the stub and signs up through the welcome screen. It
 * checks that the vertical tutorial activity follows, and that tapping its welcome text starts
 * main and finishes the tutorial.
 */
package com.calnonia.signin

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.onboarding.tutorial.VerticalTutorialActivity
import com.calnonia.presentation.onboarding.tutorial.VerticalTutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** With the sign-up onboarding on, sign-up shows the vertical tutorial, whose button opens main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalTutorialTest : SignInTestBase() {

    @Test
    fun signUpShowsTheTutorialAndItsButtonOpensMain() {
        server.setFeatureFlag("SIGNUP_ONBOARDING", true)
        // startedBy builds the screen that the sign-up activity started after its submit.
        val tutorial = startedBy(signUp("walk@example.com", "secret12"))
        assertEquals(VerticalTutorialActivity::class.java, tutorial.javaClass)
        val welcomeText = fragmentOf<VerticalTutorialFragment>(tutorial).binding.welcomeText
        // The wait lets the tutorial finish loading, so the tap reaches a view that is on screen.
        waitFor("the welcome text") { welcomeText.isShown }
        StartCommand.tap(welcomeText)
        assertEquals(MainActivity::class.java.name, waitFor("main") { nextStarted(tutorial) })
        assertTrue(tutorial.isFinishing)
    }
}
