/*
 * Returns the String from NetworkModule.getBaseUrl(), and checkNotNull throws NullPointerException
 * if it is null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyModule {
  public static String provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.getBaseUrl());
  }
}
