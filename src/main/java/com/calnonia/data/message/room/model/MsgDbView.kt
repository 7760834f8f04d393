package com.calnonia.data.message.room.model

import androidx.room.Embedded
import androidx.room.Relation
import app.premium.room.RalrivioPlanEntity
import com.calnonia.data.coupon.room.model.CouponUserEntity
import com.calnonia.data.pricing.room.model.PricingTierEntity
import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.model.message.ChatViewType

/**
 * Relations keyed on id find rows that point at this message. Those keyed on referencedMessageId
 * find the message, bookie, tier or plan it refers to.
 */
data class MsgDbView(
    @Embedded
    val message: MessageEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val tip: TipEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val poll: PollForMessageEntity?,
    @Relation(
        parentColumn = "referencedMessageId",
        entityColumn = "id"
    )
    val refMessage: ReferencedMessageEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val channelForMessageEntity: ChannelForMessageEntity?,
    @Relation(
        parentColumn = "referencedMessageId",
        entityColumn = "messageId"
    )
    val bookieForMsgEntity: BookieForMsgEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val coupon: CouponUserEntity?,
    @Relation(
        parentColumn = "referencedMessageId",
        entityColumn = "id"
    )
    val tier: PricingTierEntity?,
    @Relation(
        parentColumn = "referencedMessageId",
        entityColumn = "id"
    )
    val premiumPlan: RalrivioPlanEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val linkPreview: LinkPreviewEntity?
) {

    /**
     * Room leaves message null when all its embedded columns are null, so callers check this
     * first.
     */
    fun validMessage(): Boolean {
        return message != null
    }

    /**
     * A null message passes a null name to getTypeFromName.
     */
    fun viewType(): ChatViewType {
        return ChatViewType.getTypeFromName(message?.type)
    }
}
