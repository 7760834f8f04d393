/*
 * Retrofit interface with a single GET for the current user's available coupons, returned as an
 * unexecuted Call.
 */
package coupon.api

import com.calnonia.data.coupon.api.model.response.TicketsUserResponse
import retrofit2.Call
import retrofit2.http.GET

interface CouponUserService {
    @GET("/v1/me/coupons/available")
    fun getAvailableCoupons(): Call<TicketsUserResponse>
}
