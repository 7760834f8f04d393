/*
 * Returns NetworkModule.getInternalApiBaseUrl(), and checkNotNull throws NullPointerException if
 * that value is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiBaseUrlModule {
  public static String provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.getInternalApiBaseUrl());
  }
}
