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
        assertEquals(tipster, server.attributions().single()["ralrivio_id"].asString)
    }

    @Test
    fun unknownCodeShowsTheNotFoundMessage() {
        val screen = referralScreen("other@example.com")
        screen.binding.inputText.setText("NOPE")
        waitFor("not found said") { app.getString(R.string.api_invalid_referral_code) in texts(screen.requireActivity()) }
    }
}
