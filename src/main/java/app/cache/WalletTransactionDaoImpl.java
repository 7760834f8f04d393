package app.cache;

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

/**
 * Room access to the wallet_transaction table, with a Sentry span around the bulk delete.
 */
public final class WalletTransactionDaoImpl
  implements WalletTransactionDao
{
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WalletTransactionEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WalletTransactionEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<WalletTransactionEntity> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * One instance, shared by the insert and update adapters to turn extra into text.
   */
  private final Converters converters;

  public WalletTransactionDaoImpl(RoomDatabase __db)
  {
    this.converters = new Converters();
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<WalletTransactionEntity>(__db)
    {
      // Parameter indexes 1 to 12 follow the column order in createQuery, so adding or moving a
      // column means changing both.
      protected void bind(q3.k_2 statement, WalletTransactionEntity entity)
      {
        // Transaction id and type are bound with no null branch, unlike every other field.
        statement.b1(1, entity.getTransactionId());
        statement.b1(2, entity.getType());
        if (entity.getUserId() == null) {
          statement.N1(3);
        } else {
          statement.b1(3, entity.getUserId());
        }
        if (entity.getAmount() == null) {
          statement.N1(4);
        } else {
          statement.v1(4, entity.getAmount().intValue());
        }
        if (entity.getUserBalance() == null) {
          statement.N1(5);
        } else {
          statement.v1(5, entity.getUserBalance().intValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.N1(6);
        } else {
          statement.b1(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.N1(7);
        } else {
          statement.b1(7, entity.getUpdatedAt());
        }
        // The extra map is converted to text first, and a null result takes the null branch.
        String extraData = WalletTransactionDaoImpl.this
                .converters
                .mapToString(entity.getExtra());
        if (extraData == null) {
          statement.N1(8);
        } else {
          statement.b1(8, extraData);
        }
        if (entity.getTipId() == null) {
          statement.N1(9);
        } else {
          statement.b1(9, entity.getTipId());
        }
        if (entity.getTimestampCreated() == null) {
          statement.N1(10);
        } else {
          statement.v1(10, entity.getTimestampCreated());
        }
        if (entity.getTimestampUpdated() == null) {
          statement.N1(11);
        } else {
          statement.v1(11, entity.getTimestampUpdated());
        }
        if (entity.getTxBookieId() == null) {
          statement.N1(12);
        } else {
          statement.b1(12, entity.getTxBookieId());
        }
      }

      protected String createQuery()
      {
        // With OR REPLACE, a row that clashes on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `wallet_transaction` (`tx_id`,`tx_type`,`user_id`,`tx_amount`,`user_balance`,`tx_created_at`,`tx_updated_at`,`extra_data`,`tip_id`,`timestamp_created`,`timestamp_updated`,`tx_bookie_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WalletTransactionEntity>(__db)
    {
      protected void bind(q3.k_2 statement, WalletTransactionEntity entity)
      {
        // Only the id is bound, so the other fields of the entity play no part in the delete.
        statement.b1(1, entity.getTransactionId());
      }

      protected String createQuery()
      {
        return "DELETE FROM `wallet_transaction` WHERE `tx_id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WalletTransactionEntity>(__db)
    {
      protected void bind(q3.k_2 statement, WalletTransactionEntity entity)
      {
        // Same 1 to 12 order as the insert; index 13 is the WHERE key.
        statement.b1(1, entity.getTransactionId());
        statement.b1(2, entity.getType());
        if (entity.getUserId() == null) {
          statement.N1(3);
        } else {
          statement.b1(3, entity.getUserId());
        }
        if (entity.getAmount() == null) {
          statement.N1(4);
        } else {
          statement.v1(4, entity.getAmount().intValue());
        }
        if (entity.getUserBalance() == null) {
          statement.N1(5);
        } else {
          statement.v1(5, entity.getUserBalance().intValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.N1(6);
        } else {
          statement.b1(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.N1(7);
        } else {
          statement.b1(7, entity.getUpdatedAt());
        }
        String extraData = WalletTransactionDaoImpl.this
                .converters
                .mapToString(entity.getExtra());
        if (extraData == null) {
          statement.N1(8);
        } else {
          statement.b1(8, extraData);
        }
        if (entity.getTipId() == null) {
          statement.N1(9);
        } else {
          statement.b1(9, entity.getTipId());
        }
        if (entity.getTimestampCreated() == null) {
          statement.N1(10);
        } else {
          statement.v1(10, entity.getTimestampCreated());
        }
        if (entity.getTimestampUpdated() == null) {
          statement.N1(11);
        } else {
          statement.v1(11, entity.getTimestampUpdated());
        }
        if (entity.getTxBookieId() == null) {
          statement.N1(12);
        } else {
          statement.b1(12, entity.getTxBookieId());
        }
        // The entity's own id picks the row, so tx_id is rewritten with the value it already has.
        statement.b1(13, entity.getTransactionId());
      }

      protected String createQuery()
      {
        return "UPDATE OR REPLACE `wallet_transaction` SET `tx_id` = ?,`tx_type` = ?,`user_id` = ?,`tx_amount` = ?,`user_balance` = ?,`tx_created_at` = ?,`tx_updated_at` = ?,`extra_data` = ?,`tip_id` = ?,`timestamp_created` = ?,`timestamp_updated` = ?,`tx_bookie_id` = ? WHERE `tx_id` = ?";
      }
    };
    // Kept and reused for each delete by id rather than built per call.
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

  public void deleteAll()
  {
    // child span of the current Sentry span, if any, around the statement
    ISpan _sentrySpan = Sentry.p();
    ISpan _sentrySpan1;
    if (_sentrySpan != null) {
      _sentrySpan1 = _sentrySpan.z("db.sql.room", "com.calnonia.data.wallet_transaction.room.WalletTransactionDao");
    } else {
      _sentrySpan1 = null;
    }
    // The steps below run in this order, and the span gets SpanStatus.OK only after all of them
    // return.
    this.database.d();
    final q3.k_2 statement = this.deleteAllStatement.acquire();
    this.database.e();
    try
    {
      statement.L();
      this.database.D();
      if (_sentrySpan1 != null) {
        _sentrySpan1.a(SpanStatus.OK);
      }
    }
    catch(java.lang.Exception _ex)
    {
      // On failure the span records INTERNAL_ERROR and the exception, then the same exception is
      // rethrown.
      if (_sentrySpan1 != null) {
        _sentrySpan1.a(SpanStatus.INTERNAL_ERROR);
        _sentrySpan1.o(_ex);
      }
      throw _ex;
    }
    finally
    {
      this.database.i();
      // The span is finished in finally on both the success and failure paths.
      if (_sentrySpan1 != null) {
        _sentrySpan1.f();
      }
    }
    this.deleteAllStatement.release(statement);
  }

  /**
   * Returns an empty list: no other classes are listed as dependencies of this DAO.
   */
  public static List<Class<?>> getDependencies()
  {
    return Collections.emptyList();
  }
}
