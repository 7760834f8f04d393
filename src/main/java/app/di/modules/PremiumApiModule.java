/*
 * Creates the PremiumService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideUploadApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.premium.PremiumService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class PremiumApiModule {
  public static PremiumService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUploadApi(okHttpClient, string, gson));
  }
}
