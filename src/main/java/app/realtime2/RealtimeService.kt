/*
 * Contract for a realtime connection layer: connecting with state-change and error callbacks,
 * joining and leaving channels and rooms, toggling listening per space, and reading the current
 * ConnectionState.
 */
package app.realtime2

import com.pusher.client.connection.ConnectionStateChange
import app.realtime.ConnectionState

interface RealtimeService {
    fun subscribeUser(userId: String)
    fun subscribeSpacesList()
    fun connect(
        onConnectionStateChange: (ConnectionStateChange) -> Unit,
        onError: (String, String?, Exception?) -> Unit,
    )

    fun joinChannel(channelId: String)
    fun subscribeSpaces()
    fun joinChannels(channels: List<String>)
    fun leaveChannel(channelId: String)
    fun subscribeUpdates()
    fun unsubscribeUpdates()
    fun disconnect()
    fun setSpaceActive(spaceId: String, active: Boolean)
    fun unsubscribeUser()
    val realtimeState: ConnectionState
    fun joinRooms(rooms: List<String>, userId: String)
}
