/*
 * Stores and loads PremiumPurchaseEntity objects as rows of the premium_purchases table through
 * Room, and looks up, updates and deletes rows by ralrivio_plan_id. The constructor builds the
 * insert, delete and update adapters and the shared delete statements. insert, delete, update and
 * deleteAll each run their statement inside a transaction they begin and end themselves. getById
 * and getAll run a SELECT and rebuild each entity column by column from the cursor. Each of the
 * six interface methods wraps its work in a Sentry child span when a parent span is active, marks
 * it OK or INTERNAL_ERROR, and finishes it. Booleans are written as 1/0 and dates as longs through
 * one shared Converters instance, so the write and read paths must keep the same encodings.
 */
package app.premium.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calnonia.data.base.room.Converters;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements PurchaseDao over one RoomDatabase. Every adapter and statement is created once in the
 * constructor and reused for the life of this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PremiumPurchaseDaoImpl implements PurchaseDao {
  // All adapters, shared statements and queries in this class run against this database, and the
  // write methods open and close their transactions through it.
  private final RoomDatabase __db;

  // Used by insert. Because its SQL is INSERT OR REPLACE, an entity that conflicts with a unique
  // or primary-key constraint replaces the existing row instead of causing an error.
  private final EntityInsertionAdapter<PremiumPurchaseEntity> __insertionAdapterOfPremiumPurchaseEntity;

  // Used by delete. It binds only the plan id.
  private final EntityDeletionOrUpdateAdapter<PremiumPurchaseEntity> __deletionAdapterOfPremiumPurchaseEntity;

  // Used by update. It writes all fifteen columns and matches the row on plan id.
  private final EntityDeletionOrUpdateAdapter<PremiumPurchaseEntity> __updateAdapterOfPremiumPurchaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlanId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByToken;

  // Shared statement used only by deleteAll. acquire and release hand out one compiled statement
  // for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts created_at and updated_at between Date and Long in both the bind and read paths. This
  // single instance serves every adapter and query here.
  private final Converters __converters = new Converters();

  // Nothing runs against the database here. The adapters and shared statements only hold their SQL
  // and binding logic until a DAO method uses them.
  public PremiumPurchaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPremiumPurchaseEntity = new EntityInsertionAdapter<PremiumPurchaseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order in this string fixes the bind positions below. Adding or reordering a
        // column means changing this list, the count of 15 placeholders, and every bind index in
        // both bind methods and both readers.
        return "INSERT OR REPLACE INTO `premium_purchases` (`ralrivio_plan_id`,`ralrivio_id`,`ralrivio_name`,`sku`,`amount`,`price_currency`,`order_id`,`purchase_token`,`backend_ok`,`completed`,`created_at`,`updated_at`,`purchase_time`,`obfuscated_account_id`,`obfuscated_profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 15 follow the column list in createQuery. Nullable fields send a null to
      // N1. ralrivio_plan_id, ralrivio_id, sku, amount and price_currency are bound with no null
      // check.
      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          final PremiumPurchaseEntity entity) {
        statement.bindString(1, entity.getRalrivioPlanId());
        statement.bindString(2, entity.getRalrivioId());
        if (entity.getRalrivioName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRalrivioName());
        }
        statement.bindString(4, entity.getSku());
        statement.bindLong(5, entity.getAmount());
        statement.bindString(6, entity.getPriceCurrency());
        if (entity.getOrderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrderId());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPurchaseToken());
        }
        // Boolean to column: null stays NULL, true becomes 1 and false becomes 0. Boolean.FALSE is
        // therefore stored as 0, not as NULL.
        final Integer _tmp = entity.getBackendOk() == null ? null : (entity.getBackendOk() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1 = entity.getCompleted() == null ? null : (entity.getCompleted() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // A null Date is bound as NULL here. However, getById and getAll throw
        // IllegalStateException when longToDate yields null for created_at or updated_at.
        final Long _tmp_2 = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // purchase_time is bound as a raw long, not through Converters. The readers return it as a
        // Long in the same way, with no Date conversion.
        if (entity.getPurchaseTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPurchaseTime());
        }
        if (entity.getObfuscatedAccountId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getObfuscatedAccountId());
        }
        if (entity.getObfuscatedProfileId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getObfuscatedProfileId());
        }
      }
    };
    // Rows are matched by ralrivio_plan_id only. The other fields of the passed entity are not
    // bound.
    this.__deletionAdapterOfPremiumPurchaseEntity = new EntityDeletionOrUpdateAdapter<PremiumPurchaseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `premium_purchases` WHERE `ralrivio_plan_id` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          final PremiumPurchaseEntity entity) {
        statement.bindString(1, entity.getRalrivioPlanId());
      }
    };
    // The REPLACE conflict rule also applies to this update. If the new values clash with a unique
    // constraint held by another row, SQLite removes that other row so the update can go through.
    this.__updateAdapterOfPremiumPurchaseEntity = new EntityDeletionOrUpdateAdapter<PremiumPurchaseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `premium_purchases` SET `ralrivio_plan_id` = ?,`ralrivio_id` = ?,`ralrivio_name` = ?,`sku` = ?,`amount` = ?,`price_currency` = ?,`order_id` = ?,`purchase_token` = ?,`backend_ok` = ?,`completed` = ?,`created_at` = ?,`updated_at` = ?,`purchase_time` = ?,`obfuscated_account_id` = ?,`obfuscated_profile_id` = ? WHERE `ralrivio_plan_id` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          final PremiumPurchaseEntity entity) {
        // Parameters 1 to 15 use the same values and the same order as the insertion adapter's
        // bind, so the two bind methods must change together.
        statement.bindString(1, entity.getRalrivioPlanId());
        statement.bindString(2, entity.getRalrivioId());
        if (entity.getRalrivioName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRalrivioName());
        }
        statement.bindString(4, entity.getSku());
        statement.bindLong(5, entity.getAmount());
        statement.bindString(6, entity.getPriceCurrency());
        if (entity.getOrderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrderId());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPurchaseToken());
        }
        final Integer _tmp = entity.getBackendOk() == null ? null : (entity.getBackendOk() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1 = entity.getCompleted() == null ? null : (entity.getCompleted() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToLong(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        if (entity.getPurchaseTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPurchaseTime());
        }
        if (entity.getObfuscatedAccountId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getObfuscatedAccountId());
        }
        if (entity.getObfuscatedProfileId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getObfuscatedProfileId());
        }
        // Parameter 16 feeds the WHERE clause. It is the same getRalrivioPlanId() value as
        // parameter 1, so the key itself never changes through this adapter.
        statement.bindString(16, entity.getRalrivioPlanId());
      }
    };
    this.__preparedStmtOfDeleteByPlanId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM premium_purchases WHERE ralrivio_plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM premium_purchases WHERE purchase_token = ?";
        return _query;
      }
    };
    // Has no placeholders, so deleteAll binds nothing before running it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM premium_purchases";
        return _query;
      }
    };
  }

  // Reports no converter classes that must be supplied from outside. The Converters used here is
  // created by this class in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the id from insertAndReturnId. The span is null when Sentry.getSpan() returns null, and every
  // span call below is then skipped.
  @Override
  public long insert(final PremiumPurchaseEntity entity) {
    // Sentry.getSpan() returns the span active on the current scope. The child span gets the
    // operation db.sql.room and the DAO name as its description, and the other five methods do the
    // same.
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // throws instead of going on.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the row just written, or -1 if SQLite reports that
      // no row was inserted.
      final long _result = this.__insertionAdapterOfPremiumPurchaseEntity.insertAndReturnId(entity);
      // Marking the transaction successful before the finally block is what lets endTransaction
      // commit. An exception skips this line, so endTransaction rolls back instead.
      this.__db.setTransactionSuccessful();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.setStatus(SpanStatus.OK);
      return _result;
    } catch (java.lang.Exception _ex) {
      if (_sentry_databaseChildSpan != null) {
          _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_databaseChildSpan.setThrowable(_ex);
      }
      // The original exception is rethrown unchanged after it is recorded on the span, so callers
      // see the same type they would see without tracing.
      throw _ex;
    } finally {
      // endTransaction runs on both the success and failure paths, so the transaction never stays
      // open. The span is finished after it, so the span's time includes the commit or rollback.
      this.__db.endTransaction();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
    }
  }

  // Deletes the row whose ralrivio_plan_id equals the entity's and returns how many rows were
  // removed, which is 0 when none matched. Transaction and span handling follow insert.
  @Override
  public int delete(final PremiumPurchaseEntity entity) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the entity's plan id and returns the affected-row count from the delete.
      final int _result = this.__deletionAdapterOfPremiumPurchaseEntity.handle(entity);
      this.__db.setTransactionSuccessful();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.setStatus(SpanStatus.OK);
      return _result;
    } catch (java.lang.Exception _ex) {
      if (_sentry_databaseChildSpan != null) {
          _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_databaseChildSpan.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      this.__db.endTransaction();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
    }
  }

  // Same span and transaction handling as delete. Returns the number of rows changed, 0 when no row
  // has this ralrivio_plan_id.
  @Override
  public int update(final PremiumPurchaseEntity entity) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds all 16 parameters, with the plan id twice, and returns the count of updated
      // rows.
      final int _result = this.__updateAdapterOfPremiumPurchaseEntity.handle(entity);
      this.__db.setTransactionSuccessful();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.setStatus(SpanStatus.OK);
      return _result;
    } catch (java.lang.Exception _ex) {
      if (_sentry_databaseChildSpan != null) {
          _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_databaseChildSpan.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      this.__db.endTransaction();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
    }
  }

  // Removes every row in premium_purchases. The count returned by executeUpdateDelete is not used,
  // so callers cannot tell how many rows went.
  @Override
  public void deleteAll() {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and used inside it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.setStatus(SpanStatus.OK);
    } catch (java.lang.Exception _ex) {
      if (_sentry_databaseChildSpan != null) {
          _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_databaseChildSpan.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      this.__db.endTransaction();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
    }
    // Hands the compiled statement back so the next deleteAll call can reuse it.
    this.__preparedStmtOfDeleteAll.release(_stmt);
  }

  // Returns the row with this ralrivio_plan_id, or null when there is none. Unlike the write
  // methods, it opens no explicit transaction around the read.
  @Override
  public PremiumPurchaseEntity getById(final String planId) {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    final String _sql = "SELECT * FROM premium_purchases WHERE ralrivio_plan_id = ?";
    // Takes a pooled query object sized for one argument. It is released on both the success path
    // and the failure path below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, planId);
    this.__db.assertNotSuspendingTransaction();
    // Runs the SELECT. false means the cursor is not copied into memory first, and null means no
    // cancellation signal is passed.
    Cursor _cursor_1 = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final PremiumPurchaseEntity _result;
    try {
      try {
        // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
        // throws IllegalArgumentException for a missing column, which then goes through the span
        // error path below.
        final int _cursorIndexOfRalrivioPlanId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_plan_id");
        final int _cursorIndexOfRalrivioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_id");
        final int _cursorIndexOfRalrivioName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_name");
        final int _cursorIndexOfSku = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "sku");
        final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "amount");
        final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "price_currency");
        final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "order_id");
        final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "purchase_token");
        final int _cursorIndexOfBackendOk = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "backend_ok");
        final int _cursorIndexOfCompleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "completed");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "created_at");
        final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "updated_at");
        final int _cursorIndexOfPurchaseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "purchase_time");
        final int _cursorIndexOfObfuscatedAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "obfuscated_account_id");
        final int _cursorIndexOfObfuscatedProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "obfuscated_profile_id");
        // Only the first row is read. If the query matched more than one row, the others are
        // ignored.
        if (_cursor_1.moveToFirst()) {
          final String _tmpRalrivioPlanId;
          // ralrivio_plan_id, ralrivio_id, sku, amount and price_currency are read without an isNull
          // check. The other columns map NULL to null.
          _tmpRalrivioPlanId = _cursor_1.getString(_cursorIndexOfRalrivioPlanId);
          final String _tmpRalrivioId;
          _tmpRalrivioId = _cursor_1.getString(_cursorIndexOfRalrivioId);
          final String _tmpRalrivioName;
          if (_cursor_1.isNull(_cursorIndexOfRalrivioName)) {
            _tmpRalrivioName = null;
          } else {
            _tmpRalrivioName = _cursor_1.getString(_cursorIndexOfRalrivioName);
          }
          final String _tmpSku;
          _tmpSku = _cursor_1.getString(_cursorIndexOfSku);
          final long _tmpAmount;
          _tmpAmount = _cursor_1.getLong(_cursorIndexOfAmount);
          final String _tmpPriceCurrency;
          _tmpPriceCurrency = _cursor_1.getString(_cursorIndexOfPriceCurrency);
          final String _tmpOrderId;
          if (_cursor_1.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor_1.getString(_cursorIndexOfOrderId);
          }
          final String _tmpPurchaseToken;
          if (_cursor_1.isNull(_cursorIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _cursor_1.getString(_cursorIndexOfPurchaseToken);
          }
          final Boolean _tmpBackendOk;
          final Integer _tmp;
          if (_cursor_1.isNull(_cursorIndexOfBackendOk)) {
            _tmp = null;
          } else {
            _tmp = _cursor_1.getInt(_cursorIndexOfBackendOk);
          }
          // Any non-zero integer reads back as true, so a stored 2 becomes true and 0 becomes
          // false. NULL stays null.
          _tmpBackendOk = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpCompleted;
          final Integer _tmp_1;
          if (_cursor_1.isNull(_cursorIndexOfCompleted)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor_1.getInt(_cursorIndexOfCompleted);
          }
          _tmpCompleted = _tmp_1 == null ? null : _tmp_1 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (_cursor_1.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor_1.getLong(_cursorIndexOfCreatedAt);
          }
          // When longToDate gives null for created_at, the row is rejected with
          // IllegalStateException. The catch blocks below record it on the span and rethrow it.
          final Date _tmp_3 = __converters.longToDate(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_3;
          }
          final Date _tmpUpdatedAt;
          final Long _tmp_4;
          if (_cursor_1.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
          }
          // updated_at follows the same rule as created_at: a null Date from the converter aborts
          // the read.
          final Date _tmp_5 = __converters.longToDate(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpUpdatedAt = _tmp_5;
          }
          final Long _tmpPurchaseTime;
          if (_cursor_1.isNull(_cursorIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null;
          } else {
            _tmpPurchaseTime = _cursor_1.getLong(_cursorIndexOfPurchaseTime);
          }
          final String _tmpObfuscatedAccountId;
          if (_cursor_1.isNull(_cursorIndexOfObfuscatedAccountId)) {
            _tmpObfuscatedAccountId = null;
          } else {
            _tmpObfuscatedAccountId = _cursor_1.getString(_cursorIndexOfObfuscatedAccountId);
          }
          final String _tmpObfuscatedProfileId;
          if (_cursor_1.isNull(_cursorIndexOfObfuscatedProfileId)) {
            _tmpObfuscatedProfileId = null;
          } else {
            _tmpObfuscatedProfileId = _cursor_1.getString(_cursorIndexOfObfuscatedProfileId);
          }
          // The constructor arguments follow the column order of the SELECT * mapping above. All
          // fifteen must stay aligned with the entity's constructor.
          _result = new PremiumPurchaseEntity(_tmpRalrivioPlanId,_tmpRalrivioId,_tmpRalrivioName,_tmpSku,_tmpAmount,_tmpPriceCurrency,_tmpOrderId,_tmpPurchaseToken,_tmpBackendOk,_tmpCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpPurchaseTime,_tmpObfuscatedAccountId,_tmpObfuscatedProfileId);
        } else {
          // No matching row: the method returns null and does not throw.
          _result = null;
        }
      } catch (java.lang.Exception _ex) {
        // The exception is recorded on the span first. The outer catch then closes the cursor,
        // finishes the span and releases the query before rethrowing.
        if (_sentry_databaseChildSpan != null) {
            _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_databaseChildSpan.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _throwable) {
      // On any failure: close the cursor, finish the span and release the query
      _cursor_1.close();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
      _statement.release();
      throw _throwable;
    }
    // Success path. It runs the same three cleanup steps as the failure path, but finishes the
    // span with status OK.
    _cursor_1.close();
    if (_sentry_databaseChildSpan != null) {
        _sentry_databaseChildSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns every row of premium_purchases in the order the cursor yields them, since the query
  // has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<PremiumPurchaseEntity> getAll() {
    ISpan _sentry_tracingSpan = Sentry.getSpan();
    ISpan _sentry_databaseChildSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumPurchaseDao") : null;
    final String _sql = "SELECT * FROM premium_purchases";
    // The query has zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor_1 = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final List<PremiumPurchaseEntity> _result;
    try {
      try {
        final int _cursorIndexOfRalrivioPlanId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_plan_id");
        final int _cursorIndexOfRalrivioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_id");
        final int _cursorIndexOfRalrivioName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "ralrivio_name");
        final int _cursorIndexOfSku = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "sku");
        final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "amount");
        final int _cursorIndexOfPriceCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "price_currency");
        final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "order_id");
        final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "purchase_token");
        final int _cursorIndexOfBackendOk = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "backend_ok");
        final int _cursorIndexOfCompleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "completed");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "created_at");
        final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "updated_at");
        final int _cursorIndexOfPurchaseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "purchase_time");
        final int _cursorIndexOfObfuscatedAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "obfuscated_account_id");
        final int _cursorIndexOfObfuscatedProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "obfuscated_profile_id");
        // getCount presizes the list to the number of rows. For example, a three-row table gives
        // an initial capacity of 3.
        _result = new ArrayList<PremiumPurchaseEntity>(_cursor_1.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // returns false after the last one.
        while (_cursor_1.moveToNext()) {
          final PremiumPurchaseEntity _item;
          final String _tmpRalrivioPlanId;
          _tmpRalrivioPlanId = _cursor_1.getString(_cursorIndexOfRalrivioPlanId);
          final String _tmpRalrivioId;
          _tmpRalrivioId = _cursor_1.getString(_cursorIndexOfRalrivioId);
          final String _tmpRalrivioName;
          if (_cursor_1.isNull(_cursorIndexOfRalrivioName)) {
            _tmpRalrivioName = null;
          } else {
            _tmpRalrivioName = _cursor_1.getString(_cursorIndexOfRalrivioName);
          }
          final String _tmpSku;
          _tmpSku = _cursor_1.getString(_cursorIndexOfSku);
          final long _tmpAmount;
          _tmpAmount = _cursor_1.getLong(_cursorIndexOfAmount);
          final String _tmpPriceCurrency;
          _tmpPriceCurrency = _cursor_1.getString(_cursorIndexOfPriceCurrency);
          final String _tmpOrderId;
          if (_cursor_1.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor_1.getString(_cursorIndexOfOrderId);
          }
          final String _tmpPurchaseToken;
          if (_cursor_1.isNull(_cursorIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _cursor_1.getString(_cursorIndexOfPurchaseToken);
          }
          final Boolean _tmpBackendOk;
          final Integer _tmp;
          if (_cursor_1.isNull(_cursorIndexOfBackendOk)) {
            _tmp = null;
          } else {
            _tmp = _cursor_1.getInt(_cursorIndexOfBackendOk);
          }
          _tmpBackendOk = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpCompleted;
          final Integer _tmp_1;
          if (_cursor_1.isNull(_cursorIndexOfCompleted)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor_1.getInt(_cursorIndexOfCompleted);
          }
          _tmpCompleted = _tmp_1 == null ? null : _tmp_1 != 0;
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (_cursor_1.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor_1.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmp_3 = __converters.longToDate(_tmp_2);
          if (_tmp_3 == null) {
            // One row whose created_at maps to a null Date aborts the whole read. No partial list
            // is returned.
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_3;
          }
          final Date _tmpUpdatedAt;
          final Long _tmp_4;
          if (_cursor_1.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor_1.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmp_5 = __converters.longToDate(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpUpdatedAt = _tmp_5;
          }
          final Long _tmpPurchaseTime;
          if (_cursor_1.isNull(_cursorIndexOfPurchaseTime)) {
            _tmpPurchaseTime = null;
          } else {
            _tmpPurchaseTime = _cursor_1.getLong(_cursorIndexOfPurchaseTime);
          }
          final String _tmpObfuscatedAccountId;
          if (_cursor_1.isNull(_cursorIndexOfObfuscatedAccountId)) {
            _tmpObfuscatedAccountId = null;
          } else {
            _tmpObfuscatedAccountId = _cursor_1.getString(_cursorIndexOfObfuscatedAccountId);
          }
          final String _tmpObfuscatedProfileId;
          if (_cursor_1.isNull(_cursorIndexOfObfuscatedProfileId)) {
            _tmpObfuscatedProfileId = null;
          } else {
            _tmpObfuscatedProfileId = _cursor_1.getString(_cursorIndexOfObfuscatedProfileId);
          }
          _item = new PremiumPurchaseEntity(_tmpRalrivioPlanId,_tmpRalrivioId,_tmpRalrivioName,_tmpSku,_tmpAmount,_tmpPriceCurrency,_tmpOrderId,_tmpPurchaseToken,_tmpBackendOk,_tmpCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpPurchaseTime,_tmpObfuscatedAccountId,_tmpObfuscatedProfileId);
          // Rows are added in cursor order, so the list index matches the cursor position.
          _result.add(_item);
        }
      } catch (java.lang.Exception _ex) {
        if (_sentry_databaseChildSpan != null) {
            _sentry_databaseChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_databaseChildSpan.setThrowable(_ex);
        }
        // The exception is recorded on the span before the outer catch releases the cursor, the
        // span and the query.
        throw _ex;
      }
    } catch (java.lang.Throwable _throwable) {
      // On any failure: close the cursor, finish the span and release the query
      _cursor_1.close();
      if (_sentry_databaseChildSpan != null) _sentry_databaseChildSpan.finish();
      _statement.release();
      throw _throwable;
    }
    // Success path. The cursor is closed and the span is finished as OK before the pooled query is
    // released and the list is returned.
    _cursor_1.close();
    if (_sentry_databaseChildSpan != null) {
        _sentry_databaseChildSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
