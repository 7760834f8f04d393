package app.di.factories

import app.common.resultkit.BaseUseCase
import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.coupon.CouponUserType
import coupon.datasource.CouponUserLocalDataSource

class GetRalrivioOrUniversalCouponsUseCase(
    private val localDataSource: CouponUserLocalDataSource
) : BaseUseCase<List<CouponUser>, GetRalrivioOrUniversalCouponsUseCase.RalrivioHolder>() {

    class RalrivioHolder(val ralrivioId: String)

    /**
     * Keeps this ralrivio's coupons plus every universal coupon, oldest createdAt first; equal
     * timestamps keep their stored order.
     */
    override suspend fun run(params: RalrivioHolder): List<CouponUser> = localDataSource.getAllCoupons()
        .filter { it.ralrivioId == params.ralrivioId || it.type == CouponUserType.UNIVERSAL }
        .sortedWith(compareBy(CouponUser::createdAt))
}
