/*
 * Returns the TipstersService built by ApiModule.provideFollowApi from the OkHttpClient, string
 * and Gson; checkNotNull throws NullPointerException if that service is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.ralrivio.api.TipstersService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceThreeModule {
  public static TipstersService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideFollowApi(okHttpClient, string, gson));
  }
}
