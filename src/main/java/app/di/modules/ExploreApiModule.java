/*
 * Produces the ExploreService from ApiModule.provideGroupApi, given the client, string and Gson
 * unchanged; checkNotNull rejects a null result with NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import explore.api.ExploreService;
import okhttp3.OkHttpClient;

public final class ExploreApiModule {
  public static ExploreService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideGroupApi(okHttpClient, string, gson));
  }
}
