package app.coupon

import com.calnonia.data.coupon.room.model.CouponUserEntity
import com.calnonia.model.coupon.CouponStateType
import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.coupon.CouponUserType

/**
 * A null ralrivioId is stored as an empty string, and responsibleUserId is always stored empty.
 * Enums are stored by name.
 */
fun CouponUser.toEntity(): CouponUserEntity {
    return CouponUserEntity(
        id = this.id,
        userId = this.userId,
        ralrivioId = this.ralrivioId.orEmpty(),
        type = this.type.name,
        pricingTierCode = "",
        given = this.given,
        state = this.state.name,
        currentUnlockedTipId = this.currentUnlockedTipId,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * A ralrivioId that was null before saving reads back as an empty string, not null.
 */
fun CouponUserEntity.toCouponUser(): CouponUser {
    return CouponUser(
        id = this.id,
        userId = this.userId,
        ralrivioId = this.ralrivioId,
        type = CouponUserType.getFromName(this.type),
        given = this.given,
        state = CouponStateType.getFromName(this.state),
        currentUnlockedTipId = this.currentUnlockedTipId,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/** toCouponUser in the form the message mapper calls it: CouponUserEntityMapper.toCouponUser(entity). */
object CouponUserEntityMapper {
    fun toCouponUser(entity: CouponUserEntity): CouponUser = entity.toCouponUser()
}
