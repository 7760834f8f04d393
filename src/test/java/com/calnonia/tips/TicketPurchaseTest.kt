/*
 * Tests buying a paid tip on TicketPurchaseActivity, either with a coupon of its tipster or, when
 * the tipster sells at a pricing tier, through the store stub. openPurchase sets up the server,
 * stores the tip on the device and opens the screen through the navigator. The other tests reach
 * the screen through the channel, or push a sales pause through the realtime stub. Outcomes are
 * read from the screen's visible texts and from the server's set of users who unlocked the tip.
 */
package com.calnonia.tips

import com.calnonia.StartCommand
import android.view.View
import app.tip.TipLocalDataSource
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.billing.StubBillingClient
import ticketpurchase.launchTicketPurchase

/** Buying a tip with a coupon ("ticket"), or with money through the store, on the purchase screen that a tip row opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketPurchaseTest : TipsStubBase() {

    /**
     * The purchase screen for a paid tip of a new tipster, opened by a logged user who holds one coupon of that tipster;
     * or, given the pricing tier the tipster sells at, no coupon.
     */
    private fun openPurchase(name: String, salesStopped: Boolean = false, tier: String? = null): Triple<String, String, TicketPurchaseActivity> {
        val tipster = server.addTipster("t$name@example.com", "secret12", "tipster$name")
        if (tier != null) server.setTipsPricingTier(tipster, tier)
        val tip = server.addTip(tipster, "Home win", 2.1f, "PAID", 300)
        if (salesStopped) server.stopTipSales(tip)
        val user = server.addUser("u$name@example.com", "secret12", "user$name")
        // A coupon is added only when no tier is given, so the tier path has to be bought with
        // money.
        if (tier == null) server.addCoupon(user, tipster)
        logIn(user)
        val from = launchMain()
        // The tip is stored on the device before the screen opens, because the purchase screen is
        // opened from stored data.
        storeTip(tip)
        navigator.launchTicketPurchase(from, tip, "profile")
        return Triple(tip, user, startedBy(from, TicketPurchaseActivity::class.java))
    }

    @Test
    fun twoCouponsOfTheTipsterUnlockTwoOfItsTipsFromItsChannel() {
        val tipster = server.addTipster("t56@example.com", "secret12", "tipster56")
        val user = server.addUser("u56@example.com", "secret12", "user56")
        server.follow(user, tipster)
        // Two PAID tips at 2.1 and 2.4; each is published to the channel, and each brings the user
        // one more coupon.
        val tips = listOf(2.1f, 2.4f).map { server.addTip(tipster, "Home win", it, "PAID", 300) }
        tips.forEach { server.addChannelMessage(tipster, "NEW_TIP", it); server.addCoupon(user, tipster) }
        logIn(user)
        launchMain() // the start syncs the user's coupons
        // Each tip is paired with the card text its row shows; for example, the 2.1 tip is found
        // by "tipster56 · 2.1".
        for ((tip, card) in tips.zip(listOf("tipster56 · 2.1", "tipster56 · 2.4"))) {
            // The channel is launched again on each pass, so each tip is bought from a fresh
            // channel screen.
            val channel = StartCommand.launch("sampleapp://channel?ralrivio_id=$tipster")
            tapTipCard(channel, card)
            val screen = startedBy(channel, TicketPurchaseActivity::class.java)
            waitFor("the tipster's coupons") { "Purchase ralrivio coupons name tipster56" in texts(screen) }
            StartCommand.tap(screen.findViewById<View>(R.id.cta)!!)
            // The unlocking users must be exactly this user, so each tap spends a coupon on the
            // tip just opened.
            waitFor("the tip unlocked") { server.unlockedBy(tip) == setOf(user) }
        }
    }

    @Test
    fun aTipWhoseSalesAreStoppedIsNotUnlockedAndSaysSo() {
        val (tip, _, screen) = openPurchase("56b", salesStopped = true)
        StartCommand.tap(screen.findViewById<View>(R.id.cta)!!)
        waitFor("sales disabled said") { screen.getString(R.string.purchase_sales_disabled) in texts(screen) }
        // Stopped sales must leave the tip with no unlocking user at all.
        assertEquals(emptySet<String>(), server.unlockedBy(tip))
    }

    @Test
    fun salesPausedWhileThePurchaseIsOpenStopTheUnlock() {
        val (tip, _, screen) = openPurchase("56d")
        // The test waits for the subscription so that the event triggered below is not sent before
        // the app listens.
        waitFor("the tips channel") { "public-tips" in realtime.subscribedChannels() }
        server.stopTipSales(tip) // the tipster pauses its sales; the realtime server tells the apps
        realtime.trigger("public-tips", "TIP_SALES_PAUSED", """{"id":"$tip"}""")
        val tips: TipLocalDataSource = StartCommand.injected("tipLocalDataSourceProvider")
        // The comparison with true keeps waiting while the tip is missing (null) or not yet marked
        // stopped.
        waitFor("the pause stored") { runBlocking(Dispatchers.IO) { tips.getById(tip)?.salesAreStopped } == true }
        StartCommand.settle() // the screen's stream of the stored tip brings the pause
        StartCommand.tap(screen.findViewById<View>(R.id.cta)!!)
        waitFor("sales disabled said") { screen.getString(R.string.purchase_sales_disabled) in texts(screen) }
    }

    @Test
    fun aTipBoughtWithMoneyEndsUnpaid() {
        server.addPricingTier("TIPS", "TIER_3", "tip_tier_3", 300, 200, "EUR")
        // The store stub gets the same product id and price as the server tier; the test expects
        // 300 EUR to be shown as "€3.00".
        StubBillingClient.addProduct("tip_tier_3", 300, "EUR")
        val (tip, _, screen) = openPurchase("56c", tier = "TIER_3")
        waitFor("the store's price") { "€3.00" in texts(screen) }
        StartCommand.tap(screen.findViewById<View>(R.id.cta)!!)
        // The store flow is expected to end in the cancelled message, and the next line checks
        // that nothing was unlocked.
        waitFor("the purchase cancelled") { screen.getString(R.string.general_purchase_cancelled) in texts(screen) }
        assertEquals(emptySet<String>(), server.unlockedBy(tip))
    }
}
