/*
 * Stores and reads a user's premium plan records through Room, with every date converted to a long
 * for storage. insert and insertAll write inside a transaction, getById returns the one plan for a
 * ralrivio id that has the latest expiry, and deleteAll clears the table. Each traced method opens
 * its span first and finishes it last, after the transaction ends or the cursor closes. All of
 * these methods share the database handle and one Converters instance, and the cached delete-all
 * statement is acquired and released around its single use.
 */
package app.premium.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.base.room.Converters;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the premium_user_plans table. It uses the same tracing pattern as the
 * ralrivio plan DAO: a child span only under an active parent span.
 */
public final class PremiumUserPlanDaoImpl implements UserPlanDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<PremiumUserPlanEntity> __insertionAdapterOfUserPlanEntity;
   private final EntityDeletionOrUpdateAdapter<PremiumUserPlanEntity> __deletionAdapterOfUserPlanEntity;
   private final EntityDeletionOrUpdateAdapter<PremiumUserPlanEntity> __updateAdapterOfUserPlanEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * The adapters and the reader share this one converter, so every date is encoded and decoded
    * with the same rule.
    */
   private final Converters converters = new Converters();

   public PremiumUserPlanDaoImpl(RoomDatabase database) {
      this.__db = database;
      // The ten placeholders follow the column order in the SQL. OR REPLACE turns a conflict on a
      // unique key into a replacement of the old row.
      this.__insertionAdapterOfUserPlanEntity = new EntityInsertionAdapter<PremiumUserPlanEntity>(database) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `premium_user_plans` (`id`,`user_id`,`ralrivio_id`,`ralrivio_plan_id`,`plan_id`,`created_at`,`updated_at`,`started_at`,`expires_at`,`paused_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumUserPlanEntity entity) {
            // The five string columns are bound with no null check, so the entity must supply a
            // non-null value for each of them.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getUserId());
            statement.bindString(3, entity.getRalrivioId());
            statement.bindString(4, entity.getRalrivioPlanId());
            statement.bindString(5, entity.getPlanId());
            // The same local is reused for the created, started, expires and paused dates. Each of
            // the five dates may be null and is then stored as SQL NULL.
            Long timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
            if (timestamp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, timestamp);
            }

            Long updatedAt = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, updatedAt);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getStartedAt());
            if (timestamp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, timestamp);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getExpiresAt());
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, timestamp);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getPausedAt());
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp);
            }

         }
      };
      // The row is matched by id only, and every other field of the entity is ignored.
      this.__deletionAdapterOfUserPlanEntity = new EntityDeletionOrUpdateAdapter<PremiumUserPlanEntity>(database) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `premium_user_plans` WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumUserPlanEntity entity) {
            statement.bindString(1, entity.getId());
         }
      };
      // OR REPLACE lets the update go through by removing any other row whose unique key would
      // collide with the new values.
      this.__updateAdapterOfUserPlanEntity = new EntityDeletionOrUpdateAdapter<PremiumUserPlanEntity>(database) {
         @Override
         protected String createQuery() {
            return "UPDATE OR REPLACE `premium_user_plans` SET `id` = ?,`user_id` = ?,`ralrivio_id` = ?,`ralrivio_plan_id` = ?,`plan_id` = ?,`created_at` = ?,`updated_at` = ?,`started_at` = ?,`expires_at` = ?,`paused_at` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumUserPlanEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getUserId());
            statement.bindString(3, entity.getRalrivioId());
            statement.bindString(4, entity.getRalrivioPlanId());
            statement.bindString(5, entity.getPlanId());
            Long timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
            if (timestamp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, timestamp);
            }

            Long updatedAt = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, updatedAt);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getStartedAt());
            if (timestamp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, timestamp);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getExpiresAt());
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, timestamp);
            }

            timestamp = PremiumUserPlanDaoImpl.this.converters.dateToLong(entity.getPausedAt());
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp);
            }

            // Placeholder 11 is the WHERE key and takes the entity's own id, which is also written
            // back to the id column unchanged.
            statement.bindString(11, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM premium_user_plans WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM premium_user_plans";
         }
      };
   }

   @Override
   public List<Long> insertAll(List<PremiumUserPlanEntity> entities) {
      // Without an active parent span, no child span is created and every status or finish call
      // below is skipped.
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumUserPlanDao");
      }

      this.__db.assertNotSuspendingTransaction();
      // The batch commits as a unit. A failure on any entity rolls back the rows written before it
      // in the same call.
      this.__db.beginTransaction();

      List ids;
      try {
         // Returns the row ids in input order.
         ids = this.__insertionAdapterOfUserPlanEntity.insertAndReturnIdsList(entities);
         this.__db.setTransactionSuccessful();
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
         // This commits only if setTransactionSuccessful ran, and the span is finished afterwards
         // so it covers the commit or rollback.
         this.__db.endTransaction();
         if (span != null) {
            span.finish();
         }

      }

      return ids;
   }

   /**
    * Despite the method name, this filters on the ralrivio_id column and returns the single plan
    * with the latest expires_at. It returns null when no row matches.
    */
   @Override
   public PremiumUserPlanEntity getById(String ralrivioId) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumUserPlanDao");
      }

      // If rows with the same ralrivio id have stored expiry values 100 and 200, the row with 200
      // is returned. SQLite sorts NULL below every value, so a row with no expiry is chosen only
      // when no matching row has one.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_user_plans WHERE ralrivio_id = ? ORDER BY expires_at DESC LIMIT 1", 1);
      query.bindString(1, ralrivioId);
      this.__db.assertNotSuspendingTransaction();
      // The cursor is used directly, with no in-memory copy and no cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      PremiumUserPlanEntity result = null;
      try {
         try {
            // Indexes are looked up by name before the row is read, so a missing column throws
            // into the error path even when no row matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int ralrivioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ralrivio_id");
            int ralrivioPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ralrivio_plan_id");
            int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int startedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "started_at");
            int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expires_at");
            int pausedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paused_at");
            // LIMIT 1 means at most one row. Unlike the ralrivio plan reader, every date column is
            // allowed to be null here.
            if (cursor.moveToFirst()) {
               result = new PremiumUserPlanEntity(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getString(ralrivioIdIndex), cursor.getString(ralrivioPlanIdIndex), cursor.getString(planIdIndex), this.converters.longToDate(cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex)), this.converters.longToDate(cursor.isNull(updatedAtIndex) ? null : cursor.getLong(updatedAtIndex)), this.converters.longToDate(cursor.isNull(startedAtIndex) ? null : cursor.getLong(startedAtIndex)), this.converters.longToDate(cursor.isNull(expiresAtIndex) ? null : cursor.getLong(expiresAtIndex)), this.converters.longToDate(cursor.isNull(pausedAtIndex) ? null : cursor.getLong(pausedAtIndex)));
            }
         } catch (Exception e) {
            if (span != null) {
               span.setStatus(SpanStatus.INTERNAL_ERROR);
               span.setThrowable(e);
            }

            throw e;
         }
      } catch (Throwable t) {
         // This catches any Throwable, closes the cursor, finishes the span and releases the
         // pooled query, then rethrows. After an Exception, the span keeps the error status set
         // just above.
         cursor.close();
         if (span != null) {
            span.finish();
         }

         query.release();
         throw t;
      }

      // Only a successful read finishes the span with an OK status.
      cursor.close();
      if (span != null) {
         span.finish(SpanStatus.OK);
      }

      query.release();
      return result;
   }

   @Override
   public long insert(PremiumUserPlanEntity entity) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumUserPlanDao");
      }

      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long id;
      try {
         id = this.__insertionAdapterOfUserPlanEntity.insertAndReturnId(entity);
         this.__db.setTransactionSuccessful();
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
         this.__db.endTransaction();
         if (span != null) {
            span.finish();
         }

      }

      return id;
   }

   @Override
   public void deleteAll() {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumUserPlanDao");
      }

      this.__db.assertNotSuspendingTransaction();
      // Hands out the cached compiled DELETE statement; release below gives it back for the next
      // call.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // Removes every row in the table. The count of deleted rows is not used.
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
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
         // Without setTransactionSuccessful, the delete is rolled back here and the table keeps
         // all of its rows.
         this.__db.endTransaction();
         if (span != null) {
            span.finish();
         }

      }

      // Reached only when the delete did not throw, because an exception leaves the method from
      // the catch block.
      this.__preparedStmtOfDeleteAll.release(statement);
   }

   /**
    * Room reads this list for converters it must supply; it is empty because this class creates
    * its own Converters.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
