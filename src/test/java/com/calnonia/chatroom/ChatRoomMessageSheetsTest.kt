package com.calnonia.chatroom

import android.view.View
import app.ui.binding.DetailInfoBinding
import app.ui.binding.LabelBinding
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.chatroom.ChatRoomFixtures.chatTab
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.login
import com.calnonia.chatroom.ChatRoomFixtures.longPressRow
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.sheetIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The sheets a long press on a message of the space's chat tab opens: the deletion sheet on the
 * user's own message, the moderation sheet on a member's message for the tipster (all its actions)
 * and for a moderator (neither moderator promotion nor the red ban).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomMessageSheetsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    private val tipster by lazy { server.addTipster("host@example.com", "secret12", "host") }
    private val room by lazy { server.addChatRoom(tipster, "PUBLIC", true) }

    /** A member of the room who follows the tipster, with a message in it. */
    private fun member(name: String, text: String): String = server.addUser("$name@example.com", "secret12", name).also {
        server.follow(it, tipster)
        server.joinChatRoom(room, it, true)
        server.addChatMessage(room, it, text)
    }

    @Test
    fun memberDeletesHisMessageFromTheDeletionSheet() {
        login(member("fan", "Wrong room, sorry"))
        val chat = chatTab(tipster)
        longPressRow(chat, "Wrong room, sorry")
        click(sheetIn<LabelBinding>(chat, "MESSAGE_DELETION_ROOM_REQUEST_CODE_$tipster").labelText)
        waitFor("the message deleted") { server.chatRoomMessages(room).isEmpty() }
    }

    @Test
    fun tipsterBansAMemberFromTheModerationSheet() {
        val troll = member("troll", "Buy cheap tips here")
        login(tipster)
        val chat = chatTab(tipster)
        longPressRow(chat, "Buy cheap tips here")
        val sheet = sheetIn<DetailInfoBinding>(chat, "MESSAGE_MODERATION_ROOM_REQUEST_CODE_$tipster")
        assertEquals(View.VISIBLE, sheet.convertToModerator.visibility)
        click(sheet.banUserRed)
        waitFor("the member banned") { server.chatRoomRole(room, troll) == "BANNED" }
    }

    @Test
    fun moderatorIsOfferedNeitherModeratorNorRedBan() {
        val moderator = member("mod", "Keep it civil")
        member("troll", "Buy cheap tips here")
        server.setChatRoomRole(room, moderator, "MODERATOR")
        login(moderator)
        val chat = chatTab(tipster)
        longPressRow(chat, "Buy cheap tips here")
        val sheet = sheetIn<DetailInfoBinding>(chat, "MESSAGE_MODERATION_ROOM_REQUEST_CODE_$tipster")
        assertEquals(View.GONE, sheet.convertToModerator.visibility)
        assertEquals(View.GONE, sheet.banUserRed.visibility)
    }
}
