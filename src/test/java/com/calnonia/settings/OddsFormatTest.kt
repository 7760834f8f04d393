package com.calnonia.settings

import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J75: the odds-format sheet that the "odds_format" deeplink opens over settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OddsFormatTest : SettingsTestBase() {

    @Test
    fun choosingAFormatStoresItOnTheUser() {
        val id = login("ines")
        val screen = launch("calnonia://odds_format")
        tap(screen, context.getString(R.string.settings_odd_fractional_format))
        waitFor("the format on the server") { server.userState(id).get("odds_format").asString == "FRACTIONAL" }
    }
}
