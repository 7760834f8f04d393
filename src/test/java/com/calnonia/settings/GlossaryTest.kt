package com.calnonia.settings

import com.calnonia.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J77: the glossary that the settings row opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlossaryTest : SettingsTestBase() {

    @Test
    fun glossaryRowOpensTheTermsAndATapShowsADefinition() {
        login("karl")
        val screen = launch("calnonia://settings")
        tap(screen, context.getString(R.string.glossary))
        val benefits = context.getString(R.string.glossary_section_1_title)
        assertTrue(texts(screen).contains(benefits))
        tap(screen, benefits)
        assertTrue(texts(screen).contains(context.getString(R.string.glossary_section_1_text)))
    }
}
