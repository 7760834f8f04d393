/*
 * Runs the owner's long-press options on his own channel messages from end to end. Each test logs
 * a tipster in, seeds messages on the stub API server and opens his space through the app's
 * navigator. It then long-presses a row by its text and taps a button of
 * ChatMessageOptionsForRalrivioSheetFragment. The outcome is judged on the messages the server
 * stores, not only on the screen. The reply test goes on through the publish options and a faked
 * photo picker result, then reads the raw messages endpoint to see which message carries a
 * reference.
 */
package com.calnonia.spaces

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import com.calnonia.tips.EditArgumentTest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/** A long press on the tipster's own message opens the owner's options; deleting removes it, editing changes its text in the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageOptionsTest : SpacesTestBase() {

    @Test
    fun ownerDeletesHisMessage() {
        val me = logIn("paco", tipster = true)
        server.addChannelMessage(me, "TEXT", "keep this")
        // Two messages let the end check tell that only the long-pressed one went: the server must
        // keep exactly "keep this".
        server.addChannelMessage(me, "TEXT", "typo here")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, me) }
        // longPress finds the row by its text, so the list must have shown it first.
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
        // Edit puts the old text into the composer input; the test waits for it before replacing
        // it.
        waitFor("the text to edit") { composer.textInput.text.toString() == "typo here" }
        composer.textInput.setText("fixed here")
        // The send button is tapped only once it is shown and has a width, that is once it is laid
        // out.
        StartCommand.tap(waitFor("the send button") { composer.sendAction.takeIf { it.isShown && it.width > 0 } })
        waitFor("the new text in the list") { texts(space).let { "fixed here" in it && "typo here" !in it } }
        // The server still holds one message, with the new text, so the edit replaced the message
        // rather than adding one.
        assertEquals(listOf("fixed here"), server.channelMessageData(me))
    }

    @Test
    fun ownerRepliesToHisMessageThenHisNextPictureIsNoReply() {
        val me = logIn("paco", tipster = true)
        val original = server.addChannelMessage(me, "TEXT", "derby pick")
        val space = ownSpace(me)
        textsOnceShown(space, "derby pick")
        longPress(space, "derby pick")
        // fifthText is the option after which the composer shows the answered message above its
        // input, as the next wait checks.
        StartCommand.tap(waitFor("the owner's options") { space.fragment<ChatMessageOptionsForRalrivioSheetFragment>() }.binding.fifthText)
        val composer = composer(space)
        waitFor("the message answered above the input") { composer.referenceMessage.isShown }
        composer.textInput.setText("still on")
        StartCommand.tap(waitFor("the send button") { composer.sendAction.takeIf { it.isShown && it.width > 0 } })
        // The reply is a new message, so the server now holds two in order.
        waitFor("the reply on the server") { server.channelMessageData(me) == listOf("derby pick", "still on") }
        // The mic icon opens the publish options; their column2 starts the photo picker for a
        // result.
        StartCommand.tap(composer.micIcon)
        StartCommand.tap(waitFor("the publish options") { space.fragment<PublishOptionsSheetFragment>() }.binding.column2)
        val picker = waitFor("the photo picker") { shadowOf(space).nextStartedActivityForResult }.intent
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        // An 8×8 PNG made here gives the picker result real image bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A provider for the media authority plus a stream for the picked Uri let the app read the
        // picture through its content resolver.
        ShadowContentResolver.registerProviderInternal("media", EditArgumentTest.PickerProvider())
        shadowOf(space.contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
        // Hands the picked Uri back as the picker's OK result.
        shadowOf(space).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        waitFor("the picture on the server") { server.channelMessageData(me).size == 3 }
        // limit=2 fetches only the two newest messages, the picture and the reply.
        val sent = URL(server.baseUrl() + "/v1/channels/$me/messages?limit=2").openConnection() as HttpURLConnection
        sent.setRequestProperty("Authorization", "Bearer " + server.tokenFor(me))
        // Destructuring as picture then reply relies on the endpoint listing the newest message
        // first.
        val (picture, reply) = JsonParser.parseReader(sent.inputStream.reader()).asJsonObject.getAsJsonArray("messages").map { it.asJsonObject }
        // The reply must reference the original message's id, and the picture must have no
        // referenced_message_id.
        assertEquals(listOf(original, null), listOf(reply, picture).map { it.get("referenced_message_id")?.asString })
    }
}
