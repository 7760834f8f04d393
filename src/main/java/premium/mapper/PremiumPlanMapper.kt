/*
 * Converts a premium plan API model into the domain plan, resolving the plan code through
 * PremiumPlanType and mapping the default web price through the currency mapper.
 */
package premium.mapper

import com.calnonia.data.currency.model.mapToModel
import com.calnonia.data.premium.api.model.PremiumPlanApiModel
import com.calnonia.model.premium.PremiumPlan
import com.calnonia.model.premium.PremiumPlanType

fun PremiumPlanApiModel.toPremiumPlan(): PremiumPlan {
    return PremiumPlan(
        id = this.id,
        code = PremiumPlanType.getFromCode(this.code),
        name = this.name,
        skus = this.skus,
        defaultSku = this.defaultSku,
        defaultPricingTierCode = this.defaultPricingTierCode,
        defaultWebPrice =  this.defaultWebPrice?.mapToModel()
    )
}
