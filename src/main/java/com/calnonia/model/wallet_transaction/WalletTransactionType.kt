/*
 * Lists wallet transaction kinds in app-level, user-side and ralrivio-side groups. getFromName
 * maps a raw name to an entry, ignoring case, and returns UNDEFINED for null or unknown input. The
 * two predicates sort a type into a side. No type is in both sides, and UNDEFINED and HEADER_DATE
 * are in neither.
 */
package com.calnonia.model.wallet_transaction

enum class WalletTransactionType {

    // App-level
    UNDEFINED,
    /**
     * Falls in neither isRalrivioTransactions nor isUserTransactions, like UNDEFINED.
     */
    HEADER_DATE,

    // Relative to user
    TIP_PURCHASE,
    TIP_PURCHASE_REFUND,
    COINS_PACK_PURCHASE,
    COINS_PACK_REFUND,
    TRANSFER_ACCOUNT_COINS,
    CONTEST_PRIZE_WON,
    REWARD,
    REFERRAL_REWARD,
    AFFILIATION_REWARD,
    PREMIUM_PURCHASE,

    // Relative to ralrivio
    WITHDRAWAL,
    TIP_SALE,
    TIP_SALE_REFUND,
    SUBSCRIPTION_PURCHASE,
    SUBSCRIPTION_SALE;

    companion object {

        /**
         * Returns the type whose name matches, ignoring case, or UNDEFINED when none matches.
         */
        fun getFromName( name: String? ): WalletTransactionType =
            entries.find { it.name.equals( name, ignoreCase = true ) }
                ?: UNDEFINED

        /**
         * Checks the five ralrivio-side entries; for example, TIP_SALE gives true and TIP_PURCHASE
         * gives false.
         */
        fun isRalrivioTransactions( type: WalletTransactionType ): Boolean = type == WITHDRAWAL ||
                type == TIP_SALE || type == TIP_SALE_REFUND ||
                type == SUBSCRIPTION_PURCHASE || type == SUBSCRIPTION_SALE

        /**
         * Checks the ten user-side entries by name, so a new entry not added here or above falls
         * in neither group.
         */
        fun isUserTransactions( type: WalletTransactionType ): Boolean = type == TIP_PURCHASE ||
                type == TIP_PURCHASE_REFUND || type == COINS_PACK_PURCHASE ||
                type == COINS_PACK_REFUND || type == TRANSFER_ACCOUNT_COINS ||
                type == CONTEST_PRIZE_WON || type == REWARD || type == REFERRAL_REWARD ||
                type == AFFILIATION_REWARD || type == PREMIUM_PURCHASE
    }
}
