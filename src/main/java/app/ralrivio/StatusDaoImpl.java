/*
 * Stores, looks up and clears rows of ralrivio_status for RalrivioStatusEntity through Room. The
 * constructor prepares adapters and shared statements against one RoomDatabase. insertAll and
 * deleteAll run in a transaction that commits only if nothing throws. getByRalrivio runs a pooled
 * one-argument query and maps at most one row. Each public method opens an optional child span,
 * records OK or the thrown exception on it, and finishes it after the database work and cleanup.
 */
package app.ralrivio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for ralrivio_status keyed by ralrivio_status_id. Each call is recorded as a child of the
 * current Sentry span when one is active.
 */
public final class StatusDaoImpl implements RalrivioStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RalrivioStatusEntity> __insertionAdapterOfRalrivioStatusEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioStatusEntity> __deletionAdapterOfRalrivioStatusEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioStatusEntity> __updateAdapterOfRalrivioStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRalrivioStatusEntity = new EntityInsertionAdapter<RalrivioStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioStatusEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes inserting an existing ralrivio_status_id overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `ralrivio_status` (`ralrivio_status_id`,`ralrivio_status_code`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfRalrivioStatusEntity = new EntityDeletionOrUpdateAdapter<RalrivioStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioStatusEntity entity) {
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ralrivio_status` WHERE `ralrivio_status_id` = ?";
      }
    };
    this.__updateAdapterOfRalrivioStatusEntity = new EntityDeletionOrUpdateAdapter<RalrivioStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioStatusEntity entity) {
        // The id is bound both as the new key and as the WHERE key, so the row keeps its id and
        // only the code changes. For example, ("st1","done") targets row st1 and sets its code to
        // done.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `ralrivio_status` SET `ralrivio_status_id` = ?,`ralrivio_status_code` = ? WHERE `ralrivio_status_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_status WHERE ralrivio_status_id = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because both columns are strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<RalrivioStatusEntity> data) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioStatusDao");
    }
    // Throws IllegalStateException if reached from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per entity, in list order; an empty list returns an empty list and the
      // empty transaction still commits.
      final List<Long> _result = __insertionAdapterOfRalrivioStatusEntity.insertAndReturnIdsList(data);
      // Reached only when every insert succeeded; otherwise endTransaction rolls all of them back.
      __db.setTransactionSuccessful();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_sentry_childSpan != null) {
        _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_childSpan.setThrowable(e);
      }
      throw e;
    } finally {
      // The transaction is closed before the span finishes, so the span timing includes the commit
      // or rollback.
      __db.endTransaction();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.finish();
      }
    }
  }

  @Override
  public RalrivioStatusEntity getByRalrivio(final String ralrivio_status_id) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioStatusDao");
    }
    final String _sql = "SELECT * FROM ralrivio_status WHERE ralrivio_status_id =?";
    // Pooled query sized for one bind argument, matching the single placeholder; it goes back to
    // the pool through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, and the id is the only argument.
    _statement.bindString(_argIndex, ralrivio_status_id);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor must be closed on every path below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final RalrivioStatusEntity _result;
    try {
      try {
        // Columns are found by name; a missing column throws IllegalArgumentException, which is
        // then recorded on the span.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
        // Only the first row is read; an id with no matching row yields null rather than an
        // exception.
        if (_cursor.moveToFirst()) {
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
          _result = new RalrivioStatusEntity(_tmpId,_tmpCode);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        if (_sentry_childSpan != null) {
          _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_childSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      _cursor.close();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.finish();
      }
      _statement.release();
      throw t;
    }
    // The success path releases in the same order: cursor, then span marked OK, then the pooled
    // query.
    _cursor.close();
    if (_sentry_childSpan != null) {
      _sentry_childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioStatusDao");
    }
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is taken from the shared slot before the transaction and handed back
    // after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; clearing an empty table succeeds with nothing to delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_childSpan != null) {
        _sentry_childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_childSpan.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.finish();
      }
    }
    __preparedStmtOfDeleteAll.release(_stmt);
  }
}
