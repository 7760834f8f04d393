/*
 * Suspending remote contract for ralrivio statuses, with calls to list the available statuses, set
 * one by id, and remove statuses.
 */
package app.ralrivio.repo

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioStatusApiModel

interface RalrivioStatusRemoteSource {
    /**
     * Takes no id and returns an EmptyResponse.
     */
    suspend fun deleteStatuses(): EmptyResponse

    /**
     * Returns the updated ralrivio profile, not the status itself.
     */
    suspend fun updateRalrivioStatus(statusId: String): RalrivioProfileApiModel

    suspend fun getStatuses(): List<RalrivioStatusApiModel>
}
