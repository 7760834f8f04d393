package app.notification3;

import android.database.Cursor;

import androidx.room.A_2;
import androidx.room.G_2;
import androidx.room.k_2;
import androidx.room.w_2;

import com.calnonia.data.base.room.Converters;

import fj.f_2;

import io.sentry.W2_2;
import io.sentry.d0_2;
import io.sentry.u1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the notification_center table. Each operation opens a tracing span only when u1_2.p()
 * returns a parent, and every span call is null-guarded.
 */
public final class NotificationCenterRoomDao implements NotificationDao {
  private final Converters converters = new Converters();
  private final w_2 database;
  private final k_2<NotificationEntity> insertionAdapter;
  private final G_2 deleteAllStatement;
  private final G_2 deleteByIdStatement;

  public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
  }

  static Converters getConverters(NotificationCenterRoomDao dao) {
      return dao.converters;
  }

  static w_2 getDatabase(NotificationCenterRoomDao dao) {
      return dao.database;
  }

  public NotificationCenterRoomDao(w_2 database) {
    this.database = database;
    // Bind indexes 1 to 19 follow the column list in createQuery, so adding or reordering a column
    // means changing both.
    this.insertionAdapter = new k_2<NotificationEntity>(database) {
        @Override
        protected void bind(q3.k_2 statement, NotificationEntity entity) {
            // id, user_id, type, text and webhook_id are bound without a null check, unlike the
            // optional columns.
            statement.b1(1, entity.getId());
            statement.b1(2, entity.getUserId());
            statement.b1(3, entity.getType());
            statement.b1(4, entity.getText());
            if (entity.getTextColor() == null) {
                statement.N1(5);
            } else {
                statement.b1(5, entity.getTextColor());
            }
            if (entity.getIconUrl() == null) {
                statement.N1(6);
            } else {
                statement.b1(6, entity.getIconUrl());
            }
            if (entity.getLink() == null) {
                statement.N1(7);
            } else {
                statement.b1(7, entity.getLink());
            }
            // A null result from the converter is stored as SQL NULL.
            String tags = NotificationCenterRoomDao.this.converters.notificationCenterTagListToString(entity.getTags());
            if (tags == null) {
                statement.N1(8);
            } else {
                statement.b1(8, tags);
            }
            // Booleans are stored as 1 or 0; getAll reads any nonzero value as true.
            statement.v1(9, entity.getRead() ? 1L : 0L);
            statement.v1(10, entity.getDeleteAfterClick() ? 1L : 0L);
            statement.b1(11, entity.getWebhookId());
            // Dates pass through dateToLong, and a null Long becomes NULL. For example, a missing
            // expiredAt leaves column 15 empty.
            Long createdAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getCreatedAt());
            if (createdAt == null) {
                statement.N1(12);
            } else {
                statement.v1(12, createdAt);
            }
            Long startedAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getStartedAt());
            if (startedAt == null) {
                statement.N1(13);
            } else {
                statement.v1(13, startedAt);
            }
            Long updatedAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getUpdatedAt());
            if (updatedAt == null) {
                statement.N1(14);
            } else {
                statement.v1(14, updatedAt);
            }
            Long expiredAt = NotificationCenterRoomDao.this.converters.dateToLong(entity.getExpiredAt());
            if (expiredAt == null) {
                statement.N1(15);
            } else {
                statement.v1(15, expiredAt);
            }
            NotificationButtonEntity button = entity.getButton();
            // A null button writes NULL to all four button columns, and getAll turns that back
            // into a null button.
            if (button != null) {
                statement.b1(16, button.getBackgroundColor());
                statement.b1(17, button.getText());
                statement.b1(18, button.getTextColor());
                statement.b1(19, button.getLink());
            } else {
                statement.N1(16);
                statement.N1(17);
                statement.N1(18);
                statement.N1(19);
            }
        }

        @Override
        protected String createQuery() {
            // With OR REPLACE, a row whose id already exists is replaced instead of failing the
            // insert.
            return "INSERT OR REPLACE INTO `notification_center` (`id`,`user_id`,`type`,`text`,`text_color`,`icon_url`,`link`,`tags`,`read`,`delete_after_click`,`webhook_id`,`created_at`,`started_at`,`updated_at`,`expired_at`,`notification_center_button_background_color`,`notification_center_button_text`,`notification_center_button_text_color`,`notification_center_button_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    };
    this.deleteAllStatement = new G_2(database) {
        @Override
        public String createQuery() {
            return "DELETE FROM notification_center";
        }
    };
    this.deleteByIdStatement = new G_2(database) {
        @Override
        public String createQuery() {
            return "DELETE FROM notification_center WHERE id = ?";
        }
    };
  }

  @Override
  public List<Long> insert(final List<NotificationEntity> entities) {
    d0_2 parentSpan = u1_2.p();
    d0_2 span = parentSpan != null ? parentSpan.z("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    // D() is reached only when insertAndReturnIdsList returns normally; i() runs in finally on
    // every path.
    this.database.d();
    this.database.e();
    try {
      List<Long> result = this.insertionAdapter.insertAndReturnIdsList(entities);
      this.database.D();
      if (span != null) {
        span.a(W2_2.OK);
      }
      return result;
    } catch (Exception e) {
      if (span != null) {
        span.a(W2_2.INTERNAL_ERROR);
        span.o(e);
      }
      // The span is marked INTERNAL_ERROR and given the exception, which is then rethrown
      // unchanged.
      throw e;
    } finally {
      this.database.i();
      if (span != null) {
        span.f();
      }
    }
  }

  @Override
  public int countUnread(String id) {
    d0_2 parentSpan = u1_2.p();
    d0_2 span = parentSpan != null ? parentSpan.z("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    this.database.d();
    q3.k_2 statement = this.deleteByIdStatement.acquire();
    statement.b1(1, id);
    this.database.e();
    int result;
    try {
      result = statement.L();
      this.database.D();
      if (span != null) {
        span.a(W2_2.OK);
      }
    } catch (Exception e) {
      if (span != null) {
        span.a(W2_2.INTERNAL_ERROR);
        span.o(e);
      }
      throw e;
    } finally {
      this.database.i();
      if (span != null) {
        span.f();
      }
    }
    this.deleteByIdStatement.release(statement);
    return result;
  }

  @Override
  public f_2<Integer> observeUnreadCount() {
    // No bind arguments, since the query has no placeholders.
    final A_2 query = A_2.n("SELECT COUNT(*) FROM notification_center WHERE read=0", 0);
    // notification_center is the only table named for this observable.
    return androidx.room.f_2.a(this.database, false, new String[]{"notification_center"},
            new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    d0_2 span;
                    d0_2 parentSpan = u1_2.p();
                    span = parentSpan != null ? parentSpan.z("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
                    Cursor cursor = o3.b_2.b(NotificationCenterRoomDao.this.database, query, false, null);
                    Integer valueOf;
                    try {
                        try {
                            // The moveToFirst check yields 0 if the cursor has no row.
                            valueOf = !cursor.moveToFirst() ? 0 : cursor.getInt(0);
                        } catch (Exception e) {
                            if (span != null) {
                                span.a(W2_2.INTERNAL_ERROR);
                                span.o(e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        // On any failure the cursor is closed and the span finished before
                        // rethrowing.
                        cursor.close();
                        if (span != null) {
                            span.f();
                        }
                        throw e;
                    }
                    cursor.close();
                    if (span != null) {
                        span.p(W2_2.OK);
                    }
                    return valueOf;
                }

                // call() never frees query; z() runs only from finalize, so the same query serves
                // every call().
                @Override
                protected void finalize() {
                    query.z();
                }
            });
  }

  /**
   * Removes every row of notification_center, using the same span and D()/i() order as insert.
   */
  @Override
  public void deleteAll() {
    d0_2 parentSpan = u1_2.p();
    d0_2 span = parentSpan != null ? parentSpan.z("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    this.database.d();
    q3.k_2 statement = this.deleteAllStatement.acquire();
    this.database.e();
    try {
      statement.L();
      this.database.D();
      if (span != null) {
        span.a(W2_2.OK);
      }
    } catch (Exception e) {
      if (span != null) {
        span.a(W2_2.INTERNAL_ERROR);
        span.o(e);
      }
      throw e;
    } finally {
      this.database.i();
      if (span != null) {
        span.f();
      }
    }
    this.deleteAllStatement.release(statement);
  }

  @Override
  public List<NotificationEntity> getAll() {
    A_2 query;
    d0_2 span;
    Cursor cursor;
    d0_2 parentSpan = u1_2.p();
    span = parentSpan != null ? parentSpan.z("db.sql.room", "com.calnonia.data.notification.room.NotificationCenterDao") : null;
    // SQLite sorts NULL lowest, so with DESC the rows without started_at come last.
    query = A_2.n("SELECT * FROM notification_center ORDER BY started_at DESC", 0);
    this.database.d();
    cursor = o3.b_2.b(this.database, query, false, null);
    List<NotificationEntity> entities;
    try {
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter.
        int idIndex = o3.a_2.e(cursor, "id");
        int userIdIndex = o3.a_2.e(cursor, "user_id");
        int typeIndex = o3.a_2.e(cursor, "type");
        int textIndex = o3.a_2.e(cursor, "text");
        int textColorIndex = o3.a_2.e(cursor, "text_color");
        int iconUrlIndex = o3.a_2.e(cursor, "icon_url");
        int linkIndex = o3.a_2.e(cursor, "link");
        int tagsIndex = o3.a_2.e(cursor, "tags");
        int readIndex = o3.a_2.e(cursor, "read");
        int deleteAfterClickIndex = o3.a_2.e(cursor, "delete_after_click");
        int webhookIdIndex = o3.a_2.e(cursor, "webhook_id");
        int createdAtIndex = o3.a_2.e(cursor, "created_at");
        int startedAtIndex = o3.a_2.e(cursor, "started_at");
        int updatedAtIndex = o3.a_2.e(cursor, "updated_at");
        int expiredAtIndex = o3.a_2.e(cursor, "expired_at");
        int buttonBackgroundColorIndex = o3.a_2.e(cursor, "notification_center_button_background_color");
        int buttonTextIndex = o3.a_2.e(cursor, "notification_center_button_text");
        int buttonTextColorIndex = o3.a_2.e(cursor, "notification_center_button_text_color");
        int buttonLinkIndex = o3.a_2.e(cursor, "notification_center_button_link");
        // Presized to the row count.
        entities = new ArrayList(cursor.getCount());
        while (true) {
          if (!cursor.moveToNext()) {
            break;
          }
          // Required columns are read directly; the optional ones check isNull first so NULL
          // becomes Java null.
          String id = cursor.getString(idIndex);
          String userId = cursor.getString(userIdIndex);
          String type = cursor.getString(typeIndex);
          String text = cursor.getString(textIndex);
          String textColor = cursor.isNull(textColorIndex) ? null : cursor.getString(textColorIndex);
          String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
          String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
          String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
          List<NotificationCenterTagDto> tagList = this.converters.fromNotificationCenterTagString(tags);
          boolean read = cursor.getInt(readIndex) != 0;
          boolean deleteAfterClick = cursor.getInt(deleteAfterClickIndex) != 0;
          String webhookId = cursor.getString(webhookIdIndex);
          // isNull is checked first so a NULL column reaches longToDate as null, not as whatever
          // getLong returns for NULL.
          Long createdAtLong = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
          Date createdAt = this.converters.longToDate(createdAtLong);
          Long startedAtLong = cursor.isNull(startedAtIndex) ? null : Long.valueOf(cursor.getLong(startedAtIndex));
          Date startedAt = this.converters.longToDate(startedAtLong);
          Long updatedAtLong = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
          Date updatedAt = this.converters.longToDate(updatedAtLong);
          Long expiredAtLong = cursor.isNull(expiredAtIndex) ? null : Long.valueOf(cursor.getLong(expiredAtIndex));
          Date expiredAt = this.converters.longToDate(expiredAtLong);
          // The embedded button is absent only when all of its columns are null
          NotificationButtonEntity button = (cursor.isNull(buttonBackgroundColorIndex) && cursor.isNull(buttonTextIndex) && cursor.isNull(buttonTextColorIndex) && cursor.isNull(buttonLinkIndex)) ? null : new NotificationButtonEntity(cursor.getString(buttonBackgroundColorIndex), cursor.getString(buttonTextIndex), cursor.getString(buttonTextColorIndex), cursor.getString(buttonLinkIndex));
          entities.add(new NotificationEntity(id, userId, type, text, textColor, iconUrl, link, tagList, button, read, deleteAfterClick, webhookId, createdAt, startedAt, updatedAt, expiredAt));
        }
      } catch (Exception e) {
        // This inner catch only tags the span. The outer catch closes the cursor, ends the span
        // and frees the query before rethrowing.
        if (span != null) {
          span.a(W2_2.INTERNAL_ERROR);
          span.o(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      cursor.close();
      if (span != null) {
        span.f();
      }
      query.z();
      throw e;
    }
    // The success path does the same cleanup, but finishes the span with OK.
    cursor.close();
    if (span != null) {
      span.p(W2_2.OK);
    }
    query.z();
    return entities;
  }
}
