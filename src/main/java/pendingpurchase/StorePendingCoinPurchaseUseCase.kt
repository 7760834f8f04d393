package pendingpurchase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.coin.CoinPack

/** Records the pack whose store purchase flow is about to start. */
class StorePendingCoinPurchaseUseCase : BaseUseCase<Unit, CoinPack>() {

    override suspend fun run(params: CoinPack) {
        PendingCoinPurchases.store(PendingCoinPurchase(params))
    }
}
