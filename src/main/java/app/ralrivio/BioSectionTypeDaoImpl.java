/*
 * Persists and reads rows of ralrivio_bio_sections for RalrivioBioSectionTypeEntity through Room.
 * The constructor builds statement adapters and shared statements, all bound to one RoomDatabase.
 * insertAll and deleteAll run those statements inside a database transaction. getAll runs a pooled
 * read query and maps each cursor row to an entity. Each public method follows the same order:
 * open an optional child span, assert the thread is not inside a suspending transaction, do the
 * work, record OK or the exception on the span, then finish the span.
 */
package app.ralrivio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.ralrivio.room.model.RalrivioBioSectionTypeEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for ralrivio_bio_sections keyed by bio_section_type_id. Each call is recorded as a child
 * of the current Sentry span, and is not traced when no span is active.
 */
public final class BioSectionTypeDaoImpl implements RalrivioBioSectionTypeDao {
  /**
   * The connection that every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds id, then code, to the two placeholders of its INSERT OR REPLACE, so an entity whose id
   * already exists overwrites that row.
   */
  private final EntityInsertionAdapter<RalrivioBioSectionTypeEntity> __insertionAdapterOfRalrivioBioSectionTypeEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioBioSectionTypeEntity> __deletionAdapterOfRalrivioBioSectionTypeEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioBioSectionTypeEntity> __updateAdapterOfRalrivioBioSectionTypeEntity;

  /**
   * Reusable statement that empties the table; acquire hands out one compiled instance and release
   * returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BioSectionTypeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRalrivioBioSectionTypeEntity = new EntityInsertionAdapter<RalrivioBioSectionTypeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioBioSectionTypeEntity entity) {
        statement.bindString(1, entity.getBioSectionTypeId());
        statement.bindString(2, entity.getBioSectionTypeCode());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ralrivio_bio_sections` (`bio_section_type_id`,`bio_section_type_code`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfRalrivioBioSectionTypeEntity = new EntityDeletionOrUpdateAdapter<RalrivioBioSectionTypeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioBioSectionTypeEntity entity) {
        statement.bindString(1, entity.getBioSectionTypeId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ralrivio_bio_sections` WHERE `bio_section_type_id` = ?";
      }
    };
    this.__updateAdapterOfRalrivioBioSectionTypeEntity = new EntityDeletionOrUpdateAdapter<RalrivioBioSectionTypeEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioBioSectionTypeEntity entity) {
        // The id is bound twice: at 1 as the new key value and at 3 as the WHERE key, so the key
        // never changes. For example, entity ("a","x") yields SET id='a', code='x' WHERE id='a'.
        statement.bindString(1, entity.getBioSectionTypeId());
        statement.bindString(2, entity.getBioSectionTypeCode());
        statement.bindString(3, entity.getBioSectionTypeId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `ralrivio_bio_sections` SET `bio_section_type_id` = ?,`bio_section_type_code` = ? WHERE `bio_section_type_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_bio_sections";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_bio_sections WHERE bio_section_type_id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column here is read and bound as a String, which Room stores without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<RalrivioBioSectionTypeEntity> data) {
    // Sentry.getSpan reads the span bound to the current scope; a null result leaves
    // _sentry_childSpan null, and each later null check then skips tracing.
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioBioSectionTypeDao");
    }
    // Throws IllegalStateException when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in input order; an empty list gives an empty result and the
      // transaction still commits.
      final List<Long> _result = __insertionAdapterOfRalrivioBioSectionTypeEntity.insertAndReturnIdsList(data);
      // Skipped if the insert threw, in which case endTransaction in finally rolls every row back,
      // so the batch is all or nothing.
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
      // Rethrown unchanged after tagging the span, so callers still see the original exception.
      throw e;
    } finally {
      // Runs on both the success and failure paths. The transaction is closed before the span
      // finishes, so the span's duration covers the commit or rollback.
      __db.endTransaction();
      if (_sentry_childSpan != null) {
        _sentry_childSpan.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioBioSectionTypeDao");
    }
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins; the same compiled statement is reused across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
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
    // Returns the statement to the shared slot so the next deleteAll can reuse it instead of
    // compiling again.
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  @Override
  public List<RalrivioBioSectionTypeEntity> getAll() {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioBioSectionTypeDao");
    }
    final String _sql = "SELECT * FROM ralrivio_bio_sections";
    // Pooled query with zero bind arguments, matching SQL with no placeholders; it is released
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means no cursor copy and null means no cancellation signal; the cursor stays open
    // until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<RalrivioBioSectionTypeEntity> _result;
    try {
      try {
        // Indices are looked up by name because SELECT * does not fix the column order here; a
        // missing column throws IllegalArgumentException.
        final int _cursorIndexOfBioSectionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bio_section_type_id");
        final int _cursorIndexOfBioSectionTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bio_section_type_code");
        // Presized to the row count; an empty table yields an empty list, never null.
        _result = new ArrayList<RalrivioBioSectionTypeEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RalrivioBioSectionTypeEntity _item;
          final String _tmpBioSectionTypeId = _cursor.getString(_cursorIndexOfBioSectionTypeId);
          final String _tmpBioSectionTypeCode = _cursor.getString(_cursorIndexOfBioSectionTypeCode);
          _item = new RalrivioBioSectionTypeEntity(_tmpBioSectionTypeId,_tmpBioSectionTypeCode);
          _result.add(_item);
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
    // Success path: the cursor is closed, the span ends with OK, and then the query goes back to
    // the pool.
    _cursor.close();
    if (_sentry_childSpan != null) {
      _sentry_childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
