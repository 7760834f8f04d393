/*
 * Pairs a PremiumPlan with a PremiumManageUsers value so both can be passed around as one object.
 */
package com.calnonia.model.premium

data class PremiumUserPlanBundle(
    val plan: PremiumPlan,
    val users: PremiumManageUsers
)
