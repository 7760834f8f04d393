/*
 * Follows a challenge tipster from the main screen's Spaces tab into the special channel. The stub
 * marks the tipster as a challenge and has the follower follow him, so that his name is listed.
 * Under Robolectric the tap only records the started intent, which must name DraleTorActivity. The
 * test then builds that activity from the intent to see the name and message.
 */
package com.calnonia.spaces

import com.calnonia.StartCommand
import com.calnonia.presentation.special.DraleTorActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A challenge space, tapped in the Spaces tab, opens as the special channel, which shows the tipster's name and messages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialChannelTest : SpacesTestBase() {

    @Test
    fun challengeSpaceOpensAsTheSpecialChannel() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.setChallenge(tipster, true)
        server.addChannelMessage(tipster, "TEXT", "challenge day one")
        server.follow(logIn("ana"), tipster)
        val main = StartCommand.launch(null)
        tap(main, "paco")
        // nextStartedActivity stays null until the tap starts a screen.
        val started = StartCommand.waitFor("the space started") { shadowOf(main).nextStartedActivity }
        assertEquals(DraleTorActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(DraleTorActivity::class.java, started).setup().get()
        val shown = textsOnceShown(screen, "challenge day one")
        assertTrue(shown.toString(), "paco" in shown && "challenge day one" in shown)
    }
}
