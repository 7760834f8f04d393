package com.calnonia.premium

import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.premium.purchase.PremiumPurchaseActivity
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J66: a subscriber opens a tipster's premium page. Play Billing has no store on this device and answers
 * unavailable, so the page offers no purchase.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumPurchaseTest : ProfileBase() {

    @Test
    fun premiumPageNamesTheTipsterAndOffersNoPurchaseWithoutAStore() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addPremiumPlan(tipster, server.addPlanTemplate("SEVEN_DAYS", "Week", "premium_week"), 499, "EUR")
        val screen = open(PremiumPurchaseActivity::class.java) { app.navigator.openPremiumPurchase(it, tipster, "TomTips", "profile") }
        waitFor("the tipster's name") { texts(screen).any { it.startsWith("Premium purchase closing TomTips") } }
        assertFalse(screen.findViewById<View>(R.id.purchasePremium)!!.isEnabled)
    }
}
