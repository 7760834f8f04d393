/*
 * Singleton referral reward transaction type that holds no data, so all uses are identical.
 */
package com.calnonia.model.wallet_transaction

object ReferralRewardWalletTransaction : WalletTransactionTypeSealed()
