/*
 * Builds the CustomEventsService by handing the HTTP client, string and Gson unchanged to
 * ApiModule.provideAdApi; checkNotNull turns a null result into NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.analytics2.CustomEventsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class CustomEventsApiModule {
  public static CustomEventsService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAdApi(okHttpClient, string, gson));
  }
}
