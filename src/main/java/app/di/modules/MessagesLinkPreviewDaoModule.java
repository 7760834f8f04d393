/*
 * Returns the LinkPreviewDao produced by DatabaseModule.provideSearchDao for the given
 * AppDatabase; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.data.messages.LinkPreviewDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagesLinkPreviewDaoModule {
  public static LinkPreviewDao provideSearchDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideSearchDao(appDatabase));
  }
}
