/*
 * Creates the SpacesApi2 by passing the client, string and Gson unchanged to
 * ApiModule.provideNoticeApi; a null result throws NullPointerException via checkNotNull.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.network.SpacesApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class SpacesApiModule {
  public static SpacesApi2 provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideNoticeApi(okHttpClient, string, gson));
  }
}
