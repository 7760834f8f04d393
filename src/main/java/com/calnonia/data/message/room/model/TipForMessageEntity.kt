/*
 * Describes a tip attached to a chat message and the SQL select list for reading it from the tips
 * table. TipForMessageEntity holds the tip values. Each column-name constant joins tipMsgPrefix to
 * a tips column name, and tipParams aliases each tips column to its matching constant. A query
 * that embeds tipParams next to other columns gets the tip columns under names starting with
 * msg_tip_param. That keeps them apart from same-named columns in the row, such as id or
 * created_at.
 */
package com.calnonia.data.message.room.model

import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipMediaFiles

/**
 * Most fields are nullable, so a row whose tip columns are null can still be held. The defaults
 * (0, 0F, false, empty string, null) apply only when Kotlin code builds the object without passing
 * those arguments; an explicit null stays null.
 */
data class TipForMessageEntity(
    val tipId: String,
    val betId: String?,
    val tipType: String,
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
    val followed: Boolean?,
    val startedAt: String?,
    val unlockedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val finishedAt: String?,
    val tipEditedAt: String?,
    val units: Int? = 0,
    val unitsLeft: Int? = 0,
    val result: String?,
    val rating: Float? = 0F,
    val rated: Boolean?,
    val safePriceAmount: Int?,
    val mediaFiles: List<TipMediaFiles>?,
    val matches: List<Match>? = null,
    val safePurchased: Boolean? = false,
    val salesAreStopped: Boolean? = false,
    val tipProfit: Float? = 0F,
    val tipFinalReturn: Float? = 0F,
    val tipOnlySafe: Boolean? = false,
    val tipOpened: Boolean? = false,
    val tipOddFormatDecimal: String? = "",
    val tipOddFormatFractional: String? = "",
    val tipOddFormatAmerican: String? = "",
    val tipOddFormatSelected: Int? = 0,
    )

/**
 * Shared start of the aliases below. Changing it renames every constant built from it, and
 * tipParams follows because its aliases use those constants.
 */
const val tipMsgPrefix = "msg_tip_param"

/**
 * For example, this resolves to msg_tip_param_id, the alias given to tips.id in tipParams.
 */
const val tipIdColumnForMsg = "${tipMsgPrefix}_id"
const val betIdColumnForMsg = "${tipMsgPrefix}_bet_id"
const val tipTypeColumnForMsg = "${tipMsgPrefix}_type"
const val matchIDsColumnForMsg = "${tipMsgPrefix}_match_ids"
const val matchForecastsColumnForMsg = "${tipMsgPrefix}_match_forecasts"
const val rateColumnForMsg = "${tipMsgPrefix}_rate"
const val stakeColumnForMsg = "${tipMsgPrefix}_stake"
/**
 * This constant is placed among the early ones, while its tips.opened entry is near the end of
 * tipParams; the order of the constants has no effect on the query.
 */
const val tipOpenedColumnForMsg = "${tipMsgPrefix}_opened"
const val bookieIdColumnForMsg = "${tipMsgPrefix}_bookie_id"
const val bookieColumnForMsg = "${tipMsgPrefix}_bookie"
const val bookieLogoColumnForMsg = "${tipMsgPrefix}_bookie_logo"
const val analysisColumnForMsg = "${tipMsgPrefix}_analysis"
const val priceTypeColumnForMsg = "${tipMsgPrefix}_price_type"
const val priceAmountColumnForMsg = "${tipMsgPrefix}_price_amount"
const val purchasedColumnForMsg = "${tipMsgPrefix}_purchased"
const val ownedColumnForMsg = "${tipMsgPrefix}_owned"
const val followedColumnForMsg = "${tipMsgPrefix}_followed"
const val startedAtColumnForMsg = "${tipMsgPrefix}_started_at"
const val unlockedAtColumnForMsg = "${tipMsgPrefix}_unlocked_at"
const val createdAtColumnForMsg = "${tipMsgPrefix}_created_at"
const val updatedAtColumnForMsg = "${tipMsgPrefix}_updated_at"
const val finishedAtColumnForMsg = "${tipMsgPrefix}_finished_at"
const val tipEditedAtColumnForMsg = "${tipMsgPrefix}_edited_at"
const val unitsColumnForMsg = "${tipMsgPrefix}_units"
const val unitsLeftColumnForMsg = "${tipMsgPrefix}_units_left"
const val resultColumnForMsg = "${tipMsgPrefix}_result"
const val ratingColumnForMsg = "${tipMsgPrefix}_rating"
const val ratedColumnForMsg = "${tipMsgPrefix}_rated"
const val safePriceAmountColumnForMsg = "${tipMsgPrefix}_safe_price_amount"
const val mediaFilesColumnForMsg = "${tipMsgPrefix}_media_files"
const val matchesColumnForMsg = "${tipMsgPrefix}_matches"
const val safePurchasedColumnForMsg = "${tipMsgPrefix}_safe_purchased"
const val salesAreStoppedColumnForMsg = "${tipMsgPrefix}_sales_are_stopped"
const val tipProfitColumnForMsg = "${tipMsgPrefix}_profit"
const val tipFinalReturnColumnForMsg = "${tipMsgPrefix}_final_return"
const val tipOnlySafeColumnForMsg = "${tipMsgPrefix}_only_safe"
/**
 * The stored columns use the formatted_odd naming, while the constant names follow the entity's
 * tipOddFormat fields.
 */
const val tipOddFormatDecimalColumnForMsg = "${tipMsgPrefix}_formatted_odd_decimal"
const val tipOddFormatFractionalColumnForMsg = "${tipMsgPrefix}_formatted_odd_fractional"
const val tipOddFormatAmericanColumnForMsg = "${tipMsgPrefix}_formatted_odd_american"
const val tipOddFormatSelectedColumnForMsg = "${tipMsgPrefix}_formatted_odd_selected"

/**
 * A comma-separated select list with no leading or trailing comma, so the caller adds a comma
 * where it joins other columns, then FROM with a source named tips. Each entry maps one tips
 * column to one constant, except bet_id. Its alias spells out the prefix instead of using
 * betIdColumnForMsg; both give msg_tip_param_bet_id, so they must be kept equal by hand. As a
 * const val, the string is fixed at compile time and can be used inside annotation arguments.
 */
const val tipParams = """
        tips.id AS $tipIdColumnForMsg,
        tips.bet_id AS ${tipMsgPrefix}_bet_id,
        tips.type AS $tipTypeColumnForMsg,
        tips.match_ids AS $matchIDsColumnForMsg,
        tips.match_forecasts AS $matchForecastsColumnForMsg,
        tips.rate AS $rateColumnForMsg,
        tips.stake AS $stakeColumnForMsg,
        tips.bookie_id AS $bookieIdColumnForMsg,
        tips.bookie AS $bookieColumnForMsg,
        tips.bookie_logo AS $bookieLogoColumnForMsg,
        tips.analysis AS $analysisColumnForMsg,
        tips.price_type AS $priceTypeColumnForMsg,
        tips.price_amount AS $priceAmountColumnForMsg,
        tips.purchased AS $purchasedColumnForMsg,
        tips.owned AS $ownedColumnForMsg,
        tips.followed AS $followedColumnForMsg,
        tips.started_at AS $startedAtColumnForMsg,
        tips.unlocked_at AS $unlockedAtColumnForMsg,
        tips.created_at AS $createdAtColumnForMsg,
        tips.updated_at AS $updatedAtColumnForMsg,
        tips.finished_at AS $finishedAtColumnForMsg,
        tips.edited_at AS $tipEditedAtColumnForMsg,
        tips.units AS $unitsColumnForMsg,
        tips.units_left AS $unitsLeftColumnForMsg,
        tips.result AS $resultColumnForMsg,
        tips.rating AS $ratingColumnForMsg,
        tips.rated AS $ratedColumnForMsg,
        tips.safe_price_amount AS $safePriceAmountColumnForMsg,
        tips.media_files AS $mediaFilesColumnForMsg,
        tips.matches AS $matchesColumnForMsg,
        tips.safe_purchased AS $safePurchasedColumnForMsg,
        tips.sales_are_stopped AS $salesAreStoppedColumnForMsg,
        tips.profit AS $tipProfitColumnForMsg,
        tips.final_return AS $tipFinalReturnColumnForMsg,
        tips.only_safe AS $tipOnlySafeColumnForMsg,
        tips.opened AS $tipOpenedColumnForMsg,
        tips.formatted_odd_decimal AS $tipOddFormatDecimalColumnForMsg,
        tips.formatted_odd_fractional AS $tipOddFormatFractionalColumnForMsg,
        tips.formatted_odd_american AS $tipOddFormatAmericanColumnForMsg,
        tips.formatted_odd_selected AS $tipOddFormatSelectedColumnForMsg
    """
