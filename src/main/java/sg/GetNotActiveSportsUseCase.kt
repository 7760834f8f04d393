/*
 * Loads every locally stored sport, maps it to Sport, and keeps only those not active.
 */
package sg

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.sport.Sport
import data.sport.datasource.SportLocalDataSource

/** The stored sports without tips now (not active). */
class GetNotActiveSportsUseCase(
    private val dataSource: SportLocalDataSource
) : BaseUseCase<List<Sport>, UseCaseParams>() {

    /**
     * params is never read.
     */
    override suspend fun run(params: UseCaseParams): List<Sport> = dataSource.getAll().mapToModel().filter { !it.active }
}
