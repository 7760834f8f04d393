/*
 * Turns a premium user plan from the API either into the Room entity for storage or straight into
 * the domain model. Both conversions copy the same ten fields unchanged.
 */
package premium.mapper

import app.premium.room.UserPlanEntity
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel
import com.calnonia.model.premium.PremiumUserPlan

/**
 * Shares its name with the PremiumUserPlan extension in this package, and the receiver type
 * decides which one a call resolves to.
 */
fun PremiumUserPlanApiModel.toUserPlanEntity(): UserPlanEntity {
    return UserPlanEntity(
        id = this.id,
        userId = this.userId,
        ralrivioId = this.ralrivioId,
        ralrivioPlanId = this.ralrivioPlanId,
        planId = this.planId,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        startedAt = this.startedAt,
        expiresAt = this.expiresAt,
        pausedAt = this.pausedAt
    )
}

fun PremiumUserPlanApiModel.toPremiumUserPlan(): PremiumUserPlan {
    return PremiumUserPlan(
        id = this.id,
        userId = this.userId,
        ralrivioId = this.ralrivioId,
        ralrivioPlanId = this.ralrivioPlanId,
        planId = this.planId,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        startedAt = this.startedAt,
        expiresAt = this.expiresAt,
        pausedAt = this.pausedAt
    )
}
