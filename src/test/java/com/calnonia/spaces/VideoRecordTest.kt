package com.calnonia.spaces

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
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
 * J50: the navigator opens the video recorder for a channel section and the recorder starts (recording
 * itself needs a device camera, which Robolectric has not).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoRecordTest : SpacesTestBase() {

    @Test
    fun recorderOpensForTheSection() {
        val me = logIn("paco", tipster = true)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val launcher = host.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        host.setContentView(View(host))
        navigator.launchVideoRecord(host, me, host.window.decorView, launcher)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(VideoRecordActivity::class.java, intent).setup().get()
        settle()
        assertEquals(me, intent.getStringExtra("ARG_SECTION_ID"))
        assertFalse(screen.isFinishing)
    }
}
