/*
 * Returns the Gson from NetworkModule.provideGson(), and checkNotNull throws NullPointerException
 * if it is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule {
  public static Gson provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson());
  }
}
