package com.calnonia.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.app.RalrivioApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** Shared setup of the profile and premium tests: the stub servers, a logged user, screens opened by the navigator. */
abstract class ProfileBase {

    companion object {
        lateinit var server: StubApiServer
        lateinit var realtime: StubRealtimeServer

        @JvmStatic @BeforeClass
        fun startServers() {
            server = StubApiServer.start()
            realtime = StubRealtimeServer.start()
            StartCommand.pointAppAt(server, realtime)
        }

        @JvmStatic @AfterClass
        fun stopServers() {
            server.stop()
            realtime.stop()
        }
    }

    val app: RalrivioApplication get() = ApplicationProvider.getApplicationContext()

    /** A new user, logged in as the app stores it; returns its id. */
    fun logIn(name: String = "ana"): String {
        val id = server.addUser("$name@example.com", "secret12", name)
        logInAs(id)
        return id
    }

    /** Logs in as an existing user (a tipster, say). */
    fun logInAs(id: String) {
        SharedPrefsAuthStore(app).setToken(server.tokenFor(id))
        // The launcher start loads the logged user, as the app does before any screen opens.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(RouterActivity::class.java, launcher).setup()
        routed = StartCommand.startedIntents().first { it.component != null }
    }

    private var routed: Intent? = null

    /** The main screen that the launcher start routed the logged user to; its start syncs the user's data. */
    fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, routed).setup().get()
        StartCommand.settle()
        return main
    }

    /** The screen that the navigator's call starts from a plain activity, set up and settled. */
    fun <T : Activity> open(screen: Class<T>, from: Activity = plainActivity(), navigate: (Activity) -> Unit): T {
        navigate(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        StartCommand.settle()
        return activity
    }

    private fun plainActivity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    fun texts(activity: Activity) = StartCommand.visibleTexts(activity.window.decorView)
}
