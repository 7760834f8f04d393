package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.ralrivio.RalrivioChannelStatusDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalrivioChannelStatusDaoModule {
  public static RalrivioChannelStatusDao provideNoticeDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // RalrivioChannelStatusDao comes from DatabaseModule.provideNoticeDao using the AppDatabase
    // that is passed in.
    return Preconditions.checkNotNull(instance.provideNoticeDao(appDatabase));
  }
}
