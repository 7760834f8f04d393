/*
 * Passes the string param straight to the remote source's getTipStats and returns the possibly
 * null TipStats unchanged, without storing it locally.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.tip.TipsRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.tip.TipStats

class GetTipStatsUseCase(
    private val dataSource: TipsRemoteDataSource,
) : BaseUseCase<TipStats?, String>() {

    @Throws(BaseException::class)
    override suspend fun run(params: String): TipStats? {
        return dataSource.getTipStats(params)
    }
}
