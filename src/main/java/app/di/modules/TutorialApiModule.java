/*
 * Creates the TutorialService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideBannerApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.tutorial.TutorialService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class TutorialApiModule {
  public static TutorialService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideBannerApi(okHttpClient, string, gson));
  }
}
