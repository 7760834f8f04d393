/*
 * Fetches one ralrivio's tips bundle from the remote source and returns its tipsRowBundleList. The
 * optional period is split into three nullable filters (type resource name, month, year), so a
 * null period sends all three as null. Params must be non-null, because a null value throws.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.stats.FilterStatsTime
import app.tip.TipsRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.tip.api.model.response.tipsRowBundleList
import com.calnonia.model.tip.TipsBundle
import kotlinx.coroutines.delay

class GetRalrivioTipsUseCase(
    private val remoteDataSource: TipsRemoteDataSource,

    ) : BaseUseCase<TipsBundle, GetRalrivioTipsUseCase.GetRalrivioTipsParams?>() {

    @Throws(BaseException::class)
    override suspend fun run(params: GetRalrivioTipsParams?): TipsBundle = with(params!!) {

        // includeDetails only adds a fixed 2000 ms wait before the request and does not change the
        // request arguments.
        if (includeDetails)
            delay(2000)

        remoteDataSource.getTips(
            ralrivioId = ralrivioId,
            query = query,
            statsFilter = period?.type?.resourceName,
            statsFilterMonth = period?.month,
            statsFilterYear = period?.year
        ).tipsRowBundleList
    }


    class GetRalrivioTipsParams(
        val ralrivioId: String,
        val query: String? = null,
        val period: FilterStatsTime? = null,
        val includeDetails: Boolean = false,
    )
}
