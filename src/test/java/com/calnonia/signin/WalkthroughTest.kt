package com.calnonia.signin

import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.walkthrough.WalkthroughRankingActivity
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J19: the legacy walkthrough lists the ranked tipsters that the launch stored and follows one.
 * Nothing in the program starts it, so it is started as Android starts a declared activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkthroughTest : SignInTestBase() {

    @Test
    fun walkthroughListsTheStoredRankingAndFollowReachesTheApi() {
        val tipster = server.addTipster("pro@example.com", "secret12", "ProTips")
        val me = server.addUser("new@example.com", "secret12", "newbie")
        SharedPrefsAuthStore(app).setToken(server.tokenFor(me))
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        StartCommand.settle()
        assertEquals(MainActivity::class.java, startedBy(router).javaClass)
        val walkthrough = Robolectric.buildActivity(WalkthroughRankingActivity::class.java).setup().get()
        StartCommand.settle()
        assertTrue(texts(walkthrough).toString(), texts(walkthrough).any { it.endsWith("ProTips") })
        firstText(walkthrough.window.decorView, app.getString(R.string.follow))!!.performClick()
        StartCommand.settle()
        assertEquals(setOf(tipster), server.followedTipsters(me))
    }

    private fun firstText(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it), text) }
        else -> null
    }
}
