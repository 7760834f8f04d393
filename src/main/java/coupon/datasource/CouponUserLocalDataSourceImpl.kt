/*
 * Converts between CouponUser models and DAO entities, so callers of this source never handle
 * storage types.
 */
package coupon.datasource

import app.coupon.toCouponUser
import app.coupon.toEntity
import coupon.dao.CouponUserDao
import com.calnonia.model.coupon.CouponUser

class CouponUserLocalDataSourceImpl(
    private val dao: CouponUserDao,
) : CouponUserLocalDataSource {

    override suspend fun getAllCoupons(): List<CouponUser> =
        dao.getAll().map { it.toCouponUser() }

    override fun saveCoupons(coupons: List<CouponUser>) {
        // This function does not suspend, so the DAO write runs on whatever thread the caller
        // uses.
        dao.replaceAll(coupons.map { it.toEntity() })
    }
}
