/*
 * Hands the ConnectivityManager to NetworkModule.provideNetworkMonitor and returns the resulting
 * NetworkStatus; checkNotNull throws NullPointerException if that result is null.
 */
package app.di.modules;

import android.net.ConnectivityManager;

import network.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityStatusModule {
  public static NetworkStatus provideNetworkMonitor(NetworkModule instance,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNull(instance.provideNetworkMonitor(connectivityManager));
  }
}
