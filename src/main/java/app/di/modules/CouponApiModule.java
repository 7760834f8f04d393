/*
 * Creates the CouponUserService by forwarding the OkHttpClient, string and Gson to
 * ApiModule.provideChatApi; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import coupon.api.CouponUserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class CouponApiModule {
  public static CouponUserService provide(ApiModule instance, OkHttpClient okHttpClient,
      String string, Gson gson) {
    return Preconditions.checkNotNull(instance.provideChatApi(okHttpClient, string, gson));
  }
}
