package com.calnonia.spaces

import com.calnonia.StartCommand
import android.graphics.Bitmap
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.presentation.chat.publish.recommended_live.RecommendedTipPublishFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J48: from his channel, the tipster publishes a chosen picture as a live recommendation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendedPublishTest : SpacesTestBase() {

    @Test
    fun pictureIsUploadedAndPublished() {
        val me = logIn("paco", tipster = true)
        val picture = File(app.cacheDir, "live.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val space = ownSpace(me)
        // as the navigator's showRecommendedTipPublish shows it, for the channel's picked picture
        RecommendedTipPublishFragment.newInstance(me, picture.path, 30, 40, "PUBLISH_RECOMMENDED_TIP")
            .show(space.fragment<BrariVexPublicChannelFragment>().parentFragmentManager, "PUBLISH_RECOMMENDED_TIP")
        StartCommand.tap(waitFor("the publish sheet") { space.fragment<RecommendedTipPublishFragment>() }.binding.submitButton)
        val published = waitFor("the published picture") { server.channelMessageData(me).singleOrNull() }
        assertTrue(published, published.startsWith(server.baseUrl() + "/files/"))
    }
}
