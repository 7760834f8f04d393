package com.calnonia.mainscreen

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.mainscreen.MainScreenHost.launchMain
import com.calnonia.mainscreen.MainScreenHost.settleUi
import com.calnonia.presentation.channels.ChannelsFragment
import com.calnonia.presentation.chat_rooms.ChatRoomsListFragment
import com.calnonia.presentation.tips.feed.NordeVelFragment
import com.calnonia.presentation.tips.new_tab.TipsTabFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J30: the legacy Koin lists (channels, chat rooms). Nothing in the program starts
 * them (the main screen shows the Compose tabs), so each is hosted by a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyListsTest {
    private val server get() = MainScreenHost.server

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = MainScreenHost.start()

        @JvmStatic
        @AfterClass
        fun stopServers() = MainScreenHost.stop()

        /** Opens the main screen first (its session sync fills the local lists), then hosts the fragment. */
        fun host(fragment: Fragment, userId: String): List<String> {
            launchMain(userId)
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.setTheme(R.style.AppTheme)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return StartCommand.visibleTexts(settleUi(activity).window.decorView)
        }
    }

    @Test
    fun channelsListRecommendsTheRankedTipsters() {
        server.addTipster("reco@example.com", "secret12", "RecoTipster")
        val texts = host(ChannelsFragment(), server.addUser("ana@example.com", "secret12", "ana"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Recommended channels", "RecoTipster")))
    }

    @Test
    fun chatRoomsListShowsTheRoomsTheUserJoined() {
        val tipster = server.addTipster("rooms@example.com", "secret12", "RoomTipster")
        val user = server.addUser("ana@example.com", "secret12", "ana")
        server.follow(user, tipster)
        server.joinChatRoom(server.addChatRoom(tipster, "PUBLIC", true), user, true)
        val texts = host(ChatRoomsListFragment(), user)
        assertTrue(texts.toString(), "RoomTipster" in texts)
    }
}
