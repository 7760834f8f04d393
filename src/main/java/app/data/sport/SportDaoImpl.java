/*
 * Stores SportEntity values in the sports SQLite table through Room and reads them back, turning
 * the nullable active flag into an integer column and back. insertAll reuses one insertion adapter
 * and deleteAll one shared delete statement, each inside a transaction, while getAll builds a
 * pooled query per call. Each public method opens a Sentry child span when one is active, sets its
 * status and finishes it. Each also checks that no suspending Room transaction is running before
 * touching the database.
 */
package app.data.sport;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.sport.room.model.SportEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SportDaoImpl implements SportDao {
  private final RoomDatabase __db;

  /**
   * Binds each SportEntity to the columns id, code, name and active, in that order, for INSERT OR
   * REPLACE.
   */
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SportEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        // active is a nullable Boolean stored as an integer: true is bound as 1, false as 0, and
        // null as SQL NULL rather than a default.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // A row that breaks a uniqueness constraint is deleted and replaced instead of failing the
        // whole batch.
        return "INSERT OR REPLACE INTO `sports` (`id`,`code`,`name`,`active`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sports";
        return _query;
      }
    };
  }

  /**
   * Inserts all items in one transaction and returns Room's row ids in list order; if any insert
   * throws, the transaction rolls back and nothing is kept.
   */
  @Override
  public List<Long> insertAll(List<SportEntity> items) {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.sport.room.SportDao");
    } else {
      _sentry_tracer = null;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSportEntity.insertAndReturnIdsList(items);
      this.__db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _ex) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // Closes the transaction on every path; it commits only if setTransactionSuccessful ran
      // first.
      this.__db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.sport.room.SportDao");
    } else {
      _sentry_tracer = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it, so repeated deleteAll calls reuse one
    // compiled statement.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      this.__db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
    this.__preparedStmtOfDeleteAll.release(_stmt);
  }

  /**
   * Builds one SportEntity per row in cursor order and returns an empty list for an empty table.
   */
  @Override
  public List<SportEntity> getAll() {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.sport.room.SportDao");
    } else {
      _sentry_tracer = null;
    }
    final String _sql = "SELECT * FROM sports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final List<SportEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        _result = new ArrayList<SportEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SportEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Boolean _tmpActive;
          final Integer _tmp;
          // isNull is checked first so a NULL column stays null instead of being read through
          // getInt.
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfActive);
          }
          // Any nonzero value reads as true: 1 gives true, 0 gives false, and a stored 2 would
          // also give true.
          _tmpActive = _tmp == null ? null : _tmp != 0;
          _item = new SportEntity(_tmpId,_tmpCode,_tmpName,_tmpActive);
          _result.add(_item);
        }
      } catch (Exception _ex) {
        if (_sentry_tracer != null) {
          _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tracer.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (Throwable _error) {
      // Catches any Throwable so the cursor, span and pooled query are released before it
      // propagates; the span keeps the status set by the inner handler, if any.
      _cursor.close();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
      _statement.release();
      throw _error;
    }
    _cursor.close();
    if (_sentry_tracer != null) {
      _sentry_tracer.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Empty because the Boolean flag is converted inline in bind and getAll, so no type converter is
   * registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
