package com.calnonia.signin

import com.calnonia.R
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.referralcode.ReferralCodeActivity
import com.calnonia.presentation.referralcode.ReferralCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J16: with referral codes on, sign-up leads to the referral screen; a tipster's code attributes the user. */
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
        advance(600)
        assertEquals("ProTips", screen.binding.title.text.toString())
        screen.binding.submitButton.performClick()
        advance(0)
        assertEquals(tipster, server.attributions().single()["ralrivio_id"].asString)
        assertEquals(MainActivity::class.java.name, nextStarted(screen.requireActivity()))
    }

    @Test
    fun unknownCodeShowsTheNotFoundMessage() {
        val screen = referralScreen("other@example.com")
        screen.binding.inputText.setText("NOPE")
        advance(600)
        assertTrue(texts(screen.requireActivity()).toString(),
            app.getString(R.string.api_invalid_referral_code) in texts(screen.requireActivity()))
    }
}
