package com.calnonia.data.message.room.model

import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.poll.Poll
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipFormattedOdd
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipMediaFiles

/**
 * Built only when pollId is set. pollQuestion and pollRalrivioId must then be non-null, or !!
 * throws.
 */
fun MessageDataBaseView.mapPollToModel(): Poll? = if (pollId != null) Poll(
    pollId,
    pollQuestion!!,
    // No translation is stored, so the question stands for its translation.
    pollQuestion,
    pollRalrivioId!!,
    messageId,
    pollCreatedAt,
    pollLockedAt,
    pollPausedAt,
    pollFinishedAt,
    pollAnswers,
    // Likewise for the answers.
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
    // Translated text: the stored text until a translation arrives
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
    // Whether the referenced message is live: not stored in this row
    false,
    RalrivioMessageExtra(
        height ?: -1,
        width ?: -1,
        extraTitle ?: "",
        videoSource ?: "",
        null
    ),
)

/**
 * Every row gets the same ralrivio instance.
 */
fun List<MessageDataBaseView>.mapToModel(ralrivio: RankedRalrivio? = null) = map {
    it.mapToModel(ralrivio)
}

/**
 * One flat row holding a message together with its tip and poll columns. Those columns are
 * nullable, so a row can carry none of them. As a data class, equals and hashCode cover every
 * property, including the vars. Changing followed, unlockedAt or rating on an instance already
 * kept in a hash-based set or map therefore changes its hash. Parameters without defaults, such as
 * read, ralrivioId and ralrivioName, must always be passed.
 */
data class MessageDataBaseView (
        val messageId: String = "",
        val data: String = "",
        val timestamp: Long = 0,
        val type: String = "",
        val version: Long = 1,
        val referencedMessageId: String = "",
        val editedAt: Long? = 0,
        val read: Boolean,
        val height: Int?,
        val width: Int?,
        val extraTitle: String?,
        val videoSource: String?,
        val ralrivioId: String,
        val ralrivioName: String,
        val tipId: String?,
        val betId: String?,
        val tipType: String?,
        val matchIDs: List<String>?,
        val matchForecasts: List<MatchForecast>?,
        val rate: Float?,
        val stake: Float?,
        val bookieId: String?,
        val bookie: String?,
        val bookieLogo: String?,
        val analysis: String?,
        val priceType: String?,
        val priceAmount: Int?,
        val purchased: Boolean?,
        val owned: Boolean?,
        var followed: Boolean?,
        val startedAt: String?,
        var unlockedAt: String?,
        val createdAt: String?,
        val updatedAt: String?,
        val finishedAt: String?,
        val tipEditedAt: String?,
        val units: Int? = 0,
        val unitsLeft: Int? = 0,
        val result: String?,
        var rating: Float? = 0f,
        var rated: Boolean?,
        var safePriceAmount: Int?,
        var mediaFiles: List<TipMediaFiles>?,
        var matches: List<Match>? = null,
        var safePurchased: Boolean? = false,
        var salesAreStopped: Boolean? = false,
        var tipProfit: Float? = 0.0f,
        var tipFinalReturn: Float? = 0.0f,
        var tipOnlySafe: Boolean? = false,
        var tipOpened: Boolean? = false,
        var tipOddFormatDecimal: String? = "",
        var tipOddFormatFractional: String? = "",
        var tipOddFormatAmerican: String? = "",
        var tipOddFormatSelected: Int? = 0,
        val referencedMessageViewType: String? = "",
        val referencedMessageData: String? = "",
        val pollId: String? = null,
        val pollQuestion: String? = null,
        val pollRalrivioId: String? = null,
        val pollCreatedAt: String? = null,
        val pollLockedAt: String? = null,
        val pollPausedAt: String? = null,
        val pollFinishedAt: String? = null,
        val pollAnswers: List<PollAnswer>? = null,
        val pollTotalVotes: Int? = null,
        val pollOwned: Boolean? = null
) {
    // This is worked out from type on every call rather than stored, so it always follows the
    // current type string.
    fun viewType() = ChatViewType.getTypeFromName(type)
}
