/*
 * Exposes the data-layer SportLocalDataSource as a BaseUseCase: run ignores its params, reads all
 * stored sports and maps them to Sport models.
 */
package app.sport.source

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.sport.Sport

class SportLocalDataSource(
    private val dataSource: data.sport.datasource.SportLocalDataSource
) : BaseUseCase<List<Sport>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams) = dataSource.getAll().mapToModel()
}
