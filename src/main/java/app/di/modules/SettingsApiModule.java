/*
 * Produces the SettingsService from ApiModule.provideLocationApi, given the client, string and
 * Gson unchanged; checkNotNull rejects a null result with NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import settings.api.SettingsService;

public final class SettingsApiModule {
  public static SettingsService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideLocationApi(okHttpClient, string, gson));
  }
}
