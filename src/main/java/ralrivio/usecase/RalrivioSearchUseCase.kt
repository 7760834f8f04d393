/*
 * Searches stored ralrivios through the data source's tipster query, mapping them to models and
 * hiding those in trial.
 */
package ralrivio.usecase

import app.audio2.logInfo
import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio

class RalrivioSearchUseCase(
    private val dataSource : RalrivioLocalSource
) : BaseUseCase<List<RankedRalrivio>, String?>() {
    override suspend fun run(params : String?): List<RankedRalrivio> {
        logInfo("REGXP","SEARCH :::> $params")
        // A null query returns an empty list without touching the source.
        if (params != null) {
            return dataSource.getTipsters(params).mapToModel().filter { !it.inTrial() }
        }
        return emptyList()
    }
}
