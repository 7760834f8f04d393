/*
 * Stores, reads and removes tip-purchase rows in the tip_purchases table through Room, mapping
 * each row to and from TipPurchaseEntity. Inserts, updates and deletes go through prebuilt binding
 * adapters, and each runs inside its own database transaction. The two reads build entities column
 * by column from a cursor. Every public call opens a Sentry child span under the current span, if
 * one exists, marks it OK or INTERNAL_ERROR with the exception, and finishes it. The pooled query,
 * the cursor and the shared statement are released once the work is done.
 */
package app.purchase.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.base.room.Converters;

import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipPurchaseDaoImpl implements TipPurchaseDao {
  // Database that every method runs against; it supplies the transactions, the cursors and the
  // compiled statements used by the adapters below.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, binding all 13 columns in the order of the
  // column list in its SQL.
  private final EntityInsertionAdapter<TipPurchaseEntity> __insertionAdapterOfTipPurchaseEntity;

  // Deletes by tip_id alone, so only the key of the passed entity matters; its other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<TipPurchaseEntity> __deletionAdapterOfTipPurchaseEntity;

  // Rewrites all 13 columns of the row whose tip_id matches the entity, using the same binding
  // order as the insert adapter plus a trailing key parameter.
  private final EntityDeletionOrUpdateAdapter<TipPurchaseEntity> __updateAdapterOfTipPurchaseEntity;

  // One converter instance shared by the write adapters and both reads, turning Date fields into
  // column values and back.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByToken;

  // Parameterless statement that empties the table; deleteAll acquires it for each call and
  // releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statements; the constructor runs no SQL, so it is cheap and
  // cannot fail on a missing table.
  public TipPurchaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTipPurchaseEntity = new EntityInsertionAdapter<TipPurchaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TipPurchaseEntity entity) {
        // Parameters 1 to 4 (tip_id, sku, amount, price_currency) are bound with no null check, so
        // the entity must hold non-null values for them.
        statement.bindString(1, entity.getTipId());
        statement.bindString(2, entity.getSku());
        statement.bindLong(3, entity.getAmount());
        statement.bindString(4, entity.getPriceCurrency());
        // Optional text columns bind SQL NULL when the field is null, so a missing order id is
        // stored as NULL and not as an empty string.
        if (entity.getOrderId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrderId());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPurchaseToken());
        }
        // Nullable Boolean flags become 1 for true, 0 for false and NULL for null, so three states
        // survive the round trip; for example backendOk false is stored as 0.
        final Integer _tmp;
        if (entity.getBackendOk() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBackendOk() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCompleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCompleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // Date fields pass through the shared converter, and a null result is stored as NULL in
        // created_at or updated_at.
        final Long _tmp_2 = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        // purchase_time is already a Long and is bound as is, or as NULL when absent.
        if (entity.getPurchaseTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPurchaseTime());
        }
        if (entity.getObfuscatedAccountId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getObfuscatedAccountId());
        }
        if (entity.getObfuscatedProfileId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getObfuscatedProfileId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing unique key remove the old row
        // first, so inserting the same tip twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `tip_purchases` (`tip_id`,`sku`,`amount`,`price_currency`,`order_id`,`purchase_token`,`backend_ok`,`completed`,`created_at`,`updated_at`,`purchase_time`,`obfuscated_account_id`,`obfuscated_profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTipPurchaseEntity = new EntityDeletionOrUpdateAdapter<TipPurchaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TipPurchaseEntity entity) {
        // The single placeholder of the DELETE is filled from the entity's tip_id.
        statement.bindString(1, entity.getTipId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tip_purchases` WHERE `tip_id` = ?";
      }
    };
    this.__updateAdapterOfTipPurchaseEntity = new EntityDeletionOrUpdateAdapter<TipPurchaseEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TipPurchaseEntity entity) {
        // Parameters 1 to 13 mirror the insert binding exactly, so the SET list and the column
        // order have to change together.
        statement.bindString(1, entity.getTipId());
        statement.bindString(2, entity.getSku());
        statement.bindLong(3, entity.getAmount());
        statement.bindString(4, entity.getPriceCurrency());
        if (entity.getOrderId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrderId());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPurchaseToken());
        }
        final Integer _tmp;
        if (entity.getBackendOk() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBackendOk() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCompleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCompleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.getPurchaseTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPurchaseTime());
        }
        if (entity.getObfuscatedAccountId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getObfuscatedAccountId());
        }
        if (entity.getObfuscatedProfileId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getObfuscatedProfileId());
        }
        // Parameter 14 is the WHERE key. It takes the same tip_id as parameter 1, so an update
        // never moves a row to a different key.
        statement.bindString(14, entity.getTipId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique constraint,
        // that other row is removed and the update is not rejected.
        return "UPDATE OR REPLACE `tip_purchases` SET `tip_id` = ?,`sku` = ?,`amount` = ?,`price_currency` = ?,`order_id` = ?,`purchase_token` = ?,`backend_ok` = ?,`completed` = ?,`created_at` = ?,`updated_at` = ?,`purchase_time` = ?,`obfuscated_account_id` = ?,`obfuscated_profile_id` = ? WHERE `tip_id` = ?";
      }
    };
    // Statement that deletes rows by tip_id; like every shared statement it has to be acquired and
    // released by whoever uses it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tip_purchases WHERE tip_id = ?";
        return _query;
      }
    };
    // Statement that deletes rows by purchase token; rows whose token is NULL are never matched,
    // because NULL = ? is not true in SQL.
    this.__preparedStmtOfDeleteByToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tip_purchases WHERE purchase_token = ?";
        return _query;
      }
    };
    // Unfiltered delete that clears every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tip_purchases";
        return _query;
      }
    };
  }

  // Returns an empty list: this DAO declares no extra type converters for Room to supply, since it
  // creates its own instance above.
  public static 
      List<java.lang.Class<?>> getRequiredConverters()
  {
    return Collections.emptyList();
  }

  @Override
  public long insert(@NonNull final TipPurchaseEntity purchase) {
    // A child span is created only when a span is already active on the current scope; otherwise
    // every span call below is skipped through the null checks.
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; after a replace this is the id of the new
      // row and not the one that was removed.
      final long _result = __insertionAdapterOfTipPurchaseEntity.insertAndReturnId(purchase);
      // The transaction is marked successful only after the write returns, so endTransaction
      // commits; if the write throws, this line is skipped and the change is rolled back.
      __db.setTransactionSuccessful();
      if (span != null) {
        span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR);
        span.setThrowable(e);
      }
      // Rethrowing the caught exception needs no throws clause, because the try body can only
      // raise unchecked exceptions.
      throw e;
    } finally {
      // Runs on every path, committing or rolling back. The span is finished after this, so its
      // duration includes the commit.
      __db.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
  }

  @Override
  public int delete(@NonNull final TipPurchaseEntity purchase) {
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: 0 when no row has this tip_id, which the caller can
      // use to tell a miss from a hit.
      final int _total = __deletionAdapterOfTipPurchaseEntity.handle(purchase);
      __db.setTransactionSuccessful();
      if (span != null) {
        span.setStatus(SpanStatus.OK);
      }
      return _total;
    } catch (Exception e) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR);
        span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
  }

  @Override
  public int update(@NonNull final TipPurchaseEntity purchase) {
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 means no row with this tip_id existed, and nothing
      // is inserted in that case.
      final int _total = __updateAdapterOfTipPurchaseEntity.handle(purchase);
      __db.setTransactionSuccessful();
      if (span != null) {
        span.setStatus(SpanStatus.OK);
      }
      return _total;
    } catch (Exception e) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR);
        span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and is run once inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count returned by the delete is discarded, so callers cannot tell an empty table
      // from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (span != null) {
        span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR);
        span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
    // The shared statement is handed back only after a successful delete.
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  @Override
  @Nullable
  public TipPurchaseEntity getById(@NonNull final String tipId) {
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    final String _sql = "SELECT * FROM tip_purchases WHERE tip_id = ?";
    // Takes a pooled query sized for one bind argument; it is released on both the success and the
    // failure path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tipId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor into memory, so
    // the cursor stays open until it is closed explicitly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final TipPurchaseEntity _result;
    try {
      try {
        // Column positions are looked up by name once, before rows are read, and a missing column
        // throws at this point rather than yielding a wrong value.
        final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_id");
        final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
        final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
        final int _cursorIndexOfBackendOk = CursorUtil.getColumnIndexOrThrow(_cursor, "backend_ok");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
        final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscated_account_id");
        final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscated_profile_id");
        // Only the first row is read; when no row matches, the method returns null and not an
        // exception.
        if (_cursor.moveToFirst()) {
          final String _tmpTipId;
          _tmpTipId = _cursor.getString(_cursorIndexOfTipId);
          final String _tmpSku;
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
          final long _tmpAmount;
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
          final String _tmpPriceCurrency;
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpPurchaseToken;
          if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
          }
          // Decodes the stored flag: NULL gives null, 0 gives false, and any other integer gives
          // true, so a stored 2 reads as true.
          final Boolean _tmpBackendOk;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBackendOk)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBackendOk);
          }
          if (_tmp == null) {
            _tmpBackendOk = null;
          } else {
            _tmpBackendOk = _tmp != 0;
          }
          final Boolean _tmpCompleted;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
          }
          if (_tmp_1 == null) {
            _tmpCompleted = null;
          } else {
            _tmpCompleted = _tmp_1 != 0;
          }
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // Both dates are required. If the converter returns null, for example for a NULL column,
          // the read fails with IllegalStateException rather than building a partial entity.
          final Date _tmp_3 = __converters.longToDate(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_3;
          }
          final Date _tmpUpdatedAt;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_5 = __converters.longToDate(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpUpdatedAt = _tmp_5;
          }
          // purchase_time stays null when the column is NULL instead of defaulting to 0.
          final Long _tmpPurchaseTime;
          if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null;
          } else {
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
          }
          final String _tmpObfuscatedAccountId;
          if (_cursor.isNull(_cursorIndexOfObfuscatedAccountId)) {
            _tmpObfuscatedAccountId = null;
          } else {
            _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
          }
          final String _tmpObfuscatedProfileId;
          if (_cursor.isNull(_cursorIndexOfObfuscatedProfileId)) {
            _tmpObfuscatedProfileId = null;
          } else {
            _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
          }
          // The argument order matches the entity constructor, so adding a column means changing
          // this call and the one in getAll together.
          _result = new TipPurchaseEntity(_tmpTipId,_tmpSku,_tmpAmount,_tmpPriceCurrency,_tmpOrderId,_tmpPurchaseToken,_tmpBackendOk,_tmpCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpPurchaseTime,_tmpObfuscatedAccountId,_tmpObfuscatedProfileId);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        // The inner catch only records the failure on the span; the outer catch does the cleanup
        // and rethrows the same throwable.
        if (span != null) {
          span.setStatus(SpanStatus.INTERNAL_ERROR);
          span.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      // On failure the span is finished with the status set above.
      _cursor.close();
      if (span != null) {
        span.finish();
      }
      _statement.release();
      throw t;
    }
    // On success the cursor is closed and the span is finished with OK before the pooled query
    // goes back to the pool.
    _cursor.close();
    if (span != null) {
      span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  @NonNull
  public List<TipPurchaseEntity> getAll() {
    final ISpan parentSpan = Sentry.getSpan();
    ISpan span = null;
    if (parentSpan != null) {
      span = parentSpan.startChild("db.sql.room", "com.calnonia.data.tip_purchase.TipPurchaseDao");
    }
    final String _sql = "SELECT * FROM tip_purchases";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<TipPurchaseEntity> _result;
    try {
      try {
        final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_id");
        final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
        final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
        final int _cursorIndexOfBackendOk = CursorUtil.getColumnIndexOrThrow(_cursor, "backend_ok");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
        final int _cursorIndexOfObfuscatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscated_account_id");
        final int _cursorIndexOfObfuscatedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "obfuscated_profile_id");
        // The list is sized from the row count up front; an empty table gives an empty list and
        // never null.
        _result = new ArrayList<TipPurchaseEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits every row once, in the
        // order the database returns them.
        while (_cursor.moveToNext()) {
          final TipPurchaseEntity _item;
          final String _tmpTipId;
          _tmpTipId = _cursor.getString(_cursorIndexOfTipId);
          final String _tmpSku;
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
          final long _tmpAmount;
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
          final String _tmpPriceCurrency;
          _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpPurchaseToken;
          if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
          }
          final Boolean _tmpBackendOk;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBackendOk)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBackendOk);
          }
          if (_tmp == null) {
            _tmpBackendOk = null;
          } else {
            _tmpBackendOk = _tmp != 0;
          }
          final Boolean _tmpCompleted;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
          }
          if (_tmp_1 == null) {
            _tmpCompleted = null;
          } else {
            _tmpCompleted = _tmp_1 != 0;
          }
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_3 = __converters.longToDate(_tmp_2);
          // A single row with a null created_at or updated_at makes the whole call throw, and no
          // partial list is returned.
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_3;
          }
          final Date _tmpUpdatedAt;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_5 = __converters.longToDate(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpUpdatedAt = _tmp_5;
          }
          final Long _tmpPurchaseTime;
          if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null;
          } else {
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
          }
          final String _tmpObfuscatedAccountId;
          if (_cursor.isNull(_cursorIndexOfObfuscatedAccountId)) {
            _tmpObfuscatedAccountId = null;
          } else {
            _tmpObfuscatedAccountId = _cursor.getString(_cursorIndexOfObfuscatedAccountId);
          }
          final String _tmpObfuscatedProfileId;
          if (_cursor.isNull(_cursorIndexOfObfuscatedProfileId)) {
            _tmpObfuscatedProfileId = null;
          } else {
            _tmpObfuscatedProfileId = _cursor.getString(_cursorIndexOfObfuscatedProfileId);
          }
          _item = new TipPurchaseEntity(_tmpTipId,_tmpSku,_tmpAmount,_tmpPriceCurrency,_tmpOrderId,_tmpPurchaseToken,_tmpBackendOk,_tmpCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpPurchaseTime,_tmpObfuscatedAccountId,_tmpObfuscatedProfileId);
          // Rows are added in cursor order, and every row appears, duplicates included.
          _result.add(_item);
        }
      } catch (Exception e) {
        if (span != null) {
          span.setStatus(SpanStatus.INTERNAL_ERROR);
          span.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      // On failure the span is finished with the status set above.
      _cursor.close();
      if (span != null) {
        span.finish();
      }
      _statement.release();
      throw t;
    }
    // On success the cursor is closed, the span is marked OK and the pooled query is released, the
    // same order as in getById.
    _cursor.close();
    if (span != null) {
      span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
