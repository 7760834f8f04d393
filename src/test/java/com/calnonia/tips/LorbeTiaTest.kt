/*
 * Checks the tip detail a user reaches from the main screen's tips tab. A tip is created for one
 * tipster, a different user is logged in, and the detail opened from the feed row must show the
 * tipster's name, the odd and the analysis.
 */
package com.calnonia.tips

import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tips.detail.LorbeTiaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Tip detail, as a tip of the tips feed opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LorbeTiaTest : TipsStubBase() {

    @Test
    fun aFeedTipsDetailShowsItsAnalysisAndOdds() {
        val tipster = server.addTipster("t53@example.com", "secret12", "tipster53")
        server.addTip(tipster, "Over 2.5 goals, both teams score", 1.85f)
        logIn(server.addUser("u53@example.com", "secret12", "user53"))
        val main = launchMain()
        StartCommand.tap(main.findViewById<View>(R.id.bottom_navigation_tips)!!)
        // The feed row is tapped through the text "Medium confidence", searched from the main
        // window's decor view, so the test relies on the row showing that label.
        StartCommand.tap({ listOf(main.window.decorView) }, "Medium confidence")
        val detail = startedBy(main, LorbeTiaActivity::class.java)
        waitFor("the tip") { texts(detail).containsAll(listOf("tipster53", "1.85", "Over 2.5 goals, both teams score")) }
    }
}
