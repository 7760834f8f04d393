package coins

import app.common.resultkit.BaseUseCase
import com.calnonia.model.tip.Tip

/**
 * Whether the wallet in [CoinsWalletMemory] holds enough coins to buy the tip. Blocked coins are
 * not spendable, and a missing balance or price counts as 0.
 */
class CheckEnoughCoinsWalletUseCase : BaseUseCase<Boolean, Tip>() {
    override suspend fun run(params: Tip): Boolean =
        (CoinsWalletMemory.wallet.coins ?: 0L) >= (params.priceAmount ?: 0).toLong()
}
