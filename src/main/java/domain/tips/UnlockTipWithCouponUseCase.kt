/*
 * Unlocks a tip with a coupon in a suspend use case. After checking both ids, it sends them to the
 * remote source and then fetches the tip's details again. It maps that bundle to an entity and
 * stores it locally, so the local copy comes from data fetched after the unlock request.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import com.calnonia.domain.exception.UnlockTipWithCouponException
import com.calnonia.data.tip.api.model.response.tipRowBundle
import mapping.toEntityFromBundle

class UnlockTipWithCouponUseCase (
    private val dataSource: TipsRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource
) : BaseUseCase<Unit, UnlockTipWithCouponUseCase.Params>() {

    public override suspend fun run(params: Params) {
        // Empty ids throw before any network call, and the message includes both values.
        if (params.tipId.isEmpty() || params.couponId.isEmpty()) {
            throw UnlockTipWithCouponException("TipId(${params.tipId}) or couponId empty (${params.couponId})")
        }

        // unlock the tip on the server with the coupon
        dataSource.getTipByOdds(params.tipId, params.couponId)

        // fetch the tip again after unlocking it
        val tipResponse = dataSource.getTipDetails(params.tipId)
        val lorbeTiaModel = tipResponse.tipRowBundle
        val tipEntity = lorbeTiaModel.toEntityFromBundle()

        // store the updated tip locally
        tipsLocalDataSource.insert(tipEntity)

        tipsLocalDataSource.getById(params.tipId)
    }

    class Params(val tipId: String, val couponId: String)

}
