/*
 * Follows a user from a tipster's profile to the premium page, which lists plans priced by the
 * billing stub. Plans on the API server and products in the stub store share product ids, so each
 * plan shows its store price. Buying the week plan starts the store flow. The other plan is
 * disabled while the flow runs and enabled again when it ends, with the tipster still having no
 * subscribers.
 */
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
import stubs.billing.StubBillingClient

/**
 * A user opens a tipster's premium page from the tipster's profile. The page lists the tipster's plans at the
 * store's prices (the billing stand-in, README); buying one runs the store flow, which ends unpaid: no plan is granted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumPurchaseTest : ProfileBase() {

    @Test
    fun premiumPageListsThePlansAtStorePricesAndAPurchaseEndsUnpaid() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        // 499 in minor units of EUR shows as €4.99; 1499 shows as €14.99.
        server.addPremiumPlan(tipster, server.addPlanTemplate("SEVEN_DAYS", "Week", "premium_week"), 499, "EUR")
        server.addPremiumPlan(tipster, server.addPlanTemplate("THIRTY_DAYS", "Month", "premium_month"), 1499, "EUR")
        // The store products reuse the plans' ids, which links each plan to its store price.
        StubBillingClient.addProduct("premium_week", 499, "EUR")
        StubBillingClient.addProduct("premium_month", 1499, "EUR")
        // The deeplink carries the tipster id, so it opens that tipster's profile.
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        // The lambda yields null until the view is shown, and waitFor then returns the view.
        val toPremium = waitFor("Purchase premium") { profile.findViewById<View>(R.id.purchasePremium)!!.takeIf { it.isShown } }
        // The button is scrolled into view before the tap.
        val screen = open(PremiumPurchaseActivity::class.java, profile) { StartCommand.tap(StartCommand.scrollTo(toPremium)) }
        waitFor("the plans at the store's prices") { texts(screen).containsAll(listOf("€4.99", "€14.99")) }
        StartCommand.tap(screen.findViewById<View>(R.id.sevenLayout)!!)
        val purchase = screen.findViewById<View>(R.id.purchasePremium)!!
        StartCommand.tap(waitFor("the purchase button shown") { purchase.takeIf { it.isShown } })
        val otherPlan = screen.findViewById<View>(R.id.thirtyLayout)!!
        // Checked right after the tap: while the store flow runs, the other plan is locked.
        assertFalse("the store flow runs", otherPlan.isEnabled)
        // The plans come back once the flow ends without payment.
        waitFor("the plans offered again") { otherPlan.isEnabled }
        // No payment went through, so the tipster still has 0 subscribers.
        assertEquals(0L, server.subscribers(tipster))
    }
}
