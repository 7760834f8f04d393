package com.calnonia.chatroom

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.chatroom.ChatRoomFixtures.loggedTipsterWithRoom
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.chatroom.ChatRoomFixtures.startedScreen
import com.calnonia.chatroom.ChatRoomFixtures.texts
import com.calnonia.presentation.chat_room.profile.openChatRoomProfile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J40 (the tipster's settings of the own chat room) and J37 (its activation and deactivation sheets). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomProfileRalrivioTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    private fun profileOf(roomId: String) =
        startedScreen { nav, host -> nav.openChatRoomProfile(host, roomId) } as FragmentActivity

    /** Clicks the only button of the sheet that the profile showed under [tag]. */
    private fun clickInSheet(screen: FragmentActivity, tag: String, buttonId: Int) {
        val sheet = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        sheet.requireView().findViewById<View>(buttonId)!!.performClick()
        StartCommand.settle()
    }

    @Test
    fun tipsterSeesRoomNameAndTheCountsTheServerKeeps() {
        val roomId = loggedTipsterWithRoom("pepe")
        val mod = server.addUser("mod@example.com", "secret12", "modo")
        server.setChatRoomRole(roomId, mod, "MODERATOR")
        val shown = texts(profileOf(roomId))
        assertTrue(shown.toString(), "pepe" in shown)
        assertTrue(shown.toString(), "Label moderators 1" in shown)
        assertTrue(shown.toString(), "Chat room deactivate" in shown)
    }

    @Test
    fun deactivationSheetDeactivatesTheRoom() {
        val roomId = loggedTipsterWithRoom("luis")
        val screen = profileOf(roomId)
        screen.findViewById<View>(R.id.labelTwo)!!.performClick()
        StartCommand.settle()
        clickInSheet(screen, "DEACTIVATION_ROOM_REQUEST_CODE", R.id.actionButton_01c2)
        assertFalse(server.chatRoom(roomId).get("is_active").asBoolean)
        assertTrue(texts(screen).toString(), "Chat room reactivate" in texts(screen))
    }

    @Test
    fun activationSheetReopensTheRoomInTheChosenMode() {
        val roomId = loggedTipsterWithRoom("rosa", accessMode = "PUBLIC", active = false)
        val screen = profileOf(roomId)
        screen.findViewById<View>(R.id.labelTwo)!!.performClick()
        StartCommand.settle()
        clickInSheet(screen, "ACTIVATION_ROOM_REQUEST_CODE", R.id.leftPanel_04a1)
        val room = server.chatRoom(roomId)
        assertTrue(room.get("is_active").asBoolean)
        assertEquals("PREMIUM", room.get("access_mode").asString)
    }
}
