/*
 * Defines how coupons are read from and stored on the device; only the read suspends.
 */
package coupon.datasource

import com.calnonia.model.coupon.CouponUser

interface CouponUserLocalDataSource {
    suspend fun getAllCoupons(): List<CouponUser>
    fun saveCoupons(coupons: List<CouponUser>)
}
