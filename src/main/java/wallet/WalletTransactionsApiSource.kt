package wallet

import app.data.base.BaseApi
import com.calnonia.data.wallet_transaction.api.model.WalletTransactionApiModel
import com.calnonia.model.wallet_transaction.UndefinedWalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransactionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The wallet history from the backend's pages. The pages fetched are kept in memory as the stored
 * transactions, one entry per transaction id, in the order they arrived.
 */
class WalletTransactionsApiSource(
    private val service: WalletTransactionsService
) : BaseApi(), WalletTransactionsSource {

    private val stored = MutableStateFlow<List<WalletTransaction?>>(emptyList())

    override fun streamTransactions(): Flow<List<WalletTransaction?>> = stored

    override suspend fun fetchTransactions(lastTransactionId: String): List<WalletTransaction> {
        val page = executeCall { service.getTransactions(lastTransactionId) }
            .transactions.orEmpty().map { it.toModel() }
        stored.value = (stored.value.filterNotNull() + page).distinctBy { it.id }
        return page
    }

    /** Missing numbers read as 0 and missing texts as empty; the type's extra data is not kept. */
    private fun WalletTransactionApiModel.toModel() = WalletTransaction(
        id = id,
        type = WalletTransactionType.getFromName(type),
        userId = userId.orEmpty(),
        amount = amount ?: 0,
        userBalance = userBalance ?: 0,
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        extra = UndefinedWalletTransaction,
        tipId = null,
        tip = null,
        ralrivio = null,
        timestampCreated = null,
        timestampUpdated = null,
        bookieId = null,
        bookie = null,
    )
}
