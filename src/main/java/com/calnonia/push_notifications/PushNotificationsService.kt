/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns each push into a system
 * notification. onMessageReceived sends Intercom pushes to the Intercom client. Every other push
 * has its data payload copied into a Bundle, with missing title and message filled in from the
 * tray part, and is then parsed by PushBuilder and routed by type in managePush. Many routes first
 * finish one or two asynchronous use-case lookups, for a per-ralrivio sound or the logged user's
 * odds format, before calling showNotification or NotificationHelper. All use cases run in the
 * injected applicationScope and report back through fold callbacks, and onNewToken registers the
 * device before passing the token on to Intercom.
 */
package com.calnonia.push_notifications

import android.net.Uri
import com.calnonia.R
import android.os.Bundle
import app.audio2.NotificationHelper
import app.audio2.logVerbose
import app.audio3.DeviceInfo
import app.common.resultkit.fold
import app.di3.DeleteDataForSpaceUseCase
import app.di3.LoadLoggedUserUseCase
import app.extensions.formatCurrency
import app.notification.ChatNotificationSound
import app.sync.RegisterDeviceUseCase
import app.ralrivio.usecase.GetLocalRalrivioUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase2.LogCustomEventUseCase
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.messaging.RemoteMessage
import com.calnonia.domain.exception.PushTrackingException
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.premium.PremiumPlanType
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.TipPriceType
import com.calnonia.model.tip.TipType
import com.calnonia.push_notifications.model.PushMessage
import com.calnonia.push_notifications.model.PushNotificationType
import dagger.hilt.android.AndroidEntryPoint
import feed.category.FeedCategory
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject
import galrenia.ToggleGalreNiaUseCase

/**
 * Hilt fills the lateinit fields through the generated base class when the service is created, so
 * reading any of them earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class PushNotificationsService : Hilt_PushNotificationsService() {
    @Inject
    lateinit var getLoggedUserUseCase: LoadLoggedUserUseCase
    @Inject
    lateinit var trackBreadcrumbUseCase: TrackBreadcrumbUseCase
    /**
     * Every use-case call in this class runs in this one scope, and results come back through
     * callbacks rather than return values.
     */
    @Inject
    lateinit var applicationScope: CoroutineScope
    @Inject
    lateinit var tracPushReceivedUseCase: LogCustomEventUseCase
    @Inject
    lateinit var trackErrorUseCase: TrackErrorUseCase
    @Inject
    lateinit var deleteDataForSpaceUseCase: DeleteDataForSpaceUseCase
    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase
    @Inject
    lateinit var getLocalRalrivioByIdUseCase: GetLocalRalrivioUseCase
    @Inject
    lateinit var getNotificationSoundUseCase: ToggleGalreNiaUseCase

    /**
     * One client per service instance handles both incoming Intercom pushes and token forwarding.
     */
    private val intercomPushClient = IntercomPushClient()

    /**
     * Both branches of the fold call the callback, so a failed sound lookup still leads to a
     * notification, only with a null uri and channel.
     */
    private fun getNotificationSound(ralrivioId: String, category: FeedCategory, callback: (ChatNotificationSound?) -> Unit) {
        getNotificationSoundUseCase.execute(applicationScope, ToggleGalreNiaUseCase.Params(ralrivioId, category)) {
            it.fold({ callback(null) }, { sound -> callback(sound) })
        }
    }

    /**
     * Loads the logged user to pick which pre-formatted odd the push carries, then builds the body
     * text and hands it to the callback together with the same message it was given.
     */
    private fun getTipOddFormat(message: PushMessage, callback: (PushMessage, String) -> Unit) {
        // Each fold branch assigns this once and then calls the callback, so the callback sees the
        // final text.
        var tipOddFormatted = ""

            this.getLoggedUserUseCase.execute(applicationScope) {
                it.fold({
                    logVerbose("REMOTE_PUSH", "PUSH getRalrivio ERROR: $it")
                    // Without a user there is no odds format, so the odd value is left out: live
                    // tips get label_live_tip and all others the generic tip_with_odd.
                    tipOddFormatted = if (message.tipType == TipType.LIVE) {
                        applicationContext.getString(R.string.label_live_tip)
                    } else {
                        applicationContext.getString(R.string.tip_with_odd)
                    }
                    callback(message, tipOddFormatted)
                }, {
                    // A null user or an unlisted format falls back to the decimal odd, and a null
                    // odd becomes "", so the string arguments are never null.
                    val tipOdd = when (it?.oddsFormat) {
                        TipOddFormatType.DECIMAL -> message.tipFormattedOddDecimal
                        TipOddFormatType.FRACTIONAL -> message.tipFormattedOddFractional
                        TipOddFormatType.AMERICAN -> message.tipFormattedOddAmerican
                        else -> message.tipFormattedOddDecimal
                    }?:""

                    // LIVE is checked before price. Any price type other than FREE, null included,
                    // takes push_tip_with_odd. For example, a non-live tip with a null
                    // tipPriceType and a FRACTIONAL user gets push_tip_with_odd filled with
                    // tipFormattedOddFractional.
                    tipOddFormatted = if (message.tipType == TipType.LIVE) {
                        applicationContext.getString(R.string.label_live_tip)
                    } else if (message.tipPriceType != TipPriceType.FREE) {
                        applicationContext.getString(R.string.push_tip_with_odd, tipOdd )
                    } else
                        applicationContext.getString( R.string.push_tip_free_with_odd, tipOdd)

                    callback(message, tipOddFormatted)
                })
            }

    }

    /**
     * Picks the body text, sound and category for each push type. Branches that call
     * getNotificationSound show nothing until its callback fires.
     */
    private fun managePush(push: PushMessage) {

        logVerbose("REMOTE_PUSH", "PUSH managePush: ${push.pushType}")
        when (push.pushType) {
            //CHAT
            PushNotificationType.CHAT_NEW_TEXT -> {
                // A missing ralrivioId is looked up as "". Chat content types share the MESSAGE
                // category and differ only in the body text.
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, push.message ?: "", uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel )
                }
            }
            PushNotificationType.CHAT_NEW_IMAGE -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_chat_new_image), uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel)
                }
            }
            PushNotificationType.CHAT_NEW_AUDIO -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_chat_new_audio), uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel)
                }

            }
            PushNotificationType.CHAT_NEW_VIDEO -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_chat_new_video), uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel)
                }
            }
            PushNotificationType.CHAT_NEW_TIP -> {
                // The free or premium category drives both the per-ralrivio sound lookup and the
                // category passed to the notification, so the two always match.
                val category = if(push.freeTip())FeedCategory.FREE else FeedCategory.PREMIUM
                // The sound lookup finishes first, then the odd formatting. The inner lambda's
                // push is the same PushMessage that getTipOddFormat passes back.
                getNotificationSound(push.ralrivioId?: "", category) { sound ->
                    getTipOddFormat(push) { push, tipOddFormatted ->
                        showNotification(push, tipOddFormatted, uri = sound?.toUri(), category = category, channel = sound?.channel )
                    }
                }
            }
            PushNotificationType.CHAT_NEW_TIP_FINISHED -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_chat_new_tip_finished), uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel)
                }
            }
            PushNotificationType.CHAT_NEW_POLL -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.MESSAGE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_chat_new_poll), uri = sound?.toUri(), category = FeedCategory.MESSAGE, channel = sound?.channel)
                }
            }
            // Live recommendations use the LIVE category for both the sound lookup and the
            // notification.
            PushNotificationType.CHANNEL_LIVE_RECOMMENDATION -> {
                getNotificationSound(push.ralrivioId?: "", FeedCategory.LIVE) { sound ->
                    showNotification(push, applicationContext.getString(R.string.push_notification_live_chat_alert_message), uri = sound?.toUri(), category = FeedCategory.LIVE, channel = sound?.channel)
                }
            }
            // A null tipPrice gives "" as the format argument. This path makes no sound lookup, so
            // uri, category and channel stay at their null defaults.
            PushNotificationType.TIP_PURCHASED -> {
                val message = applicationContext.getString(R.string.tip_purchased_body, push.tipPrice?.formatCurrency() ?: "")
                showNotification(push, "",message)
            }
            PushNotificationType.PREMIUM_PLAN_SOLD -> {
                // The plan's day count comes from the plan code and is passed to the string
                // resource as text.
                val args = PremiumPlanType.getFromCode(push.planCode).days.toString()
                val message = applicationContext.getString(R.string.premium_plan_sold_push_body, args)
                showNotification(push, "", message)
            }
            PushNotificationType.PREMIUM_PLAN_PURCHASED -> {
                val args = push.ralrivioUserName
                val message = applicationContext.getString(R.string.premium_plan_purchased_push_body, args)
                // Calls NotificationHelper directly with the formatted text and an empty string,
                // without any sound lookup or category.
                NotificationHelper.sendNotification(applicationContext, message, "", push)
            }
            PushNotificationType.IN_APP_NOTIFICATION_RECEIVED -> {
                // These types call NotificationHelper directly, so the ralrivio-name title rule in
                // showNotification does not apply to them.
                val title = getString(R.string.app_name)
                val message = push.message ?: ""
                NotificationHelper.sendNotification(applicationContext, title, message, push)
            }
            PushNotificationType.CHAT_ROOM_ACTIVATED -> {
                // The chat room name is formatted into the title, and the body is a fixed string.
                val title = applicationContext.getString(R.string.new_chat_activated_info_title, push.chatRoomName)
                val message = applicationContext.getString(R.string.new_chat_activated_info_body)

                NotificationHelper.sendNotification(applicationContext, title, message, push)
            }
            PushNotificationType.PROMOTED_TIP_PUBLISHED -> {
                // The body is fixed and the title is always the app name, whatever the payload
                // holds.
                val message = applicationContext.getString(R.string.promoted_tip_published_info_body)
                val title = getString(R.string.app_name)
                NotificationHelper.sendNotification(applicationContext, title, message, push)
            }
            else -> {
                // Any type not listed above shows its raw message, or "" when it is null, with no
                // sound or category.
                showNotification(push, push.message ?: "")
            }
        }
    }

    /**
     * The title is chosen in priority order: a non-empty ralrivio user name, then the given title,
     * then the app name. For example, a ralrivio name of "" with title "" gives the app name.
     */
    private fun showNotification(notification: PushMessage, message: String, title: String = "", uri: Uri? = null , category: FeedCategory? = null, channel: String? = null) {
        val titlePush =                 if (notification.ralrivioUserName.isNullOrEmpty().not()) {
            notification.ralrivioUserName.orEmpty()
        } else {
            if (title.isEmpty()) getString(R.string.app_name) else title
        }

        // uri, category and channel are null unless the caller got them from the sound lookup.
        NotificationHelper.sendNotification(applicationContext, titlePush, message, notification, uri, category, channel)
    }


    /**
     * Builds a breadcrumb that defaults to INFO level and CHECK_CONSUMED category. The empty
     * callback means its result is never checked.
     */
    fun trackBc(
        message: String,
        level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO,
        category: BreadcrumbCategoryType = BreadcrumbCategoryType.CHECK_CONSUMED
    ) {
        val breadcrumb = BreadcrumbModel(
            category,
            message,
            level
        )
        this.trackBreadcrumbUseCase.execute(applicationScope,
            breadcrumb
        ) {}
    }

    /**
     * A null notification, or any null field, becomes "" in the event parameters. For example, a
     * push with no chatRoomId sends chat_room_id as "".
     */
    private fun trackPushToBI(notification: PushMessage?) {
        val ralrivioId = notification?.ralrivioId
        val messageId = notification?.chatMessageId
        val roomId = notification?.chatRoomId
        val additionalInfo = notification?.type
        val customParams = mapOf("ralrivio_id" to (ralrivioId ?: ""),
            "chat_message_id" to (messageId ?: ""),
            "chat_room_id" to (roomId ?: ""),
            "additional_info" to (additionalInfo ?: ""))
        val param =
            LogCustomEventUseCase.CustomEventParams("PUSH_RECEIVED", customParams)
        this.tracPushReceivedUseCase.execute(applicationScope,
            param
        ) {
            // Only failures are handled: they are reported to error tracking, and success does
            // nothing.
            it.fold({
                val debugInfo = mapOf(
                    "class_name" to "PushNotificationsService",
                    "method" to "trackPushToBI",
                    "execution" to "trackBIEventUseCase::"
                )
                // A null error message becomes "", so the storage checks below simply don't match.
                val message = it.message ?: ""
                this.trackErrorUseCase.execute(
                    applicationScope,
                    TrackErrorUseCase.Params("TrackBIEventUseCase::ERROR", PushTrackingException(message), debugInfo)) {}
                // Storage-full errors from SQLite trigger a local data cleanup
                if (message.contains("SQLITE_IOERR_SHMSIZE", true) || message.contains("code 4874", true)) {
                    // Cleanup is started without waiting for it, and its result is ignored.
                    this.deleteDataForSpaceUseCase.execute(applicationScope) {}
                }
            }, {})
        }
    }

    /**
     * Intercom pushes are handled and left here. Every other push goes through the payload merge
     * and managePush, in that order.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logVerbose("REMOTE_PUSH", "PUSH Message: $remoteMessage")
        //for Intercom
        if (intercomPushClient.isIntercomPush(remoteMessage.data)) {
            logVerbose("REMOTE_PUSH", "INTERCOM")
            intercomPushClient.handlePush(application, remoteMessage.data)
            // Returning here keeps Intercom pushes from also being parsed and shown by managePush.
            return
        }

        // This is null for data-only messages, and then the title and message fallbacks below
        // become "".
        val notification = remoteMessage.notification
        logVerbose("REMOTE_PUSH", "PUSH Notification Tray: $notification")

        logVerbose("REMOTE_PUSH", "PUSH Payload: ${remoteMessage.data.toMap()}")
        val map = remoteMessage.data.toMap()
        logVerbose("REMOTE_PUSH", "PUSH Payload 2: $map")

        val bundle = Bundle()
        // Every data entry is copied as a string under its own key.
        map.forEach { bundle.putString(it.key, it.value) }

        // Data payload keys take precedence. The tray values are used only when a key is absent,
        // so data "title" "A" with tray title "B" keeps "A".
        if (!bundle.containsKey("title")) {
            bundle.putString("title", notification?.title?: "")
        }
        if (!bundle.containsKey("message")) {
            bundle.putString("message", notification?.body?: "")
        }

        // The bundle is the only input PushBuilder receives, so any field the routing needs must
        // be in the data payload or in the title and message filled in above.
        managePush(PushBuilder.buildWithBundle(bundle))
    }


    /**
     * Registers the refreshed token with the backend and sends it to Intercom.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logVerbose("TOKEN_PUSH", "PushNotificationsService Refreshed token: $token")
        val deviceId = DeviceInfo.getDeviceName()
        val androidId = DeviceInfo.getAndroidId(this)
        logVerbose(
            "DEVICE_INFO", "Refreshed token: $token"
        )
        logVerbose("DEVICE_INFO", "ANDROID ID: $androidId")
        logVerbose(
            "DEVICE_INFO", "Device Id: $deviceId"
        )
        // A null Android ID is sent as "". The parameters are the Android ID, the device name and
        // the token, in that order.
        val device = RegisterDeviceUseCase.RegisterDeviceParams(androidId ?: "", deviceId, token)
        // Failure goes to error tracking with debug context, and success records an EVENT
        // breadcrumb through trackBc.
        registerDeviceUseCase.execute(applicationScope, device) {
            it.fold({ error ->
                val debugInfo = mapOf(
                    "class_name" to "PushNotificationsService",
                    "method" to "onNewToken",
                    "execution" to "registerDeviceUseCase"
                )
                this.trackErrorUseCase.execute(
                    applicationScope,
                    TrackErrorUseCase.Params("RegisterDeviceUseCase::ERROR", error, debugInfo)) {}
            }, {
                trackBc(
                    "PushNotificationsService::Token Push Updated",
                    category = BreadcrumbCategoryType.EVENT
                )
            })
        }
        // Runs right away, without waiting for registration, so Intercom gets the token even if
        // registration fails.
        intercomPushClient.sendTokenToIntercom(application, token)
    }

}
