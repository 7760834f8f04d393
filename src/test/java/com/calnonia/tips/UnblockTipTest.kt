package com.calnonia.tips

import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.tips.unblock.UnblockTipActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J57: the legacy coins paywall, resolved through Koin, started as Android starts it (nothing in the app opens it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnblockTipTest : TipsStubBase() {

    private fun start(tipId: String): UnblockTipActivity {
        val intent = UnblockTipActivity.createIntent(context, tipId)
        val screen = Robolectric.buildActivity(UnblockTipActivity::class.java, intent).setup().get()
        StartCommand.settle()
        return screen
    }

    @Test
    fun showsTheCoinsWalletOfTheUser() {
        val tipster = server.addTipster("t57@example.com", "secret12", "tipster57")
        val tip = server.addTip(tipster, "Corners over 9.5", 1.9f, "PAID", 25)
        logIn(server.addUser("u57@example.com", "secret12", "user57"))
        val screen = start(tip)
        assertEquals("0", screen.findViewById<TextView>(R.id.amount)!!.text.toString())
    }

    @Test
    fun aTipTheServerRefusesShowsItsErrorInTheDialog() {
        logIn(server.addUser("u57b@example.com", "secret12", "user57b"))
        start("no-such-tip")
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(true, dialog.isShowing)
        assertEquals("tip no-such-tip not found", shadowOf(dialog).message.toString())
    }
}
