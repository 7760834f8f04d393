/*
 * Fetches sports from the API and unwraps the list from its response.
 */
package data.sport.datasource

import com.calnonia.data.sport.api.model.SportApiModel
import sport.api.SportApi

class SportRemoteDataSourceImpl(private val api: SportApi) : SportRemoteDataSource {

    override suspend fun getSports(): List<SportApiModel> {
        return api.getSports().sports
    }
}
