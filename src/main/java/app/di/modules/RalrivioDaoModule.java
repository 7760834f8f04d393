package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.ralrivio.RalrivioDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalrivioDaoModule {
  public static RalrivioDao provideBannerDao(DatabaseModule instance, AppDatabase appDatabase) {
    // RalrivioDao comes from DatabaseModule.provideBannerDao using the AppDatabase that is passed
    // in.
    return Preconditions.checkNotNull(instance.provideBannerDao(appDatabase));
  }
}
