package app.realtime

/**
 * Names must match the Pusher connection state names, because values are mapped with valueOf.
 */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED, RECONNECTING,
    ALL;

    companion object {
        /** Same value as CONNECTED, for callers that spell it this way. */
        val Connected: ConnectionState get() = CONNECTED
    }
}
