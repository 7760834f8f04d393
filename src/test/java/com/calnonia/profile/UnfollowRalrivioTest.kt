package com.calnonia.profile

import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.unfollow.confirmation.UnFollowRalrivioConfirmationSheetFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J64: unfollowing a tipster from the profile, through the confirmation sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnfollowRalrivioTest : ProfileBase() {

    /** The profile of a followed tipster, with its unfollow confirmation open. */
    private fun confirmationSheet(me: String, tipster: String): UnFollowRalrivioConfirmationSheetFragment {
        server.follow(me, tipster)
        val screen = open(SylaRiaActivity::class.java) { app.navigator.openSylaRia(it, tipster) }
        screen.findViewById<android.view.View>(R.id.unfollow)!!.performClick()
        return waitFor("the unfollow confirmation") {
            screen.supportFragmentManager.findFragmentByTag("UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE") as? UnFollowRalrivioConfirmationSheetFragment
        }
    }

    @Test
    fun confirmedUnfollowReachesTheServer() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        val sheet = confirmationSheet(me, tipster)
        val message = sheet.requireView().findViewById<TextView>(R.id.message_text)!!.text.toString()
        assertTrue(message, message.contains("TomTips"))
        sheet.requireView().findViewById<TextView>(R.id.confirm_button)!!.performClick()
        waitFor("the unfollow on the server") { tipster !in server.followedTipsters(me) }
    }

    @Test
    fun cancelledUnfollowKeepsTheFollow() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        val sheet = confirmationSheet(me, tipster)
        sheet.requireView().findViewById<TextView>(R.id.cancel_button)!!.performClick()
        waitFor("the sheet to close") { !sheet.isAdded }
        assertTrue(tipster in server.followedTipsters(me))
    }
}
