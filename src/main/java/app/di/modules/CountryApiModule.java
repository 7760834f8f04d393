/*
 * Builds the CountryApiService by passing the HTTP client, string and Gson unchanged to
 * ApiModule.provideNotificationApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import country.api.CountryApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class CountryApiModule {
  public static CountryApiService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideNotificationApi(okHttpClient, string, gson));
  }
}
