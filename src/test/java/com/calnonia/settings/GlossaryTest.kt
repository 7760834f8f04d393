/*
 * Logs in, opens settings by deeplink and taps the glossary row. It then waits for the first
 * section's title and taps it, expecting that section's text to appear.
 */
package com.calnonia.settings

import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The glossary that the settings row opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlossaryTest : SettingsTestBase() {

    @Test
    fun glossaryRowOpensTheTermsAndATapShowsADefinition() {
        login("karl")
        val screen = launch("calnonia://settings")
        tap(screen, context.getString(R.string.glossary))
        val benefits = context.getString(R.string.glossary_section_1_title)
        // All expected text comes from the app's resources, so the test follows whatever those
        // strings hold.
        waitFor("the glossary's terms") { benefits in texts(screen) }
        tap(screen, benefits)
        waitFor("the definition") { context.getString(R.string.glossary_section_1_text) in texts(screen) }
    }
}
