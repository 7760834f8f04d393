/*
 * Calls AppNavigator methods against a blank caller activity. The started helper checks the class
 * of the intent the navigator recorded and builds that activity. The web view and video tests read
 * back what the shadow views were given: a loaded URL and a video path. The image test instead
 * reaches the viewer through a deeplinked tipster profile and taps the first picture in its media
 * list. It then waits for a bitmap in a view larger than 300 pixels each way before closing the
 * viewer.
 */
package com.calnonia.background

import com.calnonia.StartCommand
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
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

/** The viewers, started with the intents the app's navigator builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewersTest : StubServers() {

    /**
     * This is resolved from Koin on every access, so it is the navigator the running app
     * registered.
     */
    private val navigator get() = GlobalContext.get().get<AppNavigator>()

    /** The screen the viewer is opened from (the app's callers pass their activity). */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity the navigator started, created as Android would. */
    private fun <T : Activity> started(type: Class<T>, from: Activity = caller): T {
        // Each call consumes one recorded start from that activity, so two navigations from the
        // same caller need two calls.
        val intent = shadowOf(from).nextStartedActivity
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
    fun aProfilePictureFillsTheImageViewerThatClosesFromItsButton() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addProfileMedia(tipster, "IMAGE")
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        StartCommand.tap(waitFor("the picture in the profile's media") {
            // takeIf turns an image that is not shown, or not yet laid out with a width, into
            // null. The RecyclerView itself is asserted present with !!.
            profile.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)?.findViewById<View>(R.id.image)?.takeIf { it.isShown && it.width > 0 }
        })
        val screen = started(ImageDetailActivity::class.java, profile)
        val photo = screen.viewBinding().photoView
        // Both must hold at once: the picture was set as a bitmap, and the view is laid out wider
        // and taller than 300 px.
        waitFor("the picture drawn over the screen") { photo.drawable is BitmapDrawable && photo.width > 300 && photo.height > 300 }
        StartCommand.tap(screen.viewBinding().closeButton)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun videoDetailPlaysTheGivenUrl() {
        val url = server.baseUrl() + "/files/clip.mp4"
        navigator.openVideoDetail(caller, url)
        val screen = started(VideoDetailActivity::class.java)
        // videoPath is what the shadow VideoView recorded; it must equal the URL handed to
        // openVideoDetail unchanged.
        assertEquals(url, shadowOf(screen.binding.videoView).videoPath)
        StartCommand.tap(screen.binding.closeButton)
        assertTrue(screen.isFinishing)
    }
}
