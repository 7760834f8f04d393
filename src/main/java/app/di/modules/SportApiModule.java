/*
 * Returns the SportApiService built by ApiModule.provideSubscriptionApi from the OkHttpClient,
 * string and Gson; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import sport.api.SportApiService;

public final class SportApiModule {
  public static SportApiService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideSubscriptionApi(okHttpClient, string, gson));
  }
}
