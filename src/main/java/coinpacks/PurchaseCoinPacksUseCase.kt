package coinpacks

import app.common.resultkit.BaseUseCase
import com.calnonia.model.coin.CoinPackPurchaseRequest
import com.calnonia.model.coin.CoinsWallet

/** Sends the store purchases of coin packs for validation; gives the wallet with the new coins. */
class PurchaseCoinPacksUseCase(
    private val source: CoinPacksSource
) : BaseUseCase<CoinsWallet, CoinPackPurchaseRequest>() {

    override suspend fun run(params: CoinPackPurchaseRequest): CoinsWallet = source.purchaseCoinPacks(params)
}
