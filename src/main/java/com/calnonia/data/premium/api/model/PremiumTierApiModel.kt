/*
 * Groups a premium tier's code with its pricing-tier data for Android, web and tipsters, each a
 * separate pricing model.
 */
package com.calnonia.data.premium.api.model

import com.calnonia.data.pricing.api.model.PricingTierAndroidApiModel
import com.calnonia.data.pricing.api.model.PricingTierTipstersApiModel
import com.calnonia.data.pricing.api.model.PricingTierWebApiModel

data class PremiumTierApiModel(
    val code: String,
    val android: PricingTierAndroidApiModel,
    val web: PricingTierWebApiModel,
    val tipsters: PricingTierTipstersApiModel
)
