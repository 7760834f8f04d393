/*
 * Wraps the DAO's deleteAll as a use case, so callers run it through BaseUseCase.
 */
package wallet

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.wallet.WalletTransactionDao

/** Empties the stored wallet transactions. */
class DeleteLocalTransactionsUseCase(
    private val walletTransactionDao: WalletTransactionDao
) : BaseUseCase<Unit, UseCaseParams>() {

    /**
     * The params go unused.
     */
    override suspend fun run(params: UseCaseParams) = walletTransactionDao.deleteAll()
}
