/*
 * Converts Ralrivio plans between the API model, the domain model and the Room entity. The domain
 * model and the entity map field for field. Both paths into the domain model replace a null
 * discount percentage with 0, so callers get a number.
 */
package premium.mapper

import app.premium.room.PremiumRalrivioPlanEntity
import com.calnonia.data.currency.model.mapToModel
import com.calnonia.data.premium.api.model.PremiumRalrivioPlanApiModel
import com.calnonia.model.premium.PremiumRalrivioPlan

/**
 * webPrice goes into the entity already in domain form, so toPremiumRalrivioPlan from the entity
 * can pass it back without conversion.
 */
fun PremiumRalrivioPlan.toRalrivioPlanEntity(): PremiumRalrivioPlanEntity {
    return PremiumRalrivioPlanEntity(
        id = this.id,
        ralrivioId = this.ralrivioId,
        planId = this.planId,
        webPrice = this.webPrice,
        active = this.active,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        sku = this.sku,
        canPurchase = this.canPurchase,
        discountPercentage = this.discountPercentage,
        pricingTierCode = this.pricingTierCode
    )
}

fun PremiumRalrivioPlanEntity.toPremiumRalrivioPlan(): PremiumRalrivioPlan {
    return PremiumRalrivioPlan(
        id = this.id,
        ralrivioId = this.ralrivioId,
        planId = this.planId,
        webPrice = this.webPrice,
        active = this.active,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        sku = this.sku,
        canPurchase = this.canPurchase,
        discountPercentage = this.discountPercentage ?: 0,
        pricingTierCode = this.pricingTierCode
    )
}

/**
 * Only this path runs webPrice through the currency mapToModel, and a null price stays null. A
 * discount of null becomes 0, while 15 stays 15.
 */
fun PremiumRalrivioPlanApiModel.toPremiumRalrivioPlan(): PremiumRalrivioPlan {
    return PremiumRalrivioPlan(
        id = this.id,
        ralrivioId = this.ralrivioId,
        planId = this.planId,
        webPrice = this.webPrice?.mapToModel(),
        active = this.active,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        sku = this.sku,
        canPurchase = this.canPurchase,
        discountPercentage = this.discountPercentage ?: 0,
        pricingTierCode = this.pricingTierCode
    )
}

/** [toPremiumRalrivioPlan] under the name the plans use case calls it by. */
fun PremiumRalrivioPlanApiModel.apiToRalrivioPlan(): PremiumRalrivioPlan = toPremiumRalrivioPlan()
