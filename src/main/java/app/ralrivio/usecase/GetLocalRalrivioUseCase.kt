/*
 * Looks up a ralrivio in the local source by id and maps the stored row to the domain model,
 * returning null for an empty id or when nothing is stored under it.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio

class GetLocalRalrivioUseCase(
    private val localDataSource: RalrivioLocalSource
) : BaseUseCase<RankedRalrivio?, String>() {

    override suspend fun run(params: String): RankedRalrivio? {
        if (params.isEmpty()) return null
        return localDataSource.getRalrivio(params)?.mapToModel()
    }
}
