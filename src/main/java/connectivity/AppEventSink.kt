package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.data.store.Store
import app.realtime.ConnectionState
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the device's default network and emits a Store for each change; MainActivity writes
 * every value to SettingsHolder so the chat rows know whether media can load.
 */
class AppEventSink @Inject constructor(
    private val connectivityManager: ConnectivityManager,
) {
    /**
     * The current state comes first, then one value per change of the default network. Repeated
     * equal values are dropped. The callback is unregistered when collection stops.
     */
    fun observe(): Flow<Store> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(current())
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                trySend(current())
            }

            override fun onLost(network: Network) {
                trySend(Store(ConnectionState.DISCONNECTED, autoDownload = false))
            }
        }
        trySend(current())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun current(): Store {
        @Suppress("DEPRECATION")
        val online = connectivityManager.activeNetworkInfo?.isConnected == true
        return Store(
            connectionState = if (online) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED,
            autoDownload = online && !connectivityManager.isActiveNetworkMetered,
        )
    }
}
