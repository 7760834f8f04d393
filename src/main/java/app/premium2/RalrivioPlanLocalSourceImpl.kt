package app.premium2

import app.premium.room.RalrivioPlanDao
import com.calnonia.model.premium.PremiumRalrivioPlan
import premium.mapper.toPremiumRalrivioPlan
import premium.mapper.toRalrivioPlanEntity

class RalrivioPlanLocalSourceImpl(
    private val dao: RalrivioPlanDao
): RalrivioPlanLocalSource {

    /**
     * Each plan is mapped to an entity first, so the DAO never sees the domain type.
     */
    override fun insertPlans(plans: List<PremiumRalrivioPlan>): List<Long> =
        dao.insertAll(plans.map { it.toRalrivioPlanEntity() })

    // Returns the ralrivio's plan with the highest discount, or null if none is stored
    override fun getPlanForRalrivio(ralrivioId: String): PremiumRalrivioPlan? =
        dao.getByRalrivioId(ralrivioId)?.map { it.toPremiumRalrivioPlan() }?.maxByOrNull { it.discountPercentage }
}
