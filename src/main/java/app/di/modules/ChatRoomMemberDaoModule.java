/*
 * Returns the ChatRoomMemberDao produced by DatabaseModule.provideMediaDao for the given
 * AppDatabase; checkNotNull throws NullPointerException if it is null.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.chat.room.ChatRoomMemberDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomMemberDaoModule {
  public static ChatRoomMemberDao provideMediaDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideMediaDao(appDatabase));
  }
}
