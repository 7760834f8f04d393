package com.calnonia.profile

import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J62: a tipster's media gallery, opened from the profile, with the pictures and videos that the stub holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaMediaTest : ProfileBase() {

    @Test
    fun galleryShowsEveryMediaOfTheTipster() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addProfileMedia(tipster, "IMAGE")
        server.addProfileMedia(tipster, "VIDEO")
        // the profile's visit stores the tipster that the gallery shows
        val profile = open(SylaRiaActivity::class.java) { app.navigator.openSylaRia(it, tipster) }
        val gallery = open(SylaRiaMediaActivity::class.java, profile) { app.navigator.openRalrivioMedia(it, tipster) }
        waitFor("two media") { gallery.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }
    }
}
