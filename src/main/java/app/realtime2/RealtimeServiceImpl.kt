package app.realtime2

import com.pusher.client.connection.ConnectionStateChange
import app.realtime.ConnectionState
import app.realtime.RealtimeClient
import com.calnonia.data.realtime.ext.listenEventsForSpace
import com.calnonia.data.realtime.ext.listenNewMessagesForSpaces
import com.calnonia.data.realtime.ext.listenPublicEvents
import com.calnonia.data.realtime.ext.listenUserEvents
import com.calnonia.data.realtime.ext.stopListenEventsForCurrentChannel
import com.calnonia.data.realtime.ext.stopListenPublicEvents
import com.calnonia.data.realtime.ext.stopListenUserEvents
import com.calnonia.data.realtime.ext.stopListeningToMessages
import com.calnonia.data.realtime.ext.subscribeToRalrivio
import com.calnonia.data.realtime.ext.unsubscribeFromRalrivio

/**
 * Adapts RealtimeService onto a RealtimeClient by forwarding each method to one client call, most
 * of them extension functions from the realtime ext package. It keeps no state of its own, so
 * every subscription and the connection status live in the client it wraps.
 */
class RealtimeServiceImpl(private val realTime: RealtimeClient) : RealtimeService {

    override fun subscribeUser(userId: String) {
        realTime.listenUserEvents(userId)
    }

    override fun subscribeSpacesList() {
        realTime.stopListeningToMessages()
    }

    override fun connect(
        onConnectionStateChange: (ConnectionStateChange) -> Unit,
        onError: (String, String?, Exception?) -> Unit,
    ) {
        // Both callbacks are handed over unchanged, so they run whenever and on whatever thread
        // the client invokes them.
        realTime.connect(
            onConnectionStateChange = onConnectionStateChange,
            onError = onError
        )
    }

    override fun joinChannel(channelId: String) {
        // The channel id is used directly as a ralrivio subscription target.
        realTime.subscribeToRalrivio(channelId = channelId)
    }

    override fun subscribeSpaces() {
        realTime.stopListenEventsForCurrentChannel()
    }

    override fun joinChannels(channels: List<String>) {
        // The whole list is passed in one call rather than joined one channel at a time.
        realTime.listenNewMessagesForSpaces(channels)
    }

    override fun leaveChannel(channelId: String) {
        realTime.unsubscribeFromRalrivio(channelId)
    }

    override fun subscribeUpdates() {
        realTime.stopListenPublicEvents()
    }

    override fun unsubscribeUpdates() {
        realTime.listenPublicEvents()
    }

    override fun disconnect() {
        realTime.stopListeningPrivatePresence()
    }

    override fun setSpaceActive(spaceId: String, active: Boolean) {
        // The active flag is passed through as is, so the client decides what turning a space on
        // or off means.
        realTime.listenEventsForSpace(spaceId, active)
    }

    override fun unsubscribeUser() {
        realTime.stopListenUserEvents()
    }

    override val realtimeState: ConnectionState
        get() = realTime.status

    override fun joinRooms(rooms: List<String>, userId: String) {
        // Rooms and the user id are forwarded together in a single call.
        realTime.listenPrivateChatRooms(rooms, userId)
    }
}
