/*
 * Returns the Gson from NetworkModule.provideIsoGson(), and checkNotNull throws
 * NullPointerException if it is null.
 */
package app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonBuilderModule {
  public static Gson provide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideIsoGson());
  }
}
