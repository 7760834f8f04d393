/*
 * Turns rows of the messages database view into domain chat messages. Each message is assembled
 * from the entities joined into its row: tip, bookie, poll, coupon, pricing tier, premium plan and
 * link preview. toRalrivioMessages filters out invalid rows, then maps each remaining row through
 * toRalrivioMessage. That function returns null when the row has no message and fills absent
 * optional values with defaults. FeatureFlagSystem is passed through only to the pricing-tier
 * mapper, and an optional RankedRalrivio is shared by every message of one call.
 */
package app.message.mapper

import com.calnonia.data.message.room.model.BookieForMsgEntity
import com.calnonia.data.message.room.model.MsgDbView
import com.calnonia.data.message.room.model.PollForMessageEntity
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.poll.Poll
import com.calnonia.model.ralrivio.RankedRalrivio
import feature.flag.FeatureFlagSystem
import mapping.TipMappers
import app.coupon.CouponUserEntityMapper
import pricing.mapping.PricingTierEntityMapper
import premium.mapper.toPremiumRalrivioPlan

fun BookieForMsgEntity.toBookie(): Bookie {
    return Bookie(
        id = bookieId,
        code = bookieCode,
        name = bookieName,
        url = bookieUrl,
        logo = bookieLogo,
        smallLogo = bookieLogo,
        active = bookieActive
    )
}

fun MsgDbView.toRalrivioMessage(
    featureFlagSystem: FeatureFlagSystem,
    ralrivio: RankedRalrivio?
): RalrivioMessage? {
    // A view without its message row yields null, which toRalrivioMessages then drops.
    val message = message ?: return null

    // A tip is mapped only when the view joined one; otherwise tip stays null, and the bookie and
    // hasCoupon values below are never attached.
    val tipModel = tip?.let { TipMappers.toTip(it) }

    // hasCoupon is true whenever a coupon row was joined, and bookie is null when no bookie row
    // was joined, even if a tip exists.
    val tipWithBookie = tipModel?.copy(
        bookie = bookieForMsgEntity?.toBookie(),
        hasCoupon = coupon != null
    )

    // Without a supplied ralrivio, only the id and name are known, and both come from the message.
    val ralrivioModel = ralrivio
        ?: RankedRalrivio(
            id = message.ralrivioId,
            name = message.ralrivioName
        )

    // Absent values get fixed defaults: editedAt is 0 when null, extra height and width are -1,
    // title and videoSource are empty, and hasPremium is false without a channel row. The
    // referenced view type is looked up even when refMessage is null, in which case
    // getTypeFromName receives null.
    return RalrivioMessage(
        id = message.id,
        timestamp = message.timestamp,
        data = message.data,
        dataTranslated = message.dataTranslated,
        version = message.version,
        viewType = ChatViewType.getTypeFromName(message.type),
        sectionId = message.ralrivioId,
        ralrivioName = message.ralrivioName,
        tip = tipWithBookie,
        poll = poll?.toPoll(message.id),
        ralrivio = ralrivioModel,
        referencedMessageId = message.referencedMessageId,
        editedAt = message.editedAt ?: 0L,
        read = message.read,
        referencedMessageData = refMessage?.referencedMessageData,
        referencedMessageViewType = ChatViewType.getTypeFromName(
            refMessage?.referencedMessageViewType
        ),
        referencedMessageIsLive = refMessage?.referencedMessageIsLive,
        extra = RalrivioMessageExtra(
            height = message.extra?.height ?: -1,
            width = message.extra?.width ?: -1,
            title = message.extra?.title ?: "",
            videoSource = message.extra?.videoSource ?: "",
            liveRecommendation = message.extra?.liveRecommendation,
        ),
        hasPremium = channelForMessageEntity?.hasPremium ?: false,
        coupon = coupon?.let { entity -> CouponUserEntityMapper.toCouponUser(entity) },
        pricingTier = tier?.let { tierPayment ->
            PricingTierEntityMapper.toPricingTier(
                model = tierPayment,
                featureFlagSystem = featureFlagSystem
            )
        },
        premiumPlan = premiumPlan?.toPremiumRalrivioPlan(),
        linkPreview = linkPreview?.toLinkPreviewModel(),
    )
}

/**
 * pollRalrivioId must be set; a null value throws NullPointerException.
 */
fun PollForMessageEntity.toPoll(messageId: String): Poll {
    return Poll(
        id = id,
        question = pollQuestion,
        questionTranslated = pollQuestionTranslated,
        ralrivioId = pollRalrivioId!!,
        chatMessageId = messageId,
        createdAt = pollCreatedAt,
        lockedAt = pollLockedAt,
        pausedAt = pollPausedAt,
        finishedAt = pollFinishedAt,
        pollAnswers = pollAnswers,
        pollAnswersTranslated = pollAnswersTranslated,
        totalVotes = pollTotalVotes,
        owned = pollOwned,
    )
}

/**
 * Rows failing validMessage are skipped before mapping, and the same ralrivio, if given, is
 * attached to every message.
 */
fun List<MsgDbView>.toRalrivioMessages(
    featureFlagSystem: FeatureFlagSystem,
    ralrivio: RankedRalrivio? = null
): List<RalrivioMessage> {
    // Filtering runs first, so a row rejected by validMessage never reaches the mapper, and
    // mapNotNull then drops rows without a message. For example, three rows with one invalid and
    // one without a message yield a single message.
    return this
        .filter { it.validMessage() }
        .mapNotNull { it.toRalrivioMessage(featureFlagSystem, ralrivio) }
}
