/*
 * Builds ranked ralrivios for a list of sport ids from the local store only: it loads every stored
 * entity, drops those whose visibility resolves to NONE, keeps those linked to any requested sport
 * and maps them to models.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus

class GetRankedTipstersBySportUseCase(
    private val localDataSource: RalrivioLocalSource
) : BaseUseCase<List<RankedRalrivio>, List<String>>() {

    override suspend fun run(params: List<String>): List<RankedRalrivio> {
        // An empty id list returns early, so the store is not read at all.
        if (params.isEmpty()) return emptyList()

        val allTipsters: List<RalrivioEntity> = localDataSource.getAll()

        // Visibility is resolved from the stored status name through getFromName, and only entries
        // resolving to NONE are dropped.
        val visibleTipsters = allTipsters.filter { ralrivio ->
            RalrivioVisibilityStatus.getFromName(ralrivio.visibilityStatus) != RalrivioVisibilityStatus.NONE
        }

        // Results follow sport id order, then store order; a ralrivio in several sports appears
        // once, at its first match. Null sportIds matches nothing.
        return params.flatMap { sportId ->
            visibleTipsters.filter { ralrivio ->
                (ralrivio.sportIds ?: emptyList()).contains(sportId)
            }
        }.distinctBy { it.id }
            .map { it.mapToModel() }
    }
}
