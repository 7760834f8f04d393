package com.calnonia.tips

import com.calnonia.StartCommand.Companion.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J53: tip detail, as a tip row of a followed tipster's channel opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LorbeTiaTest : TipsStubBase() {

    @Test
    fun tipDetailShowsTheTipTheServerSends() {
        val tipster = server.addTipster("t53@example.com", "secret12", "tipster53")
        val tip = server.addTip(tipster, "Over 2.5 goals, both teams score", 1.85f)
        val user = server.addUser("u53@example.com", "secret12", "user53")
        server.follow(user, tipster)
        logIn(user)
        val detail = openTipDetail(tip, tipster)
        waitFor("the tip") { texts(detail).containsAll(listOf("tipster53", "1.85", "Over 2.5 goals, both teams score")) }
    }
}
