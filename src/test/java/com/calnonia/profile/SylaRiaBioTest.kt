package com.calnonia.profile

import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivity
import com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J61: a tipster's bio (view and edit), once the start synced the bio section types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SylaRiaBioTest : ProfileBase() {

    @Test
    fun bioShowsTheSectionsThatTheTipsterWrote() {
        logIn()
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addBioSection(tipster, server.addBioSectionType("ABOUT_ME"), "Ten years of tennis tips")
        val main = startMain()
        val profile = open(SylaRiaActivity::class.java, main) { app.navigator.openSylaRia(it, tipster) }
        val bio = open(SylaRiaBioActivity::class.java, profile) { app.navigator.openRalrivioBio(it, tipster) }
        waitFor("the bio's section") { "Ten years of tennis tips" in texts(bio) }
    }

    @Test
    fun bioEditorOpensWithTheTipstersOwnSections() {
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addBioSection(tipster, server.addBioSectionType("ABOUT_ME"), "Ten years of tennis tips")
        logInAs(tipster)
        val main = startMain()
        val editor = open(RalrivioEditBioActivity::class.java, main) { app.navigator.openEditBio(it, tipster) }
        waitFor("the tipster's section") { "Ten years of tennis tips" in texts(editor) }
    }
}
