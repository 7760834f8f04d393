/*
 * Field-less singleton case of the extra data; unlike its data object sibling, it keeps the
 * default toString.
 */
package com.calnonia.model.wallet_transaction

object WithdrawalWalletTransaction : WalletTransactionTypeSealed()
