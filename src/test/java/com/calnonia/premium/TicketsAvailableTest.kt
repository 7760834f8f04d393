/*
 * Checks the tickets screen against coupons that a normal start syncs. Coupons are added on the
 * server, launch(null) runs the start, and then the coupon_page deeplink opens the screen. One
 * test has both kinds of coupon; the other has only a universal one, so it has no tipster
 * drop-down.
 */
package com.calnonia.premium

import com.calnonia.StartCommand
import android.view.View
import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The tickets (coupons) that the start synced, counted per kind and listed per tipster. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketsAvailableTest : ProfileBase() {

    @Test
    fun ticketsScreenCountsTheSyncedCouponsAndListsTheirTipsters() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        // A null tipster makes a universal coupon.
        server.addCoupon(me, null)
        // The two coupons for this tipster only unlock that tipster's tips.
        server.addCoupon(me, tipster)
        server.addCoupon(me, tipster)
        // The start must run before the tickets screen opens, since it is the step that syncs the
        // coupons.
        StartCommand.launch(null)
        val screen = StartCommand.launch("sampleapp://coupon_page")
        // universal tickets, then the tickets that only unlock the tipster's tips
        waitFor("the synced tickets") { screen.findViewById<TextView>(R.id.subtitleText)!!.text.toString() == "2" }
        assertEquals("1", screen.findViewById<TextView>(R.id.timeText)!!.text.toString())
        // The tipster list shows only after tapping the drop-down.
        StartCommand.tap(screen.findViewById<View>(R.id.ralrivioDropDown)!!)
        waitFor("the tipster listed") { "TomTips" in texts(screen) }
    }

    @Test
    fun withOnlyUniversalTicketsThereIsNoTipsterList() {
        val me = logIn()
        server.addCoupon(me, null)
        StartCommand.launch(null)
        val screen = StartCommand.launch("sampleapp://coupon_page")
        waitFor("the synced ticket") { screen.findViewById<TextView>(R.id.timeText)!!.text.toString() == "1" }
        assertEquals("0", screen.findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        // With no tipster-bound coupons the drop-down is GONE, so it takes no space.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ralrivioDropDown)!!.visibility)
    }
}
