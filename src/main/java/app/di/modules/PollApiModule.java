/*
 * Produces the PollRetrofitService from ApiModule.provideTipApi, given the client, string and Gson
 * unchanged; checkNotNull rejects a null result with NullPointerException.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.poll.api.PollRetrofitService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class PollApiModule {
  public static PollRetrofitService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideTipApi(okHttpClient, string, gson));
  }
}
