/*
 * Wallet balance from the backend, where both the coins and the blocked coins may be null.
 */
package com.calnonia.model.coin

import com.google.gson.annotations.SerializedName

class CoinsWallet(
    val coins: Long?,
    @SerializedName("blocked_coins")
    val blockedCoins: Long?
)
