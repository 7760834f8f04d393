package com.calnonia.chatroom

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ui.binding.CoordinatorButtonBinding
import app.ui.binding.IconButtonRowBinding
import app.ui.binding.RecyclerRefreshBinding
import app.ui.binding.TextInputBinding
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.loggedTipsterWithRoom
import com.calnonia.chatroom.ChatRoomFixtures.screenBinding
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.sheet
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.chatroom.ChatRoomFixtures.texts
import com.calnonia.presentation.chat_room.moderators.openChatRoomProfileModerators
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J42: the tipster lists the room's moderators, adds one by username and removes one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomModeratorsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    private fun moderatorsOf(roomId: String) =
        startedScreen { nav, host -> nav.openChatRoomProfileModerators(host, roomId) } as FragmentActivity

    /** The add screen, as the moderators screen's menu starts it. */
    private fun addScreenFrom(moderators: FragmentActivity): Activity {
        shadowOf(moderators).clickMenuItem(R.id.add_moderator)
        StartCommand.settle()
        val intent = shadowOf(moderators).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { StartCommand.settle() }
    }

    private fun submit(screen: Activity, username: String): TextInputBinding {
        val form = screenBinding<TextInputBinding>(screen)
        form.windowUserInputEditText.setText(username)
        click(form.submitButton)
        return form
    }

    @Test
    fun listsModeratorsAndRemovesOneAfterTheSheet() {
        val roomId = loggedTipsterWithRoom("ana")
        val mod = server.addUser("mod1@example.com", "secret12", "modesto")
        server.setChatRoomRole(roomId, mod, "MODERATOR")
        val screen = moderatorsOf(roomId)
        assertTrue(texts(screen).toString(), "modesto" in texts(screen))
        val row = screenBinding<RecyclerRefreshBinding>(screen).recyclerView.getChildAt(0)
        click(IconButtonRowBinding.bind(row).iconButton)
        click(sheet<CoordinatorButtonBinding>(screen, "REMOVE_MODERATOR_ROOM_REQUEST_CODE").email)
        assertEquals("MEMBER", server.chatRoomRole(roomId, mod))
    }

    @Test
    fun addsAModeratorByUsername() {
        val roomId = loggedTipsterWithRoom("bea")
        val user = server.addUser("new@example.com", "secret12", "novato")
        val add = addScreenFrom(moderatorsOf(roomId))
        submit(add, "novato")
        assertEquals("MODERATOR", server.chatRoomRole(roomId, user))
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun unknownUsernameShowsNotFound() {
        val roomId = loggedTipsterWithRoom("carla")
        val add = addScreenFrom(moderatorsOf(roomId))
        val form = submit(add, "nobody")
        assertEquals(add.getString(R.string.error_moderator_not_found), form.windowTextInputLayout.error.toString())
    }
}
