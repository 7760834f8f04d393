package com.calnonia.settings

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.channels.ChannelsFragment
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.settings.promote.PromoteLinkFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J78: the promote dialog that the tipster's channel list opens for the own channel (Koin presenter). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromoteLinkTest : SettingsTestBase() {

    @Test
    fun socialButtonCopiesTheChannelLink() {
        login("leo")
        val host = launch("calnonia://settings") as SettingsScreenActivity
        val channels = ChannelsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, channels).commitNow()
        channels.shareOwnProfile("https://share.example/leo", "https://youtube.example/leo", "channels_tab")
        StartCommand.settle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<PromoteLinkFragment>().single()
        dialog.requireView().findViewById<View>(R.id.button_social)!!.performClick()
        StartCommand.settle()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/leo", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
