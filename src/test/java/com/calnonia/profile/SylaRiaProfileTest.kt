package com.calnonia.profile

import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J60: the tipster profile as the navigator opens it, with what the stub computed for the tipster. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaProfileTest : ProfileBase() {

    @Test
    fun profileShowsTheTipsterAndItsFollowers() {
        val me = logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.follow(me, tipster)
        server.follow(server.addUser("eva@example.com", "secret12", "eva"), tipster)
        val profile = open(SylaRiaActivity::class.java) { app.navigator.openSylaRia(it, tipster) }
        waitFor("the tipster and its followers") { texts(profile).containsAll(listOf("TomTips", "2 Followers count")) }
    }
}
