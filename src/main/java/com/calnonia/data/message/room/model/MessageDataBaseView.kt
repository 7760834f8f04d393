package com.calnonia.data.message.room.model

import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.poll.Poll
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipFormattedOdd
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Built only when pollId is set. pollQuestion and pollRalrivioId must then be non-null, or !!
 * throws.
 */
fun MessageDataBaseView.mapPollToModel(): Poll? = if (pollId != null) Poll(
    pollId,
    pollQuestion!!,
    pollRalrivioId!!,
    messageId,
    pollCreatedAt,
    pollLockedAt,
    pollPausedAt,
    pollFinishedAt,
    pollAnswers,
    pollTotalVotes,
    pollOwned
) else null

/**
 * Missing odd strings become empty. A null selected format maps to the first TipOddFormatType
 * constant, and an out-of-range index throws.
 */
fun MessageDataBaseView.mapTipToModel(): Tip? = if (tipId != null) Tip(
    tipId,
    ralrivioId,
    betId,
    tipType,
    matchIDs,
    matchForecasts,
    rate,
    stake,
    bookieId,
    bookie,
    bookieLogo,
    analysis,
    priceType,
    priceAmount,
    purchased,
    owned,
    followed,
    startedAt,
    unlockedAt,
    createdAt,
    updatedAt,
    finishedAt,
    tipEditedAt,
    units,
    unitsLeft,
    result,
    rating,
    rated,
    safePriceAmount,
    mediaFiles,
    matches,
    safePurchased,
    salesAreStopped,
    tipProfit,
    tipFinalReturn,
    tipOnlySafe,
    tipOpened,
    TipFormattedOdd(
        tipOddFormatDecimal ?: "",
        tipOddFormatFractional ?: "",
        tipOddFormatAmerican ?: ""
    ),
    TipOddFormatType.values()[tipOddFormatSelected ?: 0]
) else null

fun MessageDataBaseView.mapRalrivioToModel(): RankedRalrivio = RankedRalrivio(
    // ID
    ralrivioId,
    // Ralrivio nickname
    ralrivioName
)

/**
 * A given ralrivio replaces the one built from this row's columns. A null editedAt becomes 0, and a
 * missing height or width becomes -1.
 */
fun MessageDataBaseView.mapToModel(ralrivio: RankedRalrivio? = null) = RalrivioMessage(
    // Message ID
    messageId,
    // Timestamp
    timestamp,
    // Message text
    data,
    // Version
    version,
    // Referenced message ID
    referencedMessageId,
    // Edited at
    editedAt ?: 0,
    // Ralrivio name
    ralrivioName,
    // Ralrivio ID
    ralrivioId,
    // Tip
    mapTipToModel(),
    // The Poll
    mapPollToModel(),
    // Ralrivio
    ralrivio ?: mapRalrivioToModel(),
    // Read
    read,
    ChatViewType.getTypeFromName(type),
    ChatViewType.getTypeFromName(referencedMessageViewType),
    referencedMessageData,
    RalrivioMessageExtra(
        height ?: -1,
        width ?: -1,
        extraTitle ?: "",
        videoSource ?: ""
    ),
)

/**
 * Every row gets the same ralrivio instance.
 */
fun List<MessageDataBaseView>.mapToModel(ralrivio: RankedRalrivio? = null) = map {
    it.mapToModel(ralrivio)
}
