/*
 * Counts stored coupons that are AVAILABLE and UNIVERSAL, returning 0 when none match; only the
 * type filter differs from the RALRIVIO counter.
 */
package app.usecase.ticket

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.coupon.CouponStateType
import com.calnonia.model.coupon.CouponUserType
import coupon.datasource.CouponUserLocalDataSource

class UniversalCouponAmountUseCase(
    private val couponUserLocalDataSource: CouponUserLocalDataSource
) :
    BaseUseCase<Int, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): Int {

        // Read again on every run, so no count is cached between calls.
        val allCoupons = couponUserLocalDataSource.getAllCoupons()
        val universalCouponsList = allCoupons.filter { it.state == CouponStateType.AVAILABLE }
            .filter { it.type == CouponUserType.UNIVERSAL }
        return universalCouponsList.size

    }
}
