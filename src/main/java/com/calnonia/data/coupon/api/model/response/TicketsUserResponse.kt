/*
 * Holds the user's tickets, read from the response's "coupons" JSON key.
 */
package com.calnonia.data.coupon.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.coupon.api.model.TicketUserApiModel

data class TicketsUserResponse(
    @SerializedName("coupons")
    val coupons: List<TicketUserApiModel>

)
