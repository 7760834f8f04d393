/*
 * Persists CountryEntity values in the countries SQLite table through Room and reads them back.
 * The constructor defines each write statement once in final fields, and insertAll and deleteAll
 * reuse those inside a transaction. findByCode and getAll build a pooled query per call instead.
 * Each public method asks Room to check that no suspending transaction is running before it does
 * any database work.
 */
package app.country;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.country.room.model.CountryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the countries table. Each public method opens a "db.sql.room" child span when Sentry.getSpan()
 * returns one. It marks the span OK or INTERNAL_ERROR and finishes it on every exit path.
 */
public final class CountryDaoImpl implements CountryDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions that
   * insertAll and deleteAll open and close.
   */
  private final RoomDatabase __db;

  /**
   * Binds and executes one INSERT OR REPLACE per entity; insertAll drives it for the whole list.
   */
  private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  /**
   * Deletes the row whose id equals the entity's id; only that one value is bound.
   */
  private final EntityDeletionOrUpdateAdapter<CountryEntity> __deletionAdapterOfCountryEntity;

  /**
   * Rewrites all four columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CountryEntity> __updateAdapterOfCountryEntity;

  /**
   * Shared compiled delete-by-id statement; an acquire must be paired with a release so the single
   * cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared compiled statement that empties the table; deleteAll acquires it before its transaction
   * and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing runs against the database here; each anonymous class only supplies SQL through
   * createQuery and a bind step for Room to use when the statement is needed.
   */
  public CountryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CountryEntity entity) {
        // Positions 1 to 4 must follow the column list in the INSERT text: id, code, name,
        // short_code.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getShortCode());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by deleting the clashing row and writing the
        // new one, instead of failing the transaction.
        return "INSERT OR REPLACE INTO `countries` (`id`,`code`,`name`,`short_code`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCountryEntity = new EntityDeletionOrUpdateAdapter<CountryEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CountryEntity entity) {
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `countries` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfCountryEntity = new EntityDeletionOrUpdateAdapter<CountryEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CountryEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getShortCode());
        // Slot 5 fills the WHERE clause with the same id that slot 1 writes, so the id keeps its
        // value and only code, name and short_code change.
        statement.bindString(5, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `countries` SET `id` = ?,`code` = ?,`name` = ?,`short_code` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countries WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countries";
        return _query;
      }
    };
  }

  /**
   * Inserts every entity in one transaction and returns the row ids Room reports, one per entity
   * in list order; an empty list commits nothing and yields an empty result.
   */
  @Override
  public List<Long> insertAll(List<CountryEntity> countries) {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      // With no active span, _sentry_tracer stays null and each later tracing step is skipped.
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.country.room.CountryDao");
    } else {
      _sentry_tracer = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Starting before the insert means the whole list commits or rolls back together, so a failure
    // midway leaves no partial rows.
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCountryEntity.insertAndReturnIdsList(countries);
      // endTransaction in the finally block commits only if this line was reached; otherwise it
      // rolls back.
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
      // Runs on the success and the rethrow path alike, so the transaction is closed and the span
      // finished either way.
      this.__db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  /**
   * Returns an entity built from the first row the query yields, or null when it yields none; any
   * further rows are ignored.
   */
  @Override
  public CountryEntity findByCode(String code) {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.country.room.CountryDao");
    } else {
      _sentry_tracer = null;
    }
    final String _sql = "SELECT * FROM countries WHERE id = ?";
    // Pooled query with one argument slot; both exit paths below close the cursor first and then
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    this.__db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final CountryEntity _result;
    try {
      try {
        // Columns are located by name once before reading; a missing column throws here and is
        // reported through the inner catch.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfShortCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpShortCode;
          _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
          _result = new CountryEntity(_tmpId,_tmpCode,_tmpName,_tmpShortCode);
        } else {
          _result = null;
        }
      } catch (Exception _ex) {
        // Only an Exception reaches this block and tags the span; an Error skips it and goes
        // straight to the outer cleanup.
        if (_sentry_tracer != null) {
          _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tracer.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (Throwable _error) {
      // The outer handler catches any Throwable so cursor, span and pooled query are cleaned up
      // before rethrowing; finish() keeps any status already set.
      _cursor.close();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
      _statement.release();
      throw _error;
    }
    _cursor.close();
    if (_sentry_tracer != null) {
      // The success path sets OK and finishes the span in one call, after the cursor is closed.
      _sentry_tracer.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.country.room.CountryDao");
    } else {
      _sentry_tracer = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and handed back at the end of the method, so later
    // calls reuse the same compiled statement.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // The affected-row count is discarded; an empty table just deletes zero rows and still
      // commits.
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
   * Reads every row into a new list in cursor order; an empty table gives an empty list, not null.
   */
  @Override
  public List<CountryEntity> getAll() {
    final ISpan _sentry_tracer;
    final io.sentry.ISpan _sentry_tx = Sentry.getSpan();
    if (_sentry_tx != null) {
      _sentry_tracer = _sentry_tx.startChild("db.sql.room", "com.calnonia.data.country.room.CountryDao");
    } else {
      _sentry_tracer = null;
    }
    final String _sql = "SELECT * FROM countries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final List<CountryEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfShortCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
        // Presized to the row count, so a table of 3 rows allocates capacity 3 before the loop.
        _result = new ArrayList<CountryEntity>(_cursor.getCount());
        // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
        // loop ends when it returns false after the last.
        while (_cursor.moveToNext()) {
          final CountryEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpShortCode;
          _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
          _item = new CountryEntity(_tmpId,_tmpCode,_tmpName,_tmpShortCode);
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
   * Empty because every column is read and bound as a plain string, so this DAO needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
