/*
 * Sealed root for extra data; its subclasses share its package and module, so a when over it can
 * be exhaustive.
 */
package com.calnonia.model.wallet_transaction

sealed class WalletTransactionTypeSealed
