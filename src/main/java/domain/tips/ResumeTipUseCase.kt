/*
 * Fetches a tip's summary by id from the remote source's getTipSummary and maps it to a Tip model
 * with its matches. Null matches give an empty list.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.tip.Tip

class ResumeTipUseCase(
    private val dataSource: TipsRemoteDataSource
): BaseUseCase<Tip, String>() {

    @Throws(BaseException::class)
    override suspend fun run(params: String): Tip {
        val bundle = dataSource.getTipSummary(params)
        val matches = bundle.matches?.map { it.toMatch() }.orEmpty()
        return bundle.tip.toTip(matches)
    }
}
