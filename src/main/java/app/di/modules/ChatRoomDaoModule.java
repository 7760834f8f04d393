/*
 * Gets the ChatRoomDao from DatabaseModule.provideMessageDao using the supplied AppDatabase; a
 * null DAO throws NullPointerException through checkNotNull.
 */
package app.di.modules;

import com.calnonia.data.base.room.AppDatabase;

import app.chatroom4.ChatRoomDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomDaoModule {
  public static ChatRoomDao provideMessageDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideMessageDao(appDatabase));
  }
}
