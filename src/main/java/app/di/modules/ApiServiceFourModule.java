/*
 * Obtains the UserService by handing the client, string and Gson, in that order, to
 * ApiModule.provideStatsApi; a null result throws NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.user.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceFourModule {
  public static UserService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideStatsApi(okHttpClient, string, gson));
  }
}
