/*
 * Runs the tip-closing flow against the stub API server. Each test creates a tipster and a tip
 * there, logs the tipster in, opens the tip detail from the channel row with openTipDetail, taps
 * closeTip and builds the CloseTipActivity that the tap started with startedBy. The outcome is
 * checked either on the server's stored tip JSON or on the close screen's views. Both are polled
 * with waitFor, because the app loads and posts in the background. The last test saves the close
 * screen's state and rebuilds it from that bundle, so it runs without the screen's earlier load.
 */
package com.calnonia.tips

import android.os.Bundle
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import android.widget.EditText
import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tips.close.CloseTipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The tipster closes (settles) a tip from its detail, opened from the own channel's tip row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CloseTipTest : TipsStubBase() {

    @Test
    fun closingALiveTipAsWonSendsTheResult() {
        val tipster = server.addTipster("t54@example.com", "secret12", "tipster54")
        val tip = server.addTip(tipster, "Next goal home", 1.7f)
        // Marking the tip LIVE sends the close screen down the live path, where detailText is
        // tapped before correct; the pre-match tests tap the match row instead.
        server.setTipType(tip, "LIVE")
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        StartCommand.tap(detail.findViewById<View>(R.id.closeTip)!!)
        val close = startedBy(detail, CloseTipActivity::class.java)
        StartCommand.tap(close.findViewById<View>(R.id.detailText)!!)
        StartCommand.settle()
        StartCommand.tap(close.findViewById<View>(R.id.correct)!!)
        // Only the result field of the server's tip JSON is checked, and "WON" is the value a tap
        // on correct must leave there.
        waitFor("the result on the server") { server.tip(tip).get("result").asString == "WON" }
    }

    @Test
    fun closingAPreMatchTipAsWonCorrectsItsMatch() {
        val tipster = server.addTipster("t54b@example.com", "secret12", "tipster54b")
        val tip = server.addTip(tipster, "Home win", 1.5f)
        // A pre-match tip gets a match on the server, and the close screen lists it as the
        // textFourteen row that the test taps before correct.
        server.addMatch(tip, "Lions", "Tigers", "1")
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        StartCommand.tap(detail.findViewById<View>(R.id.closeTip)!!)
        val close = startedBy(detail, CloseTipActivity::class.java)
        // waitFor returns the row once findViewById stops giving null, so the tap waits until the
        // match has loaded.
        StartCommand.tap(waitFor("the match to correct") { close.findViewById<View>(R.id.textFourteen) })
        StartCommand.settle()
        StartCommand.tap(close.findViewById<View>(R.id.correct)!!)
        waitFor("the result on the server") { server.tip(tip).get("result").asString == "WON" }
    }

    @Test
    fun closingAPaidTipLabelsItPaidOnTheFinalCorrection() {
        val tipster = server.addTipster("t54d@example.com", "secret12", "tipster54d")
        // The tip is PAID. This test never taps correct; it only expects bodyText to show the
        // paid_tip string after the match row is tapped.
        val tip = server.addTip(tipster, "Away win", 2.1f, "PAID", 300)
        server.addMatch(tip, "Bears", "Wolves", "2")
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        // Unlike the other tests, this one waits until closeTip is shown and laid out (width above
        // 0) before tapping it.
        StartCommand.tap(waitFor("the close button") { detail.findViewById<View>(R.id.closeTip)?.takeIf { it.isShown && it.width > 0 } })
        val close = startedBy(detail, CloseTipActivity::class.java)
        StartCommand.tap(waitFor("the match to correct") { close.findViewById<View>(R.id.textFourteen) })
        waitFor("the paid label") { close.findViewById<TextView>(R.id.bodyText)?.text?.toString() == context.getString(R.string.paid_tip) }
    }

    @Test
    fun closingALiveTipWithoutOddTakesTwoDecimalsButNoSixthDigit() {
        val tipster = server.addTipster("t54c@example.com", "secret12", "tipster54c")
        // With an odd of 0f the close screen asks for an odd, which is why errorView is expected
        // to show the match_odd_input_warn hint.
        val tip = server.addTip(tipster, "Next goal away", 0f)
        server.setTipType(tip, "LIVE")
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        StartCommand.tap(detail.findViewById<View>(R.id.closeTip)!!)
        val close = startedBy(detail, CloseTipActivity::class.java)
        StartCommand.tap(close.findViewById<View>(R.id.detailText)!!)
        waitFor("the decimal odd hint") { close.findViewById<TextView>(R.id.errorView)?.text?.toString() == context.getString(R.string.match_odd_input_warn) }
        val odd = close.findViewById<EditText>(R.id.odd)!!
        StartCommand.tap(odd)
        "1.85".forEach { odd.text.append(it) }
        assertEquals("1.85", odd.text.toString())
        odd.text.clear()
        "123456".forEach { odd.text.append(it) }
        // Of "123456" only "12345" stays: the sixth character is refused while the first five are
        // kept.
        assertEquals("12345", odd.text.toString())
    }

    @Test
    fun backOnACorrectionRestoredBeforeItsTipLoadsClosesTheFlow() {
        val tipster = server.addTipster("t54e@example.com", "secret12", "tipster54e")
        val tip = server.addTip(tipster, "Draw", 3.1f)
        server.addMatch(tip, "Owls", "Hawks", "X")
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        StartCommand.tap(detail.findViewById<View>(R.id.closeTip)!!)
        val close = startedBy(detail, CloseTipActivity::class.java)
        // Waiting for the match row makes sure the screen has loaded before its state is saved.
        waitFor("the match to correct") { close.findViewById<View>(R.id.textFourteen) }
        // the process was killed and the screen comes back from its saved state, before the tip is read again
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(close, it) }
        // The rebuilt screen gets the same intent and the saved bundle, and is only created and
        // started, never resumed.
        val restored = Robolectric.buildActivity(CloseTipActivity::class.java, close.intent).create(state).start().get()
        restored.onBackPressedDispatcher.onBackPressed()
        // Back on the restored screen must finish it, even though its tip was never loaded again.
        assertTrue(restored.isFinishing)
    }
}
