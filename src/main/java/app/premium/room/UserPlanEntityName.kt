package app.premium.room

/**
 * The name the plan sources, mappers and use cases give to the stored user plan.
 */
typealias UserPlanEntity = PremiumUserPlanEntity
