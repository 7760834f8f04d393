/*
 * Declares one suspending call that fetches the full bookie list as API models.
 */
package data.bookie.datasource

import com.calnonia.data.bookie.api.model.BookieApiModel

interface BookieRemoteDataSource {
    suspend fun getBookies(): List<BookieApiModel>
}
