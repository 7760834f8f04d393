/*
 * Returns the StatusesService built by ApiModule.provideBlockApi from the OkHttpClient, string and
 * Gson; checkNotNull throws NullPointerException if that service is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.ralrivio.api.StatusesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class StatusesApiModule {
  public static StatusesService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideBlockApi(okHttpClient, string, gson));
  }
}
