/*
 * Implements BookieRemoteDataSource by calling BookieApi.getBookies and returning the response's
 * bookies list unchanged, with no mapping or caching.
 */
package data.bookie.datasource

import bookie.api.BookieApi
import com.calnonia.data.bookie.api.model.BookieApiModel

class BookieRemoteDataSourceImpl(private val api: BookieApi) : BookieRemoteDataSource {

    override suspend fun getBookies(): List<BookieApiModel> {
        return api.getBookies().bookies
    }
}
