package com.calnonia.chatroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.DetailInfoBinding
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.loggedTipsterWithRoom
import com.calnonia.chatroom.ChatRoomFixtures.navigator
import com.calnonia.chatroom.ChatRoomFixtures.sheet
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.presentation.chat_room.message_moderation.showMessageModerationSheet
import com.calnonia.presentation.chat_room.moderators.openChatRoomProfileModerators
import model.message.action.MessageModerationAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J36: the message moderation sheet the chat room shows on a member's message: which actions it
 * offers to whom, and the action it hands back. The chat room itself (J35) can't be reached, so the
 * sheet is shown over another injected room screen (the moderators list).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomMessageSheetsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
        private const val CODE = "MESSAGE_MODERATION_ROOM_REQUEST_CODE"
    }

    private var result: Bundle? = null

    /** Shows the sheet as the chat room does for a message of "troll", viewed with [role]. */
    private fun moderationSheet(role: ChatRoomMemberStatusRole): Pair<FragmentActivity, DetailInfoBinding> {
        val roomId = loggedTipsterWithRoom("host" + role.name.lowercase())
        val screen = startedScreen { nav, host -> nav.openChatRoomProfileModerators(host, roomId) } as FragmentActivity
        val caller: Fragment = screen.supportFragmentManager.fragments.first()
        screen.supportFragmentManager.setFragmentResultListener(CODE, screen) { _, bundle -> result = bundle }
        navigator.showMessageModerationSheet(caller, "m1", "u1", "troll", isOwner = false, role = role, isOwnerRalrivio = false)
        return screen to waitFor("the moderation sheet") { sheet<DetailInfoBinding>(screen, CODE) }
    }

    @Test
    fun adminIsOfferedModeratorAndRedBanAndGetsTheChosenAction() {
        val (_, sheet) = moderationSheet(ChatRoomMemberStatusRole.ADMIN)
        assertEquals(View.VISIBLE, sheet.convertToModerator.visibility)
        assertEquals(View.VISIBLE, sheet.banUserRed.visibility)
        click(sheet.nameText)
        assertEquals(MessageModerationAction.BAN_USER_YELLOW.ordinal, waitFor("the chosen action") { result }.getInt("arg.message_moderation.option_selected"))
        assertEquals("u1", result!!.getString("arg.message_moderation.member_id"))
    }

    @Test
    fun moderatorIsOfferedNeitherModeratorNorRedBan() {
        val (_, sheet) = moderationSheet(ChatRoomMemberStatusRole.MODERATOR)
        assertEquals(View.GONE, sheet.convertToModerator.visibility)
        assertEquals(View.GONE, sheet.banUserRed.visibility)
    }
}
