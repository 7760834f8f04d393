/*
 * Reads and writes the coupon_user table through Room. The constructor prepares two reusable
 * statements: an insert adapter that binds an entity's ten fields in column order, and a shared
 * DELETE. insertAll and upsertAll run that adapter inside a transaction, deleteAll runs the
 * delete, and getAll maps every row back to an entity. replaceAll wraps the interface's default
 * body so that the delete and the insert share one transaction.
 */
package coupon.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.coupon.room.model.CouponUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the coupon_user table. Both inserts replace a row whose coupon_user_id already exists.
 */
public final class CouponUserDaoImpl implements CouponUserDao {
  /**
   * The database on which every method runs its statements and transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CouponUserEntity> __insertionAdapterOfCouponUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CouponUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions are 1-based and follow the column list of the INSERT below.
    this.__insertionAdapterOfCouponUserEntity = new EntityInsertionAdapter<CouponUserEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CouponUserEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getRalrivioId());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getPricingTierCode());
        // The boolean is stored as 1 or 0, and getAll reads it back with != 0, so true is written
        // as 1 and read back as true.
        statement.bindLong(6, entity.getGiven() ? 1L : 0L);
        statement.bindString(7, entity.getState());
        statement.bindString(8, entity.getCurrentUnlockedTipId());
        statement.bindString(9, entity.getCreatedAt());
        statement.bindString(10, entity.getUpdatedAt());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `coupon_user` (`coupon_user_id`,`coupon_user_user_id`,`coupon_user_ralrivio_id`,`coupon_user_type`,`coupon_user_pricing_tier_code`,`coupon_user_is_given`,`coupon_user_state`,`coupon_user_current_unlocked_tip_id`,`coupon_user_created_at`,`coupon_user_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands out that statement through acquire
    // while it is free. deleteAll releases it afterwards so a later call can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_user";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<CouponUserEntity> coupons) {
    // Throws if called while a suspending transaction is in progress, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per entity in input order; with an empty list the transaction still
      // opens and an empty list comes back.
      final List<Long> _result = __insertionAdapterOfCouponUserEntity.insertAndReturnIdsList(coupons);
      // Without this mark endTransaction rolls back, so an exception from any single insert undoes
      // the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<CouponUserEntity> coupons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE statement as insertAll; the only difference is that row
      // IDs are not collected.
      __insertionAdapterOfCouponUserEntity.insert(coupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body (deleteAll then insertAll) inside one transaction.
   */
  @Override
  public void replaceAll(final List<CouponUserEntity> coupons) {
    // The beginTransaction calls inside deleteAll and insertAll nest in this outer transaction. If
    // either throws, the delete is rolled back together with the insert and the old rows remain.
    __db.beginTransaction();
    try {
      CouponUserDao.DefaultImpls.replaceAll(CouponUserDaoImpl.this, coupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so it is returned for
    // reuse even when the delete throws.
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
  public List<CouponUserEntity> getAll() {
    final String _sql = "SELECT * FROM coupon_user";
    // The 0 is the number of bind arguments, since this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so the row mapping does not
      // depend on the table's column order. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_user_id");
      final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_ralrivio_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_type");
      final int _cursorIndexOfPricingTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_pricing_tier_code");
      final int _cursorIndexOfGiven = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_is_given");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_state");
      final int _cursorIndexOfCurrentUnlockedTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_current_unlocked_tip_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_updated_at");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<CouponUserEntity> _result = new ArrayList<CouponUserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CouponUserEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfRalrivioId),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfPricingTierCode),
            _cursor.getInt(_cursorIndexOfGiven) != 0,
            _cursor.getString(_cursorIndexOfState),
            _cursor.getString(_cursorIndexOfCurrentUnlockedTipId),
            _cursor.getString(_cursorIndexOfCreatedAt),
            _cursor.getString(_cursorIndexOfUpdatedAt)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the query object back to Room for reuse; it must not be used after this.
      _statement.release();
    }
  }

  /**
   * No type converters are needed: every column is a String or a boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
