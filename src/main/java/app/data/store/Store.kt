package app.data.store

import app.realtime.ConnectionState

/**
 * One connectivity reading, as AppEventSink emits it and SettingsHolder keeps it: whether the
 * device is online, and whether media may download on its own, which is only on an unmetered
 * network.
 */
data class Store(
    val connectionState: ConnectionState,
    val autoDownload: Boolean,
) {
    // The chat rows read the same two values under these names as well.
    val state: ConnectionState
        get() = connectionState

    fun state(): ConnectionState = connectionState

    fun isAutoDownloadEnabled(): Boolean = autoDownload

    fun isReady(): Boolean = autoDownload
}
