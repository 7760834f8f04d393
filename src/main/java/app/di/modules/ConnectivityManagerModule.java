/*
 * Gets the ConnectivityManager from NetworkModule.provideConnectivityManager using the given
 * Context; a null result throws NullPointerException via checkNotNull.
 */
package app.di.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerModule {
  public static ConnectivityManager provide(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context));
  }
}
