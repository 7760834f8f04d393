/*
 * Looks up the plan for the given string in the local source only, making no remote call; the
 * result is nullable.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.RalrivioPlanLocalSource
import com.calnonia.model.premium.PremiumRalrivioPlan

class GetRalrivioPlanUseCase(private val local: RalrivioPlanLocalSource) :
    BaseUseCase<PremiumRalrivioPlan?, String>() {
    override suspend fun run(params: String) = local.getPlanForRalrivio(params)
}
