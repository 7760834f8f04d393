/*
 * Checks both links sheets of a tipster's own space by what lands on the system clipboard. One
 * test opens MyLinksFragment straight through the navigator, and the other reaches
 * MyLinksPremiumFragment from a composer shortcut. Each taps the sheet's backButton and compares
 * the primary clip with the URL built from the stub server's base URL and the tipster id.
 */
package com.calnonia.spaces

import com.calnonia.StartCommand
import android.content.ClipboardManager
import android.content.Context
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexFragment
import com.calnonia.presentation.brarivex.channel.quick_access_premium.MyLinksPremiumFragment
import com.calnonia.presentation.chat.quick_access.MyLinksFragment
import com.calnonia.presentation.chat.quick_access.openMyLinks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * In the tipster's own space, the links sheet copies the tipster's channel link that the API gave;
 * the links shortcut of his channel's composer opens the premium links sheet, which copies his premium link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyLinksTest : SpacesTestBase() {

    @Test
    fun channelLinkIsCopied() {
        val me = logIn("paco", tipster = true)
        val space = ownSpace(me)
        // openMyLinks is called with the space's own BrariVexFragment as host, with no tap in
        // between.
        navigator.openMyLinks(space.fragment<BrariVexFragment>(), false, "space")
        StartCommand.tap(waitFor("the links sheet") { space.fragment<MyLinksFragment>() }.binding.backButton)
        // Polls until the clipboard holds a clip, since the copy comes from the tap.
        val clip = waitFor("a copied link") { (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip }
        assertEquals(server.baseUrl() + "/share/" + me, clip.getItemAt(0).text.toString())
    }

    @Test
    fun composerLinksShortcutCopiesThePremiumLink() {
        val me = logIn("paco", tipster = true)
        val space = ownSpace(me)
        // The composer's emojiButton is the shortcut that opens the premium links sheet here.
        StartCommand.tap(composer(space).emojiButton)
        StartCommand.tap(waitFor("the premium links sheet") { space.fragment<MyLinksPremiumFragment>() }.binding.backButton)
        val clip = waitFor("a copied link") { (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip }
        // The same share URL as the channel link, plus /premium.
        assertEquals(server.baseUrl() + "/share/" + me + "/premium", clip.getItemAt(0).text.toString())
    }
}
