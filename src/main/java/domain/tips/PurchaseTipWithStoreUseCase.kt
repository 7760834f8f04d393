/*
 * Returns Unit, so the stored entity is the only lasting result. The steps run in order: if
 * purchaseTip throws, no details are fetched and the local store stays as it was. The details
 * bundle's tipRowBundle is mapped by TipMappers into one entity and inserted.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.response.tipRowBundle
import mapping.TipMappers

/**
 * Purchases the tip remotely, then reloads its details and stores them locally.
 */
class PurchaseTipWithStoreUseCase(
    private val dataSource: TipsRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource,
) : BaseUseCase<Unit, PurchaseNewTipRequest>() {

    @Throws(BaseException::class)
    override suspend fun run(params: PurchaseNewTipRequest) {

        dataSource.purchaseTip(params!!)

        val bundle = dataSource.getTipDetails(params.tipId)
        val entity = TipMappers.toEntityFromBundle(bundle.tipRowBundle)
        tipsLocalDataSource.insert(entity)
    }
}
