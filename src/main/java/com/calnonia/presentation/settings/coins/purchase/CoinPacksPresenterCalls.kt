package com.calnonia.presentation.settings.coins.purchase

import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.coin.CoinPackPurchaseRequest as PurchaseRequest

/** The purchase request under the names the coin store builds it with; the store is ANDROID. */
internal fun CoinPackPurchaseRequest(coinPackPurchases: List<CoinPackPurchase>, price: CurrencyModel?) =
    PurchaseRequest(purchaseData = coinPackPurchases, price = price)

/** The pack's price as the backend takes it. */
internal val CoinPack.priceForBackend: CurrencyModel
    get() = getPriceForBackend()

/** The pack's name in the purchase tracking. */
internal val CoinPack.skuForBraze: String
    get() = getSKUForBraze()
