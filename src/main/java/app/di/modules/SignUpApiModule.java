/*
 * Builds the SignUpService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideContactApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import signup.data.SignUpService;

public final class SignUpApiModule {
  public static SignUpService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideContactApi(okHttpClient, string, gson));
  }
}
