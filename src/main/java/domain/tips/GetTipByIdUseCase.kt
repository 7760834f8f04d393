/*
 * Loads one tip for display. The details and the ralrivio come from the remote source, the opened
 * flag from the local tip store and the bookie from the local bookie store. The user's odds format
 * is then added to the tip. The remote call runs first, so if it throws, no local lookup happens.
 */
package domain.tips

import app.auth.AuthSession
import app.auth.getUser
import data.bookie.datasource.BookieLocalDataSource
import bookie.mapping.toBookie
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.TipRowBundle

class GetTipByIdUseCase(
    private val remoteDataSource: TipsRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
    private val loginLocalDataSource: AuthSession,
) : BaseUseCase<TipRowBundle, String>() {
    /**
     * Read once, on the first run, and kept for the life of this instance. It falls back to
     * UNDEFINED when there is no user or no format.
     */
    private val oddsFormat by lazy {
        loginLocalDataSource
            .getUser()
            ?.oddsFormat
            ?: TipOddFormatType.UNDEFINED
    }

    override suspend fun run(params: String): TipRowBundle {
        // When the tip has no bookie button, the bookie lookup below uses an empty id. Missing
        // matches map to an empty list.
        val response = remoteDataSource.getTipDetails(tipId = params)
        val tipDb = tipsLocalDataSource.getById(tipId = params)
        val bookie =
            bookieLocalDataSource
                .getById(response.tip.bookieButton?.bookieId.orEmpty())
                ?.toBookie()

        val tip =
            response.tip
                .toTip(response.matches?.map { it.toMatch() } ?: emptyList())
                .copy(opened = tipDb?.opened, formatOddSelected = oddsFormat, bookie = bookie)
        val ralrivio = response.ralrivio.mapToRankedRalrivio()
        return TipRowBundle(tip = tip, ralrivio = ralrivio)
    }
}
