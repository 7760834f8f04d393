/*
 * Writes and clears rows of ralrivio_channel_status for RalrivioChannelStatusEntity through Room.
 * The constructor prepares statement adapters and shared statements against one RoomDatabase.
 * insert and deleteAll each run inside a transaction that commits only when the work completes
 * without throwing. Both wrap that work in an optional child span, which gets OK or the thrown
 * exception and is finished after the transaction ends.
 */
package app.ralrivio;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for ralrivio_channel_status keyed by ralrivio_channel_status_id. Each call is recorded as
 * a child of the current Sentry span when one is active.
 */
public final class ChannelStatusDaoImpl implements RalrivioChannelStatusDao {
  private final RoomDatabase __db;

  /**
   * Binds getId and getCode to the two placeholders; INSERT OR REPLACE turns a duplicate id into
   * an overwrite of that row.
   */
  private final EntityInsertionAdapter<RalrivioChannelStatusEntity> __insertionAdapterOfRalrivioChannelStatusEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioChannelStatusEntity> __deletionAdapterOfRalrivioChannelStatusEntity;

  private final EntityDeletionOrUpdateAdapter<RalrivioChannelStatusEntity> __updateAdapterOfRalrivioChannelStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ChannelStatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRalrivioChannelStatusEntity = new EntityInsertionAdapter<RalrivioChannelStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioChannelStatusEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ralrivio_channel_status` (`ralrivio_channel_status_id`,`ralrivio_channel_status_code`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfRalrivioChannelStatusEntity = new EntityDeletionOrUpdateAdapter<RalrivioChannelStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioChannelStatusEntity entity) {
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ralrivio_channel_status` WHERE `ralrivio_channel_status_id` = ?";
      }
    };
    this.__updateAdapterOfRalrivioChannelStatusEntity = new EntityDeletionOrUpdateAdapter<RalrivioChannelStatusEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RalrivioChannelStatusEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        // The id is bound again as the WHERE key, so this update can change the code but leaves
        // the key as it was. For example, ("s1","open") sets code 'open' on row s1.
        statement.bindString(3, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `ralrivio_channel_status` SET `ralrivio_channel_status_id` = ?,`ralrivio_channel_status_code` = ? WHERE `ralrivio_channel_status_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_channel_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralrivio_channel_status WHERE ralrivio_channel_status_id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty list: the entity's columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RalrivioChannelStatusEntity data) {
    // Null when the current Sentry scope has no active span, which turns every span step below
    // into a no-op.
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_childSpan = null;
    if (_sentry_tracingSpan != null) {
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioChannelStatusDao");
    }
    // Throws IllegalStateException if called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row, or -1 if the insert reported
      // failure.
      final long _result = __insertionAdapterOfRalrivioChannelStatusEntity.insertAndReturnId(data);
      // Skipped when the insert throws, so endTransaction rolls back instead of committing.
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
      // Rethrows the original exception after recording it on the span.
      throw e;
    } finally {
      // Ends the transaction, by commit or rollback, before finishing the span, so the span also
      // covers the commit.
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
      _sentry_childSpan = _sentry_tracingSpan.startChild("db.sql.room","com.calnonia.data.ralrivio.room.RalrivioChannelStatusDao");
    }
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE before the transaction starts. executeUpdateDelete removes
    // every row, and an empty table is not an error.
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
    // Hands the statement back so later deleteAll calls reuse the compiled SQL.
    __preparedStmtOfDeleteAll.release(_stmt);
  }
}
