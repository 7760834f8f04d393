package com.calnonia.chatroom

import com.calnonia.R
import com.calnonia.chatroom.ChatRoomFixtures.chatRoomStored
import com.calnonia.chatroom.ChatRoomFixtures.host
import com.calnonia.chatroom.ChatRoomFixtures.login
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.texts
import com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.calnonia.StartCommand
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J41: a member's view of a room, whose presenter comes from the Koin module. Nothing in the program
 * starts this screen, so it starts with its own intent factory.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomProfileUserTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    private fun profileFor(viewer: String, roomId: String): android.app.Activity {
        login(viewer)
        chatRoomStored(roomId)
        val intent = ChatRoomProfileUserActivity.createIntent(host(), roomId)
        return Robolectric.buildActivity(ChatRoomProfileUserActivity::class.java, intent).setup().get()
            .also { StartCommand.settle() }
    }

    @Test
    fun memberSeesRoomNameAndMembersCount() {
        val tipster = server.addTipster("tip@example.com", "secret12", "tipmaster")
        val roomId = server.addChatRoom(tipster, "PUBLIC", true)
        val member = server.addUser("fan@example.com", "secret12", "fan")
        server.joinChatRoom(roomId, member, true)
        val screen = profileFor(member, roomId)
        val shown = texts(screen)
        assertTrue(shown.toString(), "tipmaster" in shown)
        assertTrue(shown.toString(), screen.getString(R.string.chat_rooms_toolbar_status, "2", "0") in shown)
        assertFalse(shown.toString(), shown.any { it.startsWith(screen.getString(R.string.chat_rooms_profile_moderators_title, "")) })
    }

    @Test
    fun adminOfATopicRoomAlsoSeesTheModeratorCount() {
        val admin = server.addUser("admin@example.com", "secret12", "boss")
        val roomId = server.addTopicRoom("Football talk", admin)
        server.setChatRoomRole(roomId, server.addUser("m1@example.com", "secret12", "modone"), "MODERATOR")
        val screen = profileFor(admin, roomId)
        val shown = texts(screen)
        assertTrue(shown.toString(), "Football talk" in shown)
        assertTrue(shown.toString(), screen.getString(R.string.chat_rooms_profile_moderators_title, "1") in shown)
    }
}
