package network

import android.net.ConnectivityManager

/**
 * The app's network monitor, bound once by NetworkModule.provideNetworkMonitor over the system
 * ConnectivityManager.
 */
class NetworkStatus private constructor(
    private val connectivityManager: ConnectivityManager,
) {

    companion object {
        fun from(connectivityManager: ConnectivityManager): NetworkStatus =
            NetworkStatus(connectivityManager)
    }
}
