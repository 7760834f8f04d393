package com.calnonia.view.wallet_transaction

import com.calnonia.model.wallet_transaction.WalletTransaction

/**
 * Keeps the transaction given at bind time, so every click passes that same one to onSeeTx.
 */
internal class OnSeeTxClick(private val onSeeTx: (tx: WalletTransaction) -> Unit, private val tx: WalletTransaction) :
    Function0<Unit> {
    // Passes the transaction to the onSeeTx callback
    override fun invoke() {
        onSeeTx(tx)
    }
}
