package com.calnonia.spaces

import android.app.Activity
import com.calnonia.presentation.special.openDraleTor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J34: the special (challenge) channel, opened by the navigator, shows the tipster's name and messages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialChannelTest : SpacesTestBase() {

    @Test
    fun specialChannelShowsTheMessages() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        server.addChannelMessage(tipster, "TEXT", "challenge day one")
        logIn("ana")
        val screen: Activity = open { navigator.openDraleTor(it, tipster) }
        val shown = textsOnceShown(screen, "challenge day one")
        assertTrue(shown.toString(), "paco" in shown && "challenge day one" in shown)
    }
}
