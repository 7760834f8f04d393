/*
 * Returns NetworkModule.getInternalToolBaseUrl(), and checkNotNull throws NullPointerException if
 * that value is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiEndpointModule {
  public static String provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.getInternalToolBaseUrl());
  }
}
