package coinpacks

import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchaseRequest
import com.calnonia.model.coin.CoinsWallet

/**
 * Where the coin store reads its packs and validates the packs bought. The backend serves no coins
 * endpoint, so the tree holds no implementation of it.
 */
interface CoinPacksSource {
    suspend fun getCoinPacks(): List<CoinPack>

    suspend fun purchaseCoinPacks(request: CoinPackPurchaseRequest): CoinsWallet
}
