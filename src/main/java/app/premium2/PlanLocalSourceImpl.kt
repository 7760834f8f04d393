/*
 * Backs the plan store with UserPlanDao, passing each call through unchanged; getPlan hands back
 * the DAO's nullable result as it is.
 */
package app.premium2

import app.premium.room.UserPlanDao
import app.premium.room.UserPlanEntity

class PlanLocalSourceImpl(private val dao: UserPlanDao): PlanLocalSource {

    override fun insertPlans(plans: List<UserPlanEntity>): List<Long> {
        return dao.insertAll(plans)
    }

    override fun getPlan(id: String): UserPlanEntity? {
        return dao.getById(id)
    }

    override fun insertPlan(plan: UserPlanEntity): Long {
        return dao.insert(plan)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }
}
