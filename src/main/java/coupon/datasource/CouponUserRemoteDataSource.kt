package coupon.datasource

import com.calnonia.core.exception.BaseException
import com.calnonia.model.coupon.CouponUser

interface CouponUserRemoteDataSource {

    @Throws(BaseException::class)
    suspend fun getTickets(): List<CouponUser>

}
