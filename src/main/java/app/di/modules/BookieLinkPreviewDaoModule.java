/*
 * Obtains the BookieDao from DatabaseModule.provideUserDao for the given AppDatabase; checkNotNull
 * turns a null DAO into NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import data.bookie.room.BookieDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookieLinkPreviewDaoModule {
  public static BookieDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideUserDao(appDatabase));
  }
}
