/*
 * Fetches coupons through the API and turns each one in the response into a CouponUser.
 */
package coupon.datasource

import app.coupon.toCouponUser
import coupon.api.CouponUserApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.coupon.CouponUser

class CouponUserRemoteDataSourceImpl(
    private val api: CouponUserApi,
) : CouponUserRemoteDataSource {

    @Throws(BaseException::class)
    override suspend fun getTickets(): List<CouponUser> {
        val response = api.getTickets()
        // Only the response's coupons list is kept; any other fields of the response are dropped
        // here.
        return response.coupons.map { it.toCouponUser() }
    }
}
