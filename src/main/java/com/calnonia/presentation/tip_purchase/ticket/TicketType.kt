/*
 * Names three ticket kinds, with no data attached to each.
 */
package com.calnonia.presentation.tip_purchase.ticket

enum class TicketType {
    COUPON,
    UNIVERSAL,
    PURCHASE
}
