package com.calnonia.tips

import android.view.View
import android.widget.EditText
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
import org.robolectric.annotation.GraphicsMode

/** J55: the tipster edits the argument of a tip from its detail, opened from the own channel's tip row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditArgumentTest : TipsStubBase() {

    /** The edit screen as the detail's edit button opens it for a tip of a logged tipster. */
    private fun openEditor(email: String, analysis: String, withImage: Boolean = false): Pair<String, EditArgumentActivity> {
        val tipster = server.addTipster(email, "secret12", email.substringBefore('@'))
        val tip = server.addTip(tipster, analysis, 2.0f)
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
        waitFor("the argument on the server") { server.tip(tip).get("analysis").asString == "Second take, with the line-ups" }
    }

    @Test
    fun saveIsOfferedOnlyWhileTheArgumentDiffersFromTheSavedOne() {
        val (_, edit) = openEditor("t55b@example.com", "Saved take")
        val save = edit.findViewById<View>(R.id.save)!!
        val argument = edit.findViewById<EditText>(R.id.argument)!!
        assertEquals("Saved take", argument.text.toString())
        argument.setText("Changed take")
        assertTrue(save.isEnabled)
        argument.setText("Saved take")
        assertFalse(save.isEnabled)
    }

    @Test
    fun recordAudioOpensTheRecorderForTheTip() {
        val (tip, edit) = openEditor("t55c@example.com", "Audio take")
        StartCommand.tap(edit.findViewById<View>(R.id.recordAudioCta)!!)
        val recorder = startedBy(edit, TipArgumentAudioRecordActivity::class.java)
        assertEquals(tip, recorder.intent.getStringExtra("arg.tip.id"))
        waitFor("the recorder's title") { recorder.getString(R.string.record_audio_title) in texts(recorder) }
    }

    @Test
    fun anImageRemovedThroughItsOptionsSheetLeavesTheTipOnSave() {
        val (tip, edit) = openEditor("t55d@example.com", "Image take", withImage = true)
        StartCommand.tap(edit.findViewById<View>(R.id.image1)!!)
        val sheet = waitFor("the image's options") { edit.supportFragmentManager.findFragmentByTag("TIP_ARGUMENT_EDIT_MEDIA")?.view }
        StartCommand.tap(sheet.findViewById<View>(R.id.labelThree)!!)
        StartCommand.settle()
        StartCommand.tap(edit.findViewById<View>(R.id.save)!!)
        waitFor("no image on the server") { server.tip(tip).getAsJsonArray("media_files").size() == 0 }
    }
}
