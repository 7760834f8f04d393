/*
 * Drives the argument editor that the tip detail's editArgument button opens for the logged
 * tipster. openEditor creates the tipster and tip on the stub server, opens the detail and returns
 * the tip id together with the built EditArgumentActivity. The tests then type, tap save or pick
 * media and poll the server's tip JSON, whose analysis and media_files fields record what the
 * editor sent. Image tests use the slot image1: a filled slot opens an options sheet, while an
 * empty one starts the system photo picker, whose result the test feeds back by hand.
 */
package com.calnonia.tips

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tips.edit_argument.EditArgumentActivity
import com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayOutputStream

/** The tipster edits the argument of a tip from its detail, opened from the own channel's tip row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditArgumentTest : TipsStubBase() {

    /** The edit screen as the detail's edit button opens it for a tip of a logged tipster. */
    private fun openEditor(email: String, analysis: String, withImage: Boolean = false): Pair<String, EditArgumentActivity> {
        val tipster = server.addTipster(email, "secret12", email.substringBefore('@'))
        val tip = server.addTip(tipster, analysis, 2.0f)
        // With withImage the tip starts with one image on the server, made from an empty byte
        // array.
        if (withImage) server.addTipImage(tip, ByteArray(0))
        logIn(tipster)
        val detail = openTipDetail(tip, tipster)
        StartCommand.tap(detail.findViewById<View>(R.id.editArgument)!!)
        return tip to startedBy(detail, EditArgumentActivity::class.java)
    }

    @Test
    fun editedArgumentIsSavedOnTheServer() {
        val (tip, edit) = openEditor("t55@example.com", "First take")
        edit.findViewById<EditText>(R.id.argument)!!.setText("Second take, with the line-ups")
        StartCommand.tap(edit.findViewById<View>(R.id.save)!!)
        // Polls the analysis field until the typed text has reached the server.
        waitFor("the argument on the server") { server.tip(tip).get("analysis").asString == "Second take, with the line-ups" }
    }

    @Test
    fun saveIsOfferedOnlyWhileTheArgumentDiffersFromTheSavedOne() {
        val (_, edit) = openEditor("t55b@example.com", "Saved take")
        val save = edit.findViewById<View>(R.id.save)!!
        val argument = edit.findViewById<EditText>(R.id.argument)!!
        // The editor is prefilled with the saved analysis, which the next checks compare against.
        assertEquals("Saved take", argument.text.toString())
        argument.setText("Changed take")
        assertTrue(save.isEnabled)
        argument.setText("Saved take")
        // Setting the text back to the saved value must disable save again, so only a real
        // difference enables it.
        assertFalse(save.isEnabled)
    }

    @Test
    fun recordAudioOpensTheRecorderForTheTip() {
        val (tip, edit) = openEditor("t55c@example.com", "Audio take")
        StartCommand.tap(edit.findViewById<View>(R.id.recordAudioCta)!!)
        val recorder = startedBy(edit, TipArgumentAudioRecordActivity::class.java)
        // The recorder is started for this tip, passed under the extra "arg.tip.id".
        assertEquals(tip, recorder.intent.getStringExtra("arg.tip.id"))
        waitFor("the recorder's title") { recorder.getString(R.string.record_audio_title) in texts(recorder) }
    }

    @Test
    fun anImageRemovedThroughItsOptionsSheetLeavesTheTipOnSave() {
        val (tip, edit) = openEditor("t55d@example.com", "Image take", withImage = true)
        StartCommand.tap(edit.findViewById<View>(R.id.image1)!!)
        // The options sheet is found by its fragment tag, and its view is non-null only once it is
        // shown.
        val sheet = waitFor("the image's options") { edit.supportFragmentManager.findFragmentByTag("TIP_ARGUMENT_EDIT_MEDIA")?.view }
        // labelThree is the option this test taps to remove the image.
        StartCommand.tap(sheet.findViewById<View>(R.id.labelThree)!!)
        StartCommand.settle()
        // The stored tip is refreshed before save, so the editor's stream emits it again.
        storeTip(tip)
        StartCommand.settle()
        StartCommand.tap(edit.findViewById<View>(R.id.save)!!)
        // An empty media_files array on the server shows the image was removed.
        waitFor("no image on the server") { server.tip(tip).getAsJsonArray("media_files").size() == 0 }
    }

    /** The system photo picker's provider as it answers for a picked PNG: its type; its bytes go to the resolver. */
    internal class PickerProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only the MIME type is answered. The bytes come from the input stream registered on the
         * shadow resolver, and query, insert, delete and update return null or 0.
         */
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun anImageAddedThroughAnEmptySlotIsOnTheServerOnSave() {
        val (tip, edit) = openEditor("t55e@example.com", "Slot take")
        StartCommand.tap(edit.findViewById<View>(R.id.image1)!!)
        val picker = waitFor("the photo picker") { shadowOf(edit).nextStartedActivityForResult }.intent
        // Its authority is "media", which is the authority the provider is registered under below,
        // so getType resolves for this Uri.
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        // An 8×8 ARGB bitmap encoded as PNG; PNG is lossless, so the quality of 100 has no effect
        // on the bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowContentResolver.registerProviderInternal("media", PickerProvider())
        // The shadow resolver serves these PNG bytes when the app opens the picked Uri.
        shadowOf(edit.contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
        // Delivers the picker's answer to the request caught above, as RESULT_OK with the picked
        // Uri as data.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        // A FIT_XY scale type on image1 is taken as the sign that the picked image was uploaded
        // and placed in the slot.
        waitFor("the uploaded image in the slot") { edit.findViewById<ImageView>(R.id.image1)!!.scaleType == ImageView.ScaleType.FIT_XY }
        StartCommand.tap(edit.findViewById<View>(R.id.save)!!)
        // Exactly one media file on the server means the picked image was saved with the tip.
        waitFor("the image on the server") { server.tip(tip).getAsJsonArray("media_files").size() == 1 }
    }
}
