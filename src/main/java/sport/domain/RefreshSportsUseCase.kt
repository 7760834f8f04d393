/*
 * Fetches sports from the remote source, maps them to models, stores them locally when the list
 * has entries, and returns the list; params are not read.
 */
package sport.domain

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.sport.api.model.mapToModel
import com.calnonia.data.sport.room.model.mapToEntities
import com.calnonia.model.sport.Sport
import data.sport.datasource.SportLocalDataSource
import data.sport.datasource.SportRemoteDataSource

class RefreshSportsUseCase(
    private val sportLocalDataSource: SportLocalDataSource,
    private val remoteDataSource: SportRemoteDataSource
) : BaseUseCase<List<Sport>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<Sport> {
        val data = remoteDataSource.getSports().mapToModel()
        // An empty result skips the write and leaves the stored rows as they were, but the empty
        // list is still returned.
        if (data.isNotEmpty()) {
            sportLocalDataSource.insertAll(data.toList().mapToEntities())
        }
        return data.toList()
    }
}
