package com.calnonia.tips

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import androidx.fragment.app.Fragment
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceSheetFragment
import com.calnonia.presentation.premium.guarantee_price.showGuaranteePriceSheet
import com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J58 (guarantee tip price sheets) and J59 (tip premium info sheet): sheets shown over the tipster's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsterSheetsTest : TipsStubBase() {

    /** A fragment of the main screen (the app started for the logged tipster) to show the sheets from. */
    private fun mainFragment(): Fragment = launchMain().supportFragmentManager.fragments.first()

    @Test
    fun guaranteePriceSheetShowsWhatTheTipstersTierPaysThem() {
        server.addPricingTier("TIPS", "TIER_3", "tier_3", 499, 350, "EUR")
        val tipster = server.addTipster("t58@example.com", "secret12", "tipster58")
        server.setTipsPricingTier(tipster, "TIER_3")
        logIn(tipster)
        val host = mainFragment()
        showGuaranteePriceSheet(navigator, host)
        StartCommand.settle()
        val sheet = host.parentFragmentManager.findFragmentByTag("GuaranteeTipPriceSheetFragment") as GuaranteeTipPriceSheetFragment
        val shown = sheet.requireView().findViewById<TextView>(R.id.subtitle_text)!!.text.toString()
        assertEquals("€3.50", shown)
    }

    @Test
    fun editSheetSavesTheTierPickedOnTheSliderAndConfirmsTheNewPrice() {
        server.addPricingTier("TIPS", "TIER_A", "tier_a", 199, 140, "EUR")
        server.addPricingTier("TIPS", "TIER_B", "tier_b", 499, 350, "EUR")
        val tipster = server.addTipster("t58b@example.com", "secret12", "tipster58b")
        server.setTipsPricingTier(tipster, "TIER_A")
        logIn(tipster)
        val host = mainFragment()
        showGuaranteePriceSheet(navigator, host)
        StartCommand.settle()
        val fm = host.parentFragmentManager
        fm.findFragmentByTag("GuaranteeTipPriceSheetFragment")!!.requireView().findViewById<View>(R.id.title_text)!!.performClick()
        StartCommand.settle()
        val edit = fm.findFragmentByTag("GuaranteeTipPriceEditSheetFragment")!!.requireView()
        val slider = edit.findViewById<Slider>(R.id.slider)!!
        slider.requestFocus()
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        edit.findViewById<View>(R.id.titleText)!!.performClick()
        StartCommand.settle()
        assertEquals("TIER_B", server.tipsPricingTier(tipster))
        val confirmation = fm.findFragmentByTag("GuaranteeTipPriceConfirmationSheetFragment")!!.requireView()
        assertEquals(listOf("€3.50"), StartCommand.visibleTexts(confirmation))
    }

    @Test
    fun tipPremiumInfoSheetOpensAndClosesOnTap() {
        val tipster = server.addTipster("t59@example.com", "secret12", "tipster59")
        val tip = server.addTip(tipster, "Draw", 3.2f, "PREMIUM", 0)
        logIn(tipster)
        val host = mainFragment()
        navigator.showTipPremiumInfo(host, tip)
        StartCommand.settle()
        val sheet = host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO") as TipPremiumInfoForRalrivioSheetFragment
        assertTrue(StartCommand.visibleTexts(sheet.requireView()).contains(sheet.getString(R.string.label_premium_ralrivio)))
        sheet.requireView().performClick()
        StartCommand.settle()
        assertEquals(null, host.parentFragmentManager.findFragmentByTag("TIP_PREMIUM_INFO_FOR_RALRIVIO"))
    }
}
