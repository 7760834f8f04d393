/*
 * Unlock body naming the coupon, sent under the key coupon_id.
 */
package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName

data class UnlockTipRequest(@SerializedName("coupon_id") val couponId: String)
