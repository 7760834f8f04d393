/*
 * Obtains the TipDao from DatabaseModule.provideEventDao for the given AppDatabase; a null DAO
 * throws NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.tip.dao.TipDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipDaoModule {
  public static TipDao provideEventDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideEventDao(appDatabase));
  }
}
