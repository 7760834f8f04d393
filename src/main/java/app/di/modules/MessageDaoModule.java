/*
 * Gets the MessageDao from DatabaseModule.provideReportDao using the supplied AppDatabase; a null
 * DAO throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.data.messages.MessageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDaoModule {
  public static MessageDao provideReportDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideReportDao(appDatabase));
  }
}
