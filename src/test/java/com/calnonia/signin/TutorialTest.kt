/*
 * Seeds the stub with one tutorial page for the tips tab and one for another type. It opens the
 * tips tutorial from the welcome screen through launchTutorial. It checks that only the tips page
 * is shown and that tapping the title text finishes the activity.
 */
package com.calnonia.signin

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.presentation.tutorial.TutorialActivity
import com.calnonia.presentation.tutorial.TutorialFragment
import com.calnonia.presentation.tutorial.launchTutorial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The tips tab's tutorial shows the pages the API holds for its type; finish closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TutorialTest : SignInTestBase() {

    @Test
    fun tipsTutorialShowsTheApiPagesAndFinishCloses() {
        server.addTutorialPage("TIPS_TAB", "Pick a tip", "Tap a tip to read it")
        server.addTutorialPage("PROMOS_TAB", "Bookie offers", "Not for the tips tab")
        val host = welcome()
        launchTutorial(navigator, host, TutorialModelType.TIPS_TAB)
        val tutorial = startedBy(host)
        assertEquals(TutorialActivity::class.java, tutorial.javaClass)
        // Both conditions sit in one wait, so it passes only while the tips page is shown and the
        // other type's page is absent.
        waitFor("the tips tab's page only") { texts(tutorial).let { "Pick a tip" in it && "Bookie offers" !in it } }
        StartCommand.tap(fragmentOf<TutorialFragment>(tutorial).binding.titleText)
        assertTrue(tutorial.isFinishing)
    }
}
