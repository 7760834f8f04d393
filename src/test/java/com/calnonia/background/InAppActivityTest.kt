/*
 * Opens a content card through AppNavigator.openInApp from a throwaway caller activity. It then
 * builds InAppActivity from the intent the navigator recorded on that caller. The card's picture
 * is an 8x8 solid blue PNG uploaded to the stub, so a blue pixel at the window's centre shows the
 * picture was drawn over the screen. The close button is found in the Compose semantics tree that
 * nodes collects and is clicked through its semantics action. The test then waits for the stub to
 * record the dismissal for this user and banner, and checks that the activity is finishing.
 */
package com.calnonia.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.in_app.InAppActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The in-app content card the app opens over its screens, its picture, and its dismissal reaching the stub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppActivityTest : StubServers() {

    /**
     * Walks the view tree and, for each Compose root, adds that root's whole semantics tree
     * depth-first. Nodes are unmerged, so a button's own content description stays on its node. A
     * hierarchy with no Compose root gives an empty list.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        fun views(v: View) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(root)
        return out
    }

    @Test
    fun theCardShowsItsPictureAndDismissingItTellsTheStub() {
        val user = logIn()
        route(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) // the app starts and loads its user
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image is registered on the stub through a tip of a new tipster. The id that
        // addTipImage returns is joined to the base URL under "/files/" to give the URL the card
        // loads.
        val picture = server.baseUrl() + "/files/" + server.addTipImage(server.addTip(server.addTipster("pro@example.com", "secret12", "Pro"), "tip", 1.5f), png.toByteArray())
        val bannerId = server.addBanner("INAPP", picture)
        val card = ContentCardModel(id = bannerId, imageUrl = picture,
            placement = ContentCardPlacement.INAPP, isDismissibleByUser = true)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<AppNavigator>().openInApp(caller, card)
        val screen = Robolectric.buildActivity(InAppActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val root = screen.window.decorView
        waitFor("the card's picture drawn") {
            // The bitmap is the size of the decor view, so the sampled pixel is the window's
            // centre. The check passes once that pixel reads exactly Color.BLUE, the colour the
            // PNG was filled with.
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }.getPixel(root.width / 2, root.height / 2) == Color.BLUE
        }
        val close = waitFor("the close button") {
            // singleOrNull gives null when no node carries this description, and also when several
            // do.
            nodes(screen.window.decorView).singleOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Localized description") }
        }
        // The click goes through the node's OnClick semantics action, not a touch event; !! fails
        // the test if the node has no action.
        close.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the dismissal on the server") { server.bannerDismissed(user, bannerId) }
        assertTrue(screen.isFinishing)
    }
}
