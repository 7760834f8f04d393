/*
 * Reads a chat message together with its related rows. Room fills message from the result's own
 * columns. It loads each @Relation field by a separate lookup that matches the message's id or
 * referencedMessageId against a key in the child table. MESSAGES_QUERY instead gathers such
 * columns in one SQL statement through LEFT JOINs.
 */
package com.calnonia.data.message.room.model

import androidx.room.Embedded
import androidx.room.Relation
import app.premium.room.PremiumRalrivioPlanEntity
import com.calnonia.data.coupon.room.model.CouponUserEntity
import com.calnonia.data.pricing.room.model.PricingTierEntity
import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.model.message.ChatViewType

/**
 * Tip, poll, channel, coupon and link preview are matched on the message's own id. RefMessage,
 * bookie, tier and premiumPlan are matched on referencedMessageId, so a reply pointing at "m1"
 * gets message "m1" and the bookie row whose messageId is "m1".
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
    val premiumPlan: PremiumRalrivioPlanEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "messageId"
    )
    val linkPreview: LinkPreviewEntity?
) {

    /**
     * Room sets an embedded field to null when all of its columns are null, and this returns false
     * for exactly that case.
     */
    fun validMessage(): Boolean {
        return message != null
    }

    fun viewType(): ChatViewType {
        // A null message passes null to getTypeFromName, so that function decides the resulting
        // type.
        return ChatViewType.getTypeFromName(message?.type)
    }
}

/**
 * LEFT JOINs keep each message even when it has no related rows. messages.data serves as the key
 * for a tip or a poll, and bookies and pricing tiers are reached through the joined tip's columns.
 * The coupon and premium plan joins each use a LIMIT 1 subquery to pick one id. For the coupon
 * this is any coupon of the message's ralrivio or of type UNIVERSAL, in no set order. For the
 * premium plan it is the plan of the tip's ralrivio with the highest web discount.
 */
const val MESSAGES_QUERY = "\n" +
        "        SELECT messages.*, tips.*, $POLL_PARAMS" +
        ", $REF_MSG_PARAMS" +
        ", \n        tipsters.has_premium AS channel_has_premium\n    " +
        ", \n" +
        "        bookies.id AS msg_bookie_param_id,\n" +
        "        bookies.code AS msg_bookie_param_code,\n" +
        "        bookies.name AS msg_bookie_param_name,\n" +
        "        bookies.url AS msg_bookie_param_url,\n" +
        "        bookies.logo AS msg_bookie_param_logo,\n" +
        "        bookies.active AS msg_bookie_param_active\n    " +
        ", coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*, link_preview.*\n" +
        "        FROM messages\n" +
        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
        "        LEFT JOIN polls ON messages.data = polls.id\n" +
        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
        "        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n" +
        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +
        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n" +
        "        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)\n" +
        "        LEFT JOIN link_preview ON messages.id = link_preview.link_preview_id\n"
