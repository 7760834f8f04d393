package coins

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.coin.CoinsWallet

/** The user's coins wallet as kept in memory by [CoinsWalletMemory]. */
class GetCoinsWalletUseCase : BaseUseCase<CoinsWallet, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): CoinsWallet = CoinsWalletMemory.wallet
}
