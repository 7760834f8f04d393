/*
 * Returns the OkHttpClient from NetworkModule.provideHttpClient(); checkNotNull throws
 * NullPointerException if it is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class HttpClientModule {
  public static OkHttpClient provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient());
  }
}
