package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.premium.room.RalrivioPlanDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalrivioPlanDaoModule {
  public static RalrivioPlanDao provideLocationDao(DatabaseModule instance, AppDatabase appDatabase) {
    // RalrivioPlanDao comes from DatabaseModule.provideLocationDao using the AppDatabase that is
    // passed in.
    return Preconditions.checkNotNull(instance.provideLocationDao(appDatabase));
  }
}
