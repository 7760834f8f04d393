package com.calnonia.spaces

import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.chat.video.VideoRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A long press on the video button of the tipster's channel composer (after a tap on the audio
 * button switches it to video) opens the video recorder for the channel's section, and the recorder
 * starts; "Start record" turns to the recording controls (recording itself needs a device camera, which Robolectric has not).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoRecordTest : SpacesTestBase() {

    @Test
    fun recorderOpensForTheSection() {
        val me = logIn("paco", tipster = true)
        val space = ownSpace(me)
        StartCommand.tap(composer(space).recordAudio)
        composer(space).recordVideo.performLongClick()
        val intent = StartCommand.waitFor("the recorder started") { shadowOf(space).nextStartedActivityForResult }.intent
        val screen = Robolectric.buildActivity(VideoRecordActivity::class.java, intent).setup().get()
        settle()
        assertEquals(me, intent.getStringExtra("ARG_SECTION_ID"))
        assertFalse(screen.isFinishing)
        val start = screen.requireViewById<View>(R.id.startRecord)
        StartCommand.tap(start)
        StartCommand.waitFor("the recording controls") { screen.requireViewById<View>(R.id.stop).isShown && !start.isShown }
    }
}
