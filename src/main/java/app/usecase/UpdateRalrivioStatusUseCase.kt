package app.usecase

import app.common.resultkit.BaseUseCase
import spaces.SpacesRepository

class UpdateRalrivioStatusUseCase(
    private val localDataSource: SpacesRepository
) : BaseUseCase<Unit, UpdateRalrivioStatusUseCase.Params>() {

    override suspend fun run(params: Params) {
        // Params.enabled is passed straight through as the muted flag for this ralrivio.
        localDataSource.setMuted(params.ralrivioId,params.enabled)
    }

    class Params(
        val ralrivioId: String,
        val enabled: Boolean
    )
}
