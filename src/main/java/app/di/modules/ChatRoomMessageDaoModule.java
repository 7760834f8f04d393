/*
 * Returns the ChatRoomMessageDao produced by DatabaseModule.provideGroupDao for the given
 * AppDatabase; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.chat.room.ChatRoomMessageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomMessageDaoModule {
  public static ChatRoomMessageDao provideGroupDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideGroupDao(appDatabase));
  }
}
