/*
 * Builds an OkHttpClient through NetworkModule.provideNetworkHttpClient with the given
 * Interceptor; checkNotNull throws NullPointerException if the client is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientInterceptorModule {
  public static OkHttpClient provideNetworkHttpClient(NetworkModule instance,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideNetworkHttpClient(interceptor));
  }
}
