/*
 * Returns the CacheCleaner that DatabaseModule.provideSubscriptionDao creates from the
 * AppDatabase; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.cache.CacheCleaner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheCleanerModule {
  public static CacheCleaner provideSubscriptionDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideSubscriptionDao(appDatabase));
  }
}
