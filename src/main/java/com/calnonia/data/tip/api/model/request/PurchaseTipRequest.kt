/*
 * Purchase body with one is_safe flag, false unless set.
 */
package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName

data class PurchaseTipRequest(@SerializedName("is_safe") val safe: Boolean = false)
