package com.calnonia.mainscreen

import com.calnonia.mainscreen.LegacyListsTest.Companion.host
import com.calnonia.presentation.tipsters.container.TipstersRankingContainerFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J29: the legacy tipsters ranking (Java, Koin). Nothing starts it; hosted by the test, on a stub of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipstersRankingTest {
    private val server get() = MainScreenHost.server

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = MainScreenHost.start()

        @JvmStatic
        @AfterClass
        fun stopServers() = MainScreenHost.stop()
    }

    @Test
    fun tipstersRankingListsTheRankedTipstersAndWhomTheUserFollows() {
        server.addTipster("alpha@example.com", "secret12", "Alpha")
        val beta = server.addTipster("beta@example.com", "secret12", "Beta")
        val user = server.addUser("ana@example.com", "secret12", "ana")
        server.follow(user, beta)
        val texts = host(TipstersRankingContainerFragment(), user)
        assertTrue(texts.toString(), texts.any { it.endsWith(". Alpha") } && texts.any { it.endsWith(". Beta") })
        assertTrue(texts.toString(), "Following" in texts)
    }
}
