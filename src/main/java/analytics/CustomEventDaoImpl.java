/*
 * Stores and reads analytics custom events in the custom_events SQLite table through Room, and
 * wraps each call in a Sentry child span when a span is active. Writes go through an insertion
 * adapter inside a transaction. Reads open a cursor, map each row back into a CustomEventEntity,
 * then close the cursor, finish the span and release the query whether the read succeeds or fails.
 * Properties maps pass through one shared Converters instance as strings in both directions, and
 * the tracked flag is stored as 0 or 1. Each public DAO method first asserts it is not inside a
 * suspending transaction.
 */
package analytics;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.analytics.room.model.CustomEventEntity;
import com.calnonia.data.base.room.Converters;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CustomEventDaoImpl implements CustomEventDao {
  private final RoomDatabase __db;

  /**
   * The same instance encodes properties on insert and decodes them in getAll, so the string form
   * must round-trip to a non-null map.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<CustomEventEntity> __insertionAdapterOfCustomEventEntity;

  private final EntityDeletionOrUpdateAdapter<CustomEventEntity> __deletionAdapterOfCustomEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTracked;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CustomEventDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEventEntity = new EntityInsertionAdapter<CustomEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes an event whose id already exists overwrite that row instead of
        // failing. The six placeholders are bound in the column order listed here.
        return "INSERT OR REPLACE INTO `custom_events` (`id`,`timestamp`,`event_type`,`properties`,`session_id`,`tracked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CustomEventEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getEventType());
        // A null string from the converter binds SQL NULL. Reading that row back passes null to
        // stringToMap, and getAll throws if that gives null.
        final String _tmp = __converters.mapToString(entity.getProperties());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindString(5, entity.getSessionId());
        // true is stored as 1 and false as 0, matching the tracked = 0 and tracked = 1 filters in
        // the queries.
        final int _tmp_1 = entity.getTracked() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfCustomEventEntity = new EntityDeletionOrUpdateAdapter<CustomEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed entity do not affect
        // which row is removed.
        return "DELETE FROM `custom_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CustomEventEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfClearTracked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose tracked flag is 1, leaving the untracked events that getAll
        // returns.
        final String _query = "DELETE FROM custom_events WHERE tracked = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_events";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<CustomEventEntity> events) {
    final ISpan _ssInsertAll = Sentry.getSpan();
    // A child span is created only when a span is active. Otherwise this is null and every span
    // call below is skipped.
    final ISpan _ssInsertAll_1 = _ssInsertAll != null ? _ssInsertAll.startChild("db.sql.room", "com.calnonia.data.analytics.room.CustomEventDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // never reached and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      // The returned row ids follow the order of the events list, one per entity.
      final List<Long> _result = __insertionAdapterOfCustomEventEntity.insertAndReturnIdsList(events);
      __db.setTransactionSuccessful();
      if (_ssInsertAll_1 != null) {
        _ssInsertAll_1.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      if (_ssInsertAll_1 != null) {
        _ssInsertAll_1.setStatus(SpanStatus.INTERNAL_ERROR);
        _ssInsertAll_1.setThrowable(_ex);
      }
      // The exception is rethrown after being recorded on the span. The finally block still ends
      // the transaction and finishes the span.
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_ssInsertAll_1 != null) {
        _ssInsertAll_1.finish();
      }
    }
  }

  // Returns only the events that are not tracked yet.
  @Override
  public List<CustomEventEntity> getAll() {
    final String _sql = "SELECT * FROM custom_events WHERE tracked = 0";
    final ISpan _ssGetAll = Sentry.getSpan();
    final ISpan _ssGetAll_1 = _ssGetAll != null ? _ssGetAll.startChild("db.sql.room", "com.calnonia.data.analytics.room.CustomEventDao") : null;
    // The query has no bind arguments, so it is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<CustomEventEntity> _result;
    try {
      try {
        // Column indexes are looked up once by name before the loop. A missing column throws here,
        // before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
        final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
        final int _cursorIndexOfTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "tracked");
        // The list is sized from the cursor's row count, so it does not need to grow while rows
        // are added.
        _result = new ArrayList<CustomEventEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final String _tmpEventType;
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
          final Map<String, Object> _tmpProperties;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProperties)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProperties);
          }
          // For a row whose properties column is NULL, _tmp is null. If the converter then returns
          // null, the whole read fails with IllegalStateException instead of returning partial
          // results.
          final Map<String, Object> _tmp_1 = __converters.stringToMap(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
          } else {
            _tmpProperties = _tmp_1;
          }
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          final boolean _tmpTracked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTracked);
          // Any nonzero stored value reads as tracked. For example, 1 gives true and 0 gives
          // false.
          _tmpTracked = _tmp_2 != 0;
          _result.add(new CustomEventEntity(_tmpId,_tmpTimestamp,_tmpEventType,_tmpProperties,_tmpSessionId,_tmpTracked));
        }
      } catch (Exception _ex) {
        if (_ssGetAll_1 != null) {
          _ssGetAll_1.setStatus(SpanStatus.INTERNAL_ERROR);
          _ssGetAll_1.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (Throwable _t) {
      // On failure the cursor, span and pooled statement are still cleaned up before rethrowing.
      // The span keeps any error status set by the inner catch.
      _cursor.close();
      if (_ssGetAll_1 != null) {
        _ssGetAll_1.finish();
      }
      _statement.release();
      throw _t;
    }
    // The success path repeats the same cleanup, but finishes the span with an OK status.
    _cursor.close();
    if (_ssGetAll_1 != null) {
      _ssGetAll_1.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public long insert(final CustomEventEntity event) {
    final ISpan _ssInsert = Sentry.getSpan();
    final ISpan _ssInsert_1 = _ssInsert != null ? _ssInsert.startChild("db.sql.room", "com.calnonia.data.analytics.room.CustomEventDao") : null;
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the single-row version of insertAll. It uses the same replace-on-conflict insert
      // in its own transaction and returns the new row id.
      final long _result = __insertionAdapterOfCustomEventEntity.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      if (_ssInsert_1 != null) {
        _ssInsert_1.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      if (_ssInsert_1 != null) {
        _ssInsert_1.setStatus(SpanStatus.INTERNAL_ERROR);
        _ssInsert_1.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_ssInsert_1 != null) {
        _ssInsert_1.finish();
      }
    }
  }

  // Returns the number of stored events.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM custom_events";
    final ISpan _ssCount = Sentry.getSpan();
    final ISpan _ssCount_1 = _ssCount != null ? _ssCount.startChild("db.sql.room", "com.calnonia.data.analytics.room.CustomEventDao") : null;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row. The zero fallback only covers a cursor that has no first
      // row. The count includes tracked and untracked rows alike, unlike getAll.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      if (_ssCount_1 != null) {
        _ssCount_1.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      if (_ssCount_1 != null) {
        _ssCount_1.setStatus(SpanStatus.INTERNAL_ERROR);
        _ssCount_1.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // The finally block closes the cursor and releases the statement on both the return and the
      // rethrow path.
      _cursor.close();
      if (_ssCount_1 != null) {
        _ssCount_1.finish();
      }
      _statement.release();
    }
  }
}
