/*
 * Singleton reward transaction type with no fields, and every use shares one instance.
 */
package com.calnonia.model.wallet_transaction

object RewardWalletTransaction : WalletTransactionTypeSealed()
