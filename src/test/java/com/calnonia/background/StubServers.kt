package com.calnonia.background

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.navigation.RouterActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** The stub servers for the area's test classes, and the logged user they start with. */
abstract class StubServers {

    companion object {
        lateinit var server: StubApiServer
        lateinit var realtime: StubRealtimeServer

        @JvmStatic
        @BeforeClass
        fun startServers() {
            server = StubApiServer.start()
            realtime = StubRealtimeServer.start()
            StartCommand.pointAppAt(server, realtime)
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            server.stop()
            realtime.stop()
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A user logged in as the router finds one: the stub's token in the auth store. */
    fun logIn(): String {
        val id = server.addUser("ana@example.com", "secret12", "ana")
        SharedPrefsAuthStore(app).setToken(server.tokenFor(id))
        return id
    }

    /** The router as a launch intent starts it, with the intents it started (newest first). */
    fun route(intent: Intent): List<Intent> {
        Robolectric.buildActivity(RouterActivity::class.java, intent.setClassName(app, RouterActivity::class.java.name)).setup()
        return StartCommand.startedIntents()
    }
}
