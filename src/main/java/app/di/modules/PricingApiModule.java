/*
 * Builds the PricingService by passing the client, string and Gson unchanged to
 * ApiModule.provideEventApi; a null result throws NullPointerException via checkNotNull.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import pricing.api.PricingService;

public final class PricingApiModule {
  public static PricingService provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideEventApi(okHttpClient, string, gson));
  }
}
