/*
 * Returns the bookies filter bundle straight from the remote source's getNewFeedTips call, without
 * mapping it or reading the params.
 */
package domain.tips

import data.bookie.datasource.BookieLocalDataSource
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import com.calnonia.model.tip.TipsBookiesFilterBundle

class GetTipsBookiesFilterUseCase(
    private val remoteDataSource: TipsRemoteDataSource,
    private val local: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
) : BaseUseCase<TipsBookiesFilterBundle, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): TipsBookiesFilterBundle = remoteDataSource.getNewFeedTips()
}
