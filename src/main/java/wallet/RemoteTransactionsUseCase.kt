package wallet

import app.common.resultkit.BaseUseCase
import com.calnonia.model.wallet_transaction.WalletTransaction

/** Fetches the page of wallet transactions after the given id (the first page for an empty id). */
class RemoteTransactionsUseCase(
    private val source: WalletTransactionsSource
) : BaseUseCase<List<WalletTransaction>, String>() {

    override suspend fun run(params: String): List<WalletTransaction> = source.fetchTransactions(params)
}
