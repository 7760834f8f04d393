/*
 * Declares the suspend contract for fetching the current user's coupon tickets, which may throw
 * BaseException.
 */
package coupon.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.coupon.api.model.response.TicketsUserResponse

interface CouponUserApi {
    @Throws(BaseException::class)
    suspend fun getTickets(): TicketsUserResponse
}
