/*
 * Maps a premium user plan between the domain model and its Room entity in both directions, field
 * for field, so a plan that is stored and read back keeps every value.
 */
package premium.mapper

import app.premium.room.UserPlanEntity
import com.calnonia.model.premium.PremiumUserPlan

fun PremiumUserPlan.toUserPlanEntity(): UserPlanEntity {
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

/**
 * No field is defaulted here, so whatever the entity holds reaches the domain model as is.
 */
fun UserPlanEntity.toPremiumUserPlan(): PremiumUserPlan {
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
