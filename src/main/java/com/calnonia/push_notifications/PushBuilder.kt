/*
 * Turns the extras of a push notification intent into a PushMessage. buildFromIntent passes the
 * extras to build, which prefers a PushMessage already parcelled under "arg.push_message" and
 * otherwise assembles one field by field in buildWithBundle from string extras named by the key
 * constants. Errors are reported to Sentry and Crashlytics. After a failure, build retries with
 * buildWithBundle and returns null only if that also fails. buildWithBundle is public as well, for
 * callers that hold raw notification data.
 */
package com.calnonia.push_notifications

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.tip.TipPriceType
import com.calnonia.model.tip.TipType
import com.calnonia.push_notifications.model.PushMessage
import com.calnonia.push_notifications.model.PushNotificationType
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

class PushBuilder {
    companion object {
        /**
         * Keys of the raw notification payload read by buildWithBundle; each value is read as a
         * string, including the numeric price fields.
         */
        private const val ID = "id"
        private const val TYPE = "type"
        private const val MESSAGE = "message"
        private const val RALRIVIO_USERNAME = "ralrivio_username"
        private const val DEEPLINK = "deeplink"
        private const val COINS_RECEIVED = "coins_received"
        private const val RALRIVIO_AVATAR_URL = "ralrivio_avatar_url"
        private const val RALRIVIO_ID = "ralrivio_id"
        private const val CHANNEL_ID = "channel_id"
        private const val CHAT_MESSAGE_ID = "chat_message_id"
        private const val TIP_ID = "tip_id"
        private const val PLAN_CODE = "plan_code"
        private const val TIP_PRICE_TYPE = "tip_price_type"
        private const val TIP_PRICE = "tip_price"
        private const val TIP_PRICE_CURRENCY = "tip_price_currency"
        private const val TIP_PRICE_DECIMALS = "tip_price_decimals"
        private const val TIP_FORMATTED_ODDS_DECIMAL = "tip_decimal_odds"
        private const val TIP_FORMATTED_ODDS_AMERICAN = "tip_american_odds"
        private const val TIP_FORMATTED_ODDS_FRACTIONAL = "tip_fractional_odds"
        private const val CREATED_AT = "created_at"
        private const val CHAT_ROOM_NAME = "chat_room_name"
        private const val CHAT_ROOM_ID = "chat_room_id"
        private const val TIP_TYPE = "tip_type"

        /**
         * Returns null for a null bundle, or when both the parcel read and the field-by-field read
         * throw.
         */
        private fun build(bundle: Bundle?): PushMessage? {
            return bundle?.let {
                try {
                    // On API 33 and later the class-typed getParcelable overload is used, and on
                    // earlier levels the untyped one. Together the two checks cover every API
                    // level once the key exists, so buildWithBundle runs directly only when the
                    // key is absent.
                    if (it.containsKey("arg.push_message") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("arg.push_message", PushMessage::class.java)
                    } else if (it.containsKey("arg.push_message") && Build.VERSION.SDK_INT < 33) {
                        it.getParcelable<PushMessage>("arg.push_message")
                    } else buildWithBundle(it)
                } catch (e: Exception) {
                    // The exception goes to Sentry at error level and to Crashlytics, and the
                    // logged line includes the full extras.
                    val event = SentryEvent(e)
                    event.level = SentryLevel.ERROR
                    val eventDetails = Message()
                    eventDetails.setMessage(eventDetails.getFormatted())
                    event.setMessage(eventDetails)
                    Sentry.captureEvent(event)
                    FirebaseCrashlytics.getInstance().log("PushBuilder: EXTRAS: $it - ::EX:: $e")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Fall back to reading the raw notification extras
                    try {
                        buildWithBundle(it)
                    } catch (e: Exception) {
                        // A second failure, such as a price that is not an integer, is reported
                        // the same way and the push is dropped.
                        val retryEvent = SentryEvent(e)
                        retryEvent.level = SentryLevel.ERROR
                        val retryEventDetails = Message()
                        retryEventDetails.setMessage(retryEventDetails.getFormatted())
                        retryEvent.setMessage(retryEventDetails)
                        Sentry.captureEvent(retryEvent)
                        FirebaseCrashlytics.getInstance().log("PushBuilder: EXTRAS: $it - ::EX:: $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                }
            }
        }

        /**
         * A missing key gives an empty type. If the key is present but getString returns null, the
         * cast throws, and build catches that.
         */
        private fun getType(b: Bundle) = if (b.containsKey(TYPE)) {
            b.getString(TYPE) as String
        } else ""

        fun buildFromIntent(intent: Intent): PushMessage? = build(intent.extras)

        @Suppress("LongMethod")
        fun buildWithBundle(notificationData: Bundle): PushMessage {
            val type = getType(notificationData)
            val message = notificationData.getString(MESSAGE) ?: ""
            val ralrivioUsername = notificationData.getString(RALRIVIO_USERNAME) ?: ""
            val id = notificationData.getString(ID) ?: ""
            val deeplink = notificationData.getString(DEEPLINK) ?: ""
            val coinReceived = notificationData.getString(COINS_RECEIVED) ?: ""
            val ralrivioId = notificationData.getString(RALRIVIO_ID) ?: ""
            val channelId = notificationData.getString(CHANNEL_ID) ?: ""
            val chatMessageId = notificationData.getString(CHAT_MESSAGE_ID) ?: ""
            val tipId = notificationData.getString(TIP_ID) ?: ""
            val planCode = notificationData.getString(PLAN_CODE) ?: ""
            val tipPriceType = notificationData.getString(TIP_PRICE_TYPE) ?: ""
            val ralrivioAvatarUrl = notificationData.getString(RALRIVIO_AVATAR_URL) ?: ""
            val createdAt = notificationData.getString(CREATED_AT) ?: ""
            val formattedDecimalOdds = notificationData.getString(TIP_FORMATTED_ODDS_DECIMAL) ?: ""
            val formattedAmericanOdds = notificationData.getString(TIP_FORMATTED_ODDS_AMERICAN) ?: ""
            val formattedFractionalOdds = notificationData.getString(TIP_FORMATTED_ODDS_FRACTIONAL) ?: ""
            val chatRoomName = notificationData.getString(CHAT_ROOM_NAME) ?: ""
            val chatRoomId = notificationData.getString(CHAT_ROOM_ID) ?: ""
            val tipType = notificationData.getString(TIP_TYPE) ?: ""
            // The price arrives as text and is parsed with toInt. For example, "450" gives 450,
            // while "4.50" throws NumberFormatException, which propagates to build.
            val tipPrice = notificationData.getString(TIP_PRICE)?.toInt() ?: 0
            val tipPriceCurrency = notificationData.getString(TIP_PRICE_CURRENCY) ?: ""
            // Parsed the same way as the price; price, currency and decimals are combined into one
            // CurrencyModel below.
            val tipPriceDecimals = notificationData.getString(TIP_PRICE_DECIMALS)?.toInt() ?: 0
            // Unlike the other fields this is read as a boolean, defaulting to false, and becomes
            // the intercom flag.
            val isPushConsumedByIntercom = notificationData.getBoolean("consumed_by_intercom", false)

            // The raw type text is resolved through PushNotificationType.getByName and stored as
            // that entry's name. The channel id is stored as sectionId.
            return PushMessage(
                id = id,
                type = PushNotificationType.getByName(type).name,
                message = message,
                ralrivioUserName = ralrivioUsername,
                deeplink = deeplink,
                coinsReceived = coinReceived,
                ralrivioUrl = ralrivioAvatarUrl,
                ralrivioId = ralrivioId,
                chatMessageId = chatMessageId,
                tipId = tipId,
                planCode = planCode,
                tipPriceType = TipPriceType.getFromType(tipPriceType),
                createdAt = createdAt,
                tipFormattedOddDecimal = formattedDecimalOdds,
                tipFormattedOddAmerican = formattedAmericanOdds,
                tipFormattedOddFractional = formattedFractionalOdds,
                chatRoomName = chatRoomName,
                chatRoomId = chatRoomId,
                tipType = TipType.getFromType(tipType),
                tipPrice = CurrencyModel(tipPrice, tipPriceCurrency, tipPriceDecimals),
                intercom = isPushConsumedByIntercom,
                sectionId = channelId
            )
        }
    }
}
