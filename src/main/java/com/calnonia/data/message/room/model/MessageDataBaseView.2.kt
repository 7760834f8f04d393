package com.calnonia.data.message.room.model

import com.calnonia.model.message.ChatViewType
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipMediaFiles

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
