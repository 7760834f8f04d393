/*
 * Builds the NotificationCenterService by handing the HTTP client, string and Gson unchanged to
 * ApiModule.provideSettingsApi; checkNotNull turns a null result into NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.notification2.NotificationCenterService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class NotificationCenterApiModule {
  public static NotificationCenterService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideSettingsApi(okHttpClient, string, gson));
  }
}
