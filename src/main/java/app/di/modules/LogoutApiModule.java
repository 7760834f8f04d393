/*
 * Creates the LogoutService by passing the client, string and Gson unchanged to
 * ApiModule.providePaymentApi; a null result throws NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.logout.api.LogoutService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class LogoutApiModule {
  public static LogoutService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.providePaymentApi(okHttpClient, string, gson));
  }
}
