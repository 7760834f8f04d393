/*
 * Gson wrapper that reads the wallet object from the "wallet" key.
 */
package com.calnonia.model.coin

class WalletResponse(val wallet: CoinsWallet)
