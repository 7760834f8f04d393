/*
 * Stores and reads plan rows for one ralrivio through Room, turning entity fields into SQL
 * parameters and cursor rows back into entities. A single Converters instance encodes prices and
 * dates on the write path and decodes them on the read path, so both sides use the same formats.
 * insertAll writes a batch inside one transaction, and getByRalrivioId reads every matching row
 * and throws when either date column is null. Each traced call opens its span before any database
 * work and finishes it only after the transaction has ended or the cursor has closed.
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
import com.calnonia.model.currency.CurrencyModel;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room data access for the premium_ralrivio_plan table. Every public call opens a Sentry child
 * span, but only when a parent span is active; otherwise tracing is skipped and the database work
 * runs unchanged.
 */
public final class PremiumRalrivioPlanDaoImpl implements RalrivioPlanDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<PremiumRalrivioPlanEntity> __insertionAdapterOfRalrivioPlanEntity;
   private final EntityDeletionOrUpdateAdapter<PremiumRalrivioPlanEntity> __deletionAdapterOfRalrivioPlanEntity;
   private final EntityDeletionOrUpdateAdapter<PremiumRalrivioPlanEntity> __updateAdapterOfRalrivioPlanEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * The three adapters and the reader all share this one converter, so a price or date written
    * here is decoded with the same rules when read back.
    */
   private final Converters converters = new Converters();

   public PremiumRalrivioPlanDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Binding positions 1 to 11 must follow the column order in this SQL exactly. Because of OR
      // REPLACE, a row that conflicts on a unique key is replaced instead of causing the insert to
      // fail.
      this.__insertionAdapterOfRalrivioPlanEntity = new EntityInsertionAdapter<PremiumRalrivioPlanEntity>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `premium_ralrivio_plan` (`premium_ralrivio_plan_id`,`premium_ralrivio_plan_ralrivio_id`,`premium_ralrivio_plan_plan_template_id`,`premium_ralrivio_plan_web_price_with_discount`,`premium_ralrivio_plan_active`,`premium_ralrivio_plan_created_at`,`premium_ralrivio_plan_updated_at`,`premium_ralrivio_plan_sku`,`premium_ralrivio_plan_can_purchase`,`premium_ralrivio_plan_web_discount_percentage`,`premium_ralrivio_plan_pricing_tier_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumRalrivioPlanEntity entity) {
            // Id, ralrivio id, plan id and sku are bound with no null check, so the entity must
            // supply non-null values for them.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getRalrivioId());
            statement.bindString(3, entity.getPlanId());
            // The price is stored as text. When the converter returns null, the column gets SQL
            // NULL instead of a string.
            String webPrice = PremiumRalrivioPlanDaoImpl.this.converters.currencyModelToString(entity.getWebPrice());
            if (webPrice == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, webPrice);
            }

            // Booleans are stored as 1 or 0; the reader treats any non-zero value as true.
            statement.bindLong(5, (long)(entity.getActive() ? 1 : 0));
            // A null date is stored as NULL here, but getByRalrivioId throws when it reads a NULL
            // created or updated date, so rows written this way cannot be read back through that
            // method.
            Long createdAt = PremiumRalrivioPlanDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
            if (createdAt == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, createdAt);
            }

            Long updatedAt = PremiumRalrivioPlanDaoImpl.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, updatedAt);
            }

            statement.bindString(8, entity.getSku());
            statement.bindLong(9, (long)(entity.getCanPurchase() ? 1 : 0));
            // The boxed Integer is tested for null so that "no discount" stays NULL and is not
            // stored as 0. A present value is widened to long for binding.
            if (entity.getDiscountPercentage() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.getDiscountPercentage());
            }

            if (entity.getPricingTierCode() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getPricingTierCode());
            }
         }
      };
      // A delete matches on the id column alone, so every other field of the passed entity is
      // ignored.
      this.__deletionAdapterOfRalrivioPlanEntity = new EntityDeletionOrUpdateAdapter<PremiumRalrivioPlanEntity>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `premium_ralrivio_plan` WHERE `premium_ralrivio_plan_id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumRalrivioPlanEntity entity) {
            statement.bindString(1, entity.getId());
         }
      };
      // OR REPLACE means that if the new values collide with another row's unique key, that other
      // row is removed so this update can go through.
      this.__updateAdapterOfRalrivioPlanEntity = new EntityDeletionOrUpdateAdapter<PremiumRalrivioPlanEntity>(__db) {
         @Override
         protected String createQuery() {
            return "UPDATE OR REPLACE `premium_ralrivio_plan` SET `premium_ralrivio_plan_id` = ?,`premium_ralrivio_plan_ralrivio_id` = ?,`premium_ralrivio_plan_plan_template_id` = ?,`premium_ralrivio_plan_web_price_with_discount` = ?,`premium_ralrivio_plan_active` = ?,`premium_ralrivio_plan_created_at` = ?,`premium_ralrivio_plan_updated_at` = ?,`premium_ralrivio_plan_sku` = ?,`premium_ralrivio_plan_can_purchase` = ?,`premium_ralrivio_plan_web_discount_percentage` = ?,`premium_ralrivio_plan_pricing_tier_code` = ? WHERE `premium_ralrivio_plan_id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, PremiumRalrivioPlanEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getRalrivioId());
            statement.bindString(3, entity.getPlanId());
            String webPrice = PremiumRalrivioPlanDaoImpl.this.converters.currencyModelToString(entity.getWebPrice());
            if (webPrice == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, webPrice);
            }

            statement.bindLong(5, (long)(entity.getActive() ? 1 : 0));
            Long createdAt = PremiumRalrivioPlanDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
            if (createdAt == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, createdAt);
            }

            Long updatedAt = PremiumRalrivioPlanDaoImpl.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, updatedAt);
            }

            statement.bindString(8, entity.getSku());
            statement.bindLong(9, (long)(entity.getCanPurchase() ? 1 : 0));
            if (entity.getDiscountPercentage() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.getDiscountPercentage());
            }

            if (entity.getPricingTierCode() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getPricingTierCode());
            }

            // Placeholder 12 is the WHERE key and takes the same id as placeholder 1. An entity
            // therefore updates only the row that already has its id, and the id itself is
            // rewritten unchanged.
            statement.bindString(12, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_id = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM premium_ralrivio_plan";
         }
      };
   }

   @Override
   public List<Long> insertAll(List<PremiumRalrivioPlanEntity> entities) {
      // With no active parent span, span stays null and each later span call is skipped by its
      // null check.
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumRalrivioPlanDao");
      }

      // Room throws here if this blocking call is made from inside a suspending transaction,
      // before any transaction is opened.
      this.__db.assertNotSuspendingTransaction();
      // The whole list is written in one transaction. If the second of three entities fails,
      // nothing is committed and no ids are returned.
      this.__db.beginTransaction();

      List ids;
      try {
         // Returns one row id per entity, in the order of the input list.
         ids = this.__insertionAdapterOfRalrivioPlanEntity.insertAndReturnIdsList(entities);
         this.__db.setTransactionSuccessful();
         if (span != null) {
            span.setStatus(SpanStatus.OK);
         }
      } catch (Exception e) {
         if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(e);
         }

         // The exception is rethrown unchanged after it has been recorded on the span, and the
         // finally block still ends the transaction.
         throw e;
      } finally {
         // endTransaction commits only when setTransactionSuccessful was reached and otherwise
         // rolls back. The span is finished after this, so its timing includes the commit or
         // rollback.
         this.__db.endTransaction();
         if (span != null) {
            span.finish();
         }

      }

      return ids;
   }

   /**
    * Returns all plans of one ralrivio in table order. The list is empty when there is no match and
    * never null.
    */
   @Override
   public List<PremiumRalrivioPlanEntity> getByRalrivioId(String ralrivioId) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span = null;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "com.calnonia.data.premium.room.PremiumRalrivioPlanDao");
      }

      // The 1 is the number of placeholders. The acquired query comes from Room's shared pool and
      // must be released on every path.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = ?", 1);
      query.bindString(1, ralrivioId);
      this.__db.assertNotSuspendingTransaction();
      // The cursor is read directly without being copied into memory, and with no cancellation
      // signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      List<PremiumRalrivioPlanEntity> result;
      try {
         try {
            // All indexes are looked up by name once, before the loop. A missing column throws
            // before any row is read, and that failure takes the same error path as a bad row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_id");
            int ralrivioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_ralrivio_id");
            int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_plan_template_id");
            int webPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_web_price_with_discount");
            int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_active");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_updated_at");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_sku");
            int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_can_purchase");
            int discountPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_web_discount_percentage");
            int pricingTierCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium_ralrivio_plan_pricing_tier_code");
            // The list is presized to the row count; when no row matches, an empty list is
            // returned.
            result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String planRalrivioId = cursor.getString(ralrivioIdIndex);
               String planId = cursor.getString(planIdIndex);
               CurrencyModel webPrice = this.converters.fromStringToCurrencyModel(cursor.isNull(webPriceIndex) ? null : cursor.getString(webPriceIndex));
               boolean active = cursor.getInt(activeIndex) != 0;
               Date createdAt = this.converters.longToDate(cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex));
               // A NULL created or updated date aborts the whole read with IllegalStateException,
               // so one bad row means no list is returned at all.
               if (createdAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               Date updatedAt = this.converters.longToDate(cursor.isNull(updatedAtIndex) ? null : cursor.getLong(updatedAtIndex));
               if (updatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               // getInt returns 0 for NULL, so the isNull check is what keeps a missing discount
               // as null and not 0 percent. The sku and string ids are read without a null check.
               result.add(new PremiumRalrivioPlanEntity(id, planRalrivioId, planId, webPrice, active, createdAt, updatedAt, cursor.getString(skuIndex), cursor.getInt(canPurchaseIndex) != 0, cursor.isNull(discountPercentageIndex) ? null : cursor.getInt(discountPercentageIndex), cursor.isNull(pricingTierCodeIndex) ? null : cursor.getString(pricingTierCodeIndex)));
            }
         } catch (Exception e) {
            if (span != null) {
               span.setStatus(SpanStatus.INTERNAL_ERROR);
               span.setThrowable(e);
            }

            throw e;
         }
      } catch (Throwable t) {
         // Runs for any Throwable, including Errors that the inner catch does not see. It closes
         // the cursor, finishes the span with whatever status the inner catch set, and returns the
         // query to the pool before rethrowing.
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

   /**
    * Room uses this list for converters it must supply from outside; it is empty because this
    * class creates its own Converters instance.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
