package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.ralrivio.RalrivioStatusDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalrivioStatusDaoModule {
  public static RalrivioStatusDao provideDraftDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // RalrivioStatusDao comes from DatabaseModule.provideDraftDao using the AppDatabase that is
    // passed in.
    return Preconditions.checkNotNull(instance.provideDraftDao(appDatabase));
  }
}
