/*
 * Implements the coupon API by running the Retrofit call for available coupons inside the callApi
 * helper inherited from BaseApi, returning its TicketsUserResponse.
 */
package coupon.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.coupon.api.model.response.TicketsUserResponse

class CouponUserApiImpl constructor(
    private val service: CouponUserService
) : BaseApi(), CouponUserApi {
    @Throws(BaseException::class)
    override suspend fun getTickets(): TicketsUserResponse {
        return callApi{
            service.getAvailableCoupons()
        }
    }
}
