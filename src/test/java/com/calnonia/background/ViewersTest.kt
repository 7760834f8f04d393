package com.calnonia.background

import com.calnonia.StartCommand
import android.app.Activity
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.image.ImageDetailActivity
import com.calnonia.presentation.video.VideoDetailActivity
import com.calnonia.presentation.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J81–J83: the viewers, started with the intents the app's navigator builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewersTest : StubServers() {

    private val navigator get() = GlobalContext.get().get<AppNavigator>()

    /** The screen the viewer is opened from (the app's callers pass their activity). */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity the navigator started, created as Android would. */
    private fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun termsOpenInTheWebViewWithTheirTitle() {
        navigator.openTerms(caller)
        val screen = started(WebViewActivity::class.java)
        assertEquals("Terms title", screen.supportActionBar?.title)
        assertEquals("https://www.sample-app.example/terms", shadowOf(screen.binding.webView).lastLoadedUrl)
    }

    @Test
    fun imageDetailClosesFromItsButton() {
        navigator.openImageDetail(caller, server.baseUrl() + "/files/photo.png")
        val screen = started(ImageDetailActivity::class.java)
        StartCommand.tap(screen.viewBinding().closeButton)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun videoDetailPlaysTheGivenUrl() {
        val url = server.baseUrl() + "/files/clip.mp4"
        navigator.openVideoDetail(caller, url)
        val screen = started(VideoDetailActivity::class.java)
        assertEquals(url, shadowOf(screen.binding.videoView).videoPath)
        StartCommand.tap(screen.binding.closeButton)
        assertTrue(screen.isFinishing)
    }
}
