package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.ralrivio.RalrivioBioSectionTypeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalrivioBioSectionTypeDaoModule {
  public static RalrivioBioSectionTypeDao provideThreadDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // RalrivioBioSectionTypeDao comes from DatabaseModule.provideThreadDao using the AppDatabase
    // that is passed in.
    return Preconditions.checkNotNull(instance.provideThreadDao(appDatabase));
  }
}
