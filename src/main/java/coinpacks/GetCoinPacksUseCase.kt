package coinpacks

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.coin.CoinPack

/** The coin packs on sale, before the store prices them. */
class GetCoinPacksUseCase(
    private val source: CoinPacksSource
) : BaseUseCase<List<CoinPack>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<CoinPack> = source.getCoinPacks()
}
