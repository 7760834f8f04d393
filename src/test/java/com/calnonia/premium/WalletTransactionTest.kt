package com.calnonia.premium

import com.calnonia.StartCommand
import com.calnonia.presentation.settings.coins.wallet_transactions.WalletTransactionActivity
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J69: the coin wallet history (a screen that nothing in the app starts yet), as its own intent opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTransactionTest : ProfileBase() {

    @Test
    fun historyListsTheUsersMovementsWithTheirBalance() {
        val me = logIn()
        server.addWalletTransaction(me, "COINS_PACK_PURCHASE", 500)
        server.addWalletTransaction(me, "REWARD", 50)
        val screen = Robolectric.buildActivity(WalletTransactionActivity::class.java, WalletTransactionActivity.createIntent(app))
            .setup().get()
        StartCommand.settle()
        // the newest movement first, with the balance that both movements left
        val texts = texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Wallet transaction reward title", "50", "550")))
    }
}
