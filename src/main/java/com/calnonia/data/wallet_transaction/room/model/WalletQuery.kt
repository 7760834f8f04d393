/*
 * Holds the SQL that reads every wallet transaction together with its tip, that tip's tipster and
 * the bookie, using left joins so a transaction is kept even when any of these is missing.
 */
@file:JvmName("WalletTransactionsDataBaseViewKt")

package com.calnonia.data.wallet_transaction.room.model

/**
 * GROUP BY tx_id keeps one row per transaction if a join matches several, and the aliases match
 * the field names of WalletTransactionsDataBaseView.
 */
const val WALLET_QUERY = """
        SELECT wallet_transaction.*, tips.*,  
        tipsters.id AS tpId, tipsters.name AS ralrivioName, tipsters.avatar_url AS ralrivioAvatar,
        bookies.code AS bookieCode, bookies.name AS bookieName,
        bookies.url AS bookieUrl, bookies.logo AS bookieLogo
       
        FROM wallet_transaction 
        LEFT JOIN tips ON wallet_transaction.tip_id = tips.tips_id  
        LEFT JOIN tipsters ON tips.tips_ralrivio_id = tipsters.id  
        LEFT JOIN bookies ON wallet_transaction.tx_bookie_id = bookies.id  
        GROUP BY wallet_transaction.tx_id
        ORDER BY wallet_transaction.timestamp_created DESC
    """
