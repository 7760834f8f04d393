/*
 * confirmationSheet takes the app to a followed tipster's profile with the unfollow confirmation
 * open. One test confirms, which must remove the follow on the stub. The other cancels, which must
 * close the sheet and keep the follow. Both check the server's list of followed tipsters rather
 * than the screen.
 */
package com.calnonia.profile

import android.view.View
import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.unfollow.confirmation.UnFollowRalrivioConfirmationSheetFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Unfollowing a tipster from the profile, through the confirmation sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnfollowRalrivioTest : ProfileBase() {

    /**
     * The profile of a followed tipster, opened by its link once the app started (the start stores the followed
     * tipsters, which the profile reads its follow state from), with its unfollow confirmation open.
     */
    private fun confirmationSheet(me: String, tipster: String): UnFollowRalrivioConfirmationSheetFragment {
        // Must come before the first launch below; a follow added after it would not be in what
        // the start stored.
        server.follow(me, tipster)
        StartCommand.launch(null)
        // Cast so that the sheet can be looked up through the activity's supportFragmentManager.
        val screen = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster") as FragmentActivity
        val unfollow = waitFor("the unfollow button") { screen.findViewById<View>(R.id.unfollow)!!.takeIf { it.isShown } }
        StartCommand.tap(StartCommand.scrollTo(unfollow)) // below the header's fold
        // Found by its fragment tag; the safe cast gives null until a sheet of that type is added.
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
        // The message is also the assertion text, so a failure prints what the sheet showed.
        assertTrue(message, message.contains("TomTips"))
        StartCommand.tap(sheet.requireView().findViewById<TextView>(R.id.confirm_button)!!)
        waitFor("the unfollow on the server") { tipster !in server.followedTipsters(me) }
    }

    @Test
    fun cancelledUnfollowKeepsTheFollow() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        val sheet = confirmationSheet(me, tipster)
        StartCommand.tap(sheet.requireView().findViewById<TextView>(R.id.cancel_button)!!)
        // isAdded turns false once the fragment is removed from its manager.
        waitFor("the sheet to close") { !sheet.isAdded }
        // Checked once, after the sheet has closed, that the stub still holds the follow.
        assertTrue(tipster in server.followedTipsters(me))
    }
}
