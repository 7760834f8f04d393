/*
 * Local store contract for user plans: insert, look up by ID, and delete all.
 */
package app.premium2

import app.premium.room.UserPlanEntity

interface PlanLocalSource {
    fun insertPlans(plans: List<UserPlanEntity>): List<Long>
    fun getPlan(id: String): UserPlanEntity?
    fun insertPlan(plan: UserPlanEntity): Long
    fun deleteAll()
}
