/*
 * Returns the NotificationDao produced by DatabaseModule.provideSettingsDao for the given
 * AppDatabase; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.notification3.NotificationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDaoModule {
  public static NotificationDao provideSettingsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideSettingsDao(appDatabase));
  }
}
