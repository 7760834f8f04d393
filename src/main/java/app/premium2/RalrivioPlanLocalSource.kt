package app.premium2

import com.calnonia.model.premium.PremiumRalrivioPlan

/**
 * Local cache of ralrivio plans. getPlanForRalrivio yields null when nothing is stored for that
 * ralrivio.
 */
interface RalrivioPlanLocalSource {
    fun insertPlans(plans: List<PremiumRalrivioPlan>): List<Long>
    fun getPlanForRalrivio(ralrivioId: String): PremiumRalrivioPlan?
}
