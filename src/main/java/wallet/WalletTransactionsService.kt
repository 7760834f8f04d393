package wallet

import com.calnonia.data.wallet_transaction.api.model.WalletTransactionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's wallet history, a page at a time. */
interface WalletTransactionsService {

    /** The page after lastTransactionId; an empty id asks for the first page. */
    @GET("/v1/me/wallet/transactions")
    fun getTransactions(
        @Query("last_transaction_id") lastTransactionId: String
    ): Call<WalletTransactionsResponse>
}
