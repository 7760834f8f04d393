/*
 * Listens on the shared "public-tips" channel and turns its sales-paused and sales-resumed events
 * into TipSalesChanged values published on EmitTipSalesFlow. The salesAreStopped flag is set to
 * true for a pause and false for a resume. The subscription is stored in the client's
 * privateChannel: listenTipsEvents fills it and stopListenTipsEvents unsubscribes and clears it.
 * Both functions do nothing when the client is not connected.
 */
package com.calnonia.data.realtime.ext

import app.audio2.logVerbose
import app.realtime.RealtimeClient
import com.google.gson.reflect.TypeToken
import com.calnonia.data.realtime.model.TipIdRealTime
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import kotlinx.coroutines.launch

fun RealtimeClient.listenTipsEvents() {
    if (!isConnected) {
        logVerbose("Pusher", "listenTipsEvents :: !isConnected")
        return
    }
    // Subscribe to the public tips channel
    privateChannel = pusherConnection?.subscribe("public-tips")
    privateChannel?.bind("TIP_SALES_PAUSED") { event ->
        logVerbose("Pusher", "listenTipsEvents: TIP_SALES_PAUSED: $event")
        realtimeScope.launch(ioDispatcher) {
            // A malformed payload throws inside gson, is caught and becomes null, and the event is
            // then ignored.
            val salesPaused = try {
                gson.fromJson<TipIdRealTime>(event.data, object : TypeToken<TipIdRealTime>() {}.type)
            } catch (SyntaxException: Exception) {
                null
            }

            salesPaused?.let {
                // For example, a payload that parses to tipId 7 publishes TipSalesChanged(tipId =
                // 7, salesAreStopped = true).
                EmitTipSalesFlow.publish(
                    masterChatHistory = TipSalesChanged(
                        tipId = it.tipId,
                        salesAreStopped = true,
                    )
                )
            }
        }
    }
    privateChannel?.bind("TIP_SALES_RESUMED") { event ->
        logVerbose("Pusher", "listenTipsEvents: TIP_SALES_RESUMED: $event")
        realtimeScope.launch(ioDispatcher) {
            val salesActive = try {
                gson.fromJson<TipIdRealTime>(event.data, object : TypeToken<TipIdRealTime>() {}.type)
            } catch (SyntaxException: Exception) {
                null
            }

            // Mirrors the paused case with salesAreStopped false, so subscribers see the tip as on
            // sale again.
            salesActive?.let {
                EmitTipSalesFlow.publish(
                    masterChatHistory = TipSalesChanged(
                        tipId = it.tipId,
                        salesAreStopped = false,
                    )
                )
            }
        }
    }
}

fun RealtimeClient.stopListenTipsEvents() {
    if (!isConnected) {
        logVerbose("Pusher", "stopListenTipsEvents :: !isConnected")
        return
    }
    privateChannel?.let {
        // Unsubscribe from the channel by its name
        pusherConnection?.unsubscribe(it.name)
    }
    // Cleared after unsubscribing so a later listenTipsEvents call stores its own fresh
    // subscription.
    privateChannel = null
}
