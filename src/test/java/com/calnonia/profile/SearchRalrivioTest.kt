/*
 * Logs in a fresh user and adds two tipsters on the stub before startMain, then goes from the
 * discover tab to the search screen through a menu click and types a name. The check needs TomTips
 * shown and EvaPicks absent, so it passes only when the list is filtered, not merely filled.
 */
package com.calnonia.profile

import android.widget.EditText
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.search.SearchRalrivioActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Searching the tipsters that the start synced, by name, from the explore tab's search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchRalrivioTest : ProfileBase() {

    @Test
    fun typedNameShowsTheMatchingTipstersOnly() {
        logIn()
        server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addTipster("eva@example.com", "secret12", "EvaPicks")
        val main = startMain()
        StartCommand.tap(main.findViewById(R.id.bottom_navigation_discover)!!)
        val screen = open(SearchRalrivioActivity::class.java, main) { shadowOf(main).clickMenuItem(R.id.refresh_view_menu_item) }
        // Waits until the field is shown and laid out with a nonzero width, so that the tap lands
        // on a measured view.
        val field = waitFor("the search field") { screen.findViewById<EditText>(R.id.search_src_text)?.takeIf { it.isShown && it.width > 0 } }
        StartCommand.tap(field)
        field.setText("tom")
        waitFor("TomTips found, EvaPicks not") { texts(screen).let { "TomTips" in it && "EvaPicks" !in it } }
    }
}
