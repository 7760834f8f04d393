package com.calnonia.background

import app.preferences.UserPreferences
import com.calnonia.app.RalrivioApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** J10: the realtime connection the Application opens for a logged user, against the Pusher-protocol stub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealtimeTest : StubServers() {

    private val application get() = app as RalrivioApplication

    /** Waits (up to 15 s) for a condition that the Pusher client's threads make true. */
    private fun await(condition: () -> Boolean): Boolean {
        repeat(300) {
            if (condition()) return true
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return condition()
    }

    private fun connect() {
        logIn()
        application.connectRealTimeUseCase.execute()
        assertTrue(realtime.subscribedChannels().toString(), await { "public" in realtime.subscribedChannels() })
    }

    @Test
    fun featureFlagEventMakesTheAppFetchTheStubsFlags() {
        connect()
        server.setFeatureFlag("tutorials", true)
        assertTrue(realtime.trigger("public", "FEATURE_FLAG_UPDATED", "{}") > 0)
        assertTrue(await { UserPreferences(app).getFeatureFlag("tutorials").enabled })
    }

    @Test
    fun disconnectLeavesThePublicChannel() {
        connect()
        application.disconnectRealTimeUseCase.execute()
        assertTrue(await { "public" !in realtime.subscribedChannels() })
    }
}
