/*
 * Turns the stub's referral-code flag on before signing up, so that sign-up leads to the referral
 * screen. A typed tipster code shows the tipster's name, and submitting it records one attribution
 * and starts main. A code from a follow link opened before sign-up is filled in. An unknown code
 * shows the not-found text.
 */
package com.calnonia.signin

import com.calnonia.StartCommand
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.referralcode.ReferralCodeActivity
import com.calnonia.presentation.referralcode.ReferralCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** With referral codes on, sign-up leads to the referral screen; a tipster's code attributes the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralCodeTest : SignInTestBase() {

    private fun referralScreen(email: String): ReferralCodeFragment {
        // The flag has to be on before signUp runs, and the assertion below fails if sign-up
        // starts any screen other than the referral one.
        server.setFeatureFlag("RALRIVIO_REFERRAL_CODES", true)
        val signUp = signUp(email, "secret12")
        val screen = startedBy(signUp)
        assertEquals(ReferralCodeActivity::class.java, screen.javaClass)
        return fragmentOf(screen)
    }

    @Test
    fun typedCodeShowsItsTipsterAndSubscribingAttributesAndOpensMain() {
        val tipster = server.addTipster("pro@example.com", "secret12", "ProTips")
        server.setReferralCode(tipster, "PRO10")
        val screen = referralScreen("fan@example.com")
        screen.binding.inputText.setText("PRO10")
        waitFor("the code's tipster") { screen.binding.title.text.toString() == "ProTips" }
        StartCommand.tap(screen.binding.submitButton)
        assertEquals(MainActivity::class.java.name, waitFor("main") { nextStarted(screen.requireActivity()) })
        // The stub must hold exactly one attribution, and its ralrivio_id field must equal the id
        // that addTipster returned.
        assertEquals(tipster, server.attributions().single()["ralrivio_id"].asString)
    }

    /** A follow link opened before signing up is kept; the referral screen fills in its code and finds its tipster. */
    @Test
    fun followLinkOpenedBeforeSignUpFillsInItsCode() {
        val tipster = server.addTipster("lead@example.com", "secret12", "LeadTips")
        server.setReferralCode(tipster, "LEAD5")
        // The follow deeplink is launched first, and the waits below expect the later sign-up in
        // referralScreen to still pick up its code and tipster.
        StartCommand.launch("sampleapp://follow?referral_code=LEAD5")
        val screen = referralScreen("new@example.com")
        waitFor("the link's tipster") { screen.binding.title.text.toString() == "LeadTips" }
        assertEquals("LEAD5", screen.binding.inputText.text.toString())
    }

    @Test
    fun unknownCodeShowsTheNotFoundMessage() {
        val screen = referralScreen("other@example.com")
        screen.binding.inputText.setText("NOPE")
        waitFor("not found said") { app.getString(R.string.api_invalid_referral_code) in texts(screen.requireActivity()) }
    }
}
