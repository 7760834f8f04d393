/*
 * Opens settings by deeplink, taps the terms row and, inside the legal sheet, taps row_three. It
 * expects a WebViewActivity started with the terms URL in its arg.web_url extra.
 */
package com.calnonia.settings

import com.calnonia.StartCommand
import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.settings.legal.LegalTermsSheetFragment
import com.calnonia.presentation.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The legal sheet that the settings row opens, and its terms link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalTermsTest : SettingsTestBase() {

    @Test
    fun termsRowOpensTheSheetWhoseTermsLinkOpensTheTermsPage() {
        login("julia")
        val screen = launch("calnonia://settings") as SettingsScreenActivity
        tap(screen, context.getString(R.string.terms_and_privacy))
        // singleOrNull gives null while none or more than one such sheet is attached, and view
        // stays null until the fragment's view exists.
        val sheet = waitFor("the legal sheet") { screen.supportFragmentManager.fragments.filterIsInstance<LegalTermsSheetFragment>().singleOrNull()?.view }
        // The row is tapped by id within the sheet's own view tree, not by its text.
        StartCommand.tap(sheet.findViewById<View>(R.id.row_three)!!)
        val page = waitFor("the terms page") { topStarted(screen) }
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://www.sample-app.example/terms", page.getStringExtra("arg.web_url"))
    }
}
