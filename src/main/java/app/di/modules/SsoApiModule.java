/*
 * Builds the SsoService by handing the client, string and Gson unchanged to
 * ApiModule.provideThreadApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import sso.api.SsoService;

public final class SsoApiModule {
  public static SsoService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideThreadApi(okHttpClient, string, gson));
  }
}
