package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PlanLocalSource
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.data.ralrivio.room.model.mapToEntity
import com.calnonia.model.ralrivio.RankedRalrivio
import premium.mapper.toUserPlanEntity

class RefreshRalrivioProfileUseCase(
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource,
    private val premiumLocalDataSource: PlanLocalSource
) : BaseUseCase<RankedRalrivio?, String>() {

    override suspend fun run(params: String): RankedRalrivio? {
        // An empty id returns null before any local or network read.
        if (params.isEmpty()) return null

        // Get existing entity for default values
        val existingEntity = localDataSource.getRalrivio(params)

        // Fetch from API
        val response = remoteDataSource.getRalrivioProfile(params)
        // Observed state comes only from the stored entity, so a ralrivio not yet stored is treated
        // as unobserved.
        val rankedRalrivio = response.mapToRankedRalrivio(
            isObserved = existingEntity?.subscribed == true
        )

        // Apply existing entity fallbacks
        var finalRalrivio = rankedRalrivio
        if (finalRalrivio.sports.isNullOrEmpty()) {
            finalRalrivio = finalRalrivio.copy(
                sports = existingEntity?.sports?.mapToModel() ?: emptyList()
            )
        }
        if (finalRalrivio.statusCode.isNullOrEmpty()) {
            finalRalrivio = finalRalrivio.copy(
                statusCode = existingEntity?.statusCode.orEmpty()
            )
        }

        // Save ralrivio to database
        localDataSource.insertRalrivio(finalRalrivio.copy(onboarding = existingEntity?.onboarding).mapToEntity())

        // Update premium if available
        response.userPremiumPlan?.let { premiumLocalDataSource.insertPlan(it.toUserPlanEntity()) }

        // This is the API mapping alone; the sports and statusCode fallbacks and onboarding reach
        // only the stored copy, not the caller.
        return rankedRalrivio
    }
}
