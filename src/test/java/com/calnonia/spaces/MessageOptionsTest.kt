package com.calnonia.spaces

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A long press on the tipster's own message opens the owner's options; deleting removes it, editing changes its text in the list. */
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

    @Test
    fun ownerEditsHisMessage() {
        val me = logIn("paco", tipster = true)
        server.addChannelMessage(me, "TEXT", "typo here")
        val space = ownSpace(me)
        textsOnceShown(space, "typo here")
        longPress(space, "typo here")
        StartCommand.tap(waitFor("the owner's options") { space.fragment<ChatMessageOptionsForRalrivioSheetFragment>() }.binding.editMessage)
        val composer = composer(space)
        waitFor("the text to edit") { composer.textInput.text.toString() == "typo here" }
        composer.textInput.setText("fixed here")
        StartCommand.tap(waitFor("the send button") { composer.sendAction.takeIf { it.isShown && it.width > 0 } })
        waitFor("the new text in the list") { texts(space).let { "fixed here" in it && "typo here" !in it } }
        assertEquals(listOf("fixed here"), server.channelMessageData(me))
    }
}
