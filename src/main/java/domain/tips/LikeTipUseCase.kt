/*
 * Applies a like or unlike to a tip. It first updates the locally cached tip at once, then sends
 * the favorite change to the remote source. After a one-second wait it reloads the tip's details
 * and overwrites the local copy with a merged model. That model carries over fields only the local
 * copy holds (opened, promotion context, filters), resolves the bookie from local storage and
 * applies the user's odds format. Params must be non-null.
 */
package domain.tips

import app.analytics4.LikeAction
import app.auth.AuthSession
import data.bookie.datasource.BookieLocalDataSource
import app.bookie.mapper.BookieMapper
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.TipRowBundle
import kotlinx.coroutines.delay
import mapping.TipMappers
import mapping.TipPromotionContextMappers
import mapping.RalrivioMappers

class LikeTipUseCase(
    private val remoteDataSource: TipsRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
    private val loginLocalDataSource: AuthSession
) :
    BaseUseCase<TipRowBundle, LikeTipUseCase.LikeTipParams?>() {

    /**
     * Read once on first use and then kept for this instance's life, so a later change to the
     * user's odds format is not seen. It is UNDEFINED when there is no user or no format.
     */
    private val oddsFormat by lazy {
        loginLocalDataSource.user?.oddsFormat ?: TipOddFormatType.UNDEFINED
    }

    @Throws(BaseException::class)
    override suspend fun run(params: LikeTipParams?): TipRowBundle = with(params!!) {

        val tip = tipsLocalDataSource.getById(tipId)

        val isLike = likeType == LikeAction.GIVE
        tip?.let {
            // A null count is taken as 0. For example, a count of 3 becomes 4 on GIVE and 2 on any
            // other action.
            val count = it.likesCount ?: 0
            tipsLocalDataSource.insert(
                tip.copy(
                    liked = isLike,
                    likesCount = if (isLike) count + 1 else count - 1
                )
            )
        }

        remoteDataSource.updateFavorite(
            tipId = tipId,
            isFavorite = isLike
        )

        delay(1000)

        val bundle = remoteDataSource.getTipDetails(tipId)

        val bookieId = bundle.tip.bookieButton?.bookieId
        val bookieEntity = bookieLocalDataSource.getById(bookieId.orEmpty())

        val matches = bundle.matches?.map { it.toMatch() } ?: emptyList()

        val tipModel = bundle.tip.toTip(matches).copy(
            opened = tip?.opened,
            formatOddSelected = oddsFormat,
            bookie = bookieEntity?.let { BookieMapper.toBookie(it) },
            promotionContext = tip?.promotionContext?.let {
                TipPromotionContextMappers.toModel(it)
            },
            filters = tip?.filters ?: emptyList()
        )

        // The same ranked ralrivio is embedded in the stored entity and returned, so the cache and
        // the caller get one value.
        val ralrivio = bundle.ralrivio.mapToRankedRalrivio()
        tipsLocalDataSource.insert(
            TipMappers.toEntity(
                tip = tipModel,
                embedded = RalrivioMappers.toEmbedded(
                    ralrivio = ralrivio
                )
            )
        )

        TipRowBundle(
            tip = tipModel,
            ralrivio = ralrivio
        )

    }

    class LikeTipParams(
        val tipId: String,
        val likeType: LikeAction
    )
}
