/*
 * Returns the BookieApiService built by ApiModule.provideFeedApi from the OkHttpClient, string and
 * Gson; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import bookie.api.BookieApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class BookieApiModule {
  public static BookieApiService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideFeedApi(okHttpClient, string, gson));
  }
}
