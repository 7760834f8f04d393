/*
 * Defines the network fetch of the user's coupons, declaring BaseException as its failure.
 */
package coupon.datasource

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.coupon.CouponUser

interface CouponUserRemoteDataSource {

    @Throws(BaseException::class)
    suspend fun getTickets(): List<CouponUser>

}
