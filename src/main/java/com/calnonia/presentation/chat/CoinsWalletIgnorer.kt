/*
 * Result handler that discards a coins-wallet result, whether it is a value or an error.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.coin.CoinsWallet
import app.common.resultkit.Result

internal object CoinsWalletIgnorer : (Result<CoinsWallet>) -> Unit {

    override fun invoke(result: Result<CoinsWallet>) = Unit
}
