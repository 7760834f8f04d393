package com.calnonia.premium

import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.premium.purchase.PremiumPurchaseActivity
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J66: a user opens a tipster's premium page from its link. The page loads the tipster's plans only once Play
 * Billing connects; this device has no Play Store, the store answers unavailable, so the page names the tipster
 * and offers no purchase (README, stand-ins).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumPurchaseTest : ProfileBase() {

    @Test
    fun premiumPageNamesTheTipsterAndOffersNoPurchaseWithoutAStore() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addPremiumPlan(tipster, server.addPlanTemplate("SEVEN_DAYS", "Week", "premium_week"), 499, "EUR")
        server.addPremiumPlan(tipster, server.addPlanTemplate("THIRTY_DAYS", "Month", "premium_month"), 1499, "EUR")
        val screen = StartCommand.launch("sampleapp://premium_page?ralrivio_id=$tipster")
        assertEquals(PremiumPurchaseActivity::class.java, screen.javaClass)
        waitFor("the tipster's name") { texts(screen).any { it.startsWith("Premium purchase closing TomTips") } }
        val purchase = waitFor("the purchase button") { screen.findViewById<View>(R.id.purchasePremium)!!.takeIf { it.isShown } }
        assertFalse(purchase.isEnabled)
    }
}
