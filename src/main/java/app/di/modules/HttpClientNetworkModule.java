/*
 * Returns the OkHttpClient that NetworkModule.provideHttpClientWithInterceptor builds from the
 * Interceptor; a null client throws NullPointerException.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientNetworkModule {
  public static OkHttpClient provide(NetworkModule instance, Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideHttpClientWithInterceptor(interceptor));
  }
}
