/*
 * Checks the chat-username screen that the chat room opens before a member's first message. The
 * shared fixtures start the stub servers once per class. submitUsername registers a result
 * launcher on a host activity, launches the screen through the navigator, types the name and
 * clicks submit. Each test then reads either the screen's result or the form's error.
 */
package com.calnonia.chatroom

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.FormDialogBinding
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.chatroom.ChatRoomFixtures.click
import com.calnonia.chatroom.ChatRoomFixtures.host
import com.calnonia.chatroom.ChatRoomFixtures.login
import com.calnonia.chatroom.ChatRoomFixtures.navigator
import com.calnonia.chatroom.ChatRoomFixtures.nextScreen
import com.calnonia.chatroom.ChatRoomFixtures.screenBinding
import com.calnonia.chatroom.ChatRoomFixtures.server
import com.calnonia.presentation.chat_room.username.launchUserNameScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Before a first message the member picks a chat username. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomUserNameTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = ChatRoomFixtures.startServers()
        @JvmStatic @AfterClass fun stop() = ChatRoomFixtures.stopServers()
    }

    /** The username screen as the chat room starts it, with the name typed and submitted. */
    private fun submitUsername(name: String): Pair<Activity, FormDialogBinding> {
        val chat = host()
        // The callback is left empty because the tests read the result from the screen's shadow,
        // not through the launcher.
        val launcher = chat.activityResultRegistry.register("username", ActivityResultContracts.StartActivityForResult()) {}
        // Launching through the navigator with this launcher opens the screen the way the chat
        // room does.
        navigator.launchUserNameScreen(chat, launcher)
        val screen = nextScreen(chat)
        val form = screenBinding<FormDialogBinding>(screen)
        form.inputText.setText(name)
        // The name is set before the click, so the submit sees the typed text.
        click(form.actionButton)
        return screen to form
    }

    @Test
    fun chosenUsernameIsSavedAndReturned() {
        // The null third argument gives a user with no username yet.
        login(server.addUser("member@example.com", "secret12", null))
        // Padding on both sides checks that the saved name is trimmed.
        val (screen, _) = submitUsername("  chatter  ")
        waitFor("the result") { shadowOf(screen).resultCode == Activity.RESULT_OK }
        // The extra must hold "chatter" without the spaces that were typed.
        assertEquals("chatter", shadowOf(screen).resultIntent.getStringExtra("arg.username"))
    }

    @Test
    fun takenUsernameShowsItsMessage() {
        // Another account already holds "taken", so the second user's identical choice must clash.
        server.addUser("first@example.com", "secret12", "taken")
        login(server.addUser("second@example.com", "secret12", null))
        val (screen, form) = submitUsername("taken")
        // waitFor hands back the form's error once it is set, and its text must equal the string
        // resource.
        assertEquals(screen.getString(R.string.user_profile_username_taken), waitFor("its message") { form.textInputLayout.error }.toString())
    }
}
