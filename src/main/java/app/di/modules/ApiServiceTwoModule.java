/*
 * Builds the TipsApiService by passing the client, string and Gson straight to
 * ApiModule.provideVoteApi; a null result throws NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.tips.api.TipsApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceTwoModule {
  public static TipsApiService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideVoteApi(okHttpClient, string, gson));
  }
}
