/*
 * Returns every coupon held by the local data source, exactly as getAllCoupons returns them,
 * unfiltered and unsorted; params is ignored.
 */
package app.di.factories

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.coupon.CouponUser
import coupon.datasource.CouponUserLocalDataSource

class GetAllUserCouponsUseCase(
    private val localDataSource: CouponUserLocalDataSource
) : BaseUseCase<List<CouponUser>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): List<CouponUser> = localDataSource.getAllCoupons()
}
