/*
 * Loads the tips filter bundle from the remote source's getFeedTips. The params argument is
 * ignored, so any value, including null, gives the same request.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.tip.TipsRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.tip.TipsFilterBundle

class GetTipsFilterBundleUseCase(
    private val remoteDataSource: TipsRemoteDataSource
) : BaseUseCase<TipsFilterBundle, UseCaseParams?>() {

    @Throws(BaseException::class)
    override suspend fun run(params: UseCaseParams?): TipsFilterBundle =
        remoteDataSource.getFeedTips()
}
