/*
 * Builds the LoginService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideMediaApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.login.api.LoginService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class LoginApiModule {
  public static LoginService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideMediaApi(okHttpClient, string, gson));
  }
}
