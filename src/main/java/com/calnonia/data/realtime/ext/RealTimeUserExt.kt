package com.calnonia.data.realtime.ext

import logging.logVerbose
import resultkit.log
import mapper.mapNotificationCenterModel
import app.realtime.RealtimeClient
import aa.e_2
import aa.f_2
import com.google.gson.reflect.TypeToken
import com.calnonia.data.notification.api.model.NotificationCenterApiModel
import com.calnonia.data.realtime.model.ProductPurchaseIdRealTime
import com.calnonia.model.signals.realtime.user.EmitNotificationFlow
import kotlinx.coroutines.launch

/**
 * There is no isConnected check here. If pusherConnection is null, chatChannel becomes null and
 * none of the handlers below are attached. For userId "42" the channel name is "private-users-42".
 */
fun RealtimeClient.listenUserEvents(userId: String) {
    // Subscribe to the user's private channel
    chatChannel =
        pusherConnection?.f("private-users-$userId", object : e_2 {
            // This listener only logs. Payloads are parsed only by the per-event listeners below.
            override fun a(event: f_2?) {
                logVerbose("Pusher", "listenUserEvents: onEvent: $event")
            }

            override fun b(channelName: String?) {
                logVerbose("Pusher", "listenUserEvents: onSubscriptionSucceeded: $channelName")
            }

            override fun c(message: String?, e: Exception?) {
                logVerbose("Pusher", "listenUserEvents: onAuthenticationFailure: $message - $e")
            }
        })

    chatChannel?.e("IN_APP_NOTIFICATION_RECEIVED", object : e_2 {
        override fun a(event: f_2?) {
            logVerbose("Pusher", "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED: $event")
            // Parsing and mapping run in a coroutine on iO, so the listener returns without
            // waiting for them.
            coroutineScope.launch(iO) {

                // Any exception while parsing yields null, and Gson returns null for a null
                // string, so a malformed payload or a null event publishes nothing.
                val notificationCenterData = try {
                    gson.fromJson<NotificationCenterApiModel>(
                        event?.c(),
                        object : TypeToken<NotificationCenterApiModel>() {}.type
                    )
                } catch (SyntaxException: Exception) {
                    null
                }
                notificationCenterData?.let {
                    EmitNotificationFlow.publish(mapNotificationCenterModel(it))
                }
            }
        }

        override fun b(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun c(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED:onAuthenticationFailure $message"
            )
        }
    })
    // TIP_PURCHASED_WEB and PREMIUM_PURCHASED_WEB parse into the same ProductPurchaseIdRealTime
    // model and go to the same productPurchaseCommand. Their log text omits the _WEB suffix.
    chatChannel?.e("TIP_PURCHASED_WEB", object : e_2 {
        override fun a(event: f_2?) {
            logVerbose("Pusher", "listenUserEvents: TIP_PURCHASED: $event")
            coroutineScope.launch(iO) {

                val notificationCenterData = try {
                    gson.fromJson<ProductPurchaseIdRealTime>(
                        event?.c(),
                        object : TypeToken<ProductPurchaseIdRealTime>() {}.type
                    )
                } catch (SyntaxException: Exception) {
                    null
                }
                notificationCenterData?.let {
                    // Failures passed to this lambda are only logged under the "Pusher" tag.
                    productPurchaseCommand.execute(it) { throwable ->
                        throwable.log("Pusher")
                    }
                }
            }
        }

        override fun b(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: TIP_PURCHASED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun c(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: TIP_PURCHASED:onAuthenticationFailure $message"
            )
        }
    })
    chatChannel?.e("PREMIUM_PURCHASED_WEB", object : e_2 {
        override fun a(event: f_2?) {
            logVerbose("Pusher", "listenUserEvents: PREMIUM_PURCHASED: $event")
            coroutineScope.launch(iO) {

                val notificationCenterData = try {
                    gson.fromJson<ProductPurchaseIdRealTime>(
                        event?.c(),
                        object : TypeToken<ProductPurchaseIdRealTime>() {}.type
                    )
                } catch (SyntaxException: Exception) {
                    null
                }
                notificationCenterData?.let {
                    productPurchaseCommand.execute(it) { throwable ->
                        throwable.log("Pusher")
                    }
                }
            }
        }

        override fun b(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: PREMIUM_PURCHASED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun c(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: PREMIUM_PURCHASED:onAuthenticationFailure $message"
            )
        }
    })
}

fun RealtimeClient.stopListenUserEvents() {
    if (!isConnected) {
        logVerbose("Pusher", "stopListenTipsEvents :: !isConnected")
        return
    }
    chatChannel?.let {
        // Unsubscribe from the channel by its name
        pusherConnection?.h(it.name)
    }
    // Cleared even when pusherConnection is null. While disconnected, the early return keeps it.
    chatChannel = null
}
