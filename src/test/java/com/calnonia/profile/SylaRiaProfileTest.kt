/*
 * Checks what the profile deeplinks render from the stub's data. The first test looks for the
 * tipster's name and the follower count, then the tip in the second tab. The second opens a stats
 * link filtered to the current month. A count of 2 followers comes from two follows, one by the
 * logged user and one by a second user.
 */
package com.calnonia.profile

import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.google.android.material.tabs.TabLayout
import java.time.YearMonth
import java.time.ZoneOffset
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The tipster profile as its deeplink opens it, with what the stub computed for the tipster, and its tips tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaProfileTest : ProfileBase() {

    @Test
    fun profileShowsTheTipsterItsFollowersAndItsTips() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addTip(tipster, "Home win at Anfield", 1.9f)
        server.follow(me, tipster)
        server.follow(server.addUser("eva@example.com", "secret12", "eva"), tipster)
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        waitFor("the tipster and its followers") { texts(profile).containsAll(listOf("TomTips", "2 Followers count")) }
        // Tab index 1 is taken as the tips tab; tapping the tab's view goes through its click path
        // instead of selecting it in code.
        StartCommand.tap(profile.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.view)
        waitFor("the tip's row in the tips tab") { "Home win at Anfield" in texts(profile) }
    }

    @Test
    fun statsLinkForAMonthShowsThatMonthsStats() {
        logIn("lia")
        val tipster = server.addTipster("mia@example.com", "secret12", "MiaTips")
        server.addTip(tipster, "Draw at Wembley", 3.1f)
        server.addTip(tipster, "Away win at Old Trafford", 2.4f)
        // Built from the current UTC month, so the custom filter names the month in which the test
        // runs.
        val now = YearMonth.now(ZoneOffset.UTC)
        val profile = StartCommand.launch(
            "sampleapp://ralrivio_stats?ralrivio_id=$tipster&filter=custom&month=${now.monthValue}&year=${now.year}")
        // The expected label is the app's own format string filled with "2", one per tip added
        // above.
        waitFor("the month's tip count") { app.getString(R.string.f_tips_text, "2") in texts(profile) }
    }
}
