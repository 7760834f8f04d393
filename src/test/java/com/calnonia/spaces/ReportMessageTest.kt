/*
 * Exercises the message report screen, opened directly through the navigator with WRONG_BET_RATE
 * already chosen as its reason. submit types the report text and clicks the save menu item. The
 * first test then finds the stored report on the stub server and checks its cause, text and
 * message id, and that the screen finishes. The second checks that empty text stores nothing and
 * leaves the screen open.
 */
package com.calnonia.spaces

import android.app.Activity
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.chat.report.SendReportForMessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Reporting a tipster's channel message sends the reason and the text to the tipster's reports. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportMessageTest : SpacesTestBase() {

    private fun reportScreen(tipster: String, messageId: String): Activity =
        open { navigator.openSendReport(it, tipster, messageId, ReportOption.WRONG_BET_RATE) }

    private fun submit(screen: Activity, text: String) {
        // The report text goes into the fragment's searchInput; settle then lets the request reach
        // the stub.
        screen.fragment<SendReportForMessageFragment>().binding.searchInput.setText(text)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        settle()
    }

    @Test
    fun reportReachesTheTipsterReportsAndClosesTheScreen() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        val message = server.addChannelMessage(tipster, "TEXT", "sure win at 9.0")
        logIn("ana")
        val screen = reportScreen(tipster, message)
        submit(screen, "the rate is wrong")
        // singleOrNull gives null until exactly one report targets this tipster, so two such
        // reports would never satisfy the wait.
        val report = waitFor("the report") { server.reports().singleOrNull { it.get("target_id").asString == tipster } }
        // Field by field: cause is the enum name, message is the typed text and chat_message_id is
        // the reported message.
        assertEquals(listOf("WRONG_BET_RATE", "the rate is wrong", message),
            listOf("cause", "message", "chat_message_id").map { report.get(it).asString })
        waitFor("the screen to close") { screen.isFinishing }
    }

    @Test
    fun emptyTextSendsNothing() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        logIn("ana")
        val screen = reportScreen(tipster, server.addChannelMessage(tipster, "TEXT", "hi"))
        submit(screen, "")
        assertTrue(server.reports().none { it.get("target_id").asString == tipster })
        assertFalse(screen.isFinishing)
    }
}
