/*
 * Builds the BannersDismissService by passing the HTTP client, string and Gson unchanged to
 * ApiModule.provideAuthApi; checkNotNull turns a null result into NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import banners.api.BannersDismissService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceFiveModule {
  public static BannersDismissService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAuthApi(okHttpClient, string, gson));
  }
}
