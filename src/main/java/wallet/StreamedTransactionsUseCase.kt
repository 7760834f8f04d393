/*
 * Hands out the source's transaction flow as the use case result; the flow is returned, not
 * collected, so callers collect it to see updates.
 */
package wallet

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.wallet_transaction.WalletTransaction
import kotlinx.coroutines.flow.Flow

/** The stored wallet transactions as a stream. */
class StreamedTransactionsUseCase(
    private val source: WalletTransactionsSource
) : BaseUseCase<Flow<List<WalletTransaction?>>, UseCaseParams>() {

    /**
     * List entries may be null, as the source's type allows.
     */
    override suspend fun run(params: UseCaseParams): Flow<List<WalletTransaction?>> = source.streamTransactions()
}
