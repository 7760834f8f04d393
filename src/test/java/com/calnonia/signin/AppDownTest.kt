package com.calnonia.signin

import android.app.Activity
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.app_down.AppDownActivity
import com.calnonia.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A 503 from the API opens the app-down screen, which polls and opens main once the API is back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDownTest : SignInTestBase() {

    @After
    fun serverUp() = server.setDown(false)

    /** A log-in while the API answers 503: the error manager opens the app-down screen. */
    private fun appDownScreen(): Activity {
        server.addUser("up@example.com", "secret12", "up")
        val login = loginScreen()
        server.setDown(true)
        submitLogin(login, "up@example.com", "secret12")
        return startedBy(login).also { assertEquals(AppDownActivity::class.java, it.javaClass) }
    }

    @Test
    fun outageOpensAppDownWhichReturnsToMainWhenTheApiIsBack() {
        val down = appDownScreen()
        server.setDown(false)
        waitFor("main once the API is back") { nextStarted(down) == MainActivity::class.java.name }
    }

    @Test
    fun appDownStaysWhileTheApiIsStillDown() {
        val down = appDownScreen()
        advance(2000)
        assertNull(nextStarted(down))
    }
}
