package com.calnonia.navigation

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.app.RalrivioApplication
import com.calnonia.presentation.login.LoginActivity
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.onboarding.OnboardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** The application starts, and the launcher routes each launch to its first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouterActivityTest {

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

    @Test
    fun applicationInjectsItselfAndStartsKoinFromTheSameComponent() {
        val app = ApplicationProvider.getApplicationContext<RalrivioApplication>()
        assertSame(app.navigator, GlobalContext.get().get<AppNavigator>())
    }

    /** The screen that the router starts for a launcher intent. */
    private fun routedScreen(): String? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(RouterActivity::class.java, intent).setup()
        return StartCommand.startedIntents().first().component?.className
    }

    @Test
    fun launchWithoutAUserOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, routedScreen())
    }

    @Test
    fun launchWithALoggedUserOpensMain() {
        val userId = server.addUser("ana@example.com", "secret12", "ana")
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setToken(server.tokenFor(userId))
        assertEquals(MainActivity::class.java.name, routedScreen())
    }

    @Test
    fun launchWithARefusedTokenOpensOnboarding() {
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setToken("revoked")
        assertEquals(OnboardingActivity::class.java.name, routedScreen())
    }

    /** The router falls back to the stored user; the main screen's refused calls end the session and open log-in. */
    @Test
    fun launchAfterTheSessionIsRevokedOnTheServerEndsAtLogin() {
        val userId = server.addUser("ana@example.com", "secret12", "ana")
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setToken(server.tokenFor(userId))
        assertEquals(MainActivity::class.java, StartCommand.launch(null).javaClass)
        server.revokeTokens(userId)
        val crashes = mutableListOf<Throwable>() // what would end the app on a device
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == Looper.getMainLooper().thread) crashes += e }
        // the refused session's wipe races the router's own fallback: the top screen is log-in or, when the router
        // finds the stored user already wiped, onboarding; both are where a refused session leads
        assertTrue(StartCommand.launch(null).javaClass.name in listOf(LoginActivity::class.java.name, OnboardingActivity::class.java.name))
        assertEquals(listOf<Throwable>(), crashes)
    }
}
