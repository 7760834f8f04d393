/*
 * Subscribes the user to a private realtime channel built from their id and routes three of its
 * events into the app. In-app notifications are parsed and published to EmitNotificationFlow. Web
 * tip and premium purchases are parsed into ProductPurchaseIdRealTime and passed to
 * productPurchaseCommand. The channel handle is kept in the client's chatChannel: listenUserEvents
 * sets it, and stopListenUserEvents unsubscribes and clears it, so the two work as a pair. Each
 * event's parsing and dispatch run in a coroutine on realtimeScope with ioDispatcher rather than
 * inside the listener callback.
 */
package com.calnonia.data.realtime.ext

import app.audio2.logVerbose
import app.common.resultkit.log
import app.notification.mapper.mapNotificationCenterModel
import app.realtime.RealtimeClient
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.google.gson.reflect.TypeToken
import com.calnonia.data.notification.api.model.NotificationCenterApiModel
import com.calnonia.data.realtime.model.ProductPurchaseIdRealTime
import com.calnonia.model.signals.realtime.user.EmitNotificationFlow
import kotlinx.coroutines.launch

/**
 * The channel name is "private-users-" followed by userId, so userId "42" gives
 * "private-users-42". Pusher requires the private- prefix for channels subscribed with
 * subscribePrivate.
 */
fun RealtimeClient.listenUserEvents(userId: String) {
    // Subscribe to the user's private channel
    chatChannel =
        pusherConnection?.subscribePrivate("private-users-$userId", object : PrivateChannelEventListener {
            // Events reaching this channel-level listener are only logged; the real handling is in
            // the per-event binds below.
            override fun onEvent(event: PusherEvent?) {
                logVerbose("Pusher", "listenUserEvents: onEvent: $event")
            }

            override fun onSubscriptionSucceeded(channelName: String?) {
                logVerbose("Pusher", "listenUserEvents: onSubscriptionSucceeded: $channelName")
            }

            // An authentication failure is only logged at verbose level; nothing here retries the
            // subscription or clears chatChannel.
            override fun onAuthenticationFailure(message: String?, e: Exception?) {
                logVerbose("Pusher", "listenUserEvents: onAuthenticationFailure: $message - $e")
            }
        })

    chatChannel?.bind("IN_APP_NOTIFICATION_RECEIVED", object : PrivateChannelEventListener {
        override fun onEvent(event: PusherEvent?) {
            logVerbose("Pusher", "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED: $event")
            // The listener returns as soon as the coroutine is launched, and parsing and
            // publishing happen later on ioDispatcher.
            realtimeScope.launch(ioDispatcher) {

                // Gson returns null for a null payload, and any exception from malformed JSON is
                // caught and turned into null, so a bad event is dropped without reaching the
                // flow.
                val notificationCenterData = try {
                    gson.fromJson<NotificationCenterApiModel>(
                        event?.data,
                        object : TypeToken<NotificationCenterApiModel>() {}.type
                    )
                } catch (SyntaxException: Exception) {
                    null
                }
                notificationCenterData?.let {
                    // Only a successfully parsed model is mapped with mapNotificationCenterModel
                    // and published.
                    EmitNotificationFlow.publish(it.mapNotificationCenterModel())
                }
            }
        }

        override fun onSubscriptionSucceeded(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: IN_APP_NOTIFICATION_RECEIVED:onAuthenticationFailure $message"
            )
        }
    })
    // TIP_PURCHASED_WEB is handled the same way as PREMIUM_PURCHASED_WEB below: the payload is
    // parsed as ProductPurchaseIdRealTime and handed to productPurchaseCommand.
    chatChannel?.bind("TIP_PURCHASED_WEB", object : PrivateChannelEventListener {
        override fun onEvent(event: PusherEvent?) {
            logVerbose("Pusher", "listenUserEvents: TIP_PURCHASED: $event")
            realtimeScope.launch(ioDispatcher) {

                val notificationCenterData = try {
                    gson.fromJson<ProductPurchaseIdRealTime>(
                        event?.data,
                        object : TypeToken<ProductPurchaseIdRealTime>() {}.type
                    )
                } catch (SyntaxException: Exception) {
                    null
                }
                notificationCenterData?.let {
                    // Errors reported to this callback are logged under the "Pusher" tag and go no
                    // further.
                    productPurchaseCommand.execute(it) { throwable ->
                        throwable.log("Pusher")
                    }
                }
            }
        }

        override fun onSubscriptionSucceeded(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: TIP_PURCHASED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: TIP_PURCHASED:onAuthenticationFailure $message"
            )
        }
    })
    // Same parse-and-execute path as TIP_PURCHASED_WEB; only the event name and log text differ.
    chatChannel?.bind("PREMIUM_PURCHASED_WEB", object : PrivateChannelEventListener {
        override fun onEvent(event: PusherEvent?) {
            logVerbose("Pusher", "listenUserEvents: PREMIUM_PURCHASED: $event")
            realtimeScope.launch(ioDispatcher) {

                val notificationCenterData = try {
                    gson.fromJson<ProductPurchaseIdRealTime>(
                        event?.data,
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

        override fun onSubscriptionSucceeded(channelName: String?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: PREMIUM_PURCHASED:onSubscriptionSucceeded $channelName"
            )
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            logVerbose(
                "Pusher",
                "listenUserEvents: PREMIUM_PURCHASED:onAuthenticationFailure $message"
            )
        }
    })
}

fun RealtimeClient.stopListenUserEvents() {
    // When not connected, this returns early and leaves chatChannel set.
    if (!isConnected) {
        logVerbose("Pusher", "stopListenTipsEvents :: !isConnected")
        return
    }
    // The channel is unsubscribed by its own name, and then chatChannel is cleared so the client
    // no longer holds the dropped subscription.
    chatChannel?.let {
        // Unsubscribe from the channel by its name
        pusherConnection?.unsubscribe(it.name)
    }
    chatChannel = null
}
