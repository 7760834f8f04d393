/*
 * Starts the Application's realtime use case for a logged user, then waits until the stub realtime
 * server lists "public" as a subscribed channel. Both tests need that subscription before they can
 * trigger an event or check that it is gone. The flag test sets the flag on the API stub before
 * firing FEATURE_FLAG_UPDATED. The flag then turning enabled in UserPreferences shows the app
 * fetched the stub's flags.
 */
package com.calnonia.background

import app.preferences.UserPreferences
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.app.RalrivioApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The realtime connection the Application opens for a logged user, against the Pusher-protocol stub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealtimeTest : StubServers() {

    private val application get() = app as RalrivioApplication

    private fun connect() {
        logIn()
        application.connectRealTimeUseCase.execute()
        waitFor("the public channel subscribed") { "public" in realtime.subscribedChannels() }
    }

    @Test
    fun featureFlagEventMakesTheAppFetchTheStubsFlags() {
        connect()
        server.setFeatureFlag("tutorials", true)
        assertTrue(realtime.trigger("public", "FEATURE_FLAG_UPDATED", "{}") > 0)
        waitFor("the stub's flag fetched") { UserPreferences(app).getFeatureFlag("tutorials").enabled }
    }

    @Test
    fun disconnectLeavesThePublicChannel() {
        connect()
        application.disconnectRealTimeUseCase.execute()
        waitFor("the public channel left") { "public" !in realtime.subscribedChannels() }
    }
}
