/*
 * Fetches a single tip's details from the remote source by id and merges them with local data. It
 * maps the network matches and tip to domain objects, keeps the stored tip's opened flag, attaches
 * the locally stored bookie and applies the odds format. The resulting row is inserted locally and
 * then returned.
 */
package app.tip.request

import app.auth.AuthSession
import app.auth.getUser
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import data.bookie.datasource.BookieLocalDataSource
import app.bookie.mapper.BookieMapper
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.TipRowBundle
import mapping.TipMappers

/**
 * UseCase tried to request new tip data
 */
class RefreshTipByIdUseCase(
    private val remoteDataSource: TipsRemoteDataSource,
    private val localDataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
    private val loginLocalDataSource: AuthSession,
) : BaseUseCase<TipRowBundle, String>() {

    /**
     * Lazy, so the format is read once per instance and a later change by the user does not reach
     * later runs.
     */
    private val oddsFormat by lazy {
        loginLocalDataSource.getUser()?.oddsFormat ?: TipOddFormatType.UNDEFINED
    }


    override suspend fun run(event: String): TipRowBundle {
        val networkTip = remoteDataSource.getTipDetails(event)
        val localTip = localDataSource.getById(event)

        // The bookie stays null when the local store has no bookie with that id.
        val bookie =
            bookieLocalDataSource.getById(networkTip.tip.bookieButton?.bookieId ?: "")
        // A response without matches gives the tip an empty match list.
        val matchList = networkTip.matches?.map { apiMatch -> apiMatch.toMatch() } ?: listOf()
        val tipDomain = networkTip.tip.toTip(matchList)
        val tipWithParams =
            tipDomain.copy(opened = localTip?.opened, formatOddSelected = oddsFormat, bookie = bookie?.let { e -> BookieMapper.toBookie(e)})
        // Ralrivio comes only from the network response; no local ralrivio data is merged.
        val networkRalrivio = networkTip.ralrivio.mapToRankedRalrivio()

        val rowBundle = TipRowBundle(tipWithParams, networkRalrivio)
        val newTipEntity = TipMappers.toEntityFromBundle(rowBundle)
        // Stored before returning, so the caller gets the same row that was saved.
        localDataSource.insert(newTipEntity)


        return rowBundle
    }

}
