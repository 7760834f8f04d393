/*
 * Singleton contest prize transaction type with no fields, so every reference is the same
 * instance.
 */
package com.calnonia.model.wallet_transaction

object ContestPrizeWonWalletTransaction : WalletTransactionTypeSealed()
