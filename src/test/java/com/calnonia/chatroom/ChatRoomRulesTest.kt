package com.calnonia.chatroom

import androidx.fragment.app.FragmentActivity
import app.ui.binding.SearchBarBinding2
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.loggedTipsterWithRoom
import com.calnonia.chatroom.ChatRoomFixtures.nextScreen
import com.calnonia.chatroom.ChatRoomFixtures.screenBinding
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.presentation.chat_room.profile.openChatRoomProfile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J38: the tipster edits the room's rules from the room's settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    @Test
    fun savedRulesReachTheRoom() {
        val roomId = loggedTipsterWithRoom("eva")
        val profile = startedScreen { nav, host -> nav.openChatRoomProfile(host, roomId) } as FragmentActivity
        click(profile.findViewById(R.id.badgeLayout)!!)
        val edit = nextScreen(profile)
        screenBinding<SearchBarBinding2>(edit).searchInput.setText("  Be kind to each other  ")
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        StartCommand.settle()
        assertEquals("Be kind to each other", server.chatRoom(roomId).get("rules").asString)
    }
}
