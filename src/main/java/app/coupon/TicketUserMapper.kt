/*
 * Converts a ticket user received from the API into the CouponUser domain model, copying its
 * fields across one by one.
 */
package app.coupon

import com.calnonia.data.coupon.api.model.TicketUserApiModel
import com.calnonia.model.coupon.CouponStateType
import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.coupon.CouponUserType

fun TicketUserApiModel.toCouponUser(): CouponUser {
    // A null currentUnlockedTipId becomes an empty string, and type and state are parsed from
    // their names by getFromName.
    return CouponUser(
        id = this.id,
        userId = this.userId,
        ralrivioId = this.ralrivioId,
        type = CouponUserType.getFromName(this.type),
        given = this.given,
        state = CouponStateType.getFromName(this.state),
        currentUnlockedTipId = this.currentUnlockedTipId.orEmpty(),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}
