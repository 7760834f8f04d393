package coins

import com.calnonia.model.coin.CoinsWallet

/**
 * The coins wallet as last received from the backend (a tip purchase answers with it), kept in
 * memory for the screens that show the balance. Empty until the first wallet arrives.
 */
object CoinsWalletMemory {
    @Volatile
    var wallet: CoinsWallet = CoinsWallet(coins = 0L, blockedCoins = 0L)
}
