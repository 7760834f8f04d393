/*
 * Manages one Pusher websocket connection and the private chat-room channels subscribed through
 * it. Construction sets the cluster, an optional host override and a Gson instance. On its first
 * call, connect builds the connection with a bearer-token authorizer, then mirrors every state
 * change into status, the caller's callback and PusherStatusFlow. Subscribing and unsubscribing
 * rooms both require status CONNECTED, and both work on the shared privateRoomSubscriptions list.
 */
package app.realtime

import app.audio2.logVerbose
import app.auth.AuthSession
import app.domain.settings.GetRemoteSettingsUseCase
import app.purchase.ProductPurchaseCommand
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import com.calnonia.model.signals.realtime.PusherStatusFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RealtimeClient(
    val realtimeScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    private val loginLocalDataSource: AuthSession,
    val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    val productPurchaseCommand: ProductPurchaseCommand
) {

    /**
     * Written only from the connection listener in connect. It starts as DISCONNECTED, so room
     * calls are ignored until the first CONNECTED change arrives.
     */
    var status = ConnectionState.DISCONNECTED
        private set

    var pusherConnection : Pusher? = null
        private set

    private val pusherOptions = PusherOptions()
    private val appKey = "YOUR_PUSHER_APP_KEY"

    val gson: Gson

    var presenceChannel: Channel? = null
    var privateChannel: Channel? = null
    var chatChannel: PrivateChannel? = null
    var latestChannel: Channel? = null
    val channels = mutableListOf<Channel>()
    /**
     * Records room channels added by listenPrivateChatRooms, so repeated calls skip rooms already
     * present and stopListeningPrivatePresence can unsubscribe them all.
     */
    private val privateRoomSubscriptions = mutableListOf<PrivateChannel?>()

    init {
        pusherOptions.setCluster("eu")
        // When the system property holds host:port, for example "devhost:6001", the host becomes
        // "devhost", the websocket port becomes 6001 and TLS is turned off. A non-numeric port
        // throws NumberFormatException here.
        System.getProperty("calnonia.realtime.ws")?.let { pusherOptions.setHost(it.substringBeforeLast(':')).setWsPort(it.substringAfterLast(':').toInt()).setUseTLS(false) }
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss Z")
        gson = gsonBuilder.create()
    }

    fun connect(onConnectionStateChange: (change: ConnectionStateChange) -> Unit,
                onError: (message: String, code: String?, e: Exception?) -> Unit){
        logVerbose("Pusher", "connect")
        // The authorizer and its bearer token are set only when the connection object is first
        // built. Later calls reuse that object with the token read at that time.
        if(pusherConnection == null) {
            val endPoint = HttpAuthorizer((System.getProperty("calnonia.realtime.url") ?: "https://api.service.example") + "/v1/realtime/auth")
            val token = "Bearer ${loginLocalDataSource.token}"
            endPoint.setHeaders(mapOf(Pair("Authorization", token)))
            pusherOptions.setAuthorizer(endPoint)
            pusherConnection = Pusher(appKey, pusherOptions)
        }

       pusherConnection?.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
                logVerbose("Pusher", "State changed from ${change.previousState} to ${change.currentState}")
                // Maps Pusher's state onto the local enum by constant name, so both enums must
                // keep identical names or valueOf throws.
                status = ConnectionState.valueOf(change.currentState.name)

                onConnectionStateChange.invoke(change)

                // Publishing runs in a coroutine on ioDispatcher, so flow collectors may see the
                // state after the callback above has returned.
                realtimeScope.launch(ioDispatcher) {
                    PusherStatusFlow.publish(status)
                }
            }

            override fun onError(message: String, code: String?, e: Exception?) {
                logVerbose("Pusher", "There was a problem connecting! code ($code), message ($message), exception($e)")
                onError.invoke(message, code, e)
            }
        }, com.pusher.client.connection.ConnectionState.ALL)
    }

    val isConnected: Boolean get() {
        return status == ConnectionState.CONNECTED
    }


    fun listenPrivateChatRooms(
        rooms: List<String>,
        userId: String
    ) {
        // Returns without subscribing while not connected, and the rooms passed in this call are
        // not kept for later.
        if (!isConnected) {
            logVerbose("Pusher", "listenPrivateChatRoomInList :: !isConnected ::  - $userId")
            return
        }

        var chatRoomChannel: PrivateChannel?

        for (room in rooms) {
            // For room "42" and user "7" the channel name is "private-chats-42-7". The private-
            // prefix makes Pusher authorize the channel through the HttpAuthorizer set in connect.
            val roomChannelName = "private-chats-$room-$userId"

            // Skip rooms that already have a subscription
            if (privateRoomSubscriptions?.any { it?.name.equals(roomChannelName) } != true) {
                logVerbose(
                    "Pusher_Rooms",
                    "PRIVATE_PRESENCE_CHAT_ROOMS TO: $roomChannelName"
                )

                // The listener only logs events, subscription success and authentication failure;
                // no event data is forwarded.
                chatRoomChannel = pusherConnection?.subscribePrivate(
                    roomChannelName,
                    object : PrivateChannelEventListener {
                        override fun onEvent(event: PusherEvent?) {
                            logVerbose("Pusher_Rooms", "listenPrivateChatRoomInList: onEvent: $event")
                        }

                        override fun onSubscriptionSucceeded(channelName: String?) {
                            logVerbose("Pusher_Rooms", "listenPrivateChatRoomInList: onSubscriptionSucceeded: $channelName")
                        }

                        override fun onAuthenticationFailure(channelName: String?, e: Exception?) {
                            logVerbose("Pusher_Rooms", "listenPrivateChatRoomInList: onAuthenticationFailure: $channelName - $e")
                        }
                    })
                privateRoomSubscriptions.add(chatRoomChannel)
            }
        }
    }

    fun stopListeningPrivatePresence() {

        // When not connected, the list is left untouched, so the recorded subscriptions remain
        // until a call made while connected.
        if (!isConnected) {
            logVerbose("Pusher_Rooms", "stopListenPrivatePresence :: !isConnected()")
            return
        }

        // Iterates over a copy, then clears the list below, so later listen calls subscribe those
        // rooms afresh.
        privateRoomSubscriptions?.toList()?.forEach {
            pusherConnection?.unsubscribe(it?.name)
        }
        privateRoomSubscriptions?.clear()
    }

}
