/*
 * Obtains the CountryDao from DatabaseModule.provideTipDao for the given AppDatabase; checkNotNull
 * turns a null DAO into NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.country.CountryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryDaoModule {
  public static CountryDao provideTipDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideTipDao(appDatabase));
  }
}
