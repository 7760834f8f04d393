/*
 * Stores chat room messages in the chat_rooms_messages table and reads them back through Room,
 * converting between table rows and ChatRoomMessageEntity objects. The constructor builds
 * insertion, deletion and update adapters and three shared delete statements, all on one
 * RoomDatabase. Each write method opens a database transaction, runs its statement, records the
 * outcome on a Sentry child span, and then ends the transaction and the span. observeMessages
 * returns a Flow that reruns a query over ChatRoomMessageDataBaseView and turns each row into a
 * message paired with its member. Dates pass through one shared Converters instance as longs in
 * both directions.
 */
package app.chat.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity;
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView;
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity;
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageExtraEmbedded;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO bound to a caller-supplied RoomDatabase; every statement object it holds is created
 * once in the constructor and reused across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomMessagesDaoImpl implements ChatRoomMessageDao {
  // Database that runs every adapter and shared statement below; all transactions begin and end on
  // it.
  private final RoomDatabase __db;
  // Uses INSERT OR REPLACE, so inserting a message whose id already exists replaces the stored row
  // instead of failing.
  private final EntityInsertionAdapter<ChatRoomMessageEntity> __insertionAdapterOfChatRoomMessageEntity;

  // Binds only the entity id, so no other field of the passed entity affects which row is deleted.
  private final EntityDeletionOrUpdateAdapter<ChatRoomMessageEntity> __deletionAdapterOfChatRoomMessageEntity;

  // Writes every column of the entity to the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ChatRoomMessageEntity> __updateAdapterOfChatRoomMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoomId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageById;

  // One instance handles Date to Long conversion for both the write bindings and the read mapping,
  // so stored values and parsed values use the same rule.
  private final Converters __converters = new Converters();

  public ChatRoomMessagesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRoomMessageEntity = new EntityInsertionAdapter<ChatRoomMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes placeholder indexes 1 to 12 used by bind below; adding or moving
        // a column means changing both the list and the index sequence.
        return "INSERT OR REPLACE INTO `chat_rooms_messages` (`id`,`room_id`,`member_id`,`data`,`type`,`referenced_message_id`,`created_at`,`moderated_at`,`extra_height`,`extra_width`,`extra_title`,`extra_video_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatRoomMessageEntity value) {
        // The id, room, member, data and type columns are bound without a null check, unlike
        // columns 6 to 12.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getRoomId());
        stmt.bindString(3, value.getMemberId());
        stmt.bindString(4, value.getData());
        stmt.bindString(5, value.getType());
        if (value.getReferencedMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferencedMessageId());
        }
        // dateToLong may return null, which is stored as SQL NULL; observeMessages later rejects a
        // row whose created_at converts back to a null Date.
        final Long _tmp = __converters.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(value.getModeratedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // The embedded extra is flattened into columns 9 to 12; an extra with all four fields null
        // is stored the same way as a null extra, so it reads back as a null extra and not as an
        // empty object.
        final ChatRoomMessageExtraEmbedded _tmpExtra = value.getExtra();
        if (_tmpExtra != null) {
          if (_tmpExtra.getHeight() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpExtra.getHeight());
          }
          if (_tmpExtra.getWidth() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpExtra.getWidth());
          }
          if (_tmpExtra.getTitle() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpExtra.getTitle());
          }
          if (_tmpExtra.getVideoSource() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpExtra.getVideoSource());
          }
        } else {
          // Binding NULL explicitly gives every placeholder a value for this entity, so nothing
          // carries over from an earlier entity when the statement is reused for a list.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfChatRoomMessageEntity = new EntityDeletionOrUpdateAdapter<ChatRoomMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone; an id with no row deletes nothing.
        return "DELETE FROM `chat_rooms_messages` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatRoomMessageEntity value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfChatRoomMessageEntity = new EntityDeletionOrUpdateAdapter<ChatRoomMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique constraint,
        // that other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `chat_rooms_messages` SET `id` = ?,`room_id` = ?,`member_id` = ?,`data` = ?,`type` = ?,`referenced_message_id` = ?,`created_at` = ?,`moderated_at` = ?,`extra_height` = ?,`extra_width` = ?,`extra_title` = ?,`extra_video_source` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatRoomMessageEntity value) {
        // Placeholders 1 to 12 follow the same order and null handling as the insertion binding
        // above.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getRoomId());
        stmt.bindString(3, value.getMemberId());
        stmt.bindString(4, value.getData());
        stmt.bindString(5, value.getType());
        if (value.getReferencedMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferencedMessageId());
        }
        final Long _tmp = __converters.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(value.getModeratedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final ChatRoomMessageExtraEmbedded _tmpExtra = value.getExtra();
        if (_tmpExtra != null) {
          if (_tmpExtra.getHeight() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpExtra.getHeight());
          }
          if (_tmpExtra.getWidth() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpExtra.getWidth());
          }
          if (_tmpExtra.getTitle() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpExtra.getTitle());
          }
          if (_tmpExtra.getVideoSource() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpExtra.getVideoSource());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Placeholder 13 is the WHERE id and takes the same value as the SET id, so the update
        // targets the row with the entity's own id and never changes a row's key.
        stmt.bindString(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete that empties the whole message table for every room.
        final String _query = "DELETE FROM chat_rooms_messages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of one room; other rooms are untouched.
        final String _query = "DELETE FROM chat_rooms_messages WHERE room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the single row with this primary key.
        final String _query = "DELETE FROM chat_rooms_messages WHERE id = ?";
        return _query;
      }
    };
  }

  // No converter class has to be supplied from outside, because Converters is instantiated
  // directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertMessages(final List<ChatRoomMessageEntity> messages) {
    // Sentry.getSpan returns the active span or null; a child span is opened only when one exists,
    // which is why every later span call checks _status for null.
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    // Makes Room reject this blocking call if it is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in list order; all entities go through the one
      // transaction opened above.
      final List<Long> _result = __insertionAdapterOfChatRoomMessageEntity.insertAndReturnIdsList(messages);
      // Marking success before endTransaction is what commits; if an exception skips this line,
      // endTransaction rolls back the whole list, so a failure partway leaves none of the messages
      // inserted.
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      // Records the failure on the span and then rethrows, so callers still see the original
      // exception.
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // Runs on success and failure alike; the span is finished after the commit or rollback, so
      // its duration includes that step.
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
  }

  @Override
  public long insertMessage(final ChatRoomMessageEntity message) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfChatRoomMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
  }

  @Override
  public void deleteMessageById(final String messageId) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use;
    // release at the end of the method returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; an id that matches no row gives no error.
    _stmt.bindString(_argIndex, messageId);
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, so callers cannot
      // tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
    // The statement is released only after the transaction has ended, so it is not reused while
    // this delete is still running.
    __preparedStmtOfDeleteMessageById.release(_stmt);
  }

  @Override
  public Flow<List<ChatRoomMessageDataBaseView>> observeMessages(final String roomId) {
    // Sorted oldest first by created_at; the same ordering holds on every emission of the Flow.
    final String _sql = "SELECT * FROM ChatRoomMessageDataBaseView WHERE room_id =? ORDER BY created_at ASC";
    // The pooled query with one argument slot is bound once here and reused by every rerun of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, roomId);
    // The Flow reruns the callable whenever Room invalidates ChatRoomMessageDataBaseView, and
    // inTransaction is false, so each run is a plain read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ChatRoomMessageDataBaseView"}, new Callable<List<ChatRoomMessageDataBaseView>>() {
      @Override
      public List<ChatRoomMessageDataBaseView> call() throws Exception {
        // A new span is opened for each rerun of the query, not one for the whole lifetime of the
        // Flow.
        final ISpan _tracingSpan = Sentry.getSpan();
        final ISpan _status;
        if (_tracingSpan != null) {
          _status = _tracingSpan.startChild("db.sql.room",
                  "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
        } else {
          _status = null;
        }
        // The cursor is not copied and has no cancellation signal; it is closed on both the
        // success path and the failure path below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ChatRoomMessageDataBaseView> _result;
        try {
          try {
            // Column indexes are resolved once for each run; getColumnIndexOrThrow throws if the
            // view lacks any column, and the catch blocks below then mark the span as failed.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenced_message_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModeratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "moderated_at");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_width");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_title");
            final int _cursorIndexOfVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_video_source");
            // The member's columns carry a member_ prefix in the view so they do not clash with
            // message columns such as id and room_id; banned_at has no prefix.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_main_id");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_original_id");
            final int _cursorIndexOfRoomId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_room_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "member_avatar_url");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "member_is_premium");
            final int _cursorIndexOfIsRalrivio = CursorUtil.getColumnIndexOrThrow(_cursor, "member_is_ralrivio");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "member_role");
            final int _cursorIndexOfBannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banned_at");
            // The list is pre-sized to the row count, so it does not regrow while rows are added.
            _result = new ArrayList<ChatRoomMessageDataBaseView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatRoomMessageEntity _tmpMessage;
              // The message is null only when all twelve of its columns are null; a single
              // non-null column, such as id alone, is enough to build an entity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReferencedMessageId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfModeratedAt) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVideoSource)) {
                _tmpMessage = null;
              } else {
                // These five columns are read without a null check, on the rule that they are
                // written as non-null strings.
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                final String _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                final String _tmpData = _cursor.getString(_cursorIndexOfData);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpReferencedMessageId;
                if (_cursor.isNull(_cursorIndexOfReferencedMessageId)) {
                  _tmpReferencedMessageId = null;
                } else {
                  _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfReferencedMessageId);
                }
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt_1 = __converters.longToDate(_tmpCreatedAt);
                // created_at is required: a row whose value converts to a null Date aborts the
                // whole emission with IllegalStateException instead of being skipped.
                if (_tmpCreatedAt_1 == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Long _tmpModeratedAt;
                if (_cursor.isNull(_cursorIndexOfModeratedAt)) {
                  _tmpModeratedAt = null;
                } else {
                  _tmpModeratedAt = _cursor.getLong(_cursorIndexOfModeratedAt);
                }
                // moderated_at is optional, and a NULL column gives whatever longToDate returns
                // for null.
                final Date _tmpModeratedAt_1 = __converters.longToDate(_tmpModeratedAt);
                final ChatRoomMessageExtraEmbedded _tmpExtra;
                // The extra is null only if all four columns are null; for example, extra_height
                // 300 with the others NULL gives an extra of (300, null, null, null).
                if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVideoSource)) {
                  _tmpExtra = null;
                } else {
                  final Integer _tmpHeight;
                  if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                  } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                  }
                  final Integer _tmpWidth;
                  if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                  } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                  }
                  final String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                  } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }
                  final String _tmpVideoSource;
                  if (_cursor.isNull(_cursorIndexOfVideoSource)) {
                    _tmpVideoSource = null;
                  } else {
                    _tmpVideoSource = _cursor.getString(_cursorIndexOfVideoSource);
                  }
                  _tmpExtra = new ChatRoomMessageExtraEmbedded(_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource);
                }
                _tmpMessage = new ChatRoomMessageEntity(_tmpId,_tmpRoomId,_tmpMemberId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt_1,_tmpModeratedAt_1,_tmpExtra);
              }
              final ChatRoomMemberEntity _tmpMember;
              // The member is null only when all nine member columns are null, and the message
              // part and the member part are decided independently.
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfRoomId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfIsPremium) && _cursor.isNull(_cursorIndexOfIsRalrivio) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfBannedAt)) {
                _tmpMember = null;
              } else {
                final String _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                final String _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
                final String _tmpRoomId_1 = _cursor.getString(_cursorIndexOfRoomId_1);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                final boolean _tmpIsPremium;
                final int _tmp;
                // Flags are stored as integers, and any non-zero value becomes true, so 1 and 2
                // both read as true.
                _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp != 0;
                final boolean _tmpIsRalrivio;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivio);
                _tmpIsRalrivio = _tmp_1 != 0;
                final String _tmpRole = _cursor.getString(_cursorIndexOfRole);
                final Long _tmpBannedAt;
                if (_cursor.isNull(_cursorIndexOfBannedAt)) {
                  _tmpBannedAt = null;
                } else {
                  _tmpBannedAt = _cursor.getLong(_cursorIndexOfBannedAt);
                }
                // banned_at is optional, so a member with no ban keeps whatever longToDate returns
                // for null.
                final Date _tmpBannedAt_1 = __converters.longToDate(_tmpBannedAt);
                _tmpMember = new ChatRoomMemberEntity(_tmpId_1,_tmpId_2,_tmpRoomId_1,_tmpName,_tmpAvatarUrl,_tmpIsPremium,_tmpIsRalrivio,_tmpRole,_tmpBannedAt_1);
              }
              // Each row yields exactly one pair, and either half of that pair may be null.
              _result.add(new ChatRoomMessageDataBaseView(_tmpMessage,_tmpMember));
            }
          } catch (Exception _ex) {
            // The inner catch only records the error on the span and then rethrows; the cursor is
            // closed by the outer catch.
            if (_status != null) {
              _status.setStatus(SpanStatus.INTERNAL_ERROR);
              _status.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _ex) {
          // The cursor is closed on any failure, including errors that are not Exceptions, and the
          // span is finished without an OK status.
          _cursor.close();
          if (_status != null) {
            _status.finish();
          }
          throw _ex;
        }
        // The cursor is closed before the span is finished, so the span's time covers reading
        // every row.
        _cursor.close();
        if (_status != null) {
          _status.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The pooled query is shared by every rerun, so it is released only when this callable is
        // garbage-collected, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  @Override
  public void replaceMessages(final String roomId, final List<ChatRoomMessageEntity> messages) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    // The whole default implementation runs inside this one transaction, and any calls it makes
    // back into this DAO's methods join it, so a failure at any step rolls back every change it
    // made.
    __db.beginTransaction();
    try {
      // Passes this instance, so the default implementation calls the methods of this class.
      ChatRoomMessageDao.DefaultImpls.replaceMessages(ChatRoomMessagesDaoImpl.this, roomId, messages);
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
  }

  @Override
  public void deleteByRoomId(final String roomId) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _status;
    if (_tracingSpan != null) {
      _status = _tracingSpan.startChild("db.sql.room",
              "com.calnonia.data.chat_room_messages.room.ChatRoomMessagesDao");
    } else {
      _status = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomId.acquire();
    int _argIndex = 1;
    // The room id is bound before the transaction opens, and a room with no messages deletes
    // nothing.
    _stmt.bindString(_argIndex, roomId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_status != null) {
        _status.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_status != null) {
        _status.setStatus(SpanStatus.INTERNAL_ERROR);
        _status.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_status != null) {
        _status.finish();
      }
    }
    // The statement is returned to the shared slot only after the transaction has ended.
    __preparedStmtOfDeleteByRoomId.release(_stmt);
  }
}
