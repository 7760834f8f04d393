/*
 * Logs in as a tipster, opens that tipster's profile through the navigator, then calls
 * openGallaFen on the profile's fragment manager to show the sheet. The sheet is Compose content
 * hosted in a dialog, so composeRoot finds its root among the shown dialogs' view trees, and click
 * works on the semantics tree rather than on views. After the copied link is read back from the
 * system clipboard, the profile's gallaFen view, a classic view, is scrolled into reach and
 * tapped. The last check is the URL of the activity that tap starts.
 */
package com.calnonia.profile

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.new_detail.earn_followers.openGallaFen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The "earn followers" sheet of a tipster's own profile copies the tipster's share link; the profile's button opens the earnings dashboard. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GallaFenTest : ProfileBase() {

    /**
     * Depth-first search of the view tree for the first view that is itself a Compose root,
     * checking children in index order; returns null when no branch holds one.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the clickable node that holds the text, as a tap on it would. */
    private fun click(root: RootForTest, text: String) {
        // Pre-order search of the unmerged tree for the first node whose Text property has an
        // entry exactly equal to the text, so a partial match is not enough.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        var node = find(root.semanticsOwner.unmergedRootSemanticsNode)
        // The node that carries the text is often not the clickable one, so this climbs to the
        // nearest ancestor that has an OnClick action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws if the text is absent or no ancestor is clickable; invoking the action runs the
        // click handler directly, with no touch event dispatched.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun sheetButtonCopiesTheShareLink() {
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        logInAs(tipster)
        val profile = open(SylaRiaActivity::class.java) { app.navigator.openSylaRia(it, tipster) }
        app.navigator.openGallaFen(profile.supportFragmentManager, "https://share.example/tom")
        // Takes the last shown dialog that holds a Compose root, so an earlier dialog is not
        // picked up in place of the sheet.
        val sheet = waitFor("the sheet") { ShadowDialog.getShownDialogs().mapNotNull { composeRoot(it.window!!.decorView) }.lastOrNull() }
        waitFor("the sheet's button") { click(sheet, "Banner action earn followers") }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/tom", waitFor("a copied link") { clipboard.primaryClip }.getItemAt(0).text.toString())
        StartCommand.tap(StartCommand.scrollTo(profile.findViewById<View>(R.id.gallaFen)!!))
        // The expected URL is the stub's base URL, then /dashboard/, the tipster's id and
        // /earnings; nextStartedActivity takes the intent off the profile shadow's queue.
        assertEquals("${server.baseUrl()}/dashboard/$tipster/earnings", waitFor("the earnings dashboard") { shadowOf(profile).nextStartedActivity }.dataString)
    }
}
