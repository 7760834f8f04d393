package app.wallet

import androidx.room.Dao
import app.cache.CacheCleaner

/**
 * Room access to the wallet_transaction table; deleteAll empties it.
 */
@Dao
interface WalletTransactionDao : CacheCleaner
