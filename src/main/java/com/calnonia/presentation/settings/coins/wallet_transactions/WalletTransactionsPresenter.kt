/*
 * Runs a wallet transaction history screen. It mirrors a streamed list of transactions and pages
 * remote transactions by a cursor. It reports loading, errors, the list and item moves to an
 * attached view. load() resets the cursor, starts the stream and asks for the first page. Remote
 * fetches only move the cursor forward, and the shown list changes only when the stream emits.
 * Every view call is null-safe, so calls made with no view attached reach nothing.
 */
package com.calnonia.presentation.settings.coins.wallet_transactions

import androidx.lifecycle.viewModelScope
import wallet.DeleteLocalTransactionsUseCase
import wallet.RemoteTransactionsUseCase
import wallet.StreamedTransactionsUseCase
import com.calnonia.model.wallet_transaction.WalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransactionType
import com.calnonia.presentation.base.NewBasePresenter
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.launchResult
import app.util.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalletTransactionsPresenter(
    private val getStreamedAllWalletTransactionsUseCase: StreamedTransactionsUseCase,
    private val getRemoteWalletTransactionsUseCase: RemoteTransactionsUseCase,
    private val deleteLocalWalletTransactionsUseCase: DeleteLocalTransactionsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : NewBasePresenter<WalletTransactionsPresenter.WalletTransactionsView>() {

    interface WalletTransactionsView {

        fun showError(error: Throwable)

        fun hideLoading()

        fun showLoading()

        fun showTransactions(transactions: List<WalletTransaction>)

        fun moveTransactionItem(from: Int, to: Int)

        /** The history has no transactions. */
        fun showEmpty()

        fun hideEmpty()

        /** Loads the history again. */
        fun onRetry()

    }

    /**
     * Copy of the latest stream emission with nulls removed. Each emission replaces it in full,
     * and updateTransaction reads it to find positions.
     */
    private val transactions: MutableList<WalletTransaction> = mutableListOf()
    /**
     * Paging cursor for the remote use case. Null means start from the beginning and is sent as an
     * empty string. It is set from the first item of each non-empty page.
     */
    private var lastTransactionId: String? = null

    fun load() {
        // Clearing the cursor makes the following fetch start again from the beginning.
        lastTransactionId = null
        view?.showLoading()

        listenTransactions()
        fetchRemoteTransactions()

        trackEvent(trackEventUseCase, "Viewed Transaction History")
        trackBIEvent(trackBIEventUseCase, "TRANSACTION_HISTORY_VIEWED")
    }

    /**
     * Fetches with the current cursor, so it continues after the last page received. Loading is
     * hidden by a stream emission, an empty page or an error.
     */
    fun refresh() {
        view?.showLoading()
        fetchRemoteTransactions()
    }

    fun clearLocalTransactions() {
        // On success the whole load sequence runs again, which resets the cursor.
        deleteLocalWalletTransactionsUseCase.launchResult(viewModelScope) {
            it.handleResult(
                onError = { error -> },
                onSuccess = { load() }
            )
        }
    }

    /**
     * Looks for a TIP_PURCHASE entry whose tip id equals the given transaction's tip id. If the
     * entry sits at index 3 and the given transaction at index 0, the view is told to move 3 to 0.
     */
    fun updateTransaction(walletTransaction: WalletTransaction) {
        // if I already have the tip to the transaction I move the item
        val tipTransaction = transactions.find { it2 ->
            it2.tip?.id == walletTransaction.tip?.id &&
                    it2.type == WalletTransactionType.TIP_PURCHASE
        }

        if (tipTransaction != null) {
            // Gives -1 when the given transaction is not in the list.
            val pos2 = transactions.indexOfFirst { it2  -> it2.id == walletTransaction.id }
            view?.moveTransactionItem(transactions.indexOf(tipTransaction), pos2)
        } else {
            // fetch more transactions, then try again
            view?.showLoading()
            // Retries the lookup after the next page loads successfully, once the stream may hold
            // more items.
            fetchRemoteTransactions { updateTransaction(walletTransaction) }
        }
    }

    fun onTransactionSelected(tx: WalletTransaction) {
    }

    /**
     * onSuccess runs after every successful page, including an empty one.
     */
    private fun fetchRemoteTransactions(onSuccess: () -> Unit = {}) {
        getRemoteWalletTransactionsUseCase.launchResult(
            viewModelScope,
            lastTransactionId ?: ""
        ) { result ->
            result.handleResult(
                onError = {
                    view?.showError(it)
                    view?.hideLoading()
                },
                onValue = {
                    val lastTx = it.firstOrNull()
                    lastTx?.let {
                        // The first element of the page becomes the cursor for the next request.
                        lastTransactionId = lastTx.id
                    }
                    if (it.isEmpty()) {
                        // Loading is hidden here only for empty pages. Non-empty pages wait for
                        // the stream emission to hide it.
                        view?.hideLoading()
                    }
                    onSuccess()
                }
            )
        }
    }

    private fun listenTransactions() {
        // The outer result covers getting the flow. The catch below covers errors raised while
        // collecting it.
        getStreamedAllWalletTransactionsUseCase.launchResult(viewModelScope) { result ->
            result.handleResult(
                onError = {
                    Logger.error("WALLET_TX", "error: $it")
                    view?.hideLoading()
                    view?.showError(it)
                },
                onValue = {
                    it.catch {
                        Logger.error("WALLET_TX", "error: $it")
                        view?.hideLoading()
                        view?.showError(it)
                    }.onEach {
                        Logger.debug("WALLET_TX", "getStreamedAllWalletTransactionsUseCase:: $it")
                        // Clearing before adding keeps only the newest emission in the list.
                        transactions.clear()
                        transactions.addAll(it.filterNotNull())
                        view?.hideLoading()
                        view?.showTransactions(transactions)
                    }.launchIn(viewModelScope)
                }
            )
        }
    }
}
