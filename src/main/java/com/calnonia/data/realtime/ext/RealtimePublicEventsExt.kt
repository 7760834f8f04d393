/*
 * Subscribes the realtime client to the "public" Pusher channel and reacts to FEATURE_FLAG_UPDATED
 * events on it by running the remote-settings use case. listenPublicEvents stores the subscribed
 * channel in latestChannel. stopListenPublicEvents reads that field to unsubscribe by name and
 * then clears it. Calling listen again first asks stop to drop the earlier subscription.
 */
package com.calnonia.data.realtime.ext

import app.audio2.logVerbose
import app.common.resultkit.log
import app.realtime.RealtimeClient
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun RealtimeClient.listenPublicEvents() {
    // stopListenPublicEvents does nothing while disconnected, so in that case the old channel
    // reference is simply overwritten below without an unsubscribe.
    if (latestChannel != null)
        stopListenPublicEvents()

    // With no pusherConnection the safe call yields null, latestChannel becomes null and the bind
    // below is skipped.
    latestChannel = pusherConnection?.subscribe(
        /* channelName = */ "public",
        /* listener = */object : PrivateChannelEventListener {
            override fun onEvent(event: PusherEvent) {
                logVerbose("Pusher", "listenPublicEvents: onEvent: $event")
            }

            override fun onSubscriptionSucceeded(channelName: String) {
                logVerbose("Pusher", "listenPublicEvents: onSubscriptionSucceeded: $channelName")
            }

            override fun onAuthenticationFailure(message: String, e: java.lang.Exception) {
                logVerbose("Pusher", "listenPublicEvents: onAuthenticationFailure: $message - $e")
            }
        },
    )
    latestChannel?.bind(
        /* eventName = */ "FEATURE_FLAG_UPDATED",
        /* listener = */
            object : PrivateChannelEventListener {
                override fun onEvent(event: PusherEvent) {
                    logVerbose("Pusher", "listenPublicEvents: FEATURE_FLAG_UPDATED: $event")
                    // Each event launches its own coroutine that waits 5000 ms before executing,
                    // so three events a second apart give three separate executions.
                    realtimeScope.launch(ioDispatcher) {
                        delay(5000)
                        getRemoteSettingsUseCase.execute(this) { it.log(name = "Pusher") }
                    }
                }

                override fun onSubscriptionSucceeded(channelName: String) {
                    logVerbose("Pusher", "listenPublicEvents: FEATURE_FLAG_UPDATED:onSubscriptionSucceeded $channelName")
                }

                override fun onAuthenticationFailure(message: String, e: java.lang.Exception) {
                    logVerbose("Pusher", "listenPublicEvents: FEATURE_FLAG_UPDATED:onAuthenticationFailure $message")
                }
            }
    )
}

fun RealtimeClient.stopListenPublicEvents() {
    // While disconnected it returns early and leaves latestChannel set.
    if (!isConnected) {
        logVerbose("Pusher", "stopListenPublicEvents :: !isConnected")
        return
    }
    latestChannel?.let {
        pusherConnection?.unsubscribe(it.name)
    }
    latestChannel = null
}
