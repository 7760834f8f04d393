/*
 * Obtains the SpacesDao from DatabaseModule.provideFollowDao for the given AppDatabase;
 * checkNotNull turns a null DAO into NullPointerException.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.spaces.dao.SpacesDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpacesDaoModule {
  public static SpacesDao provideFollowDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideFollowDao(appDatabase));
  }
}
