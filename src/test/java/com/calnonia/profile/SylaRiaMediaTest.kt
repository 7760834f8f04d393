/*
 * Seeds the stub with a tipster's media and opens the profile by deeplink. It then follows the two
 * ways out of the profile's media block: see more opens the gallery, and a video's play icon opens
 * the video viewer. The gallery check counts one image and one video in the adapter.
 */
package com.calnonia.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivity
import com.calnonia.presentation.video.VideoDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A tipster's media gallery, opened from the profile's media "see more", with the pictures and videos that the stub holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaMediaTest : ProfileBase() {

    @Test
    fun seeMoreOpensTheGalleryWithEveryMediaOfTheTipster() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addProfileMedia(tipster, "IMAGE")
        server.addProfileMedia(tipster, "VIDEO")
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        val seeMore = waitFor("the media's see more") { profile.findViewById<View>(R.id.mediaSeeMore)!!.takeIf { it.isShown } }
        val gallery = open(SylaRiaMediaActivity::class.java, profile) { StartCommand.tap(seeMore) }
        // This is the adapter's item count, not the number of laid-out rows, so it holds even when
        // a row is off screen.
        waitFor("two media") { gallery.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }
    }

    @Test
    fun aVideoOfTheProfileOpensTheVideoViewer() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addProfileMedia(tipster, "VIDEO")
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        // The first child of the profile's media list is its single video here; getChildAt gives
        // null until a row is laid out, so the lookup keeps returning null until then.
        val play = waitFor("the video's play icon") {
            profile.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)?.findViewById<View>(R.id.play)?.takeIf { it.isShown }
        }
        // open asserts that the started intent targets the video viewer; the returned activity is
        // not used.
        open(VideoDetailActivity::class.java, profile) { StartCommand.tap(play) }
    }
}
