/*
 * Returns the Interceptor that NetworkModule.provideAuthInterceptor builds from the AppInfo,
 * Context and AuthSessionStore, passed in that order; checkNotNull throws NullPointerException on
 * a null result.
 */
package app.di.modules;

import android.content.Context;

import okhttp3.Interceptor;

import app.info.AppInfo;
import auth.AuthSessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorModule {
  public static Interceptor provide(NetworkModule instance, AppInfo appInfo, Context context,
      AuthSessionStore authSessionStore) {
    return Preconditions.checkNotNull(instance.provideAuthInterceptor(appInfo, context, authSessionStore));
  }
}
