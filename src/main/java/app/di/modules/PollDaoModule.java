/*
 * Obtains the PollDao from DatabaseModule.provideNotificationDao for the given AppDatabase;
 * checkNotNull turns a null DAO into NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import data.poll.room.PollDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PollDaoModule {
  public static PollDao provideNotificationDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideNotificationDao(appDatabase));
  }
}
