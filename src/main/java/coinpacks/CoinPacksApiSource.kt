/*
 * Serves the coin store through CoinPacksSource, running each Retrofit call through BaseApi's
 * executeCall. getCoinPacks returns only the packs list taken from the response wrapper.
 */
package coinpacks

import app.data.base.BaseApi
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchaseRequest
import com.calnonia.model.coin.CoinsWallet

/** The coin store's packs and purchase validation, from the backend. */
class CoinPacksApiSource(
    private val service: CoinPacksService
) : BaseApi(), CoinPacksSource {

    override suspend fun getCoinPacks(): List<CoinPack> = executeCall { service.getCoinPacks() }.coinPacks

    override suspend fun purchaseCoinPacks(request: CoinPackPurchaseRequest): CoinsWallet =
        executeCall { service.purchaseCoinPacks(request) }
}
