/*
 * Returns the Interceptor that NetworkModule.provideBiInterceptor builds from the AppInfo and
 * Context; checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import android.content.Context;

import okhttp3.Interceptor;

import app.info.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigInterceptorModule {
  public static Interceptor provide(NetworkModule instance, AppInfo appInfo, Context context) {
    return Preconditions.checkNotNull(instance.provideBiInterceptor(appInfo, context));
  }
}
