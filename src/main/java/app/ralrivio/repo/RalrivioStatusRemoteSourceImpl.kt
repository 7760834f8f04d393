/*
 * Implements the remote status contract over StatusesApi. Each call reduces the response to the
 * part callers use: the statuses list, the ralrivio profile after an update, or the removal's
 * EmptyResponse unchanged.
 */
package app.ralrivio.repo

import app.ralrivio.api.StatusesApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioStatusApiModel

internal class StatusRemoteDataSourceImpl(
    private val api: StatusesApi
) : RalrivioStatusRemoteSource {
    /**
     * Maps to removeRalrivioStatus, which also takes no id.
     */
    override suspend fun deleteStatuses(): EmptyResponse {
        return api.removeRalrivioStatus()
    }

    override suspend fun updateRalrivioStatus(statusId: String): RalrivioProfileApiModel {
        // Only the ralrivio part of the response is returned.
        return api.updateRalrivioStatus(statusId).ralrivio
    }

    /**
     * Any other fields of the getStatuses response are discarded.
     */
    override suspend fun getStatuses(): List<RalrivioStatusApiModel> {
        return api.getStatuses().statuses
    }
}
