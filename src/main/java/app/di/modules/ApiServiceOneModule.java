/*
 * Creates the SystemService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideTagApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import system.api.SystemService;

public final class ApiServiceOneModule {
  public static SystemService provide(ApiModule instance,
      OkHttpClient okHttpClient, String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideTagApi(okHttpClient, string, gson));
  }
}
