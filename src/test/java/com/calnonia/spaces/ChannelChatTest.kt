package com.calnonia.spaces

import com.calnonia.presentation.chat.ChatActivity
import com.calnonia.presentation.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J33: the older channel chat screen, started with the intent its own builder makes (nothing in the app
 * starts it): it hosts its fragment, which is injected and set up for the channel the intent names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelChatTest : SpacesTestBase() {

    @Test
    fun chatScreenSetsUpTheNamedChannel() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        logIn("ana")
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.newIntent(app, tipster)).setup().get()
        settle()
        val chat = screen.fragment<ChatFragment>()
        assertEquals(tipster, chat.viewModel.spaceId)
        assertEquals(0, chat.binding.messageList.adapter!!.itemCount)
        assertFalse(chat.viewModel.isOwnChannel())
    }

    /** The screen's load step loads the logged user: the tipster opening his own chat is its owner. */
    @Test
    fun ownerOpensHisOwnChannel() {
        val me = logIn("paco", tipster = true)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.newIntent(app, me)).setup().get()
        settle()
        assertTrue(screen.fragment<ChatFragment>().viewModel.isOwnChannel())
    }
}
