/*
 * Checks the injected Play Billing client against the stub store. The store connects and no
 * purchases are held. The listener logs each callback as a label, and the test waits for the first
 * one. It then settles, so any later callbacks would also be logged, and expects "connected"
 * alone.
 */
package com.calnonia.premium

import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's Play Billing client, as the screens get it injected, against the billing stand-in (README): the
 * store connects and the user holds no purchases, so the caller hears the connection and nothing bought.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BillingManagerTest : ProfileBase() {

    @Test
    fun storeConnectsAndReportsNoPurchases() {
        logIn()
        // Each listener callback adds a label here, so the assertion can see both which callbacks
        // ran and in what order.
        val heard = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The client comes from Koin, which is the same instance the screens are given.
        GlobalContext.get().get<BillingManager>().connect(object : BillingManager.Listener {
            override fun onConnected(responseCode: Int, debugMessage: String) { heard += "connected" }
            override fun onConnectionError(responseCode: Int, debugMessage: String) { heard += "error $responseCode" }
            override fun onConsumeSuccess(responseCode: Int, purchaseToken: String) { heard += "consumed" }
            override fun onConsumeError(responseCode: Int?, purchaseToken: String, debugMessage: String?) { heard += "consume error" }
            override fun onPurchasesUpdated(purchases: List<ProductPurchase>) { heard += "purchases $purchases" }
            // This overload takes the store's raw result, and the one above takes the app's own
            // purchase model; either would add a label.
            override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) { heard += "updated" }
        }, activity)
        // Returns at the first callback, whichever one it is.
        waitFor("the store's answer") { heard.isNotEmpty() }
        // Settling lets later callbacks arrive, so an extra purchases update would fail the
        // assertion.
        StartCommand.settle()
        // Exactly one callback is expected, the connection, with no error and no purchases.
        assertEquals(listOf("connected"), heard)
    }
}
