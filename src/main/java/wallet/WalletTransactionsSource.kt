package wallet

import com.calnonia.model.wallet_transaction.WalletTransaction
import kotlinx.coroutines.flow.Flow

/**
 * Where the wallet history comes from: the stored transactions as a stream and the backend's pages
 * of them. The backend serves no wallet endpoint, so the tree holds no implementation of it.
 */
interface WalletTransactionsSource {
    /** The stored transactions, emitted again on every change. */
    fun streamTransactions(): Flow<List<WalletTransaction?>>

    /** The page after lastTransactionId (the first page for an empty id); it is stored too. */
    suspend fun fetchTransactions(lastTransactionId: String): List<WalletTransaction>
}
