/*
 * Declares the suspending fetch of the sport list from the remote service.
 */
package data.sport.datasource

import com.calnonia.data.sport.api.model.SportApiModel

interface SportRemoteDataSource {
    suspend fun getSports(): List<SportApiModel>
}
