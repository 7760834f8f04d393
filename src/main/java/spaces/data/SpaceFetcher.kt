/*
 * Looks up one space by the string key in params and maps its stored view to a SpaceModel.
 */
package spaces.data

import app.common.resultkit.BaseUseCase
import com.calnonia.model.spaces.SpaceModel
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

class SpaceFetcher(private val spacesLocalDataSource: SpacesRepository) : BaseUseCase<SpaceModel?, String>() {
    override suspend fun run(params: String): SpaceModel? {
        val dbView = spacesLocalDataSource.getView(params)
        // A missing view yields null, not an error.
        if (dbView != null) {
            return dbView.toSpaceModel()
        }
        return null
    }
}
