/*
 * Copies the remote ticket list into the local coupon store, fetching first and then passing the
 * result to saveCoupons.
 */
package app.di.factories

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.base.api.exception.BaseException
import coupon.datasource.CouponUserLocalDataSource
import coupon.datasource.CouponUserRemoteDataSource

class RefreshUserCouponsUseCase(
    private val remoteDataSource: CouponUserRemoteDataSource,
    private val localDataSource: CouponUserLocalDataSource
) : BaseUseCase<Unit, UseCaseParams>() {
    @Throws(BaseException::class)
    override suspend fun run(params: UseCaseParams) {
        val coupons = remoteDataSource.getTickets()
        // Runs only after getTickets has returned, so a thrown BaseException skips the save.
        localDataSource.saveCoupons(coupons)
    }
}
