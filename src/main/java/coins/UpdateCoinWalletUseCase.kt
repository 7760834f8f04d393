package coins

import app.common.resultkit.BaseUseCase
import com.calnonia.model.coin.CoinsWallet

/** Keeps the wallet the backend answered with (e.g. after a tip purchase) in [CoinsWalletMemory]. */
class UpdateCoinWalletUseCase : BaseUseCase<Unit, CoinsWallet>() {
    override suspend fun run(params: CoinsWallet) {
        CoinsWalletMemory.wallet = params
    }
}
