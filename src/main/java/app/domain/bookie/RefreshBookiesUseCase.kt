package app.domain.bookie

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import data.bookie.datasource.BookieLocalDataSource
import data.bookie.datasource.BookieRemoteDataSource
import app.bookie.mapper.BookieMapper
import com.calnonia.model.bookie.Bookie

/**
 * Fetches the bookie list directly from the remote API, bypassing the local cache,
 * persists a non-empty result to local storage, and returns the fresh data.
 */
class RefreshBookiesUseCase(
    private val remoteDataSource: BookieRemoteDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
) : BaseUseCase<List<Bookie>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): List<Bookie> {
        val bookies = BookieMapper.toDomain(remoteDataSource.getBookies())

        // An empty remote result skips the insert, leaving local storage untouched, but the empty
        // list is still returned to the caller.
        if (bookies.isNotEmpty()) {
            // Only the mapped domain list is persisted.
            val bookieMapperEntities = BookieMapper.toEntities(bookies.toList())
            bookieLocalDataSource.insertAll(bookieMapperEntities)
        }

        return bookies.toList()
    }
}
