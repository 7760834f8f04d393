/*
 * Stores chat room members in chat_rooms_messages_members and removes them in bulk or by room.
 * Each write opens its own transaction on the shared RoomDatabase and commits only when
 * setTransactionSuccessful is reached, so a statement that throws leaves the table as it was. The
 * two delete statements are compiled once and reused: each call acquires one, binds it, runs it
 * and releases it in a finally block. replaceMembers wraps the interface's default body, so every
 * write that body makes joins one outer transaction.
 */
package app.chat.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity;

import java.util.Collections;
import java.util.List;

/**
 * DAO for the chat_rooms_messages_members table. Inserts use OR IGNORE, so a member row whose
 * member_main_id is already stored stays unchanged and its returned row id is -1.
 */
public final class ChatRoomMemberDaoImpl implements ChatRoomMemberDao {
  private final RoomDatabase __db;

  /**
   * Turns one entity into one row of the INSERT OR IGNORE statement below; banned_at goes through
   * Converters.dateToLong.
   */
  private final EntityInsertionAdapter<ChatRoomMemberEntity> __insertionAdapterOfChatRoomMemberEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoomId;

  private final Converters __converters = new Converters();

  public ChatRoomMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions are 1-based and follow the column list of the INSERT below.
    this.__insertionAdapterOfChatRoomMemberEntity = new EntityInsertionAdapter<ChatRoomMemberEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ChatRoomMemberEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getOriginalId());
        statement.bindString(3, entity.getRoomId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getAvatarUrl());
        // Booleans are stored as 1 or 0.
        statement.bindLong(6, entity.getPremium() ? 1L : 0L);
        statement.bindLong(7, entity.getRalrivio() ? 1L : 0L);
        statement.bindString(8, entity.getRole());
        // A null ban date becomes SQL NULL in banned_at; otherwise the converted long is stored.
        final Long _tmp = __converters.dateToLong(entity.getBannedAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `chat_rooms_messages_members` (`member_main_id`,`member_original_id`,`member_room_id`,`member_name`,`member_avatar_url`,`member_is_premium`,`member_is_ralrivio`,`member_role`,`banned_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_rooms_messages_members";
        return _query;
      }
    };
    // The room id is bound at position 1 on each call, so rows of other rooms are untouched.
    this.__preparedStmtOfDeleteByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_rooms_messages_members WHERE member_room_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertMember(final ChatRoomMemberEntity message) {
    // Blocking writes must not run inside a suspending Room transaction, so this check fails fast
    // there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatRoomMemberEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertMembers(final List<ChatRoomMemberEntity> message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order: with two members where the second one's member_main_id is
      // already stored, the list is [new row id, -1].
      final List<Long> _result = __insertionAdapterOfChatRoomMemberEntity.insertAndReturnIdsList(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body inside one transaction.
   */
  @Override
  public void replaceMembers(final String roomId, final List<ChatRoomMemberEntity> chats) {
    // Nested beginTransaction calls made by the default body join this one; if any of them ends
    // without being marked successful, the whole transaction rolls back.
    __db.beginTransaction();
    try {
      ChatRoomMemberDao.DefaultImpls.replaceMembers(ChatRoomMemberDaoImpl.this, roomId, chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is taken from the shared statement and must be handed back in the
    // finally below, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByRoomId(final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomId.acquire();
    _stmt.bindString(1, roomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByRoomId.release(_stmt);
    }
  }

  /**
   * Empty: Converters is created in a field here, so none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
