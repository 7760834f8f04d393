/*
 * Room entity for table coin_purchases holding a purchased sku, its amount and currency, and
 * optional order id and token.
 */
package com.calnonia.data.coins.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnonia.model.currency.CurrencyModel

@Entity(tableName = "coin_purchases")
@Suppress("UndocumentedPublicProperty")
data class CoinPurchaseEntity(
    @PrimaryKey val id: String,
    val sku: String,
    val amount: Long,
    val priceCurrency: String,
    val orderId: String?,
    val purchaseToken: String?,
) {
    /**
     * Recomputed on each access, pairing amount converted to Int with priceCurrency.
     */
    val priceForBackend: CurrencyModel
        get() = CurrencyModel(amount = this.amount.toInt(), currency = priceCurrency)
}
