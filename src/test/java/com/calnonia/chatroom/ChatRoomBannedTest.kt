package com.calnonia.chatroom

import androidx.fragment.app.FragmentActivity
import app.ui.binding.CoordinatorButtonBinding
import app.ui.binding.RefreshListBinding
import app.ui.binding.RelativeFourTextBinding
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.loggedTipsterWithRoom
import com.calnonia.chatroom.ChatRoomFixtures.screenBinding
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.sheet
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.chatroom.ChatRoomFixtures.texts
import com.calnonia.R
import com.calnonia.chatroom.ChatRoomFixtures.nextScreen
import com.calnonia.presentation.chat_room.profile.openChatRoomProfile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J43: the tipster sees the room's banned members and lifts a ban after the confirmation sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomBannedTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    @Test
    fun listsBannedMembersAndLiftsABan() {
        val roomId = loggedTipsterWithRoom("dora")
        val troll = server.addUser("troll@example.com", "secret12", "trollface")
        server.banChatRoomMember(roomId, troll)
        // The tipster's room profile (J40) opens the banned members from its report row.
        val profile = startedScreen { nav, host -> nav.openChatRoomProfile(host, roomId) } as FragmentActivity
        click(profile.findViewById(R.id.contentLayout)!!)
        val screen = nextScreen(profile) as FragmentActivity
        assertTrue(texts(screen).toString(), "trollface" in texts(screen))
        val row = screenBinding<RefreshListBinding>(screen).recyclerView.getChildAt(0)
        click(RelativeFourTextBinding.bind(row).captionText)
        click(sheet<CoordinatorButtonBinding>(screen, "REMOVE_BAN_ROOM_REQUEST_CODE").email)
        assertEquals("MEMBER", server.chatRoomRole(roomId, troll))
    }
}
