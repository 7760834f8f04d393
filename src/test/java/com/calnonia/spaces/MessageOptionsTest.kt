package com.calnonia.spaces

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J44: a long press on the tipster's own message opens the owner's options; deleting removes it from the channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageOptionsTest : SpacesTestBase() {

    @Test
    fun ownerDeletesHisMessage() {
        val me = logIn("paco", tipster = true)
        server.addChannelMessage(me, "TEXT", "keep this")
        server.addChannelMessage(me, "TEXT", "typo here")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, me) }
        textsOnceShown(space, "typo here")
        longPress(space, "typo here")
        StartCommand.tap(waitFor("the owner's options") { space.fragment<ChatMessageOptionsForRalrivioSheetFragment>() }.binding.deleteMessage)
        waitFor("the message deleted") { server.channelMessageData(me) == listOf("keep this") }
    }
}
