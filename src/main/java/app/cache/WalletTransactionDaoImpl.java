/*
 * Implements WalletTransactionDao over Room for the wallet_transaction table. The constructor
 * builds three adapters against one RoomDatabase: one for insert, one for delete and one for
 * update. Each binds a WalletTransactionEntity's fields to positional parameters. It also builds
 * two shared statements, one deleting a row by tx_id and one deleting every row. deleteAll runs
 * its statement inside a database transaction. When a parent Sentry span exists, deleteAll wraps
 * the work in a child span marked OK or INTERNAL_ERROR. The entity's extra value passes through
 * Converters.mapToString before it is bound.
 */
package app.cache;

import app.wallet.WalletTransactionDao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.wallet_transaction.room.model.WalletTransactionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

public final class WalletTransactionDaoImpl
  implements WalletTransactionDao
{
  /**
   * Database that every adapter and shared statement below was built against; deleteAll also calls
   * its transaction methods.
   */
  private final RoomDatabase database;

  /**
   * Binds all twelve columns for INSERT OR REPLACE; bind positions 1 to 12 must follow the column
   * order written in its query.
   */
  private final EntityInsertionAdapter<WalletTransactionEntity> insertionAdapter;

  /**
   * Binds only tx_id, so the row matching the entity's transaction id is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<WalletTransactionEntity> deletionAdapter;

  /**
   * Binds the twelve SET values plus tx_id again as the WHERE key, thirteen parameters in total.
   */
  private final EntityDeletionOrUpdateAdapter<WalletTransactionEntity> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Shared DELETE with no WHERE clause, used by deleteAll to empty the table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Used by both the insert and update binders to turn the extra value into the extra_data text.
   */
  private final Converters converters;

  /**
   * Only stores references and builds the adapters and statements; no SQL is executed here.
   */
  public WalletTransactionDaoImpl(RoomDatabase __db)
  {
    this.converters = new Converters();
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<WalletTransactionEntity>(__db)
    {
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WalletTransactionEntity entity)
      {
        // tx_id and tx_type are bound with no null check, so both getters must return non-null;
        // every other column maps a null getter result to SQL NULL.
        statement.bindString(1, entity.getTransactionId());
        statement.bindString(2, entity.getType());
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(4);
        } else {
          // The amount is narrowed with intValue and then widened to long, so the stored value
          // always lies within int range; user_balance below is handled the same way.
          statement.bindLong(4, entity.getAmount().intValue());
        }
        if (entity.getUserBalance() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUserBalance().intValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdatedAt());
        }
        // A null conversion result, not only a null extra, becomes SQL NULL in column 8.
        String extraData = WalletTransactionDaoImpl.this
                .converters
                .mapToString(entity.getExtra());
        if (extraData == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, extraData);
        }
        if (entity.getTipId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTipId());
        }
        if (entity.getTimestampCreated() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTimestampCreated());
        }
        if (entity.getTimestampUpdated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTimestampUpdated());
        }
        if (entity.getTxBookieId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTxBookieId());
        }
      }

      protected String createQuery()
      {
        // On a unique-constraint clash SQLite deletes the old row and inserts this one, so the
        // insert replaces instead of failing.
        return "INSERT OR REPLACE INTO `wallet_transaction` (`tx_id`,`tx_type`,`user_id`,`tx_amount`,`user_balance`,`tx_created_at`,`tx_updated_at`,`extra_data`,`tip_id`,`timestamp_created`,`timestamp_updated`,`tx_bookie_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WalletTransactionEntity>(__db)
    {
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WalletTransactionEntity entity)
      {
        statement.bindString(1, entity.getTransactionId());
      }

      protected String createQuery()
      {
        return "DELETE FROM `wallet_transaction` WHERE `tx_id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WalletTransactionEntity>(__db)
    {
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WalletTransactionEntity entity)
      {
        statement.bindString(1, entity.getTransactionId());
        statement.bindString(2, entity.getType());
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAmount().intValue());
        }
        if (entity.getUserBalance() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUserBalance().intValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdatedAt());
        }
        String extraData = WalletTransactionDaoImpl.this
                .converters
                .mapToString(entity.getExtra());
        if (extraData == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, extraData);
        }
        if (entity.getTipId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTipId());
        }
        if (entity.getTimestampCreated() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTimestampCreated());
        }
        if (entity.getTimestampUpdated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTimestampUpdated());
        }
        if (entity.getTxBookieId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTxBookieId());
        }
        // Parameter 13 is the WHERE key and repeats tx_id from position 1. For an entity with
        // tx_id "a", row "a" is rewritten with all twelve values.
        statement.bindString(13, entity.getTransactionId());
      }

      protected String createQuery()
      {
        // OR REPLACE means that if the new values clash with another row's unique column, that
        // other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `wallet_transaction` SET `tx_id` = ?,`tx_type` = ?,`user_id` = ?,`tx_amount` = ?,`user_balance` = ?,`tx_created_at` = ?,`tx_updated_at` = ?,`extra_data` = ?,`tip_id` = ?,`timestamp_created` = ?,`timestamp_updated` = ?,`tx_bookie_id` = ? WHERE `tx_id` = ?";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db)
    {
      public String createQuery()
      {
        return "DELETE FROM wallet_transaction WHERE tx_id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db)
    {
      public String createQuery()
      {
        return "DELETE FROM wallet_transaction";
      }
    };
  }

  /**
   * Empties wallet_transaction in one transaction, recording the work as a Sentry child span only
   * when a span is active.
   */
  public void deleteAll()
  {
    // child span of the current Sentry span, if any, around the statement
    ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentrySpan1;
    if (_sentrySpan != null) {
      _sentrySpan1 = _sentrySpan.startChild("db.sql.room", "com.calnonia.data.wallet_transaction.room.WalletTransactionDao");
    } else {
      _sentrySpan1 = null;
    }
    // Room check that throws when called from inside a suspending transaction, which this blocking
    // method must not run in.
    this.database.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the release at the end hands it back so later calls
    // can reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try
    {
      statement.executeUpdateDelete();
      // Marks success before endTransaction runs; without this call endTransaction rolls the
      // delete back.
      this.database.setTransactionSuccessful();
      if (_sentrySpan1 != null) {
        _sentrySpan1.setStatus(SpanStatus.OK);
      }
    }
    catch(java.lang.Exception _ex)
    {
      // The failure is recorded on the span before the same exception is rethrown to the caller.
      if (_sentrySpan1 != null) {
        _sentrySpan1.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentrySpan1.setThrowable(_ex);
      }
      throw _ex;
    }
    finally
    {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. The span is
      // finished afterwards, so its duration includes the end of the transaction.
      this.database.endTransaction();
      if (_sentrySpan1 != null) {
        _sentrySpan1.finish();
      }
    }
    this.deleteAllStatement.release(statement);
  }

  /**
   * Returns an empty list, so this DAO declares no extra classes it depends on.
   */
  public static List<Class<?>> getDependencies()
  {
    return Collections.emptyList();
  }
}
