/*
 * Returns the CustomEventDao that DatabaseModule.provideFeedDao creates from the AppDatabase;
 * checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import analytics.CustomEventDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomEventDaoModule {
  public static CustomEventDao provideFeedDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideFeedDao(appDatabase));
  }
}
