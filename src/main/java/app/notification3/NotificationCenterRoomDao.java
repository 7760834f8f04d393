/*
 * Maps NotificationCenterEntity rows to and from the notification_center table through Room, using
 * its Converters to turn tag lists and Dates into storable columns. insert and the two delete
 * paths share one pattern: start an optional Sentry child span, begin a transaction, mark it
 * successful only when the statement completes, and end it in finally, so a failure rolls back.
 * Reads run through DBUtil.query and close the cursor and finish the span on both success and
 * failure. observeUnreadCount wraps its count query in a Room Flow that re-runs whenever the table
 * changes.
 */
package app.notification3;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calnonia.data.base.room.Converters;

import kotlinx.coroutines.flow.Flow;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the notification_center table. Each operation opens a tracing span only when Sentry.getSpan()
 * returns a parent, and every span call is null-guarded.
 */
public final class NotificationCenterRoomDao implements NotificationDao {
  /**
   * Used by bind when writing, and by getAll when reading, to convert tags and dates.
   */
  private final Converters converters = new Converters();
  private final RoomDatabase database;
  /**
   * Binds each entity to the 19 placeholders of an INSERT OR REPLACE, in the column order listed
   * by createQuery.
   */
  private final EntityInsertionAdapter<NotificationCenterEntity> insertionAdapter;
  /**
   * Reusable compiled statements; each is acquired before use and released after a successful run.
   */
  private final SharedSQLiteStatement deleteAllStatement;
  private final SharedSQLiteStatement deleteByIdStatement;

  public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
  }

  /**
   * Static accessors that expose the converters and the database to code outside instance methods.
   */
  static Converters getConverters(NotificationCenterRoomDao dao) {
      return dao.converters;
  }

  static RoomDatabase getDatabase(NotificationCenterRoomDao dao) {
      return dao.database;
  }

  public NotificationCenterRoomDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationCenterEntity>(database) {
        @Override
        protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationCenterEntity entity) {
            // id, user_id, type and text go through bindString with no null check, and so does
            // webhook_id at index 11.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getUserId());
            statement.bindString(3, entity.getType());
            statement.bindString(4, entity.getText());
            // Nullable text columns bind SQL NULL when the getter returns null.
            if (entity.getTextColor() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.getTextColor());
            }
            if (entity.getIconUrl() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.getIconUrl());
            }
            if (entity.getLink() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.getLink());
            }
            // Converters serializes the tag list into a single string; a null result is stored as
            // NULL.
            String tags = NotificationCenterRoomDao.this.converters.notificationCenterTagListToString(entity.getTags());
            if (tags == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, tags);
            }
            // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
            statement.bindLong(9, entity.getRead() ? 1L : 0L);
            statement.bindLong(10, entity.getDeleteAfterClick() ? 1L : 0L);
            statement.bindString(11, entity.getWebhookId());
            // Each Date is converted to a Long by dateToLong, and a null Long is stored as NULL.
            Long createdAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getCreatedAt());
            if (createdAt == null) {
                statement.bindNull(12);
            } else {
                statement.bindLong(12, createdAt);
            }
            Long startedAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getStartedAt());
            if (startedAt == null) {
                statement.bindNull(13);
            } else {
                statement.bindLong(13, startedAt);
            }
            Long updatedAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
                statement.bindNull(14);
            } else {
                statement.bindLong(14, updatedAt);
            }
            Long expiredAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getExpiredAt());
            if (expiredAt == null) {
                statement.bindNull(15);
            } else {
                statement.bindLong(15, expiredAt);
            }
            NotificationCenterButtonEntity button = entity.getButton();
            // The embedded button is flattened into columns 16 to 19. Without a button all four
            // columns are NULL, which getAll reads back as a missing button.
            if (button != null) {
                statement.bindString(16, button.getBackgroundColor());
                statement.bindString(17, button.getText());
                statement.bindString(18, button.getTextColor());
                statement.bindString(19, button.getLink());
            } else {
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
            }
        }

        @Override
        protected String createQuery() {
            // INSERT OR REPLACE replaces a stored row that conflicts on a unique key instead of
            // failing the insert.
            return "INSERT OR REPLACE INTO `notification_center` (`id`,`user_id`,`type`,`text`,`text_color`,`icon_url`,`link`,`tags`,`read`,`delete_after_click`,`webhook_id`,`created_at`,`started_at`,`updated_at`,`expired_at`,`notification_center_button_background_color`,`notification_center_button_text`,`notification_center_button_text_color`,`notification_center_button_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
            return "DELETE FROM notification_center";
        }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
            return "DELETE FROM notification_center WHERE id = ?";
        }
    };
  }

  @Override
  public List<Long> insert(final List<NotificationCenterEntity> entities) {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> result = this.insertionAdapter.insertAndReturnIdsList(entities);
      // Marking success here is what makes endTransaction in finally commit. An exception thrown
      // before this line leaves the flag unset, so the insert is rolled back.
      this.database.setTransactionSuccessful();
      if (span != null) {
        span.setStatus(SpanStatus.OK);
      }
      return result;
    } catch (Exception e) {
      if (span != null) {
        span.setStatus(SpanStatus.INTERNAL_ERROR);
        span.setThrowable(e);
      }
      // The span records the exception, which is then rethrown unchanged to the caller.
      throw e;
    } finally {
      // Runs on success and failure alike, so the transaction is always ended and the span, if
      // present, always finished.
      this.database.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
  }

  @Override
  public int countUnread(String id) {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and released only
    // after the transaction has ended.
    androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
    statement.bindString(1, id);
    this.database.beginTransaction();
    int result;
    try {
      result = statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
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
      this.database.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
    this.deleteByIdStatement.release(statement);
    return result;
  }

  @Override
  public Flow<Integer> observeUnreadCount() {
    // The query object is acquired once per Flow and reused by every re-run of the callable; it is
    // released from the callable's finalize.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification_center WHERE read=0", 0);
    // Room re-runs the callable whenever notification_center is invalidated and emits the new
    // count each time. The false argument means the reads are not wrapped in a transaction.
    return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"notification_center"},
            new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    ISpan span;
                    ISpan parentSpan = Sentry.getSpan();
                    span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
                    Cursor cursor = androidx.room.util.DBUtil.query(NotificationCenterRoomDao.this.database, query, false, null);
                    Integer valueOf;
                    try {
                        try {
                            // COUNT(*) always yields one row, but an empty cursor would still map
                            // to 0.
                            valueOf = !cursor.moveToFirst() ? 0 : cursor.getInt(0);
                        } catch (Exception e) {
                            if (span != null) {
                                span.setStatus(SpanStatus.INTERNAL_ERROR);
                                span.setThrowable(e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        cursor.close();
                        if (span != null) {
                            span.finish();
                        }
                        throw e;
                    }
                    cursor.close();
                    if (span != null) {
                        // On success the span is finished with status OK in the same call.
                        span.finish(SpanStatus.OK);
                    }
                    return valueOf;
                }

                @Override
                protected void finalize() {
                    // Releases the pooled query when the callable is garbage collected, because
                    // the Flow may run the callable many times.
                    query.release();
                }
            });
  }

  @Override
  public void deleteAll() {
    ISpan parentSpan = Sentry.getSpan();
    ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    this.database.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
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
      this.database.endTransaction();
      if (span != null) {
        span.finish();
      }
    }
    this.deleteAllStatement.release(statement);
  }

  @Override
  public List<NotificationCenterEntity> getAll() {
    RoomSQLiteQuery query;
    ISpan span;
    Cursor cursor;
    ISpan parentSpan = Sentry.getSpan();
    span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    // Acquired from Room's query pool with no bound arguments, and released on both the success
    // and the failure path.
    query = RoomSQLiteQuery.acquire("SELECT * FROM notification_center ORDER BY started_at DESC", 0);
    this.database.assertNotSuspendingTransaction();
    cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
    List<NotificationCenterEntity> entities;
    try {
      try {
        // Column indices are looked up by name once, so a missing column throws before any row is
        // read.
        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int textColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
        int iconUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
        int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
        int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        int readIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "read");
        int deleteAfterClickIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "delete_after_click");
        int webhookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "webhook_id");
        int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        int startedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "started_at");
        int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        int expiredAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expired_at");
        int buttonBackgroundColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notification_center_button_background_color");
        int buttonTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notification_center_button_text");
        int buttonTextColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notification_center_button_text_color");
        int buttonLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notification_center_button_link");
        // Sized to the row count so the list does not have to grow while it is filled.
        entities = new ArrayList(cursor.getCount());
        while (true) {
          if (!cursor.moveToNext()) {
            break;
          }
          String id = cursor.getString(idIndex);
          String userId = cursor.getString(userIdIndex);
          String type = cursor.getString(typeIndex);
          String text = cursor.getString(textIndex);
          String textColor = cursor.isNull(textColorIndex) ? null : cursor.getString(textColorIndex);
          String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
          String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
          String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
          // Tags are decoded from the stored string, which is null when the column is NULL.
          List<NotificationCenterTagDto> tagList = this.converters.fromNotificationCenterTagEntityString(tags);
          boolean read = cursor.getInt(readIndex) != 0;
          boolean deleteAfterClick = cursor.getInt(deleteAfterClickIndex) != 0;
          String webhookId = cursor.getString(webhookIdIndex);
          // Checking isNull keeps a NULL timestamp as a null Long, instead of getLong's 0, before
          // longToDate converts it.
          Long createdAtLong = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
          Date createdAt = this.converters.longToDate(createdAtLong);
          Long startedAtLong = cursor.isNull(startedAtIndex) ? null : Long.valueOf(cursor.getLong(startedAtIndex));
          Date startedAt = this.converters.longToDate(startedAtLong);
          Long updatedAtLong = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
          Date updatedAt = this.converters.longToDate(updatedAtLong);
          Long expiredAtLong = cursor.isNull(expiredAtIndex) ? null : Long.valueOf(cursor.getLong(expiredAtIndex));
          Date expiredAt = this.converters.longToDate(expiredAtLong);
          // The embedded button is absent only when all of its columns are null
          NotificationCenterButtonEntity button = (cursor.isNull(buttonBackgroundColorIndex) && cursor.isNull(buttonTextIndex) && cursor.isNull(buttonTextColorIndex) && cursor.isNull(buttonLinkIndex)) ? null : new NotificationCenterButtonEntity(cursor.getString(buttonBackgroundColorIndex), cursor.getString(buttonTextIndex), cursor.getString(buttonTextColorIndex), cursor.getString(buttonLinkIndex));
          // Arguments follow the entity constructor, where button comes right after the tag list
          // rather than in table column order.
          entities.add(new NotificationCenterEntity(id, userId, type, text, textColor, iconUrl, link, tagList, button, read, deleteAfterClick, webhookId, createdAt, startedAt, updatedAt, expiredAt));
        }
      } catch (Exception e) {
        if (span != null) {
          span.setStatus(SpanStatus.INTERNAL_ERROR);
          span.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      // On any failure the cursor is closed, the span finished and the query released before
      // rethrowing; the inner catch sets INTERNAL_ERROR only for exceptions.
      cursor.close();
      if (span != null) {
        span.finish();
      }
      query.release();
      throw e;
    }
    cursor.close();
    if (span != null) {
      span.finish(SpanStatus.OK);
    }
    query.release();
    return entities;
  }
}
