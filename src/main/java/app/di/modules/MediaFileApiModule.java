/*
 * Returns the MediaFileService built by ApiModule.provideReportApi from the OkHttpClient, string
 * and Gson; checkNotNull throws NullPointerException if that service is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.mediafiles.api.MediaFileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class MediaFileApiModule {
  public static MediaFileService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideReportApi(okHttpClient, string, gson));
  }
}
