/*
 * Produces the BannersService from ApiModule.provideProfileApi, given the client, string and Gson
 * unchanged; checkNotNull rejects a null result with NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import banners.api.BannersService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceSixModule {
  public static BannersService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideProfileApi(okHttpClient, string, gson));
  }
}
