/*
 * Covers two bio flows against the stub server. In the first, a logged user opens another
 * tipster's bio from the profile's summary. In the second, the tipster writes its own bio from its
 * profile tab and saves it. Each test adds the section type on the stub before the app is
 * launched, and the second logs in as the tipster itself, so its launch opens the main screen.
 */
package com.calnonia.profile

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivity
import com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A tipster's bio (view and edit), once the app's start synced the bio section types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaBioTest : ProfileBase() {

    @Test
    fun bioShowsTheSectionsThatTheTipsterWrote() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addBioSection(tipster, server.addBioSectionType("ABOUT_ME"), "Ten years of tennis tips")
        // A plain launch comes first, so that the start has run before the profile deeplink opens.
        StartCommand.launch(null)
        val profile = StartCommand.launch("sampleapp://ralrivio?ralrivio_id=$tipster")
        val summary = waitFor("the bio's summary") { profile.findViewById<View>(R.id.bioSummary)!!.takeIf { it.isShown } }
        val bio = open(SylaRiaBioActivity::class.java, profile) { StartCommand.tap(summary) }
        waitFor("the bio's section") { "Ten years of tennis tips" in texts(bio) }
    }

    @Test
    fun tipsterWritesItsBioFromItsProfileTab() {
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addBioSectionType("ABOUT_ME")
        logInAs(tipster)
        val main = StartCommand.launch(null)
        StartCommand.tap(main.findViewById(R.id.bottom_navigation_ralrivio)!!)
        // The bio prompt is looked up on the main activity, where the profile tab is shown.
        val update = waitFor("the bio prompt") { main.findViewById<View>(R.id.updateBio)!!.takeIf { it.isShown } }
        val editor = open(RalrivioEditBioActivity::class.java, main) { StartCommand.tap(update) }
        val field = waitFor("the section's field shown") { editor.findViewById<EditText>(R.id.inputField)?.takeIf { it.isShown && it.width > 0 } }
        StartCommand.tap(field)
        field.setText("Ten years of tennis tips")
        val toolbar = editor.findViewById<Toolbar>(R.id.toolbar)!!
        // clickMenuItem fires the item even when the item is not visible or enabled, so this wait
        // makes sure save is offered to the user before the click.
        waitFor("save offered") { toolbar.menu.findItem(R.id.menu_save)!!.run { isVisible && isEnabled } }
        shadowOf(editor).clickMenuItem(R.id.menu_save)
        // The check is a substring of the stored biography in string form, so it holds whatever
        // structure the stub keeps.
        waitFor("the bio on the server") { server.biography(tipster).toString().contains("Ten years of tennis tips") }
    }
}
