package com.calnonia.premium

import com.calnonia.StartCommand
import com.calnonia.presentation.settings.coins.purchase.CoinPacksActivity
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J68: the legacy coin store (a screen that nothing in the app starts), its presenter and billing from Koin.
 * Play Billing has no store on this device, so the packs can't be priced and the store says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoinPacksTest : ProfileBase() {

    @Test
    fun storeWithoutPlayShowsThatThePacksCantBeRetrieved() {
        logIn()
        server.addCoinPack("com.calnonia.coins.bundle.large", 500, 50)
        val screen = Robolectric.buildActivity(CoinPacksActivity::class.java).setup().get()
        StartCommand.settle()
        val texts = texts(screen)
        assertTrue(texts.toString(), "Coins store purchase error retrieving purchases" in texts)
    }
}
