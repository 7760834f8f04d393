/*
 * Persists link previews in the link_preview table through Room. The constructor builds
 * prepared-statement adapters that map each LinkPreviewEntity field to a numbered SQL parameter,
 * and getByUrl maps a cursor row back into an entity. The alternate-locales list is the only field
 * that goes through Converters: it becomes one string on write and is parsed back on read. Each
 * public data method asserts it is not inside a suspending transaction, then runs its SQL. When
 * Sentry has an active span on the calling thread, the method records its work in a child span
 * whose status reflects success or failure.
 */
package app.data.messages;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.message.room.model.LinkPreviewEntity;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.Collections;
import java.util.List;

public final class LinkPreviewRoomDao implements LinkPreviewDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase database;

  /**
   * Writes one entity with INSERT OR REPLACE, so an insert that hits a unique-constraint conflict
   * replaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<LinkPreviewEntity> insertAdapter;

  /**
   * One Converters instance per DAO, read by the adapters through getConverters and directly by
   * getByUrl, so writes and reads use the same list encoding.
   */
  private final Converters converters = new Converters();

  /**
   * Rewrites every column of the row whose link_preview_id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LinkPreviewEntity> updateAdapter;

  /**
   * Shared statement that deletes one row by id; its single parameter has to be bound before each
   * execution.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Shared statement that empties the whole table; deleteAll acquires and releases it.
   */
  private final SharedSQLiteStatement deleteAllAdapter;

  public LinkPreviewRoomDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LinkPreviewEntity>(database) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LinkPreviewEntity entity) {
        // Parameters 1 to 5 are bound with no null check, unlike 6 to 12, so the id, url, title,
        // image url and type getters have to return non-null values.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getType());
        // Optional columns follow the same pattern: a null getter result binds SQL NULL rather
        // than a string.
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAudioUrl());
        }
        if (entity.getDeterminer() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDeterminer());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocale());
        }
        // The locale list is flattened to one string by Converters, and if the converter returns
        // null the column gets NULL.
        final String _tmp = getConverters(LinkPreviewRoomDao.this).stringListToString(entity.getAlternateLocales());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getSiteName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSiteName());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideoUrl());
        }
      }

      @Override
      protected String createQuery() {
        // The column order here must match the bind indexes above, from link_preview_id at index 1
        // through link_preview_video_url at index 12.
        return "INSERT OR REPLACE INTO `link_preview` (`link_preview_id`,`link_preview_url`,`link_preview_title`,`link_preview_image_url`,`link_preview_type`,`link_preview_description`,`link_preview_audio_url`,`link_preview_determiner`,`link_preview_locale`,`link_preview_alternate_locales`,`link_preview_site_name`,`link_preview_video_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LinkPreviewEntity>(database) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LinkPreviewEntity entity) {
        // The first 12 parameters are bound exactly as in the insert adapter and fill the SET list
        // in the same column order.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getType());
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAudioUrl());
        }
        if (entity.getDeterminer() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDeterminer());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocale());
        }
        final String _tmp = getConverters(LinkPreviewRoomDao.this).stringListToString(entity.getAlternateLocales());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getSiteName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSiteName());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideoUrl());
        }
        // Parameter 13 is the WHERE key, so the row is located by the entity's current id while
        // the SET list writes that same id back.
        statement.bindString(13, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `link_preview` SET `link_preview_id` = ?,`link_preview_url` = ?,`link_preview_title` = ?,`link_preview_image_url` = ?,`link_preview_type` = ?,`link_preview_description` = ?,`link_preview_audio_url` = ?,`link_preview_determiner` = ?,`link_preview_locale` = ?,`link_preview_alternate_locales` = ?,`link_preview_site_name` = ?,`link_preview_video_url` = ? WHERE `link_preview_id` = ?";
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM link_preview WHERE link_preview_id = ?";
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM link_preview";
      }
    };
  }

  /**
   * Reports no extra converter classes for this DAO; the list is empty and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LinkPreviewEntity getByUrl(String url) {
    // A child span is started only when Sentry already has an active span; otherwise _span stays
    // null and every tracing call below is skipped.
    final String _spanOp = "db.sql.room";
    final String _spanDescription = "com.calnonia.data.message.room.LinkPreviewDao";
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild(_spanOp, _spanDescription);
    } else {
      _span = null;
    }
    final String _sql = "SELECT * FROM link_preview WHERE link_preview_id = ?";
    // Pooled query object with one argument slot; it is released on both the success path and the
    // failure path below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The caller's value fills the single placeholder.
    _statement.bindString(_argIndex, url);
    // Room check that runs before this blocking read touches the database.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final LinkPreviewEntity _result;
    try {
      try {
        // All twelve column indexes are resolved before any row is read, so a missing column
        // throws here rather than halfway through mapping.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_id");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_url");
        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_title");
        final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_image_url");
        final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_type");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_description");
        final int _cursorIndexOfAudioUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_audio_url");
        final int _cursorIndexOfDeterminer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_determiner");
        final int _cursorIndexOfLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_locale");
        final int _cursorIndexOfAlternateLocales = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_alternate_locales");
        final int _cursorIndexOfSiteName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_site_name");
        final int _cursorIndexOfVideoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_video_url");
        // Only the first row is mapped; when no row matches, the result is null.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          // Columns 1 to 5 are read directly, while the rest check isNull first so that SQL NULL
          // becomes a Java null.
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpAudioUrl;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpAudioUrl = null;
          } else {
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          final String _tmpDeterminer;
          if (_cursor.isNull(_cursorIndexOfDeterminer)) {
            _tmpDeterminer = null;
          } else {
            _tmpDeterminer = _cursor.getString(_cursorIndexOfDeterminer);
          }
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          final List<String> _tmpAlternateLocales;
          // The raw string, which may be null, is handed to Converters.fromString to rebuild the
          // locale list.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAlternateLocales)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAlternateLocales);
          }
          _tmpAlternateLocales = converters.fromString(_tmp);
          final String _tmpSiteName;
          if (_cursor.isNull(_cursorIndexOfSiteName)) {
            _tmpSiteName = null;
          } else {
            _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
          }
          final String _tmpVideoUrl;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          // Constructor arguments follow the table's column order, id first and video url last.
          _result = new LinkPreviewEntity(_tmpId,_tmpUrl,_tmpTitle,_tmpImageUrl,_tmpType,_tmpDescription,_tmpAudioUrl,_tmpDeterminer,_tmpLocale,_tmpAlternateLocales,_tmpSiteName,_tmpVideoUrl);
        } else {
          _result = null;
        }
      } catch (Exception _e) {
        // The inner catch only tags the span with the error and rethrows; the outer catch then
        // does the cleanup, so both run for a single failure.
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_e);
        }
        throw _e;
      }
    } catch (Throwable _t) {
      // Failure path: close the cursor, finish the span and return the query to the pool, then
      // rethrow the original throwable.
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _t;
    }
    _cursor.close();
    // On success the span is finished with an OK status.
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    // On success the query is returned to the pool only after the cursor is closed.
    _statement.release();
    return _result;
  }

  @Override
  public void insert(LinkPreviewEntity preview) {
    final String _spanOp = "db.sql.room";
    final String _spanDescription = "com.calnonia.data.message.room.LinkPreviewDao";
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild(_spanOp, _spanDescription);
    } else {
      _span = null;
    }
    // The insert runs in its own transaction. setTransactionSuccessful before endTransaction
    // commits it, while an exception skips that call so endTransaction rolls the write back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(preview);
      database.setTransactionSuccessful();
      // The span is marked OK only after the transaction is flagged successful, and the finally
      // block finishes the span on both outcomes.
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final String _spanOp = "db.sql.room";
    final String _spanDescription = "com.calnonia.data.message.room.LinkPreviewDao";
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild(_spanOp, _spanDescription);
    } else {
      _span = null;
    }
    database.assertNotSuspendingTransaction();
    // The shared delete statement is acquired before the transaction begins and handed back after
    // the transaction ends.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    database.beginTransaction();
    try {
      // Removes every row in the table; the returned count of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
    // Returns the compiled statement to the shared holder so that later calls can reuse it.
    deleteAllAdapter.release(_stmt);
  }

  // Accessor used by the inner adapters.
  static Converters getConverters(LinkPreviewRoomDao adapter) {
    return adapter.converters;
  }
}
