package coins

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.coin.CoinsWallet

/** The coins wallet kept in memory by [CoinsWalletMemory]. */
class GetInMemoryCoinsWalletUseCase : BaseUseCase<CoinsWallet?, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): CoinsWallet? = CoinsWalletMemory.wallet
}
