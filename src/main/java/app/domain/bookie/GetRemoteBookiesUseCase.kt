package app.domain.bookie

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import data.bookie.datasource.BookieRemoteDataSource
import app.bookie.mapper.BookieMapper
import com.calnonia.model.bookie.Bookie

/**
 * Fetches the bookie list directly from the remote data source,
 * without reading from or writing to the local cache.
 */
class GetRemoteBookiesUseCase(
    private val remoteDataSource: BookieRemoteDataSource,
) : BaseUseCase<List<Bookie>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<Bookie> {
        // Every call goes to the remote source, so a failure there reaches the caller with no
        // cached fallback.
        val bookies = BookieMapper.toDomain(remoteDataSource.getBookies())
        // toList() hands back a new list rather than the collection the mapper built.
        return bookies.toList()
    }
}
