package com.calnonia.tips

import androidx.fragment.app.Fragment
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The tip premium info sheet: a sheet shown over the tipster's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsterSheetsTest : TipsStubBase() {

    /** A fragment of the main screen (the app started for the logged tipster) to show the sheets from. */
    private fun mainFragment(): Fragment = launchMain().supportFragmentManager.fragments.first()

    @Test
    fun tipPremiumInfoSheetOpensAndClosesOnTap() {
        val tipster = server.addTipster("t59@example.com", "secret12", "tipster59")
        val tip = server.addTip(tipster, "Draw", 3.2f, "PREMIUM", 0)
        logIn(tipster)
        val host = mainFragment()
        navigator.showTipPremiumInfo(host, tip)
        val sheet = waitFor("the premium info") { host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO") as? TipPremiumInfoForRalrivioSheetFragment }
        waitFor("its label") { sheet.getString(R.string.label_premium_ralrivio) in StartCommand.visibleTexts(sheet.requireView()) }
        StartCommand.tap(sheet.requireView())
        waitFor("the sheet to close") { host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO") == null }
    }
}
