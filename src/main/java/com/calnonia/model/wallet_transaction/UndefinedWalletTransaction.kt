/*
 * Field-less singleton case of the sealed extra data; as a data object, it prints its own name.
 */
package com.calnonia.model.wallet_transaction

data object UndefinedWalletTransaction : WalletTransactionTypeSealed()
