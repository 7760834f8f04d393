/*
 * Keeps the coin wallet as a Room row in table coins and maps it to and from CoinsWallet.
 */
package com.calnonia.data.coins.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnonia.model.coin.CoinsWallet

@Entity(tableName = "coins")
@Suppress("UndocumentedPublicProperty")
data class CoinEntity(
    @PrimaryKey val id: String = "0",
    val coins: Long,
    val blockedCoins: Long,
)

/**
 * Always writes id "0" so saves hit the same row; null counts become 0.
 */
fun CoinsWallet.mapToEntity(): CoinEntity =
    CoinEntity(
        id = "0",
        coins = coins ?: 0L,
        blockedCoins = blockedCoins ?: 0L,
    )

fun CoinEntity.mapToModel(): CoinsWallet =
    CoinsWallet(
        coins = coins,
        blockedCoins = blockedCoins,
    )
