/*
 * Gets the SportDao from DatabaseModule.provideBlockDao using the supplied AppDatabase; a null DAO
 * throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.data.sport.SportDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SportDaoModule {
  public static SportDao provideBlockDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideBlockDao(appDatabase));
  }
}
