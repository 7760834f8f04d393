package com.calnonia.tips

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.pricing.PricingLocalDataSource
import com.google.android.material.slider.Slider
import androidx.fragment.app.Fragment
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.premium.guarantee_price.showGuaranteePriceSheet
import com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J58 (guarantee tip price sheets) and J59 (tip premium info sheet): sheets shown over the tipster's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsterSheetsTest : TipsStubBase() {

    /** A fragment of the main screen (the app started for the logged tipster) to show the sheets from, once its start stored [tiers] pricing tiers. */
    private fun mainFragment(tiers: Int = 0): Fragment {
        val main = launchMain()
        val pricing: PricingLocalDataSource = StartCommand.injected("pricingLocalDataSourceProvider")
        waitFor("$tiers pricing tiers stored") { runBlocking(Dispatchers.IO) { pricing.getAllPricingTiers() }.size >= tiers }
        return main.supportFragmentManager.fragments.first()
    }

    @Test
    fun guaranteePriceSheetShowsWhatTheTipstersTierPaysThem() {
        server.addPricingTier("TIPS", "TIER_3", "tier_3", 499, 350, "EUR")
        val tipster = server.addTipster("t58@example.com", "secret12", "tipster58")
        server.setTipsPricingTier(tipster, "TIER_3")
        logIn(tipster)
        val host = mainFragment(1)
        showGuaranteePriceSheet(navigator, host)
        val sheet = waitFor("the price sheet") { host.parentFragmentManager.findFragmentByTag("GuaranteeTipPriceSheetFragment")?.view }
        assertEquals("€3.50", waitFor("the tier's price") { sheet.findViewById<TextView>(R.id.subtitle_text)!!.text.toString().ifEmpty { null } })
    }

    @Test
    fun editSheetSavesTheTierPickedOnTheSliderAndConfirmsTheNewPrice() {
        server.addPricingTier("TIPS", "TIER_A", "tier_a", 199, 140, "EUR")
        server.addPricingTier("TIPS", "TIER_B", "tier_b", 499, 350, "EUR")
        val tipster = server.addTipster("t58b@example.com", "secret12", "tipster58b")
        server.setTipsPricingTier(tipster, "TIER_A")
        logIn(tipster)
        val host = mainFragment(2)
        showGuaranteePriceSheet(navigator, host)
        val fm = host.parentFragmentManager
        waitFor("the price sheet") { fm.findFragmentByTag("GuaranteeTipPriceSheetFragment")?.view }.findViewById<View>(R.id.title_text)!!.performClick()
        val edit = waitFor("the edit sheet") { fm.findFragmentByTag("GuaranteeTipPriceEditSheetFragment")?.view }
        val slider = waitFor("the tiers on the slider") { edit.findViewById<Slider>(R.id.slider)!!.takeIf { it.valueTo > it.valueFrom } }
        slider.requestFocus()
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        edit.findViewById<View>(R.id.titleText)!!.performClick()
        waitFor("the tier on the server") { server.tipsPricingTier(tipster) == "TIER_B" }
        val confirmation = waitFor("the confirmation") { fm.findFragmentByTag("GuaranteeTipPriceConfirmationSheetFragment")?.view }
        assertEquals(listOf("€3.50"), waitFor("the new price") { StartCommand.visibleTexts(confirmation).ifEmpty { null } })
    }

    @Test
    fun tipPremiumInfoSheetOpensAndClosesOnTap() {
        val tipster = server.addTipster("t59@example.com", "secret12", "tipster59")
        val tip = server.addTip(tipster, "Draw", 3.2f, "PREMIUM", 0)
        logIn(tipster)
        val host = mainFragment()
        navigator.showTipPremiumInfo(host, tip)
        val sheet = waitFor("the premium info") { host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO") as? TipPremiumInfoForRalrivioSheetFragment }
        waitFor("its label") { sheet.getString(R.string.label_premium_ralrivio) in StartCommand.visibleTexts(sheet.requireView()) }
        sheet.requireView().performClick()
        waitFor("the sheet to close") { host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO") == null }
    }
}
